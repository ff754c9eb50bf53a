package com.zensatra.enterprise.commonClasses;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.style.ReplacementSpan;

/**
 * Draws its text as it is and a dotted line of the given colour under the word, marking a word
 * that has a translation.
 */
public class DottedUnderlineSpan extends ReplacementSpan {
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final String word;

    public DottedUnderlineSpan(int color, String word) {
        this.word = word;
        linePaint.setColor(color);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(3f);
        linePaint.setPathEffect(new DashPathEffect(new float[]{4f, 4f}, 0f));
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        if (fm != null)
            paint.getFontMetricsInt(fm);
        return Math.round(paint.measureText(text, start, end));
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        canvas.drawText(text, start, end, x, y, paint);
        float lineY = y + paint.descent() / 2f + linePaint.getStrokeWidth();
        path.reset();
        path.moveTo(x, lineY);
        path.lineTo(x + paint.measureText(word), lineY);
        canvas.drawPath(path, linePaint);
    }
}
