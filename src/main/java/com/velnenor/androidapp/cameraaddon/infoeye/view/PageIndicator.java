/*
 * Contract for a view that follows a ViewPager: it binds, rebuilds on data changes, selects items
 * and forwards page events to another listener.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.view;

import android.support.v4.view.ViewPager;

public interface PageIndicator extends ViewPager.OnPageChangeListener {

    void setViewPager(ViewPager view);

    void notifyDataSetChanged();

    void setCurrentItem(int item);

    void setOnPageChangeListener(ViewPager.OnPageChangeListener listener);

}
