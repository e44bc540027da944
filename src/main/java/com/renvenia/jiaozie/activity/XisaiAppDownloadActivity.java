/*
 * A titled screen whose button sends a view intent for the download page, so the system picks an
 * app that can open the link.
 */
package com.renvenia.jiaozie.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.base.BaseActivity;
import com.renvenia.jiaozie.constant.Constant;
import com.renvenia.jiaozie.info.EvenBusInfo;

/**
 * Opens the app's download page in the browser.
 */
public class XisaiAppDownloadActivity extends BaseActivity {
    @Override
    public int getContentView() {
        return R.layout.activity_app_download;
    }

    @Override
    public void init() {
        setBaseToolBarTitle("下载APP");
    }

    public void OnClick(View view) {
        // The address is the base from Constant.XISAIWANG_URL() with app/download.html appended
        // directly, so the base has to end with a slash.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Constant.XISAIWANG_URL() + "app/download.html")));
    }

    @Override
    public void onEventBusMain(EvenBusInfo info) {
    }
}
