package com.zensatra.enterprise.skeleton.talk.view;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import javax.inject.Inject;

/**
 * Pager of MyClassesActivity with two pages: 0 is the Upcoming tab, 1 the History tab.
 */
public class MyClassesFragmentsAdapter extends FragmentPagerAdapter {

    @Inject
    public MyClassesFragmentsAdapter(FragmentManager fm) {
        super(fm);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        if (position == 1) {
            return HistoryClassesFragment.newInstance();
        }
        return UpComingClassesFragment.newInstance();
    }

    @Override
    public int getCount() {
        return 2;
    }
}
