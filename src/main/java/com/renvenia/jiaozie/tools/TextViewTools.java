/*
 * Turns both ASCII and full-width (R) marks into ®, and styles each ® of a string within a
 * matching SpannableString.
 */
package com.renvenia.jiaozie.tools;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.text.style.SuperscriptSpan;

/**
 * Names carry the registered mark written as (R); it is shown as a small raised ®.
 */
public class TextViewTools {
    public static String replaceR(String text) {
        return text == null ? "" : text.replace("(R)", "®").replace("（R）", "®");
    }

    public static SpannableString setSpanR(String text, SpannableString spannable) {
        // Positions come from text, so text must equal the spannable's content. For A®B® the spans
        // go on indexes 1 and 3.
        for (int i = text.indexOf('®'); i >= 0; i = text.indexOf('®', i + 1)) {
            spannable.setSpan(new SuperscriptSpan(), i, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new RelativeSizeSpan(0.6f), i, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }
}
