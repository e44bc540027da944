/*
 * Shows one list whose contents switch between two tabs. OnClick marks the tapped tab as selected,
 * asks the presenter for that category and replaces the rows with the result. Tapping a row opens
 * its data url in the web screen, titled with its name.
 */
package com.renvenia.jiaozie.activity;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.activity.jump.Jump;
import com.renvenia.jiaozie.base.BaseActivity;
import com.renvenia.jiaozie.info.EvenBusInfo;
import com.renvenia.jiaozie.info.ZiLiaoChildInfo;
import com.renvenia.jiaozie.mvp.interfaces.DataCallBack;

import java.util.ArrayList;

/**
 * Materials of the current subject in two tabs, news and res; a row opens its page.
 */
public class ZiLiaoActivity extends BaseActivity {
    TextView news;
    TextView res;
    private final BaseQuickAdapter<ZiLiaoChildInfo, BaseViewHolder> adapter =
            new BaseQuickAdapter<ZiLiaoChildInfo, BaseViewHolder>(android.R.layout.simple_list_item_2) {
                @Override
                protected void convert(BaseViewHolder helper, ZiLiaoChildInfo item) {
                    // The second line shows the file type and then the download count, so type pdf
                    // with 12 downloads reads pdf · 下载12次.
                    helper.setText(android.R.id.text1, item.getName())
                            .setText(android.R.id.text2, item.getFileType() + " · 下载" + item.getDownloadCnt() + "次");
                }
            };

    @Override
    public int getContentView() {
        return R.layout.activity_ziliao;
    }

    @Override
    public void init() {
        setBaseToolBarTitle("资料");
        recycler.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) ->
                Jump.jumpWebUrlActivity(this, adapter.getItem(position).getName(), adapter.getItem(position).getDataUrl()));
        // Calls the tab handler directly, so the news tab is selected and loaded as soon as the
        // screen opens.
        OnClick(news);
    }

    public void OnClick(View view) {
        news.setSelected(view == news);
        res.setSelected(view == res);
        // Any view other than news loads the res category.
        presenter.loadZiliaoList(view == news ? "news" : "res", new DataCallBack<ArrayList<ZiLiaoChildInfo>>() {
            @Override
            public void onSuccess(ArrayList<ZiLiaoChildInfo> data) {
                adapter.setNewInstance(data);
            }

            @Override
            public void onError(String errorCode, String msg) {
                toast(msg);
            }
        });
    }

    @Override
    public void onEventBusMain(EvenBusInfo info) {
    }
}
