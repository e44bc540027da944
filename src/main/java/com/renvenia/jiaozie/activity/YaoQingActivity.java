/*
 * Shows the poster image from its layout. Its button shares a plain-text invitation built from a
 * string resource followed by the download link.
 */
package com.renvenia.jiaozie.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.base.BaseActivity;
import com.renvenia.jiaozie.constant.Constant;
import com.renvenia.jiaozie.info.EvenBusInfo;

/**
 * Shows the invitation poster and shares an invitation with the app's link.
 */
public class YaoQingActivity extends BaseActivity {
    ImageView img;

    @Override
    public int getContentView() {
        return R.layout.activity_yaoqing;
    }

    @Override
    public void init() {
        setBaseToolBarTitle("邀请好友");
    }

    public void OnClick(View view) {
        // The yaoqing_text resource is followed directly by the address, so any space or line
        // break between them must come from the resource.
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, getString(R.string.yaoqing_text) + Constant.XISAIWANG_URL() + "app/download.html");
        // A chooser lets the user pick the target app each time instead of using a default.
        startActivity(Intent.createChooser(send, "分享到"));
    }

    @Override
    public void onEventBusMain(EvenBusInfo info) {
    }
}
