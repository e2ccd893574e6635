/*
 * Offers a one-tap share to the first target of the sharing history, plus a button that opens a
 * popup of the other targets. The popup has an extra row that expands it into a scrolling list.
 * setupUi builds everything from SharingHelper. getShortcut takes the first image/jpeg send target
 * when history exists, and getMenuItems returns the same query without that target. Any pick goes
 * through onShareSelected, which notifies the listener, records the choice and rebuilds the UI.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.velnenor.androidapp.cameraaddon.infoeye.R;
import com.velnenor.androidapp.cameraaddon.infoeye.util.ActivityChooserModel;
import com.velnenor.androidapp.cameraaddon.infoeye.util.Clock;
import com.velnenor.androidapp.cameraaddon.infoeye.util.ElapsedTimer;
import com.velnenor.androidapp.cameraaddon.infoeye.util.SharingHelper;
import com.velnenor.androidapp.cameraaddon.infoeye.util.SharingHelper.ShareTarget;
import com.velnenor.common.util.CollectionUtil;
import com.velnenor.common.util.ObjectUtil;

import java.util.List;

public class ShareButton extends LinearLayout {

    private static final int SHARE_MENU_PADDING = 5;

    @InjectView(R.id.shareShortcutButton)
    View mShortcutButton;
    @InjectView(R.id.shareShortcutIcon)
    ImageView mShortcutIcon;
    @InjectView(R.id.shareMenuButton)
    View mShareMenuButton;

    /**
     * The popup last built by showShareMenu. A row click or an outside touch dismisses it and sets
     * it to null. Expanding the menu and resetShareMenu dismiss it without clearing the field.
     */
    private PopupWindow mMenu;
    private SharingHelper mSharingHelper;
    private OnShareTargetSelectedListener mListener;

    public ShareButton(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        // In the layout editor no helper is created and nothing is inflated or injected, so the
        // view fields stay null there.
        if (!isInEditMode()) {
            mSharingHelper = new SharingHelper(context, ActivityChooserModel.get(context,
                    "activity_choser_model_history.xml"));
            setupUi();
        }
    }

    /**
     * Set a listener that will be called when the user select from the share menu
     * @param listener The listener that will acknowledge the event
     */
    public void setOnShareTargetSelectedListener(final OnShareTargetSelectedListener listener) {
        mListener = listener;
    }

    /**
     * Reset the share menu to its default state
     */
    public void resetShareMenu() {
        if (ObjectUtil.isNotNull(mMenu)) {
            mMenu.dismiss();
        }
    }

    void setupUi() {
        // setupUi runs again after each selection. Clearing first stops old children from piling
        // up before the layout is inflated into this view and the fields are bound to the new
        // views.
        removeAllViews();
        LayoutInflater.from(getContext()).inflate(R.layout.share_button, this);
        ButterKnife.inject(this);

        // Both lists come from the same query, so the shortcut is exactly the item that
        // getMenuItems drops, and no target appears in both places.
        final ShareTarget shortcut = getShortcut();
        final List<ShareTarget> menuItems = getMenuItems();
        showShortcutButton(shortcut);
        setupShareMenu(menuItems);
    }

    ShareTarget getShortcut() {
        ShareTarget shortcut = null;
        if (mSharingHelper.getHistorySize() != 0) {
            final Intent singleShareIntent;
            singleShareIntent = new Intent(Intent.ACTION_SEND);
            singleShareIntent.setType("image/jpeg");

            final List<ShareTarget> shareTargets = mSharingHelper.getShareTargets(
                    singleShareIntent, getShareExcludes());

            if (shareTargets.size() > 0) {
                shortcut = shareTargets.get(0);
            }
        }
        return shortcut;
    }

    List<ShareTarget> getMenuItems() {
        final Intent singleShareIntent;
        singleShareIntent = new Intent(Intent.ACTION_SEND);
        singleShareIntent.setType("image/jpeg");

        final List<ShareTarget> shareTargets = mSharingHelper.getShareTargets(
                singleShareIntent, getShareExcludes());

        // Example: with history and targets [A, B, C, D], the shortcut is A and the menu gets [B,
        // C, D]; with no history the menu gets all four. remove(0) needs the helper to return a
        // modifiable list.
        if (mSharingHelper.getHistorySize() > 0 && shareTargets.size() > 0) {
            shareTargets.remove(0);
        }
        return shareTargets;
    }

    List<String> getShareExcludes() {
        return CollectionUtil.newList(getContext().getApplicationInfo().packageName);
    }

    void showShortcutButton(final ShareTarget shortcut) {
        if (shortcut == null) {
            mShortcutButton.setVisibility(GONE);
        } else {
            mShortcutIcon.setImageDrawable(shortcut.getIcon());
            // The target name becomes the button's content description for accessibility services.
            mShortcutButton.setContentDescription(shortcut.getName());
            mShortcutButton.setVisibility(VISIBLE);
            mShortcutButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(final View view) {
                    onShareSelected(shortcut);
                }
            });
        }
    }

    void setupShareMenu(final List<ShareTarget> menuItems) {
        // A null or empty list hides the menu button, so no popup holding only the expand row is
        // offered.
        if (menuItems == null || menuItems.size() == 0) {
            mShareMenuButton.setVisibility(GONE);
        } else {
            mShareMenuButton.setVisibility(VISIBLE);
            mShareMenuButton.setOnClickListener(
                    new TimedClickListener(new ElapsedTimer(new Clock(), 500)) {
                        @Override
                        public void clicked(final View v) {
                            // Uses the list captured when this listener was set. Each setupUi run
                            // replaces both the listener and the list.
                            showShareMenu(menuItems);
                        }
                    });
        }
    }

    void showShareMenu(final List<ShareTarget> menuItems) {

        final LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        final ViewGroup menuRoot =
                (ViewGroup) layoutInflater.inflate(R.layout.share_menu, null);

        mMenu = new PopupWindow(menuRoot, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        /* Add the 3 first shortcuts to the menu */
        for (int i = 0; i <= 2 && i < menuItems.size(); i++) {
            // With five items, rows are made for indices 0, 1 and 2; with two items, only 0 and 1.
            // Anything further is reachable only through the expand row.
            final ShareTarget target = menuItems.get(i);
            final View item = layoutInflater.inflate(R.layout.share_menu_row, null);
            final ImageView icon = (ImageView) item.findViewById(R.id.menuItemIcon);
            icon.setImageDrawable(target.getIcon());
            final TextView text = (TextView) item.findViewById(R.id.menuItemText);
            text.setText(target.getName());
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(final View v) {
                    onShareSelected(target);
                    // onShareSelected runs first and rebuilds the button, then the popup is
                    // dismissed and the reference dropped.
                    mMenu.dismiss();
                    mMenu = null;
                }
            });
            menuRoot.addView(item);
        }

        /* Add the expand menu item, which displays a list of all share targets */
        final View expandButton = layoutInflater.inflate(R.layout.share_menu_last_row, null);
        final TextView expandButtonText = (TextView) expandButton.findViewById(R.id.menuItemText);
        expandButtonText.setText(getContext().getText((R.string.shareMenuExpandButton)));
        expandButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View view) {
                // Passes mMenu as it is at click time, which is this popup while it is still
                // showing.
                expandShareMenu(mMenu, menuItems);
            }
        });
        // The expand row is added even when every item already fits in the first three rows.
        menuRoot.addView(expandButton);

        mMenu.setBackgroundDrawable(getContext().getResources().
                getDrawable(R.drawable.transparent));

        mMenu.setOutsideTouchable(true);
        mMenu.setTouchInterceptor(new OnTouchListener() {
            @Override
            public boolean onTouch(final View view, final MotionEvent motionEvent) {
                // Only touches outside the popup close it. Returning false for all other events
                // lets the rows receive their clicks.
                if(motionEvent.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    mMenu.dismiss();
                    mMenu = null;
                    return true;
                }
                return false;
            }
        });

        mMenu.showAsDropDown(ShareButton.this, 0, 0);
    }

    void expandShareMenu(final PopupWindow menu, final List<ShareTarget> menuItems) {
        // The same PopupWindow is reused: it is dismissed, given the expanded list as content, and
        // shown again at the same anchor. It keeps its touch interceptor.
        menu.dismiss();

        final LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        final ViewGroup expandedMenu =
                (ViewGroup) layoutInflater.inflate(R.layout.share_menu_expanded, null);
        final ListView optionsList = (ListView) expandedMenu.findViewById(android.R.id.list);

        // The list shows every menu item, including the three already offered as rows.
        optionsList.setAdapter(new ShareTargetAdapter(menuItems));
        optionsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> adapterView, final View view, final int index, final long id) {
                // The adapter holds this same list, so the clicked position indexes it directly.
                onShareSelected(menuItems.get(index));
                menu.dismiss();
            }
        });

        // Layout params are set here because the layout was inflated without a parent.
        expandedMenu.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        menu.setContentView(expandedMenu);
        menu.showAsDropDown(ShareButton.this, 0, 0);
    }

    void onShareSelected(final ShareTarget shareTarget) {
        // The listener is optional and is told before the choice is recorded.
        if (mListener != null) {
            mListener.onShareSelected(shareTarget);
        }

        mSharingHelper.shareChosen(shareTarget);
        // Rebuilds from the helper after the choice is recorded, replacing every view and field
        // bound before this call.
        setupUi();
    }

    class ShareTargetAdapter extends BaseAdapter {
        private final List<ShareTarget> mMenuItems;

        ShareTargetAdapter(final List<ShareTarget> menuItems) {
            mMenuItems = menuItems;
        }

        @Override
        public int getCount() {
            return mMenuItems.size();
        }

        @Override
        public Object getItem(final int index) {
            return mMenuItems.get(index);
        }

        @Override
        public long getItemId(final int index) {
            // Ids come from the target's hashCode, so two targets with equal hashes share an id.
            return getItem(index).hashCode();
        }

        @Override
        public View getView(final int index, View view, final ViewGroup viewGroup) {
            // Recycled rows are reused as they are. Icon and text are set on every call, so a
            // reused row never shows a stale target.
            if(view == null) {
                view = LayoutInflater.from(getContext()).inflate(R.layout.share_menu_row, null);
            }
            final ShareTarget target = mMenuItems.get(index);

            final ImageView icon = (ImageView) view.findViewById(R.id.menuItemIcon);
            final TextView text = (TextView) view.findViewById(R.id.menuItemText);
            icon.setImageDrawable(target.getIcon());
            text.setText(target.getName());

            return view;
        }
    }

    /**
     * Listener used to inform of which element the user wants to send content to on the {@link ShareButton}
     */
    public static interface OnShareTargetSelectedListener {
        /**
         * Called when the user selects an option to send data to
         * @param shareTarget The {@link ShareTarget} the user selected
         */
        public void onShareSelected(ShareTarget shareTarget);

    }

}
