/*
 * Feeds a list of PolygraphFragment pages to a pager through FragmentPagerAdapter. The list passed
 * in is the page source and is also updated in place: when the framework returns a fragment
 * instance other than the one in the list, such as one the FragmentManager already holds,
 * instantiateItem stores it. Code that reaches pages through this list then talks to the live
 * fragment.
 */
package com.zensatra.enterprise.mainPackage.progress.accuracy;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class PolygraphFragmentAdapter extends FragmentPagerAdapter {
    /****************************************************/
    /*                  Variables                       */
    /****************************************************/
    private final List<PolygraphFragment> mPolygraphFragmentList;
    /****************************************************/
    /*                  Life Cycle                      */
    /****************************************************/
    public PolygraphFragmentAdapter(FragmentManager fm,List<PolygraphFragment> polygraphFragmentList) {
        super(fm);
        // The list is kept by reference, not copied, so the caller and the adapter share it and
        // instantiateItem writes into it.
        mPolygraphFragmentList = polygraphFragmentList;
    }

    @Override
    public PolygraphFragment getItem(int position) {
        return mPolygraphFragmentList.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // FragmentPagerAdapter reuses a fragment it finds already added under this position's tag
        // and calls getItem only when none exists.
        PolygraphFragment fragment = (PolygraphFragment) super.instantiateItem(container, position);
        if (mPolygraphFragmentList.get(position) != fragment) {
            mPolygraphFragmentList.set(position, fragment);
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // The page count follows the list's current size.
        return mPolygraphFragmentList.size();
    }
    /****************************************************/
    /*                  Life Cycle - ends               */
    /****************************************************/
}
