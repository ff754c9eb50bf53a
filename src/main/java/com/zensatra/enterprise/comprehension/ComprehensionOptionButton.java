/*
 * Compound option view that inflates its layout into itself and gives access to the inner Button's
 * text and clicks. To show a result it sets a correct or wrong icon, then plays an expand
 * animation followed by a shrink animation on the button. The caller's listener is attached only
 * to the shrink animation, so its end callback marks the end of the whole sequence.
 */
package com.zensatra.enterprise.comprehension;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zensatra.enterprise.R;

public class ComprehensionOptionButton extends RelativeLayout {

    private Button mBtn;
    private ImageView mImgvAnswerStatus;

    public ComprehensionOptionButton(Context context) {
        super(context);
        init(null);
    }

    public ComprehensionOptionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public ComprehensionOptionButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    public String getText() {
        return mBtn.getText().toString();
    }

    public void setText(String text) {
        mBtn.setText(text);
    }

    /**
     * Clicks are taken from the inner button, and the listener receives this compound view instead
     * of the button. A null listener leaves a wrapper that ignores taps.
     */
    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        mBtn.setOnClickListener(vButton -> {
            if (listener != null) listener.onClick(ComprehensionOptionButton.this);
        });
    }

    public void showAnswerStatusAsCorrect(Animation.AnimationListener listener) {
        mImgvAnswerStatus.setImageResource(R.drawable.ic_comp_right_answer);
        animateBtnForAnswerStatus(listener);
    }

    public void showAnswerStatusAsWrong(Animation.AnimationListener listener) {
        mImgvAnswerStatus.setImageResource(R.drawable.ic_comp_wrong_answer);
        animateBtnForAnswerStatus(listener);
    }

    /**
     * Both animations keep their final state through setFillAfter, so the button stays as the
     * shrink left it. The caller's onAnimationStart fires when the shrink begins, not when the
     * expand begins.
     */
    private void animateBtnForAnswerStatus(Animation.AnimationListener listener) {

        Animation anim1 = AnimationUtils.loadAnimation(getContext(), R.anim.expand_button);
        anim1.setFillAfter(true);
        anim1.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                Animation anim2 = AnimationUtils.loadAnimation(getContext(), R.anim.shrink_button);
                anim2.setFillAfter(true);
                anim2.setAnimationListener(listener);
                mBtn.startAnimation(anim2);


            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mBtn.startAnimation(anim1);
    }

    private void init(AttributeSet attrs) {
        inflate(getContext(), R.layout.view_comp_option_button, this); // Inflate the XML in this RelativeLayout
        // Relies on the inflated layout's root being a RelativeLayout added as this view's first
        // child. The default text stays only until setText is called.
        RelativeLayout rytBg = (RelativeLayout) getChildAt(0); // This is the sub RelativeLayout in the XML file
        mBtn = rytBg.findViewById(android.R.id.button1); // Button for which text will be set
        mBtn.setText("Option Button"); // Set the default text
        mImgvAnswerStatus = rytBg.findViewById(R.id.view_comp_option_btn_imgvCorrectAnswer);
    }
}
