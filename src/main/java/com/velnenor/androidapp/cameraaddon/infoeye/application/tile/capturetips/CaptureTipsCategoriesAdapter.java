/*
 * Fills a grid with one cell per detection category; each cell shows the category's label and
 * icon, and a tap opens the camera screen with that category's guide. getView builds each cell
 * from the list passed in. A CANNOT_DETECT entry in that list is drawn as a blank placeholder cell
 * with no action. A tap on a real category reports it through sendTipAnalytics before launching
 * the camera activity.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.tile.capturetips;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velnenor.androidapp.cameraaddon.infoeye.R;
import com.velnenor.androidapp.cameraaddon.infoeye.activity.CameraActivity;
import com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics;
import com.velnenor.androidapp.cameraaddon.infoeye.analytics.event.CaptureTipsEvent;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.type.DetectionType;

import java.util.List;

/**
 * Adapter that populates the category grid with capture tips for the supported categories
 */
public class CaptureTipsCategoriesAdapter extends BaseAdapter {

    /**
     * Used both to inflate rows and to start the camera activity from a tap.
     */
    private final Context context;

    /**
     * Receives one click event per tapped category through sendTipAnalytics.
     */
    private final Analytics analytics;

    /**
     * Kept as passed in, not copied; every position the grid asks about indexes straight into it.
     */
    private final List<DetectionType> categoryList;

    /**
     * Create an adapter with context and a category list
     *
     * @param context the context
     * @param categoryList a category list of {@link com.velnenor.androidapp.cameraaddon.infoeye.detection.type.DetectionType}
     */
    public CaptureTipsCategoriesAdapter(Context context, Analytics analytics, List<DetectionType> categoryList) {
        this.context = context;
        this.analytics = analytics;
        this.categoryList = categoryList;
    }

    @Override
    public int getCount() {
        return categoryList.size();
    }

    @Override
    public DetectionType getItem(int position) {
        return categoryList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so an id names a slot, not a category.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Two row kinds: real categories and the CANNOT_DETECT placeholder; getItemViewType must
        // return only 0 or 1 to match this count.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Placeholder rows get type 1 and all others 0. That is why getView can skip resetting the
        // placeholder's background and hidden children when it draws a real category.
        return categoryList.get(position) == DetectionType.CANNOT_DETECT ? 1 : 0;
    }

    @Override
    public View getView(int position, final View row, ViewGroup parent) {
        final DetectionType category = categoryList.get(position);
        final TextView captureTipTextview;
        final ImageView captureTipImageView;
        View view = row;

        // A row is inflated only when none is passed in. A passed-in row is of the same view type,
        // and content and listeners are set on every call.
        if (view == null) {
            view = View.inflate(context, R.layout.capture_tip_row, null);
        }
        captureTipTextview = (TextView) view.findViewById(R.id.captureTipTextView);
        captureTipImageView = (ImageView) view.findViewById(R.id.captureTipImageView);

        // INVISIBLE rather than GONE keeps the space the text and icon take up, so the blank cell
        // still lays out like its neighbours.
        if (category == DetectionType.CANNOT_DETECT) {
            view.setBackgroundResource(R.drawable.tile_grid_item_button_normal);
            captureTipTextview.setVisibility(View.INVISIBLE);
            captureTipImageView.setVisibility(View.INVISIBLE);
            captureTipTextview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //Do nothing for "" captureTip
                }
            });
        } else {
            // A recycled type-0 row is overwritten here, so no label or icon from an earlier
            // category remains.
            captureTipTextview.setText(category.getDisplayStringId());
            captureTipImageView.setImageResource(category.getDetectionIconSelectorId());

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // FLAG_ACTIVITY_CLEAR_TOP makes Android finish any activities above an
                    // existing CameraActivity in the task instead of stacking another copy. The
                    // "ShowGuide" extra carries the category's guide layout id.
                    final Intent intent = new Intent(context, CameraActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("ShowGuide", category.getGuideLayoutId());
                    sendTipAnalytics(category);
                    context.startActivity(intent);
                }
            });
        }

        return view;
    }

    /**
     * Send the detection type for the category chosen by the user for analytics to see which
     * categories are more frequently used than others.
     *
     * @param category the chosen category
     */
    protected void sendTipAnalytics(DetectionType category) {
        // Each listed category maps to its own click event. Any other value, such as
        // CANNOT_DETECT, falls to default and sends nothing, so a new DetectionType needs its own
        // case here to be counted.
        switch (category) {
            case BARCODE:
                analytics.event(CaptureTipsEvent.BARCODE_TIP_CLICK);
                break;
            case QR_CODE:
                analytics.event(CaptureTipsEvent.QRCODE_TIP_CLICK);
                break;
            case OCR:
                analytics.event(CaptureTipsEvent.OCR_TIP_CLICK);
                break;
            case LANDMARK:
                analytics.event(CaptureTipsEvent.LANDMARK_TIP_CLICK);
                break;
            case BOOK:
                analytics.event(CaptureTipsEvent.BOOK_TIP_CLICK);
                break;
            case WINE:
                analytics.event(CaptureTipsEvent.WINE_TIP_CLICK);
                break;
            case BUSINESS_CARD:
                analytics.event(CaptureTipsEvent.BUSINESS_CARD_TIP_CLICK);
                break;
            case FOOD:
                analytics.event(CaptureTipsEvent.FOOD_TIP_CLICK);
                break;
            case BRAND:
                analytics.event(CaptureTipsEvent.BRAND_TIP_CLICK);
                break;
            case PRODUCT:
                analytics.event(CaptureTipsEvent.PRODUCT_TIP_CLICK);
                break;
            default:
                break;
        }
    }
}
