/*
 * Supplies list rows for history events, newest first, each with a title, a time, a detection-type
 * icon and a thumbnail. Events arrive through clearItems, addItem or replaceItems; addItem and
 * replaceItems re-sort the shared list, and all three notify the view. getCount can cap the rows
 * shown through the item limit. getView fills a new or recycled row, taking title and time from
 * the event's hero data when present and otherwise falling back to the camera address and the
 * event timestamp. Thumbnails are loaded with Picasso from a .jpg named after the event id in the
 * history directory.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.history;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velnenor.androidapp.cameraaddon.infoeye.R;
import com.velnenor.androidapp.cameraaddon.infoeye.activity.view.hero.HeroData;
import com.velnenor.androidapp.cameraaddon.infoeye.annotation.ForApplication;
import com.velnenor.androidapp.cameraaddon.infoeye.history.operation.data.AddEvent;
import com.velnenor.androidapp.cameraaddon.infoeye.history.operation.data.DetectionResults;
import com.velnenor.androidapp.cameraaddon.infoeye.util.Logger;
import com.velnenor.common.util.StringUtil;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class HistoryAdapter extends BaseAdapter {

    private final Context context;

    /**
     * Maximum rows reported by getCount; zero, the default, or a negative value means no limit.
     */
    private int itemLimit;

    /**
     * Kept sorted newest first by addItem and replaceItems; getView reads it through getItem.
     */
    private List<AddEvent> historyList = new ArrayList<>();
    private final ApplicationInfo applicationInfo;
    /**
     * Side length in pixels of the square each thumbnail is cropped to, read once from the history
     * row height dimension.
     */
    private final int imageHeightPixels;

    public HistoryAdapter(@ForApplication Context context, ApplicationInfo applicationInfo) {
        this.context = context;
        this.applicationInfo = applicationInfo;
        imageHeightPixels = context.getResources().getDimensionPixelSize(R.dimen.historyRowHeight);
    }

    public void clearItems() {
        historyList.clear();
        notifyDataSetChanged();
    }

    /**
     * Null events are ignored. The whole list is re-sorted on every add, so adding n events one at
     * a time costs n sorts.
     */
    public void addItem(AddEvent addEvent) {
        if(addEvent != null) {
            historyList.add(addEvent);
            historyList = sort(historyList);
            notifyDataSetChanged();
        }
    }

    /**
     * Copies the given items into the existing list, then sorts and notifies the view once.
     */
    public void replaceItems(final Collection<AddEvent> items) {
        historyList.clear();
        historyList.addAll(items);
        historyList = sort(historyList);
        notifyDataSetChanged();
    }

    /**
     * Sorts a list by the Timestamp field
     * Last event sorted first on the list.
     * 
     * @param toSort The list to be sorted
     * @return The same list after sorting
     */
    List<AddEvent> sort(List<AddEvent> toSort) {
        // This will reverse sort as we compare the another event to this
        Collections.sort(toSort, new Comparator<AddEvent>() {
            @Override
            public int compare(AddEvent addEvent, AddEvent anotherAddEvent) {
                // Every event needs a non-null timestamp, since a null on either side throws while
                // sorting.
                return (anotherAddEvent.getTimestamp()).compareTo(addEvent.getTimestamp());
            }
        });

        return toSort;
    }

    @Override
    public int getCount() {
        // For example, a limit of 3 with 10 events shows the 3 newest, while a limit of 3 with 2
        // events shows 2.
        if (itemLimit > 0) {
            return Math.min(itemLimit, historyList.size());
        }

        return historyList.size();
    }

    @Override
    public AddEvent getItem(int position) {
        // clients should already be treating this count-safe
        if (position < historyList.size()) {
            return historyList.get(position);
        }

        // Prevent nullpointer exceptions
        return new AddEvent();
    }

    @Override
    public long getItemId(int position) {
        // clients should already be treating this count-safe
        if (position < historyList.size()) {
            // The row id is the hash of the event id string, so events with equal ids get equal
            // row ids.
            return historyList.get(position).getEventId().hashCode();
        }

        // consistent with base implementation
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row still holds the previous event's values, so every branch below sets or
        // clears each view.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.history_item, null);
        }

        final AddEvent addEvent = getItem(position);

        // Set title
        TextView titleText = ButterKnife.findById(convertView, R.id.heroText);
        // The title comes from the hero data first, then from the camera address; otherwise it is
        // cleared.
        HeroData heroData = getHeroData(addEvent);
        if (heroData != null) {
            String primaryText = heroData.getPrimaryText();
            titleText.setText(primaryText);
        } else {
            AddEvent.CameraInfo camera = addEvent.getCamera();
            if (camera != null && !TextUtils.isEmpty(camera.getAddress())) {
                titleText.setText(camera.getAddress());
            } else {
                titleText.setText(null);
            }
        }

        // Set Time
        TextView timeText = ButterKnife.findById(convertView, R.id.captureDate);
        // The hero's secondary text is used only when hero data exists and its date-time is empty;
        // in every other case the event timestamp is shown with date, abbreviated month, year and
        // time.
        if (heroData != null && StringUtil.isEmpty(heroData.getDateTime())) {
            timeText.setText(heroData.getSecondaryText());
        } else {
            final Date date = addEvent.getTimestamp();
            timeText.setText(
                    DateUtils.formatDateTime(context, date.getTime(), DateUtils.FORMAT_SHOW_TIME
                            | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR
                            | DateUtils.FORMAT_ABBREV_MONTH));
        }

        // Set Icon
        final ImageView iconView = (ImageView)convertView.findViewById(R.id.detectionTypeIcon);
        DetectionResults detectionResults = addEvent.getResults();
        // The icon is cleared when there are no results or when the primary result maps to 0.
        if (null != detectionResults) {

            int iconResId = getIconResourceId(detectionResults.getPrimaryResult());
            if (0 != iconResId) {
                Drawable image = context.getResources().getDrawable(iconResId);
                iconView.setImageDrawable(image);
            } else {
                iconView.setImageDrawable(null);
            }
        } else {
            iconView.setImageDrawable(null);
        }

        // Set image
        final ImageView thumbnail = ButterKnife.findById(convertView, R.id.thumbnail);
        // The URI is null when no thumbnail file exists for the event.
        Picasso.with(context)
               .load(getThumbnailUri(addEvent.getEventId()))
               .centerCrop()
               .resize(imageHeightPixels, imageHeightPixels)
               .into(thumbnail);

        return convertView;
    }

    /**
     * Translates a Result to an icon drawable resource id
     * 
     * @param detectedType
     * The detected type
     * @return The icon drawable resource id, or 0 if no icon
     */
    private int getIconResourceId(final DetectionResults.Result detectedType) {
        final int iconSrcId;
        switch (detectedType) {
            case BARCODE:
                iconSrcId = R.drawable.rl_icon_tab_bar_norm;
                break;
            case QR_CODE:
                iconSrcId = R.drawable.rl_icon_tab_qr_norm;
                break;
            case LANDMARK:
                iconSrcId = R.drawable.rl_icon_tab_landmark_norm;
                break;
            case BUSINESS_CARD:
                iconSrcId = R.drawable.rl_icon_tab_bizcard_norm;
                break;
            case WINE:
                iconSrcId = R.drawable.rl_icon_tab_wine_norm;
                break;
            case BOOK:
                iconSrcId = R.drawable.rl_icon_tab_book_norm;
                break;
            case OCR:
                iconSrcId = R.drawable.rl_icon_tab_text_norm;
                break;
            case PRODUCT:
                iconSrcId = R.drawable.rl_icon_tab_product_norm;
                break;
            case BRAND:
                iconSrcId = R.drawable.rl_icon_tab_logo_norm;
                break;
            case FOOD:
                iconSrcId = R.drawable.rl_icon_tab_food_norm;
                break;
            // Any result not listed above has no icon.
            default:
                return 0;
        }
        return iconSrcId;
    }

    /**
     * Looks up the hero keyed by the enum name of the primary result in the results' hero map.
     * Null results or a null primary result throw; the exception is logged and null is returned,
     * which getView treats as having no hero. A missing map entry also gives null.
     */
    HeroData getHeroData(AddEvent addEvent) {
        HeroData heroData = null;
        try {
            DetectionResults results = addEvent.getResults();
            heroData = results.getHeroes().get(results.getPrimaryResult().name());
        } catch (Exception e) {
            Logger.error("getHeroData exception: " + e);
        }
        return heroData;

    }

    /**
     * The expected file is the history directory plus the event id and .jpg. A file URI is
     * returned only if that file exists, otherwise null. A new HistoryDirectory is built on each
     * call, which means once per row bind.
     */
    Uri getThumbnailUri(final String eventId) {
        Logger.debug("Attempting to load thumbnail for event id: " + eventId);
        final HistoryDirectory historyDirectory = new HistoryDirectory(applicationInfo);
        final File thumbnailFile = new File(historyDirectory.asFile(), eventId + ".jpg");
        Uri thumbnail = null;

        if (thumbnailFile.exists()) {
            Logger.debug("Thumbnail exists.");
            thumbnail = Uri.fromFile(thumbnailFile);
        } else {
            Logger.debug("Thumbnail not found!!!");
        }

        return thumbnail;
    }

    public int getItemLimit() {
        return itemLimit;
    }

    /**
     * Does not notify the view, so a refresh must be triggered for the new limit to take effect.
     */
    public void setItemLimit(int itemLimit) {
        this.itemLimit = itemLimit;
    }
}
