/*
 * Trims text that wraps past two lines, cutting its end and appending "... more" until the layout
 * fits. onMeasure does the trimming and measures itself again, and the setText override keeps
 * originalText equal to the text last set. Each measure pass also forces 17sp black text.
 */
package com.zensatra.enterprise.supportClasses;

import android.content.Context;
import android.text.Layout;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.zensatra.enterprise.R;
import com.zensatra.enterprise.commonClasses.ApplicationClass;

/**
 * Custom TextView that trims text running past two lines and appends "... more" at its end.
 */
public class CustomEllipsizeTextView extends AppCompatTextView {

    /**
     * Last text set on the view, including the suffix once trimming has run; every setText call
     * replaces it.
     */
    private String originalText;
    private boolean isTextEllipse;
    private boolean postfixAdded;

    public CustomEllipsizeTextView(Context context) {
        this(context, null);
        setEllipsize(null);
    }

    public CustomEllipsizeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        setEllipsize(null);
    }

    public CustomEllipsizeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Ellipsize is cleared here, the constructor every other one reaches, so the platform adds
        // no ellipsis of its own beside the suffix.
        setEllipsize(null);
    }

    public boolean isEllipse() {
        return isTextEllipse;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        Layout layout = getLayout();
        if (layout != null) {
            boolean textChanged = false;
            int lines = layout.getLineCount();
            if (lines > 2) {

                originalText = getText().toString();
                // Only text longer than the 8-character suffix is trimmed; empty or shorter text
                // stays as is even when it wraps past two lines.
                if (!TextUtils.isEmpty(originalText) && originalText.length() > "... more".length()) {
                    // Drop one more character than the suffix length so each pass shortens the text
                    int textLength = originalText.length() - 1 - "... more".length();
                    originalText = originalText.substring(0, textLength) ;
                    // Example: a 40-character text keeps its first 31 characters plus the suffix,
                    // 39 in all, and the measure call below repeats the check until at most two
                    // lines remain.
                    String newText = String.format("%s%s", originalText, "... more");
                    setText(newText);
                    isTextEllipse = true;
                    textChanged = true;
                    measure(widthMeasureSpec, heightMeasureSpec);

                }
            } else {
                // The postfixAdded flag makes this run once per view, the first time the text
                // fits, which re-sets the text already shown and clears the ellipsis flag.
                if (!postfixAdded) {
                    isTextEllipse = false;
                    postfixAdded = true;
                    setText(originalText);
                    textChanged = true;
                }
            }
            setTextSize(17);
            setTextColor(ContextCompat.getColor(ApplicationClass.getContext(), R.color.black_color));
            invalidate();
            if (textChanged) {
                requestLayout();
            }
        }
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        originalText = String.valueOf(text);
    }
}
