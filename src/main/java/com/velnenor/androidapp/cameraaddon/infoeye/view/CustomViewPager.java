package com.velnenor.androidapp.cameraaddon.infoeye.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * ViewPager whose swiping can be turned off, e.g. while a page is being edited, and whose pages
 * can be transformed as they scroll.
 */
public class CustomViewPager extends ViewPager {

    /**
     * Changes a page's look from its position: 0 when it fills the pager, -1 one page width to
     * the left, 1 one page width to the right.
     */
    public interface PageTransformer {
        void transformPage(View page, float position);
    }

    private boolean pagingEnabled = true;

    private PageTransformer pageTransformer;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * While paging is disabled, touches pass through to the page instead of swiping.
     */
    public void setPagingEnabled(boolean enabled) {
        this.pagingEnabled = enabled;
    }

    /**
     * Sets the transformer called for every page on each scroll step. The pages keep their drawing
     * order whatever reverseDrawingOrder says.
     */
    public void setPageTransformer(boolean reverseDrawingOrder, PageTransformer transformer) {
        this.pageTransformer = transformer;
    }

    @Override
    protected void onPageScrolled(int position, float offset, int offsetPixels) {
        super.onPageScrolled(position, offset, offsetPixels);
        if (pageTransformer == null) {
            return;
        }
        int pageWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (pageWidth > 0 && !((LayoutParams) child.getLayoutParams()).isDecor) {
                pageTransformer.transformPage(child,
                        (float) (child.getLeft() - getScrollX() - getPaddingLeft()) / pageWidth);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return pagingEnabled && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return pagingEnabled && super.onTouchEvent(event);
    }
}
