/*
 * Replaces a run of text with a box drawn around it. getSize widens the measured text by the
 * corner radius and stroke width on each side, and draw paints the rounded rectangle first and
 * then the text, inset by that same margin. Both methods use radius and strokeWidth already
 * converted from dp to pixels in the constructor. draw borrows the caller's Paint and puts its
 * colour and style back when it is done.
 */
package com.baseframework.customspan;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

/**
 * Draws its text inside a rounded box: filled with bgColor, or only outlined in it, with the
 * stroke width and corner radius in dp.
 */
public class RoundBackgroundColorSpan extends ReplacementSpan {
    private final int bgColor;
    private final int textColor;
    private final float strokeWidth;
    private final float radius;
    private final boolean fill;

    public RoundBackgroundColorSpan(int bgColor, int textColor, int strokeWidth, int radius, boolean fill) {
        // The system display density does the dp conversion, so a stroke of 1 on a 3.0-density
        // screen becomes 3px.
        float density = Resources.getSystem().getDisplayMetrics().density;
        this.bgColor = bgColor;
        this.textColor = textColor;
        this.strokeWidth = strokeWidth * density;
        this.radius = radius * density;
        this.fill = fill;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Leaves a margin of radius plus stroke on each side. For text 100px wide with a radius of
        // 8px and a stroke of 2px, the width is 100 + 16 + 4 = 120px.
        return Math.round(paint.measureText(text, start, end) + 2 * radius + 2 * strokeWidth);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        int color = paint.getColor();
        Paint.Style style = paint.getStyle();
        paint.setColor(bgColor);
        paint.setStyle(fill ? Paint.Style.FILL : Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        // A stroke is centred on its path, so the rectangle is inset by half the stroke width to
        // keep the whole line inside the span.
        float half = strokeWidth / 2;
        // Passing null metrics only re-measures the width. The box fills the full line height from
        // top to bottom.
        canvas.drawRoundRect(new RectF(x + half, top + half, x + getSize(paint, text, start, end, null) - half, bottom - half), radius, radius, paint);
        paint.setColor(textColor);
        paint.setStyle(Paint.Style.FILL);
        // The text starts after the left margin that getSize reserved, on the baseline y.
        canvas.drawText(text, start, end, x + radius + strokeWidth, y, paint);
        // Restoring the caller's colour and style keeps text drawn later with the same Paint
        // unaffected.
        paint.setColor(color);
        paint.setStyle(style);
    }
}
