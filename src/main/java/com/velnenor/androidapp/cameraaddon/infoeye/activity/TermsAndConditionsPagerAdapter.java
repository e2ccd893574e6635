package com.velnenor.androidapp.cameraaddon.infoeye.activity;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages through the terms and conditions info screens. The pages are platform fragments, added to
 * the pager through the given fragment manager and detached again when they leave the pager's
 * reach.
 */
public class TermsAndConditionsPagerAdapter extends PagerAdapter {

    private final FragmentManager fragmentManager;
    private final List<Fragment> pages = new ArrayList<Fragment>();
    private FragmentTransaction currentTransaction;

    public TermsAndConditionsPagerAdapter(FragmentManager fragmentManager, List<Fragment> pages) {
        this.fragmentManager = fragmentManager;
        this.pages.addAll(pages);
    }

    /**
     * Replaces the pages, e.g. with the same pages in another order.
     */
    public void setPagesTo(List<Fragment> pages) {
        // Copied first, since the given list may be built from this adapter's own pages.
        List<Fragment> newPages = new ArrayList<Fragment>(pages);
        this.pages.clear();
        this.pages.addAll(newPages);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    public Fragment getItem(int position) {
        return pages.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (currentTransaction == null) {
            currentTransaction = fragmentManager.beginTransaction();
        }
        Fragment fragment = getItem(position);
        if (fragment.isAdded()) {
            currentTransaction.attach(fragment);
        } else {
            currentTransaction.add(container.getId(), fragment);
        }
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (currentTransaction == null) {
            currentTransaction = fragmentManager.beginTransaction();
        }
        currentTransaction.detach((Fragment) object);
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (currentTransaction != null) {
            currentTransaction.commitAllowingStateLoss();
            currentTransaction = null;
            fragmentManager.executePendingTransactions();
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }
}
