// Stand-in for AutoFitEditText's helper (com.autofit.et.lib.AutoFitEditTextUtil): keeps the text size of an
// AutoFitEditText fitted while the screen around it changes, for example when the soft keyboard opens or
// closes and the activity's window is resized.
package com.autofit.et.lib;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;

public class AutoFitEditTextUtil {

    private AutoFitEditTextUtil() {
    }

    public static void setNormalization(Activity activity, View rootView, AutoFitEditText editText) {
        ViewTreeObserver.OnGlobalLayoutListener listener = editText::fitText;
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(listener);
        rootView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                v.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
                v.removeOnAttachStateChangeListener(this);
            }
        });
    }
}
