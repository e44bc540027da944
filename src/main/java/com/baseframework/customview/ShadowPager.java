package com.baseframework.customview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager of the practice screen, one question a page.
 */
public class ShadowPager extends ViewPager {
    public ShadowPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
