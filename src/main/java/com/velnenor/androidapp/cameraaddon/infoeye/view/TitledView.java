/*
 * Wraps a content view under a title and, depending on the mode and where the tile sits relative
 * to the screen, slides the title off to the left or back in. The constructor only stores the
 * content view, the title and the initial scroll offset. onAttachedToWindow adds the content into
 * tileContents, registers a layout listener and sets the title text. Scroll callbacks update
 * scrollTop and the layout listener refreshes screenHeight; both then call manageTitleVisibility,
 * which applies VISIBLE, HIDDEN or AUTO and notifies the optional TitleVisibilityListener.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.view;

import android.animation.Animator;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.InjectView;

import com.velnenor.androidapp.cameraaddon.infoeye.R;
import com.velnenor.androidapp.cameraaddon.infoeye.animation.AnimationFinishedListener;
import com.velnenor.common.util.ObjectUtil;
import com.velnenor.common.util.StringUtil;

public class TitledView extends TileView implements ScrollableView.OnScrollListener {

    @InjectView(R.id.tileTitle) TextView titleView;
    @InjectView(R.id.tileContents) ViewGroup tileContents;

    /**
     * getTop() minus this offset gives the tile's top as seen on screen; isTitleOnScreen and
     * isTitleOffScreen compare that value with screenHeight.
     */
    private int scrollTop;
    /**
     * Stays 0 until the first layout change, so AUTO checks made before then compare against a
     * height of zero.
     */
    private int screenHeight;

    private TitleVisibilityListener titleVisibilityListener;

    private View wrappedView;

    private String title;

    /**
     * Starts true, matching the title's default zero translation, so the first AUTO pass can only
     * hide the title, not show it.
     */
    private boolean titleVisible = true;

    private TitleVisibilityMode titleVisibilityMode = TitleVisibilityMode.AUTO;

    public TitledView(Context context, View wrappedView, String title, int scrollTop) {
        super(context, R.layout.tile_view);
        this.wrappedView = wrappedView;
        this.title = title;
        this.scrollTop = scrollTop;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The wrapped view goes into tileContents only here, on attach, not in the constructor.
        setupTile(wrappedView);
        setTitleText(title);
    }

    /**
     * Only t, the new vertical offset, is used, and scroll-driven shows are always animated.
     */
    @Override
    public void onScrollLocationChanged(int l, int t, int oldl, int oldt) {
        scrollTop = t;
        manageTitleVisibility(true);
    }

    /**
     * Looks the container up by id instead of using the tileContents field, and returns false when
     * no view with that id is found.
     */
    public boolean hasContent() {
        ViewGroup v = (ViewGroup) findViewById(R.id.tileContents);
        return ObjectUtil.isNotNull(v) && v.getChildCount() > 0;
    }

    @Override
    public void accept(TileVisitor visitor) {
    }

    /**
     * Returns early when the mode is unchanged, so setting the current mode again does not
     * re-apply it. animateShow only affects showing, because hideTitle never animates.
     */
    public void setTitleVisibility(TitleVisibilityMode visible, boolean animateShow) {
        if (visible == titleVisibilityMode) {
            return;
        }
        titleVisibilityMode = visible;
        manageTitleVisibility(animateShow);
    }

    public void setTitleVisibilityListener(TitleVisibilityListener titleVisibilityListener) {
        this.titleVisibilityListener = titleVisibilityListener;
    }

    /**
     * Text that StringUtil.isNotEmpty rejects leaves the current text and visibility as they are.
     * Both overloads make the title VISIBLE regardless of the slide state that titleVisible
     * tracks.
     */
    public void setTitleText(CharSequence title) {
        if (ObjectUtil.isNotNull(titleView) && StringUtil.isNotEmpty(title)) {
            titleView.setText(title);
            titleView.setVisibility(View.VISIBLE);
        }
    }

    public void setTitleText(int resId) {
        if (ObjectUtil.isNotNull(titleView)) {
            titleView.setText(resId);
            titleView.setVisibility(View.VISIBLE);
        }
    }

    private void setupTile(View view) {
        tileContents.addView(view);
        addOnLayoutChangeListener(layoutChangeListener);
    }

    boolean isTitleVisible() {
        return titleVisible;
    }

    /**
     * AUTO changes the title only when a threshold is crossed. With screenHeight 1920, a title
     * height of 100 and getTop() 2000: at scrollTop 0 the top is at 2000 > 1920, so the title is
     * hidden; at 150 it is at 1850, which is neither below 1820 nor above 1920, so nothing
     * changes; at 200 it is at 1800 < 1820, so the title is shown.
     */
    void manageTitleVisibility(boolean showAnimated) {
        switch (titleVisibilityMode) {
            case VISIBLE:
                showTitle(showAnimated);
                break;
            case HIDDEN:
                // hideTitle has no already-hidden check, so in HIDDEN mode every scroll or layout
                // pass notifies onTitleHidden again.
                hideTitle();
                break;
            case AUTO:
                if (!titleVisible && isTitleOnScreen()) {
                    showTitle(showAnimated);
                } else if (titleVisible && isTitleOffScreen()) {
                    hideTitle();
                }
                break;
        }
    }

    /**
     * titleVisible is set before the 500 ms slide starts, so a repeat call during the slide does
     * nothing. The listener hears onTitleVisible when the animation ends, or straight away when
     * the show is not animated.
     */
    void showTitle(boolean animated) {
        if (titleView != null && !titleVisible) {
            titleVisible = true;
            if (animated) {
                titleView.animate().setDuration(500).translationX(0).setListener(
                        new AnimationFinishedListener() {
                            @Override
                            public void onAnimationEnd(Animator animator) {
                                if (ObjectUtil.isNotNull(titleVisibilityListener)) {
                                    titleVisibilityListener.onTitleVisible(TitledView.this);
                                }
                            }
                        }).start();
            } else {
                titleView.setTranslationX(0);
                if (ObjectUtil.isNotNull(titleVisibilityListener)) {
                    titleVisibilityListener.onTitleVisible(this);
                }
            }
        }
    }

    /**
     * Moves the title left by its own width with no animation; a title not yet laid out has width
     * 0 and so does not move.
     */
    void hideTitle() {
        if (titleView != null) {
            titleVisible = false;
            titleView.setTranslationX(-titleView.getWidth());
            if (ObjectUtil.isNotNull(titleVisibilityListener)) {
                titleVisibilityListener.onTitleHidden(this);
            }
        }
    }

    /**
     * Both checks dereference titleView, so they require it to be bound.
     */
    boolean isTitleOnScreen() {
        return (getTop() - scrollTop) < (screenHeight - titleView.getHeight());
    }

    boolean isTitleOffScreen() {
        return (getTop() - scrollTop) > (screenHeight);
    }

    /**
     * Runs on every layout of this view, reads the display height again each time, then applies
     * visibility without animation, so a layout pass never starts a slide.
     */
    private View.OnLayoutChangeListener layoutChangeListener = new View.OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(View view, int left, int top, int right, int bottom,
                                   int oldleft, int oldtop, int oldright, int oldbottom) {
            DisplayMetrics metrics = new DisplayMetrics();
            WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            display.getMetrics(metrics);
            screenHeight = metrics.heightPixels;
            manageTitleVisibility(false);
        }
    };

    /**
     * Specifies the visibility mode of the title view.
     */
    public enum TitleVisibilityMode {
        VISIBLE,
        HIDDEN,
        AUTO
    }

    /**
     * A TitleVisibilityListener gets notified when the title view is made visible or hidden.
     */
    public interface TitleVisibilityListener {

        /**
         * This method is called when the title is made visible either by
         * manually setting it visible or by the scroller making the title visible.
         * @param view the title view.
         */
        public void onTitleVisible(TitledView view);

        /**
         * This method is called when the title is hidden either by manually setting it hidden
         * or when the scroller scrolls down.
         * @param view the title view.
         */
        public void onTitleHidden(TitledView view);
    }
}
