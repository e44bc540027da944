/*
 * Tests the web page screen: the title taken from the intent, mixed content turned off, a loading
 * dialog that is shown when a page starts and hidden when it finishes, and the query parameters
 * added to the URL that is loaded.
 */
package com.renvenia.jiaozie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.renvenia.jiaozie.activity.WebXieyiActivity;
import com.renvenia.jiaozie.helper.StorageUserHelper;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class WebXieyiTest extends AppTest {
    private String load(String url) {
        WebXieyiActivity screen = start(WebXieyiActivity.class, new Intent().putExtra("title", "协议").putExtra("url", url));
        assertEquals("协议", screen.getBaseToolBar().getTitle());
        // Returns the URL the WebView was actually asked to load, after the screen added its
        // parameters.
        return shadowOf((WebView) screen.findViewById(R.id.webView2)).getLastLoadedUrl();
    }

    @Test
    public void showsThePageWithLoading() {
        WebXieyiActivity screen = start(WebXieyiActivity.class, new Intent().putExtra("title", "下载").putExtra("url", server.url() + "web/app/download.html"));
        WebView web = screen.findViewById(R.id.webView2);
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.getSettings().getMixedContentMode());
        WebViewClient client = shadowOf(web).getWebViewClient();
        // Robolectric loads no real page, so the client's start and finish callbacks are called
        // directly.
        client.onPageStarted(web, shadowOf(web).getLastLoadedUrl(), null);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        client.onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void urlGetsItsParameters() {
        assertEquals("http://h/p?fromChn=_h59&from=app&company=renvenia", load("http://h/p"));
        // Existing parameters are kept and from=app is not added twice; the rest follow in a
        // different order than for a bare URL.
        assertEquals("http://h/p?a=1&from=app&fromChn=_h59&company=renvenia", load("http://h/p?a=1&from=app"));
        // about:blank is loaded unchanged.
        assertEquals("about:blank", load("about:blank"));
        login();
        String token = StorageUserHelper.getInstance().getUser().getData();
        // Once a user is logged in, the saved user's data is appended last as the token.
        assertEquals("http://h/p?fromChn=_h59&from=app&company=renvenia&token=" + token, load("http://h/p"));
    }
}
