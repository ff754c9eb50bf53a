/*
 * Places a blurred snapshot of the host activity behind a dialog fragment and fades it in and out
 * with the dialog. The owning DialogFragment forwards its lifecycle calls: onCreate sets a
 * translucent full-screen style, onActivityCreated builds the overlay, then onStart and onDismiss
 * run the fades. The overlay is a container added to the activity's decor view, holding an image
 * view with the blurred screen and a colour view above it. onActivityCreated must run before
 * onStart or onDismiss, since those use the views it creates.
 */
package com.zensatra.enterprise.supportClasses.blurView;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.zensatra.enterprise.commonClasses.ApplicationClass;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Objects;

public class BlurDialogFragmentHelper {


    private final DialogFragment mFragment;
    private int mBgColorResId;
    private int mAnimDuration;
    private ViewGroup mRoot;
    private ViewGroup mBlurContainer;
    private View mBlurBgView;
    private int mWindowAnimStyle;
    private ImageView mBlurImgView;

    public BlurDialogFragmentHelper(Fragment fragment) {
        // The cast throws ClassCastException unless the fragment is a DialogFragment, and
        // getActivity() must be non-null here, so the helper has to be built while the fragment is
        // attached.
        this.mFragment = (DialogFragment) fragment;
        this.mAnimDuration = fragment.getActivity().getResources().getInteger(android.R.integer.config_longAnimTime);
        this.mBgColorResId = 2131099744;
    }

    private void startEnterAnimation() {
        Util.animateAlpha(mBlurBgView, 0F, 1F, mAnimDuration, null);
        Util.animateAlpha(mBlurImgView, 0F, 1F, mAnimDuration, null);
    }

    private void startExitAnimation() {
        Util.animateAlpha(mBlurBgView, 1F, 0F, mAnimDuration, null);
        Util.animateAlpha(mBlurImgView, 1F, 0F, mAnimDuration, new Runnable() {
            @Override
            public void run() {
                // Removing the container only in the callback passed with the fade-out keeps the
                // overlay in the decor view until that callback runs.
                mRoot.removeView(mBlurContainer);
            }
        });
    }

    public void onActivityCreated() {
        mFragment.getDialog().getWindow().setWindowAnimations(mWindowAnimStyle);
        Rect rect = new Rect();
        mRoot = (ViewGroup) mFragment.getActivity().getWindow().getDecorView();
        mRoot.getWindowVisibleDisplayFrame(rect);

        mBlurContainer = new FrameLayout(mFragment.getActivity());
        if (Util.isPostHoneycomb()) {
            mBlurContainer = new FrameLayout(mFragment.getActivity());
            // The container is sized to the visible window frame and offset by its left and top; a
            // frame of left 0, top 63, right 1080, bottom 1920 gives 1080 by 1857 pixels with a
            // 63-pixel top margin.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(rect.right - rect.left, rect.bottom - rect.top);
            params.setMargins(rect.left, rect.top, 0, 0);
            mBlurContainer.setLayoutParams(params);
        } else {
            mBlurContainer.setPadding(rect.left, rect.top, 0, 0);
        }

        mBlurBgView = new View(mFragment.getActivity());
        mBlurBgView.setBackgroundColor(ContextCompat.getColor(mFragment.getActivity(), mBgColorResId));
        Util.setAlpha(mBlurBgView, 0f);


        mBlurImgView = new ImageView(mFragment.getActivity());
        Util.setAlpha(mBlurImgView, 0f);

        // Adding the image first puts the colour view above it in drawing order, so the colour
        // lies over the blurred picture.
        mBlurContainer.addView(mBlurImgView);
        mBlurContainer.addView(mBlurBgView);
        mRoot.addView(mBlurContainer);
        try {
            Bitmap snapshot = Util.drawViewToBitmap(mRoot, rect.right, rect.bottom,
                    rect.left, rect.top, 3);
            if (null != snapshot && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Bitmap blurBmp = Blur.apply(snapshot);
                mBlurImgView.setImageBitmap(blurBmp);
                // Blur.apply returns a copy, so the snapshot can be recycled once the blurred
                // bitmap is set.
                snapshot.recycle();
            } else {
                mBlurImgView.setBackgroundColor(ContextCompat.getColor(Objects.requireNonNull(ApplicationClass.getContext()), 2131100018));
            }
        } catch (Exception e) {
            // Any failure while snapshotting or blurring is reported to Crashlytics and falls back
            // to the same flat colour as the path without a blurred snapshot.
            FirebaseCrashlytics.getInstance().recordException(e);
            mBlurImgView.setBackgroundColor(ContextCompat.getColor(Objects.requireNonNull(ApplicationClass.getContext()), 2131100018));
        }
    }

    public void onCreate() {
        mFragment.setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
    }

    public void onDismiss() {
        startExitAnimation();
    }

    public void onStart() {
        startEnterAnimation();
    }

}
