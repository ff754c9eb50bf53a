package com.zensatra.enterprise.commonClasses;

import android.graphics.Bitmap;

/**
 * Callbacks from the bubble-shoot game to its host.
 */
public interface Interfaces$BubbleShootInterface {
     void onSelect(int index, boolean last, int position,String lastText);

     void onBubbleFall(boolean falling);

    Bitmap getSVGCanvas(String bgImage);
}
