/*
 * Pairs an item with an Integer priority so items can be sorted by priority alone. compareTo looks
 * only at the priority, while equals and hashCode use both fields.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.strategy;

/**
 * This item allows to combine an Object with its priority.
 * 
 * @param <T> Class of the related item.
 */
public class PriorityItem<T> implements Comparable<PriorityItem> {
    private T mItem;
    private Integer mPriority;

    public PriorityItem(Integer priority, T item) {
        mPriority = priority;
        mItem = item;
    }

    public T getItem() {
        return mItem;
    }

    @Override
    public int compareTo(PriorityItem that) {
        // Sorts in ascending order, so priority 1 comes before 5. A null priority on either side
        // throws NullPointerException here, even though equals and hashCode accept null.
        return mPriority.compareTo(that.mPriority);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        PriorityItem that = (PriorityItem) o;

        if (mPriority != null ? !mPriority.equals(that.mPriority) : that.mPriority != null)
            return false;
        return !(mItem != null ? !mItem.equals(that.mItem) : that.mItem != null);

    }

    @Override
    public int hashCode() {
        int result = mPriority != null ? mPriority.hashCode() : 0;
        result = 31 * result + (mItem != null ? mItem.hashCode() : 0);
        return result;
    }
}
