/*
 * Ties a page's view to its binding and to its EventBus registration, and uses the loaded flag to
 * gate the subclass's first load. onCreateView binds and registers, and onDestroyView undoes both.
 * Every EvenBusInfo posted while the view exists reaches onEventBusMain on the main thread, where
 * a subclass picks the tags it wants.
 */
package com.renvenia.jiaozie.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.baseframework.recycle.BaseRecyclerView;
import com.renvenia.jiaozie.info.EvenBusInfo;
import com.renvenia.jiaozie.mvp.presenter.Presenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Every page: inflates its layout, binds, registers for events, calls onActivityCreated() once
 * the view exists and lazyLoad() the first time the page is shown.
 */
public abstract class BaseFragment extends Fragment {
    protected Presenter presenter = new Presenter();
    /**
     * Optional views of the layout, bound by BaseFragment_ViewBinding.
     */
    protected SwipeRefreshLayout swipe_refresh;
    protected BaseRecyclerView recycler;
    private Unbinder unbinder;
    /**
     * Set once lazyLoad has run and never reset, so lazyLoad runs at most once per fragment
     * instance, even if its view is destroyed and created again.
     */
    private boolean loaded;

    public abstract int getContentView();

    public abstract void onActivityCreated();

    public abstract void onEventBusMain(EvenBusInfo info);

    public void lazyLoad() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getContentView(), container, false);
        unbinder = ButterKnife.bind(this, view);
        // Registration lasts from here to onDestroyView, so events reach the page only while its
        // view exists. onEvent gives EventBus the subscriber method it requires.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onActivityCreated();
    }

    @Override
    public void onResume() {
        super.onResume();
        checkLoad();
    }

    /**
     * Both this and onResume check, because either can come last. A pager page resumed offscreen
     * waits for its hint. A page outside a pager keeps the default hint of true and loads on its
     * first resume.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        checkLoad();
    }

    private void checkLoad() {
        if (!loaded && isResumed() && getUserVisibleHint()) {
            loaded = true;
            lazyLoad();
        }
    }

    @Override
    public void onDestroyView() {
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EvenBusInfo info) {
        onEventBusMain(info);
    }

    public void toast(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
