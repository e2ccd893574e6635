/*
 * Lays out one text-and-icon view per active displayable detection type, in centred rows that wrap
 * when full. onAttachedToWindow injects the view through its context, which must implement
 * Injector, and rebuilds the children. onMeasure measures each child at its wrap-content size,
 * then packs the children greedily into rows and stores each row's used width in rowWidths.
 * onLayout repeats the same packing with the real bounds and reads rowWidths to centre every row,
 * so both passes must wrap at the same children.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.activity.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.ActiveDetectionTypes;
import com.velnenor.androidapp.cameraaddon.infoeye.dagger.Injector;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.type.DetectionType;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Custom viewgroup for a grid of detection types
 */
public class CategoryGridLayout extends ViewGroup {

    @Inject ActiveDetectionTypes activeDetectionTypes;

    private List<DetectionType> gridItems;
    /**
     * Horizontal gap in pixels between neighbouring items in a row; the first item of a row gets
     * none.
     */
    private static final int ITEM_PADDING = 16;
    private List<Integer> rowWidths;

    public CategoryGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        ((Injector) getContext())
                .inject(this);

        gridItems = activeDetectionTypes.getActiveDisplayableDetectionTypes();
        // A view attached again drops the items of its earlier attach before adding them anew.
        removeAllViews();
        createSubViews();
    }

    private void createSubViews() {
        for (DetectionType detectionType : gridItems) {
            addView(makeView(detectionType.getDisplayStringId(), detectionType.getIconId()));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        for (int i = 0; i < getChildCount(); ++i) {
            // Each child is measured at wrap-content size within the grid's own spec, with no
            // padding subtracted.
            int childWidthMeasureSpec = LinearLayout.getChildMeasureSpec(widthMeasureSpec, 0,
                    LayoutParams.WRAP_CONTENT);
            int childHeightMeasureSpec = LinearLayout.getChildMeasureSpec(heightMeasureSpec,
                    0, LayoutParams.WRAP_CONTENT);
            View childView = getChildAt(i);
            childView.measure(childWidthMeasureSpec, childHeightMeasureSpec);
        }

        measureGridItems(widthMeasureSpec);

    }

    private void measureGridItems(int widthMeasureSpec) {
        int currentRowItemCount = 0;
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int availableRowWidth = maxWidth;
        int maxHeight = 0;
        rowWidths = new ArrayList<Integer>();

        for (int i = 0; i < getChildCount(); ++i) {
            View childView = getChildAt(i);
            int childWidth = (currentRowItemCount == 0 ? 0 : ITEM_PADDING)
                    + childView.getMeasuredWidth();
            int childHeight = childView.getMeasuredHeight();

            // Grid height starts at the first child's height and grows by each wrapping child's
            // height, so rows are treated as uniform in height.
            if (maxHeight == 0) {
                maxHeight = childHeight;
            }

            // Example with 300 px available and items 100 px wide: the first takes 100 and the
            // second 116, leaving 84, so the third wraps; rowWidths becomes [216, 100].
            if (childWidth > availableRowWidth) {
                // Wrap to next row
                rowWidths.add(maxWidth - availableRowWidth);
                currentRowItemCount = 0;
                maxHeight += childHeight;
                availableRowWidth = maxWidth;
                // As in onLayout, the first item of a new row carries no padding.
                childWidth = childView.getMeasuredWidth();
            }
            availableRowWidth -= childWidth;
            ++currentRowItemCount;
        }

        // Add the final row width
        rowWidths.add(maxWidth - availableRowWidth);

        // Set the grid height
        super.setMeasuredDimension(widthMeasureSpec, getPaddingTop() + maxHeight
                + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int currentRowItemCount = 0;
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int availableRowWidth = maxWidth;
        int itemTop = getPaddingTop();
        int rowIndex = 0;
        // With those widths and no padding, the first row starts at (300 - 216) / 2 = 42.
        // rowWidths always has at least one entry, even with no children, so this read also works
        // on an empty grid.
        int itemLeft = getPaddingLeft() + ((maxWidth - rowWidths.get(rowIndex)) / 2);

        for (int i = 0; i < getChildCount(); ++i) {
            View childView = getChildAt(i);
            int childWidth = (currentRowItemCount == 0 ? 0 : ITEM_PADDING)
                    + childView.getMeasuredWidth();

            if (childWidth > availableRowWidth) {
                // Wrap to next row
                currentRowItemCount = 0;
                // Moves to the next recorded row width; each new row starts lower by the height of
                // the child that wraps.
                itemLeft = getPaddingLeft() + ((maxWidth - rowWidths.get(++rowIndex)) / 2);
                itemTop += childView.getMeasuredHeight();
                availableRowWidth = maxWidth;
                childWidth = childView.getMeasuredWidth();
            }

            if (currentRowItemCount > 0) {
                itemLeft += ITEM_PADDING;
            }

            int itemRight = itemLeft + childView.getMeasuredWidth();
            int itemBottom = itemTop + childView.getMeasuredHeight();
            childView.layout(itemLeft, itemTop, itemRight, itemBottom);

            availableRowWidth -= childWidth;
            // The next item starts at this item's right edge; its gap is added just before it is
            // placed.
            itemLeft = itemRight;
            ++currentRowItemCount;
        }
    }

    private TextView makeView(int textResource, int iconResource) {
        TextView view = new TextView(getContext());
        view.setTextColor(Color.WHITE);
        view.setText(textResource);
        view.setGravity(Gravity.CENTER_HORIZONTAL);
        // The icon sits above the label, and the label is not clickable.
        view.setCompoundDrawablesWithIntrinsicBounds(0, iconResource, 0, 0);
        view.setClickable(false);
        return view;
    }
}
