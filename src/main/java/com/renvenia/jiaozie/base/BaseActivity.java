/*
 * Runs the same start-up for every screen in a fixed order: layout, view binding, event bus
 * registration and then the subclass's init. onDestroy undoes the binding and the registration.
 * Each screen gets its own Presenter, and bus events reach the subclass through onEventBusMain on
 * the main thread. Shared helpers cover toasts, posting a tag event, a reused loading dialog and
 * the toolbar title.
 */
package com.renvenia.jiaozie.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.Toast;
import android.widget.Toolbar;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.baseframework.recycle.BaseRecyclerView;
import com.renvenia.jiaozie.MyApplication;
import com.renvenia.jiaozie.info.EvenBusInfo;
import com.renvenia.jiaozie.mvp.presenter.Presenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Every screen: sets its layout, binds its views, registers for events, then calls init().
 */
public abstract class BaseActivity extends FragmentActivity {
    protected Activity activity;
    /**
     * A new Presenter for each screen instance, created before init so subclasses can use it
     * there.
     */
    protected Presenter presenter;
    /**
     * Optional views of the layout, bound by BaseActivity_ViewBinding.
     */
    Toolbar toolbar;
    protected WebView webView;
    protected BaseRecyclerView recycler;
    private Unbinder unbinder;
    /**
     * Created on the first showLoading and reused after that.
     */
    private ProgressDialog loading;

    public abstract int getContentView();

    public abstract void init();

    public abstract void onEventBusMain(EvenBusInfo info);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        presenter = new Presenter();
        setContentView(getContentView());
        // Binding has to follow setContentView, because the views are looked up in the inflated
        // layout.
        unbinder = ButterKnife.bind(this);
        // Registering before init means events posted while init runs already reach this screen.
        EventBus.getDefault().register(this);
        // init runs last, once the layout, the views and the presenter all exist.
        init();
    }

    @Override
    protected void onDestroy() {
        // The loading dialog is dismissed before the window goes away.
        hideLoading();
        unbinder.unbind();
        // Unregistering stops events reaching a destroyed screen, and the bus drops its reference
        // to it.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * EventBus skips abstract methods, so the subscription lives here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EvenBusInfo info) {
        onEventBusMain(info);
    }

    public boolean isLogin() {
        return MyApplication.getInstance().isLogin();
    }

    public void toast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void busPost(String tag) {
        // The event carries only the tag, so subscribers tell events apart by it.
        EventBus.getDefault().post(new EvenBusInfo(tag));
    }

    public void showLoading() {
        if (loading == null) {
            loading = new ProgressDialog(this);
            loading.setMessage("加载中…");
        }
        loading.show();
    }

    public void hideLoading() {
        if (loading != null) {
            loading.dismiss();
        }
    }

    public Toolbar getBaseToolBar() {
        return toolbar;
    }

    public void setBaseToolBarTitle(String title) {
        // Needs a layout that contains the bound toolbar, since toolbar stays null otherwise.
        toolbar.setTitle(title);
    }
}
