package com.baseframework.customspan;

import android.content.Context;
import android.text.style.ImageSpan;

/**
 * A drawable in a line of text, sitting on the baseline.
 */
public class MyImageSpan extends ImageSpan {
    public MyImageSpan(Context context, int resourceId) {
        super(context, resourceId, ALIGN_BASELINE);
    }
}
