package com.zensatra.enterprise.game.swipeGame;

import android.view.View;
import android.widget.RelativeLayout.LayoutParams;

/**
 * Static helpers for card drag geometry; the touch coordinates passed in are raw screen pixels.
 */
public class SwipeableCardUtils {




    /**
     * clone LayoutParams (size and margins)
     *
     * @param layoutParams params to copy
     * @return the copy
     */
    public static LayoutParams cloneParams(LayoutParams layoutParams) {

        // Only width, height and the four margins are carried over into the copy.
        int width = layoutParams.width;
        int height = layoutParams.height;

        LayoutParams copyLayoutParams = new LayoutParams(width, height);

        copyLayoutParams.leftMargin = layoutParams.leftMargin;
        copyLayoutParams.topMargin = layoutParams.topMargin;
        copyLayoutParams.rightMargin = layoutParams.rightMargin;
        copyLayoutParams.bottomMargin = layoutParams.bottomMargin;

        for (int rule : layoutParams.getRules()) {
        }

       return copyLayoutParams;
    }

    /**
     * get distance between two touch events
     *
     * @param x1 event 1 x
     * @param y1 event 1 y
     * @param x2 event 2 x
     * @param y2 event 2 y
     */
    public static float getDistance(float x1, float y1, float x2, float y2) {



        // Straight-line distance, e.g. from (0,0) to (300,400) it is 500.
        float dx = x1 - x2;
        float dy = y1 - y2;


        return (float) Math.sqrt(dx * dx + dy * dy);
    }


    /**
     *  get direction
     *
     * @param x1 event 1 x
     * @param y1 event 1 y
     * @param x2 event 2 x
     * @param y2 event 2 y
     */
    public static SwipeableCardStack.Direction getDirection(float x1, float y1, float x2, float y2) {
        // Horizontal movement must be strictly larger than vertical movement: dx 100 with dy 100
        // gives DEFAULT, dx 101 gives RIGHT. No horizontal movement also gives DEFAULT.
        float bias = Math.abs(y1 - y2);

        if (x2 > x1) {
            if (x2 - x1 > bias) {
                return SwipeableCardStack.Direction.RIGHT;
            }
        } else {
            if (x1 - x2 > bias) {
                return SwipeableCardStack.Direction.LEFT;
            }
        }

        return SwipeableCardStack.Direction.DEFAULT;
    }


    /**
     * get the LayoutParams when the view is moved
     *
     * @param destView target view
     * @param differenceY    vertical move distance when user is dragging the card
     * @param differenceX    horizontal move distance when user is dragging the card
     */
    public static LayoutParams getMoveParams(View destView, int differenceY, int differenceX) {
        // Left and right margins move in opposite directions, so the width is kept; a positive
        // differenceY raises the card by lowering topMargin.
        LayoutParams moveParams = cloneParams((LayoutParams) destView.getLayoutParams());
        moveParams.leftMargin += differenceX;
        moveParams.rightMargin -= differenceX;
        moveParams.topMargin -= differenceY;
        moveParams.bottomMargin += differenceY;
        return moveParams;
    }



}
