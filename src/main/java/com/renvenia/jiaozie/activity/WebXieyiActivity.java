/*
 * Shows a web page under a title taken from the launching intent. init sets the toolbar title,
 * shows the base loading indicator while each page loads, blocks mixed content and enables
 * JavaScript. It then loads the url after changeUrl has appended query parameters. changeUrl uses
 * the first entry from LocalTools.getCompanys, and adds the stored user's token when the app
 * reports a login.
 */
package com.renvenia.jiaozie.activity;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.renvenia.jiaozie.MyApplication;
import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.base.BaseActivity;
import com.renvenia.jiaozie.base.BaseWebView2;
import com.renvenia.jiaozie.constant.Constant;
import com.renvenia.jiaozie.helper.StorageUserHelper;
import com.renvenia.jiaozie.info.EvenBusInfo;
import com.renvenia.jiaozie.info.StorageUser;
import com.renvenia.jiaozie.tools.LocalTools;

import java.util.List;

public class WebXieyiActivity extends BaseActivity {
    @BindView(R.id.webView2)
    BaseWebView2 webView;

    @Override
    public void onEventBusMain(EvenBusInfo eventBusInfo) {

    }

    @Override
    public void init() {
        String url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");
        getBaseToolBar().setTitle(title);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                showLoading();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                hideLoading();
            }
        });
        // Mixed-content mode exists only from API 21; below that the setting is left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(changeUrl(url));
    }

    private String changeUrl(String url) {
        List<String> companys = LocalTools.getCompanys(activity);
        // get(0) throws if the company list is empty.
        String companyName = companys.get(0);
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        if (!TextUtils.isEmpty(host)) {
            if (!url.contains("fromChn=_h59")) {
                if (url.contains("?")) {
                    url+="&fromChn=_h59";
                } else {
                    url+="?fromChn=_h59";
                }
            }
            if (!url.contains("from=app")) {
                if (url.contains("?")) {
                    url+="&from=app";
                } else {
                    url+="?from=app";
                }
            }
            if (!url.contains("company="+ companyName)) {
                if (url.contains("?")) {
                    url+="&company="+ companyName;
                } else {
                    url+="?company="+ companyName;
                }
            }
            if (MyApplication.getInstance().isLogin()) {
                url += "&" + Constant.TOKEN_TAG() + "=" + getToken();
            }
        }
        return url;
    }

    private String getToken() {
        StorageUser user = StorageUserHelper.getInstance().getUser();
        // A missing stored user yields an empty token value instead of null.
        if (user == null) {
            return "";
        }
        return user.getData();
    }

    @Override
    public int getContentView() {
        return R.layout.activity_web_xieyi;
    }
}
