/*
 * Keeps scroll views at a shared vertical offset over an Otto Bus: each view posts its position
 * while scrolled less than one view height, and every other registered view applies it. The bus is
 * injected in the constructor, registration tracks window attachment, and a weak sender reference
 * lets a view skip its own events.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.view;

import android.content.Context;
import android.util.AttributeSet;

import com.velnenor.androidapp.cameraaddon.infoeye.dagger.DaggerActivity;
import com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.SynchronizedScrollViewModule;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

public class SynchronizedScrollView extends ScrollMaintainingScrollView {

    @Inject
    Bus bus;

    public SynchronizedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The inflating Context must be a DaggerActivity, otherwise this cast throws
        // ClassCastException.
        DaggerActivity activity = (DaggerActivity) context;
        activity.getActivityGraph().plus(new SynchronizedScrollViewModule()).inject(this);
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        bus.register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        bus.unregister(this);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        int height = getHeight();
        int y = Math.min(t, height);
        // Example: height 800 and t 200 give 0.25, which is posted; t 900 is capped to 800, giving
        // 1.0, which is not. Height 0 yields NaN or infinity, so nothing posts.
        float percentage = Math.abs(y);
        percentage /= height;

        // Only scroll events below a full view height are posted
        if (percentage < 1.0f) {
            bus.post(new ScrollEvent(this, getScrollY(), percentage));
        }
    }

    @Subscribe
    public void onScrollEvent(ScrollEvent scrollEvent) {
        // If the sender has been collected, isSentBy returns false and the offset is applied here
        // too.
        if (!scrollEvent.isSentBy(this)) {
            setScrollY(scrollEvent.getScrollY());
        }
    }

    public static class ScrollEvent {
        private WeakReference<Object> sender;
        private int scrollY;
        private float percentage;

        public ScrollEvent(Object sender, int scrollY, float percentage) {
            this.sender = new WeakReference<Object>(sender);
            this.scrollY = scrollY;
            this.percentage = percentage;
        }

        public int getScrollY() {
            return scrollY;
        }

        public float getPercentage() {
            return percentage;
        }

        public boolean isSentBy(Object sender) {
            Object thisSender = this.sender.get();
            return thisSender != null && thisSender == sender;
        }
    }
}
