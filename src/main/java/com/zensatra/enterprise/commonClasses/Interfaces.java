package com.zensatra.enterprise.commonClasses;

import android.graphics.Bitmap;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

/**
 * Callback interfaces shared between hosts and their fragments or game helpers.
 */
public class Interfaces {

    /**
     * Host callbacks for a game fragment's answers and its end.
     */
    public interface FragmentInterface {


        void correct(String data);

        void wrong(String data);

        void endGame(boolean timeout);
    }

    /**
     * Theme callbacks that start a game and judge right or wrong answers.
     */
    public interface ThemeListener {
        void startGame(Fragment fragment);

        boolean right(@NonNull Fragment fragment, String data);

        boolean wrong(@NonNull Fragment fragment, String data);
    }

    /**
     * Lets a host forward its own onPause to a fragment.
     */
    public interface FragmentLifeCycleInterface {
        void onPause();
    }

    /**
     * Callbacks from the bubble-shoot game to its host.
     */
    public interface BubbleShootInterface {
         void onSelect(int clickedId, boolean isCorrect, int shotCount,String wrongAnswer);

         void onBubbleFall(boolean isCorrect);

        Bitmap getSVGCanvas(String bgImage);
    }
}
