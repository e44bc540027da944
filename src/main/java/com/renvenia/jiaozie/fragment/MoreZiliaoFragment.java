/*
 * Shows one of a subject's material lists as plain text rows and opens the tapped item's detail
 * screen. Both the bean and the list index come from the fragment's arguments. The list goes into
 * the recycler that the base binding found.
 */
package com.renvenia.jiaozie.fragment;

import android.content.Intent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.activity.ZiliaoChangguiActivity;
import com.renvenia.jiaozie.base.BaseFragment;
import com.renvenia.jiaozie.info.EvenBusInfo;
import com.renvenia.jiaozie.info.WxMiniInfo;
import com.renvenia.jiaozie.info.ZiliaoBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * One tab of MoreZiliaoActivity: lists the items of list "type" (0 to 4) of the ZiliaoBean "state".
 */
public class MoreZiliaoFragment extends BaseFragment {
    @Override
    public int getContentView() {
        return R.layout.frag_more_ziliao;
    }

    @Override
    public void onActivityCreated() {
        // Requires arguments holding the bean under state. An absent type reads as 0, which gives
        // bean.recomm.
        ZiliaoBean bean = (ZiliaoBean) getArguments().getSerializable("state");
        List<ArrayList<WxMiniInfo>> lists = Arrays.asList(bean.recomm, bean.doc, bean.tiku, bean.videoCourse, bean.goods);
        // type picks by position in the list above, so 3 shows videoCourse. A value outside 0 to 4
        // throws IndexOutOfBoundsException.
        BaseQuickAdapter<WxMiniInfo, BaseViewHolder> adapter = new BaseQuickAdapter<WxMiniInfo, BaseViewHolder>(android.R.layout.simple_list_item_1, lists.get(getArguments().getInt("type"))) {
            @Override
            protected void convert(BaseViewHolder helper, WxMiniInfo item) {
                helper.setText(android.R.id.text1, item.getActTitle());
            }
        };
        adapter.setOnItemClickListener((a, view, position) -> {
            WxMiniInfo item = adapter.getItem(position);
            // The config id is sent as a string, so 12 travels as "12".
            startActivity(new Intent(getContext(), ZiliaoChangguiActivity.class).putExtra("title", item.getActTitle())
                    .putExtra("actConfId", String.valueOf(item.getActConfId())).putExtra("needNum", item.getNeedNum()));
        });
        recycler.setAdapter(adapter);
    }

    @Override
    public void onEventBusMain(EvenBusInfo info) {
    }
}
