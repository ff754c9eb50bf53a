/*
 * Supplies the three tabs of the groups screen, Chat, Leaderboard and Settings, building a new
 * fragment for each requested position; the chat fragment is also stored on the host when it is a
 * GroupsBaseActivity.
 */
package com.zensatra.enterprise.groups;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

public class TabPageAdapterGroups extends FragmentStatePagerAdapter {
    private final FragmentActivity activity;

    TabPageAdapterGroups(FragmentManager fm, FragmentActivity activity) {
        super(fm);
        this.activity = activity;
    }

    public CharSequence getPageTitle(int position) {
        // Positions outside 0 to 2 throw ArrayIndexOutOfBoundsException.
        return new String[]{"Chat", "Leaderboard", "Settings"}[position];
    }


    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                final ChatFragment chatFragment = new ChatFragment();
                if (activity != null && activity instanceof GroupsBaseActivity)
                    ((GroupsBaseActivity) activity).chatFragment = chatFragment;
                return chatFragment;
            case 1:
                return new LeaderBoardFragment();
            case 2:
                return new SettingsFragment();
        }
        // Reached only for positions beyond the three counted pages.
        return null;
    }

    @Override
    public int getCount() {
        return 3;
    }
}
