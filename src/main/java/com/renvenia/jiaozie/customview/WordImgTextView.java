/*
 * Shows an HTML title as styled text.
 */
package com.renvenia.jiaozie.customview;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView for titles that come as HTML.
 */
public class WordImgTextView extends TextView {
    public WordImgTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTitleFromHtml(String html) {
        // Null becomes empty text. The two-argument fromHtml exists from API level 24.
        setText(Html.fromHtml(html == null ? "" : html, Html.FROM_HTML_MODE_LEGACY));
    }
}
