/*
 * A generic BaseAdapter base that inflates one layout per row, stores a holder as the row view's
 * tag and reuses that holder when the list hands back a recycled view. Subclasses supply
 * createViewHolder and populateViews. ViewHolder binds its annotated fields against the row view
 * in its constructor. The backing list may be null and is then treated as empty.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import butterknife.ButterKnife;

import com.velnenor.common.util.CollectionUtil;

import java.util.List;

public abstract class FastAdapter<T, H extends FastAdapter.ViewHolder> extends BaseAdapter {
    private final int mLayoutResId;
    private final Context mContext;
    /**
     * The constructor overwrites this initial list, so passing null leaves mList null; getCount
     * and getItem allow for that.
     */
    private List<T> mList = CollectionUtil.newList();

    public static class ViewHolder {
        public ViewHolder(View parent) {
            ButterKnife.inject(this, parent);
        }
    }

    public FastAdapter(Context context, int layoutResId, List<T> list) {
        mContext = context;
        mLayoutResId = layoutResId;
        mList = list;
    }

    public FastAdapter(Context context, int layoutResId) {
        this(context, layoutResId, null);
    }

    /**
     * Only replaces the reference and returns this for chaining; observers are not notified here.
     */
    public FastAdapter<T, H> setData(List<T> list) {
        mList = list;
        return this;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {

        H holder = null;
        if (view == null) {
            view = View.inflate(mContext, mLayoutResId, null);
            holder = createViewHolder(view);
            view.setTag(holder);
        } else {
            // A recycled view is assumed to carry the tag this adapter set when it inflated it; a
            // tag of another type fails with ClassCastException.
            @SuppressWarnings("unchecked")
            H tempHolder = (H) view.getTag();
            holder = tempHolder;
        }

        T item = getItem(position);

        // A recycled view with no tag yields a null holder, and the row is returned without
        // binding.
        if (holder != null) {
            populateViews(holder, item, position);
        }
        return view;
    }

    @Override
    public final int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public final T getItem(int position) {
        // Positions at or past the end return null instead of throwing, and a null list always
        // gives null.
        return position >= getCount() ? null : mList.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // Ids are just positions, so they are not stable when the list changes.
        return position;
    }

    /**
     * Method that should return a new instance of your ViewHolder layout
     * @return your new ViewHolder
     */
    protected abstract H createViewHolder(View view);

    /**
     * Method that should fill out the view with api content.
     * It should be implemented by subclasses to map their content to the view.
     */
    protected abstract void populateViews(H holder, T resultObject, int position);
}
