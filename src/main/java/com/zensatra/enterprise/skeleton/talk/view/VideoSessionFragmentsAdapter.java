/*
 * Pager adapter with three pages: position 1 is the chat fragment, 2 the participants fragment,
 * and 0 or any other position the video and audio feed fragment.
 */
package com.zensatra.enterprise.skeleton.talk.view;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import javax.inject.Inject;

public class VideoSessionFragmentsAdapter extends FragmentPagerAdapter {

    @Inject
    public VideoSessionFragmentsAdapter(FragmentManager fm) {
        super(fm);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 1: {
                // Every getItem call builds a new fragment instance rather than reusing one.
                return VideoSessionChatFragment.newInstance();
            }
            case 2: {
                return VideoSessionParticipantsFragment.newInstance();
            }
            default: {
                return VideoAudioFeedFragment.newInstance();
            }
        }
    }

    @Override
    public int getCount() {
        // Fixed at three so that paging covers positions 0 to 2, as handled in getItem.
        return 3;
    }
}
