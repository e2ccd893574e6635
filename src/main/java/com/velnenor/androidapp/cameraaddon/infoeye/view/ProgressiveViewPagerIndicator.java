/*
 * Shows one indicator view per pager page in a horizontally scrolling row, followed by a progress
 * view while results are still arriving. setViewPager binds a pager whose adapter must be a
 * ProgressivePageIndicatorAdapter and makes this the pager's page listener. The first
 * notifyDataSetChanged loads all indicators with a layout animation; later calls only append the
 * newest one. Selecting a page marks its indicator and scrolls it to the centre. A background
 * thread removes the progress view only after the minimum time to live has passed and hideProgress
 * has released the shared progress latch.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.view;

import android.animation.LayoutTransition;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LayoutAnimationController;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.velnenor.androidapp.cameraaddon.infoeye.animation.AnimationEndListener;
import com.velnenor.androidapp.cameraaddon.infoeye.util.Logger;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * A page indicator that progressively adds page icons in a horizontal scroll as they become available.
 * Can be cleared an reused any time.
 */
public class ProgressiveViewPagerIndicator extends HorizontalScrollView implements PageIndicator {

    /**
     * Sole child of the scroll view; holds the indicator views in page order, with the progress
     * view after them while it is shown.
     */
    private final LinearLayout tabLayout;
    /**
     * The pending centring scroll. It is kept so detach can cancel it and attach can re-post it,
     * and it is set to null once it has run.
     */
    private Runnable iconSelector;
    /**
     * False until the first full load and again after clear. While true, notifyDataSetChanged
     * appends only the last page's indicator.
     */
    private boolean isTransition;
    private long progressTimeToLiveMillis;
    /**
     * Created once with count 1 and never replaced. After hideProgress releases it, later full
     * loads remove the progress view instead of adding it, even after clear.
     */
    private CountDownLatch progressLatch;
    /**
     * At most one hide-progress thread exists; detach interrupts it and resets this field to null.
     */
    private Thread progressThread;

    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener listener;
    private LayoutAnimationController layoutAnimation;
    private LayoutTransition layoutTransition;
    /**
     * Starts at 0, so page 0's indicator is marked selected on the first load.
     */
    private int selectedIndex;
    private View progressView;

    public ProgressiveViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        this.progressLatch = new CountDownLatch(1);

        tabLayout = new LinearLayout(context);
        addView(tabLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT,
                Gravity.CENTER));
    }

    /**
     * Posted so the positions come from a finished layout. Example: a tab with left 300 and width
     * 100 in a 500-wide scroll view gives 300 - (500 - 100) / 2 = 100, which puts the tab's middle
     * at the view's centre.
     */
    private void animateToTab(final int position) {
        final View tabView = tabLayout.getChildAt(position);
        if (iconSelector != null) {
            // Cancels any earlier pending scroll, so only the latest selection scrolls.
            removeCallbacks(iconSelector);
        }
        iconSelector = new Runnable() {
            public void run() {
                int scrollPos = tabView.getLeft()
                        - (getWidth() - tabView.getWidth()) / 2;
                smoothScrollTo(scrollPos, 0);
                iconSelector = null;
            }
        };
        post(iconSelector);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (iconSelector != null) {
            // Re-post the selector we saved
            post(iconSelector);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (iconSelector != null) {
            removeCallbacks(iconSelector);
        }
        // The interrupt makes HideProgressTask's waits throw, and its finally block still removes
        // the progress view. Nulling the field lets runHideProgressThread start a new thread
        // later.
        if (progressThread != null) {
            Logger.debug("Detaching from the window. Interrupting the thread.");
            progressThread.interrupt();
            progressThread = null;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (listener != null) {
            listener.onPageScrollStateChanged(state);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (listener != null) {
            listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Syncs the indicator row first, then forwards the event to the outer listener.
        setCurrentItem(position);
        if (listener != null) {
            listener.onPageSelected(position);
        }
    }

    @Override
    public void setViewPager(ViewPager view) {
        // Rebinding the same pager does nothing; a different pager has its old page listener
        // detached first.
        if (viewPager == view) {
            return;
        }
        if (viewPager != null) {
            viewPager.setOnPageChangeListener(null);
        }
        PagerAdapter pagerAdapter = view.getAdapter();
        if (pagerAdapter == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        if (!(pagerAdapter instanceof ProgressivePageIndicatorAdapter)) {
            throw new IllegalStateException("ViewPager adapter is not a ProgressivePageIndicatorAdapter");
        }
        // Cached from the adapter. The layout animation must be non-null, because the first full
        // load sets a listener on its animation.
        layoutAnimation = ((ProgressivePageIndicatorAdapter) pagerAdapter).getLayoutAnimation();
        layoutTransition = ((ProgressivePageIndicatorAdapter) pagerAdapter).getTransitionAnimation();
        viewPager = view;
        view.setOnPageChangeListener(this);
        // Builds the indicators for the current adapter contents right away.
        notifyDataSetChanged();
    }

    /**
     * Removes all tabs to prepare for new tabs to animate in
     */
    public void clear() {
        // Resetting isTransition makes the next notifyDataSetChanged do a full animated load.
        // selectedIndex and the progress latch are left unchanged.
        isTransition = false;
        tabLayout.removeAllViews();
        setTranslationY(0);
        requestLayout();
    }

    /**
     * The minimum time to base the progress showing of
     * @param timeToLiveMillis number of milliseconds
     */
    public void setProgressMinimumTimeToLive(long timeToLiveMillis) {
        progressTimeToLiveMillis = timeToLiveMillis;
        // A zero or negative time releases the progress latch at once, so only the animation-end
        // trigger is left before the progress view goes.
        if (progressTimeToLiveMillis <= 0) {
            hideProgress();
        }
    }

    @Override
    public void notifyDataSetChanged() {
        // Only valid after setViewPager, since it reads the bound pager's adapter. A count of zero
        // changes nothing.
        final ProgressivePageIndicatorAdapter adapter = (ProgressivePageIndicatorAdapter)viewPager.getAdapter();
        final int count = adapter.getCount();
        if (count > 0) {
            // Turn of clipping for animation
            tabLayout.setClipChildren(false);
            if (isTransition) {
                // Result set has changed, add last item with animation
                int idx = count - 1;
                // Assumes exactly one page was added since the last call. Example: with 3
                // indicators and the progress view, a count of 4 inserts the new view at index 3
                // and moves the progress view to 4.
                View indicatorView = adapter.getPageIndicatorView(idx);
                tabLayout.addView(indicatorView, idx);
                requestLayout();
            } else {
                // Result sets are not equal at all. Load all with animation.
                tabLayout.setLayoutAnimation(layoutAnimation);
                // Counts animation-end callbacks. When the count reaches the page count, it starts
                // the hide-progress thread on the UI thread by posting through the progress view,
                // which is assigned below before any animation ends.
                layoutAnimation.getAnimation().setAnimationListener(new AnimationEndListener() {
                    private int mAnimationsCount = 0;

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        mAnimationsCount++;
                        if (mAnimationsCount == count) {
                            // All animations are done, hide the progress view.
                            progressView.post(new Runnable() {
                                @Override
                                public void run() {
                                    runHideProgressThread();
                                }
                            });
                        }
                    }
                });

                for (int i = 0; i < count; i++) {
                    View indicatorView = adapter.getPageIndicatorView(i);
                    if (i == selectedIndex) {
                        indicatorView.setSelected(true);
                    }
                    tabLayout.addView(indicatorView);
                }
                progressView = adapter.getProgressView();
                // A count of 1 means hideProgress has not run yet, so the progress view goes after
                // the indicators; otherwise it is taken out.
                if (progressLatch.getCount() == 1) {
                    tabLayout.addView(progressView);
                } else {
                    tabLayout.removeView(progressView);
                }
                requestLayout();
                // Later calls switch to append mode, and the layout transition then animates each
                // single addition.
                isTransition = true;
                tabLayout.setLayoutTransition(layoutTransition);
            }

        }
    }

    @Override
    public void setCurrentItem(int item) {
        if (viewPager == null) {
            throw new IllegalStateException("ViewPager has not been bound.");
        }
        // Selecting the current index is a no-op. selectedIndex is updated before the pager call,
        // so a re-entrant onPageSelected for the same position finds no change.
        if (selectedIndex != item) {
            selectedIndex = item;
            viewPager.setCurrentItem(item);

            // Walks every child, including the progress view, and marks only the one at the chosen
            // index as selected.
            int tabCount = tabLayout.getChildCount();
            for (int i = 0; i < tabCount; i++) {
                View child = tabLayout.getChildAt(i);
                boolean isSelected = (i == item);
                child.setSelected(isSelected);
                if (isSelected) {
                    animateToTab(item);
                }
            }
        }
    }

    @Override
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Starts a background thread that waits until both the min time to live has been expired and all of the
     * tiles with the results have been loaded.
     */
    public void runHideProgressThread() {
        // Only starts a thread when none exists, so repeated calls from animation ends do not
        // stack threads.
        if (progressThread == null) {
            progressThread = new Thread(new HideProgressTask());
            progressThread.start();
        }
    }

    public void hideProgress() {
        // Counting down a latch already at zero has no effect, so repeated calls are harmless.
        progressLatch.countDown();
    }

    /**
     * Runnable that removes the progress view from the indicator, after specified min time to live and
     * after the result tiles have been loaded.
     */
    private class HideProgressTask implements Runnable {

        /**
         * Never counted down, so waiting on it works as a sleep of the minimum time to live that
         * an interrupt can cut short.
         */
        private CountDownLatch timedLatch;

        private HideProgressTask() {
            this.timedLatch = new CountDownLatch(1);
        }

        @Override
        public void run() {
            try {
                // Wait for our timed latch to count down as specified.
                if (!timedLatch.await(progressTimeToLiveMillis, TimeUnit.MILLISECONDS)) {
                    Logger.debug("Progress min wait time elapsed");
                }
                // Wait for unknown amount of time until result tiles have been loaded.
                progressLatch.await();
            } catch (InterruptedException exception) {
                Logger.error(exception.getMessage());
            } finally {
                // The removal is posted to the UI thread because views must not be changed from
                // this background thread. It also runs after an interrupt.
                tabLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        tabLayout.removeView(progressView);
                    }
                });
            }
        }
    }
}
