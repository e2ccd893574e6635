package com.velnenor.androidapp.cameraaddon.infoeye.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;

import com.velnenor.common.util.CollectionUtil;

import java.util.List;

import javax.inject.Inject;

/**
 * Lists the activities that can handle a share intent, filtered by package, and records which one
 * the user picked.
 */
public class SharingHelper {

    private final PackageManager packageManager;

    private final ActivityChooserModel dataModel;

    @Inject
    public SharingHelper(Context context, ActivityChooserModel activityChooserModel) {
        this.packageManager = context.getPackageManager();
        this.dataModel = activityChooserModel;
    }

    /**
     * A representation of the target intended to share the intent.
     */
    public class ShareTarget {

        private final ResolveInfo resolveInfo;

        private final Intent intent;

        ShareTarget(Intent intent, ResolveInfo resolveInfo) {
            this.resolveInfo = resolveInfo;
            this.intent = intent;
        }

        public String getPackageName() {
            return resolveInfo.activityInfo.packageName;
        }

        public CharSequence getName() {
            return resolveInfo.loadLabel(packageManager);
        }

        public Drawable getIcon() {
            return resolveInfo.loadIcon(packageManager);
        }

        /**
         * Retrieves the intent intended for sharing.
         *
         * @return the intent.
         */
        public Intent getShareIntent() {
            // Works on a copy so the intent shared by every ShareTarget from one lookup is never
            // changed.
            Intent intent = new Intent(this.intent);
            synchronized (resolveInfo.activityInfo.name) {
                // An explicit component makes the copy go straight to this activity, with no
                // chooser.
                intent.setComponent(new ComponentName(resolveInfo.activityInfo.packageName,
                        resolveInfo.activityInfo.name));
                return intent;
            }
        }

    }

    /**
     * Retrieves the list of {@link ShareTarget}s for the intent. History
     * information will be used to represent the list. This means list can
     * change between two consecutive calls.
     *
     * @param intent Intent to be shared.
     * @param blackList List of package Id's that should not be included in the
     *            list of {@link ShareTarget}s, may be null or empty.
     * @return list of ShareTargets
     */
    public List<ShareTarget> getShareTargets(Intent intent, List<String> blackList) {
        // The model must hold the new intent before it is asked for the count and the entries
        // below.
        dataModel.setIntent(intent);
        List<ShareTarget> list = CollectionUtil.newList();
        int count = dataModel.getActivityCount();
        for (int i = 0; i < count; i++) {
            ResolveInfo info = dataModel.getActivity(i);
            // A null blackList means nothing is filtered; matching is by exact package name.
            if (blackList == null || !blackList.contains(info.activityInfo.packageName)) {
                list.add(new ShareTarget(intent, info));
            }
        }
        return list;
    }

    /**
     * Retrieves the number of times a target was previously chosen.
     *
     * @return number of historical entries that existed.
     */
    public int getHistorySize() {
        return dataModel.getHistorySize();
    }

    /**
     * Updates the history of shares by setting the selected target to the top
     * of the historical event list.
     *
     * @param target the chosen {@link ShareTarget}.
     */
    public void shareChosen(ShareTarget target) {
        // A negative index means the target is no longer in the model's list, so history is left
        // unchanged.
        int activityIndex = dataModel.getActivityIndex(target.resolveInfo);
        if (activityIndex >= 0) {
            dataModel.chooseActivity(activityIndex);
        }
    }

}
