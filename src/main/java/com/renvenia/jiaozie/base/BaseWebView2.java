/*
 * A WebView with only the constructor that layout inflation calls, adding no behaviour of its own.
 */
package com.renvenia.jiaozie.base;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class BaseWebView2 extends WebView {
    public BaseWebView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
