package com.zensatra.enterprise.skeleton.talk.view;

/**
 * One page of the image sliders: the drawable resource shown on it.
 */
public class ImageModel {

    private int image_drawable;

    public int getImage_drawable() {
        return image_drawable;
    }

    public void setImage_drawable(int image_drawable) {
        this.image_drawable = image_drawable;
    }
}
