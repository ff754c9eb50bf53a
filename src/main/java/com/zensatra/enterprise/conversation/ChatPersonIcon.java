/*
 * Avatar view for a chat participant: an image plus a background that pops in, tinted to show
 * whether an answer was right. setCharacter supplies the mood images and shows the neutral one.
 * setAnswerStatus then switches to the angry or happy image and animates the tinted background in.
 * Picasso loads every image from a resource ID.
 */
package com.zensatra.enterprise.conversation;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zensatra.enterprise.R;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;
import com.squareup.picasso.Picasso;

public class ChatPersonIcon extends FrameLayout {
    private ImageView mImgvPersonIcon, mImgvPersonRevealBg;
    private CharacterConvo mCharacter;

    public ChatPersonIcon(Context context) {
        super(context);
        init(null, 0, 0);
    }

    public ChatPersonIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0, 0);
    }

    public ChatPersonIcon(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle, 0);
    }

    public ChatPersonIcon(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        init(attrs, defStyle, defStyleRes);
    }

    /**
     * Attribute index 0 of the ChatPersonIcon styleable may supply an initial icon resource. It is
     * loaded only when nonzero, so a missing attribute leaves the layout's image unchanged.
     */
    private void init(AttributeSet attrs, int defStyle, int defStyleRes) {

        int personIcon = 0;

        if (attrs != null) {

            TypedArray a = null;

            try {
                a = getContext().obtainStyledAttributes(attrs, R.styleable.ChatPersonIcon, defStyle, defStyleRes);
                personIcon = a.getResourceId(0, 0);
            } finally {
                if (a != null) {
                    a.recycle();
                }
            }
        }

        inflate(getContext(), R.layout.layout_chat_person_icon, this);
        mImgvPersonIcon = findViewById(R.id.imgvPersonIcon);
        mImgvPersonRevealBg = findViewById(R.id.imgvPersonRevealBg);

        if (personIcon > 0)
            Picasso.get().load(personIcon).into(mImgvPersonIcon);
    }

    /**
     * Must be called before setAnswerStatus with status -1 or 1, because those cases read
     * mCharacter. Passing null here throws at getmIdNeutral.
     */
    public void setCharacter(CharacterConvo character){
        mCharacter = character;
        setPersonIcon(mCharacter.getmIdNeutral());
    }

    public void setPersonIcon(int personIcon) {
        Picasso.get().load(personIcon).into(mImgvPersonIcon);
    }

    /**
     * Status -1 paints red with the angry face, and 1 paints green with the happy face. Any other
     * value keeps the default color parsed from the hex string and leaves the current face in
     * place.
     */
    public void setAnswerStatus(int status) {
        int color = Color.parseColor("#ffe400");
        switch (status) {
            case -1:
                color = Color.RED;
                setPersonIcon(mCharacter.getmIdAngry());
                break;
            case 1:
                color = Color.GREEN;
                setPersonIcon(mCharacter.getmIdHappy());
                break;
        }



        // SRC_ATOP tints only the drawable's opaque pixels, so the background keeps its shape.
        mImgvPersonRevealBg.getDrawable().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);

        // Both axes grow from 0 to 1 together over 400 ms, revealing the background around its
        // pivot, which is the view's center by default.
        ObjectAnimator animatorGrow1 = ObjectAnimator.ofFloat(mImgvPersonRevealBg, "scaleX", 0, 1);
        animatorGrow1.setDuration(400);
        ObjectAnimator animatorGrow2 = ObjectAnimator.ofFloat(mImgvPersonRevealBg, "scaleY", 0, 1);
        animatorGrow2.setDuration(400);

        mImgvPersonRevealBg.setVisibility(VISIBLE);

        try {
            animatorGrow1.start();
            animatorGrow2.start();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
