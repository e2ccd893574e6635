/*
 * Tracks a grid's multi-selection by item id rather than position, acting as its own
 * MultiChoiceModeListener. Each check change updates the id set, the action-mode title (the
 * selected count) and which menu items show. The set is saved with the view state and re-applied
 * to positions when the adapter's data changes. Delete goes to a registered listener, select-all
 * is handled here then reported, and ending the action mode clears the set.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.activity.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.AbsListView;
import android.widget.GridView;

import com.velnenor.androidapp.cameraaddon.infoeye.R;

import java.util.HashSet;

/**
 * GridView that can be in selection-mode when given a long-click. This class assumes that the adapter supports stable
 * ids.
 */
public class MultiSelectionGridView extends GridView implements AbsListView.MultiChoiceModeListener {

    /**
     * The menu position of the delete menu item.
     */
    public static final int DELETE_OPTIONS_MENU_POSITION = 1;

    /**
     * The menu position of the select all menu item.
     */
    public static final int SELECT_ALL_MENU_POSITION = 0;
    private ActionMode actionMode;
    /**
     * Set by onDestroyActionMode and cleared by onCreateActionMode; while it is false, restoring
     * state brings the saved ids back.
     */
    private boolean isActionModeFinished;
    private OnContextualActionSelectedListener onContextualActionSelected;
    /**
     * Keyed by stable id so a selection survives items moving between positions; as a HashSet,
     * re-checking an item counts once.
     */
    private HashSet<Long> selectedItemsIds = new HashSet<>();

    public MultiSelectionGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMultiChoiceModeListener(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Assumes an adapter is set before attach. After a data change, each position whose id is
        // in the set is checked and the rest unchecked, since old positions may now hold other
        // items.
        getAdapter().registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                if (!selectedItemsIds.isEmpty()) {
                    for (int position = 0; position < getAdapter().getCount(); position++) {
                        setItemChecked(position, selectedItemsIds.contains(getItemIdAtPosition(position)));
                    }
                }
            }
        });
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        // The parent's state is wrapped in a Bundle beside the selection and scroll values;
        // onRestoreInstanceState unwraps it under the same keys.
        bundle.putParcelable("instanceState", super.onSaveInstanceState());
        bundle.putSerializable("SelectedItemsList", selectedItemsIds);
        bundle.putInt("ScrollPosition", this.getFirstVisiblePosition());
        bundle.putInt("ScrollOffset", getVerticalSpacing());
        return bundle;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            // A selection from an action mode that has already ended is not brought back.
            if (!isActionModeFinished) {
                selectedItemsIds = (HashSet<Long>) bundle.getSerializable("SelectedItemsList");
                if (actionMode != null) {
                    updateMenuVisibilities();
                    actionMode.setTitle(String.valueOf(selectedItemsIds.size()));
                }
            }
            int itemPosition = bundle.getInt("ScrollPosition");
            if (itemPosition > 0) {
                setSelection(itemPosition);
                scrollBy(0, bundle.getInt("ScrollOffset"));
            }

            state = bundle.getParcelable("instanceState");
        }
        super.onRestoreInstanceState(state);
    }

    /**
     * Check if the action mode is done.
     *
     * @return true if action mode is finished, false otherwise.
     */
    public boolean isActionModeFinished() {
        return isActionModeFinished;
    }

    /**
     * Gets the action mode.
     *
     * @return the action mode
     */
    public ActionMode getActionMode() {
        return actionMode;
    }

    /**
     * Convenience method that starts an action mode with this gridview as its callback.
     *
     * @return the created action mode
     */
    public ActionMode startActionMode() {
        return startActionMode(this);
    }

    /**
     * Sets the listener for contextual action selected.
     *
     * @param listener the new listener for contextual action selected
     */
    public void setOnContextualActionSelectedListener(OnContextualActionSelectedListener listener) {
        onContextualActionSelected = listener;
    }

    /**
     * Gets the listener for contextual action selected.
     *
     * @return the listener for contextual action selected
     */
    public OnContextualActionSelectedListener getOnContextualActionSelectedListener() {
        return onContextualActionSelected;
    }

    /**
     * Selects all items and notifies the contextual action listener.
     */
    public void selectAllItems() {
        for (int position = 0; position < getCount(); position++) {
            if (!isItemChecked(position)) {
                // In the modal mode setItemChecked reports to this listener itself while the
                // action mode is active. In plain CHOICE_MODE_MULTIPLE it is called by hand so the
                // id set and title stay in step.
                if (getChoiceMode() == CHOICE_MODE_MULTIPLE) {
                    onItemCheckedStateChanged(actionMode, position, getItemIdAtPosition(position), true);
                }

                setItemChecked(position, true);
            }
        }

        if (onContextualActionSelected != null) {
            onContextualActionSelected.onSelectAllAction();
        }
    }

    @Override
    public void onItemCheckedStateChanged(ActionMode mode, int position, long id, boolean checked) {
        // The mode is stored so updateMenuVisibilities works on the current menu. For example,
        // checking a third item makes the set size 3 and the title "3".
        actionMode = mode;
        if (checked) {
            selectedItemsIds.add(id);
        } else {
            selectedItemsIds.remove(id);
        }
        updateMenuVisibilities();
        mode.setTitle(String.valueOf(selectedItemsIds.size()));
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        actionMode = mode;
        MenuInflater inflater = mode.getMenuInflater();
        // updateMenuVisibilities reads this menu by index, so select-all must sit at position 0
        // and delete at position 1.
        inflater.inflate(R.menu.contextual_edit_action_bar, menu);
        mode.setTitle(String.valueOf(selectedItemsIds.size()));
        isActionModeFinished = false;
        updateMenuVisibilities();
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // Returning false reports that the menu needed no update; visibility is handled by
        // updateMenuVisibilities instead.
        return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        actionMode = mode;
        // Delete is left to the listener and select-all is done here; any other id returns false,
        // so the click is not consumed.
        switch (item.getItemId()) {
            case R.id.menu_edit_delete:
                if (onContextualActionSelected != null) {
                    onContextualActionSelected.onDeleteActionSelected();
                }
                return true;
            case R.id.menu_select_all:
                selectAllItems();
                return true;
            default:
                break;
        }
        return false;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        actionMode = mode;
        // A grid in plain multiple mode is deactivated, redrawn and returned to the modal mode, so
        // a later long-click can start a new action mode.
        if (getChoiceMode() == CHOICE_MODE_MULTIPLE) {
            setActivated(false);
            invalidateViews();
            setChoiceMode(CHOICE_MODE_MULTIPLE_MODAL);
        }
        isActionModeFinished = true;
        selectedItemsIds.clear();
    }

    public void updateMenuVisibilities() {
        if (actionMode != null) {
            Menu menu = actionMode.getMenu();
            // Example: with 5 items and 2 selected, both items show. With all 5 selected,
            // select-all hides; with none selected, delete hides.
            menu.getItem(DELETE_OPTIONS_MENU_POSITION).setVisible(selectedItemsIds.size() > 0);
            menu.getItem(SELECT_ALL_MENU_POSITION).setVisible(selectedItemsIds.size() < getAdapter().getCount());
        }
    }

    public interface OnContextualActionSelectedListener {

        public void onDeleteActionSelected();

        public void onSelectAllAction();

    }

}
