/*
 * Each call sets the static ThemeActivity.themeName to "plane" and returns a new IntroFragment
 * whose arguments carry themeSelector = 1.
 */
package com.zensatra.enterprise.lesson;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.zensatra.enterprise.lesson.themes.CarPlane.IntroFragment;

public class ThemeSelector {
    private Fragment mFragment;

    public Fragment setTheme() {

        Bundle args = new Bundle();

        ThemeActivity.themeName = "plane";
        mFragment = new IntroFragment();
        args.putInt("themeSelector", 1);
        mFragment.setArguments(args);

        return mFragment;
    }
}
