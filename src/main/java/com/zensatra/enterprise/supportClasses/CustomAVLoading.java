package com.zensatra.enterprise.supportClasses;

import android.content.Context;
import android.util.AttributeSet;

import com.wang.avi.AVLoadingIndicatorView;

/**
 * The loading indicator shown on grid items while they load.
 */
public class CustomAVLoading extends AVLoadingIndicatorView {

    public CustomAVLoading(Context context) {
        super(context);
    }

    public CustomAVLoading(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomAVLoading(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
