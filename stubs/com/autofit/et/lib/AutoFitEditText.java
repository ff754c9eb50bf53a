// Stand-in for AutoFitEditText (com.autofit.et.lib.AutoFitEditText): an EditText that shrinks its text size,
// down to a minimum, until the text fits the view's width and height (and its line limit), and grows it
// back up to the size it started with when there is room again. With the size cache on, the fitted size
// is remembered per text and view size.
package com.autofit.et.lib;

import android.content.Context;
import android.text.Editable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.EditText;

import java.util.HashMap;
import java.util.Map;

public class AutoFitEditText extends EditText {

    static final float MIN_TEXT_SIZE_SP = 8f;

    private final Map<String, Float> sizeCache = new HashMap<>();
    private final TextPaint measurePaint = new TextPaint();
    private float maxTextSize;
    private float minTextSize;
    private boolean enableSizeCache = true;
    private boolean fitting;

    public AutoFitEditText(Context context) {
        this(context, null);
    }

    public AutoFitEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public AutoFitEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        maxTextSize = getTextSize();
        minTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, MIN_TEXT_SIZE_SP,
                getResources().getDisplayMetrics());
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                fitText();
            }
        });
    }

    public void setEnableSizeCache(boolean enable) {
        enableSizeCache = enable;
        sizeCache.clear();
    }

    @Override
    public void setMaxLines(int maxLines) {
        super.setMaxLines(maxLines);
        if (sizeCache == null) {
            // called from the EditText constructor, before this view is set up
            return;
        }
        sizeCache.clear();
        fitText();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw || h != oldh) {
            fitText();
        }
    }

    /** Sets the largest text size that fits; the size the view started with is the upper bound. */
    void fitText() {
        if (fitting || maxTextSize <= 0) {
            return;
        }
        int width = getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        int height = getHeight() - getCompoundPaddingTop() - getCompoundPaddingBottom();
        if (width <= 0 || height <= 0) {
            return;
        }
        String text = getText().toString();
        String key = text + '\n' + width + 'x' + height + '/' + getMaxLines();
        Float size = enableSizeCache ? sizeCache.get(key) : null;
        if (size == null) {
            size = largestFittingSize(text, width, height);
            if (enableSizeCache) {
                sizeCache.put(key, size);
            }
        }
        if (size != getTextSize()) {
            fitting = true;
            super.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
            fitting = false;
        }
    }

    private float largestFittingSize(String text, int width, int height) {
        float low = minTextSize;
        float high = maxTextSize;
        if (fits(text, high, width, height)) {
            return high;
        }
        // binary search down to half a pixel
        while (high - low > 0.5f) {
            float mid = (low + high) / 2f;
            if (fits(text, mid, width, height)) {
                low = mid;
            } else {
                high = mid;
            }
        }
        return low;
    }

    private boolean fits(String text, float size, int width, int height) {
        measurePaint.set(getPaint());
        measurePaint.setTextSize(size);
        StaticLayout layout = StaticLayout.Builder.obtain(text, 0, text.length(), measurePaint, width)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setLineSpacing(getLineSpacingExtra(), getLineSpacingMultiplier())
                .setIncludePad(getIncludeFontPadding())
                .build();
        int maxLines = getMaxLines();
        if (maxLines > 0 && layout.getLineCount() > maxLines) {
            return false;
        }
        if (layout.getHeight() > height) {
            return false;
        }
        for (int i = 0; i < layout.getLineCount(); i++) {
            if (layout.getLineWidth(i) > width) {
                return false;
            }
        }
        return true;
    }
}
