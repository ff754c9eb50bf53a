package com.zensatra.enterprise.bottomBar;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Only a code constructor exists; XML inflation needs one taking (Context, AttributeSet).
 */
public class BadgeContainer extends FrameLayout {

    public BadgeContainer(Context context) {
        super(context);
    }
}
