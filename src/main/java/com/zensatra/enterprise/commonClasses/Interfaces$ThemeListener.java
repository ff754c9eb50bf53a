package com.zensatra.enterprise.commonClasses;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

/**
 * Theme callbacks that start a game and judge right or wrong answers.
 */
public interface Interfaces$ThemeListener {
    void startGame(Fragment fragment);

    boolean right(@NonNull Fragment fragment, String data);

    boolean wrong(@NonNull Fragment fragment, String data);
}
