/*
 * Keeps a set of event ids for the checked items alongside the selection handling of
 * MultiSelectionGridView. Check-state callbacks add or remove the id of the item at that adapter
 * position, and every item must be an AddEvent. The set is saved into and restored from the
 * superclass's state Bundle, and it is emptied when the action mode ends.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.activity.view;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.ActionMode;

import com.velnenor.androidapp.cameraaddon.infoeye.history.operation.data.AddEvent;

import java.util.HashSet;
import java.util.Set;

/**
 * Multi-selection grid view of history events that tracks the event ids of selected items
 */
public class HistoryGridView extends MultiSelectionGridView {

    /**
     * A set, so checking the same event twice stores its id only once.
     */
    private HashSet<String> selectedItemsEventIds = new HashSet<String>();

    public HistoryGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onItemCheckedStateChanged(ActionMode mode, int position, long id,
            boolean checked) {
        super.onItemCheckedStateChanged(mode,
                position,
                id,
                checked);

        String eventId = ((AddEvent) getAdapter().getItem(position)).getEventId();

        if (checked) {
            selectedItemsEventIds.add(eventId);
        } else {
            selectedItemsEventIds.remove(eventId);
        }
    }

    @Override
    public Parcelable onSaveInstanceState() {
        // The cast requires the superclass to save its state as a Bundle.
        Bundle bundle = (Bundle) super.onSaveInstanceState();
        bundle.putSerializable("SelectedItemsEventIdList",
                selectedItemsEventIds);
        return bundle;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(state);
        if (state instanceof Bundle) {
            selectedItemsEventIds = (HashSet<String>) ((Bundle) state)
                    .getSerializable("SelectedItemsEventIdList");
        }
    }

    /**
     * @return Set of Event Id of Selected items.
     */
    public Set<String> getSelectedEventIds() {
        // Returns a copy, so callers cannot change the tracked selection.
        return new HashSet<String>(selectedItemsEventIds);
    }

    /**
     * @return Numbers of Selected Items
     */
    public int getSelectedItemCount() {
        return selectedItemsEventIds.size();
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        super.onDestroyActionMode(mode);
        // Cleared after the superclass has ended the mode, so counts read afterwards are zero.
        selectedItemsEventIds.clear();
    }

}
