/*
 * Supplies the settings tabs by position: 0 profile, 1 game settings, 2 assessment status, 3
 * payment history, 4 certificates. The page count comes from SettingsActivity.count when hosted
 * there, and is otherwise 3, which limits other hosts to the first three tabs. Every tab title is
 * empty.
 */
package com.zensatra.enterprise.menuPackage;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.zensatra.enterprise.certificates.AssessmentStatusFragment;

public class TabPagerAdapter extends FragmentStatePagerAdapter {
    private final FragmentActivity activity;


    public TabPagerAdapter(FragmentManager fm, FragmentActivity activity) {
        super(fm);
        this.activity = activity;

    }


    @Override
    public int getCount() {

        if (activity instanceof SettingsActivity)
            return ((SettingsActivity) activity).count;
        else
            return 3;

    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new SettingsProfileFragment();
            case 1:
                return new SettingsGameFragment();
            case 2:
                return new AssessmentStatusFragment();
            case 3:
                return new PaymentHistoryFragment();
            case 4:
                return new CertificateShowFragment();


            default:
                // Positions above 4 have no fragment, so any page count must stay at 5 or below.
                return null;
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return "";
    }
}
