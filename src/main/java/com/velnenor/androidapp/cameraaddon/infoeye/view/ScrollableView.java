/*
 * A ScrollView that forwards every scroll position change to its registered listeners, in the
 * order they were added, after the superclass has handled the change.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.velnenor.common.util.CollectionUtil;

import java.util.List;

import javax.annotation.Nonnull;

public class ScrollableView extends ScrollView {
    private List<OnScrollListener> mOnScrollListeners = CollectionUtil.newList();

    public interface OnScrollListener {
        /**
         * The arguments are the new and the previous horizontal and vertical scroll offsets, as
         * passed to onScrollChanged.
         */
        void onScrollLocationChanged(int l, int t, int oldl, int oldt);
    }

    public ScrollableView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public void addOnScrollListener(@Nonnull final OnScrollListener onScrollListener) {
        // A listener that is already present is not added again, so it is called once per change
        // no matter how often it is registered.
        if (!mOnScrollListeners.contains(onScrollListener)) {
            mOnScrollListeners.add(onScrollListener);
        }
    }

    public void removeOnScrollListener(@Nonnull final OnScrollListener onScrollListener) {
        mOnScrollListeners.remove(onScrollListener);
    }

    @Override
    protected void onScrollChanged(final int l, final int t, final int oldl, final int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        for (OnScrollListener onScrollListener : mOnScrollListeners) {
            onScrollListener.onScrollLocationChanged(l, t, oldl, oldt);
        }
    }

}
