/*
 * Backs a pager with a list of fragments that the caller builds. The list is held as given rather
 * than copied, and the page count is always its current size.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.activity;

import android.app.Fragment;
import android.app.FragmentManager;
import android.support.v13.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of the share screen, one theme fragment per page in list order.
 */
public class ShareFragmentAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments;

    public ShareFragmentAdapter(FragmentManager fragmentManager, List<Fragment> fragments) {
        super(fragmentManager);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // A position outside 0 to size minus 1 throws from List.get.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
