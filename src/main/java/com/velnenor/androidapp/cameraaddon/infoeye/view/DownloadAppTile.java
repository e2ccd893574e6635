/*
 * Builds a grid of recommended apps inside a tile, at most six of them, laid out as rows of two or
 * three cells. Each cell shows the app's title and image. When the app's product page can be
 * opened, the cell also shows a price and description, and a click reports to the subclass before
 * the page is launched. The grid is built in the constructor and rebuilt only when the orientation
 * differs from the one recorded at the last build.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.view;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velnenor.androidapp.cameraaddon.infoeye.R;
import com.velnenor.androidapp.cameraaddon.infoeye.activity.view.hero.DetectionCategory;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.CorticaResult;
import com.velnenor.androidapp.cameraaddon.infoeye.util.ElapsedTimer;
import com.velnenor.androidapp.cameraaddon.infoeye.util.IntentLauncher;
import com.velnenor.common.util.CollectionUtil;
import com.velnenor.common.util.StringUtil;
import com.squareup.picasso.Picasso;

import java.util.List;

public abstract class DownloadAppTile extends TileView {

    /**
     * Passed to CollectionUtil.limit in populateTable, which bounds how many apps are laid out.
     */
    private static final int MAX_ITEMS = 6;

    private final List<CorticaResult.DownloadApp> apps;

    private final ElapsedTimer elapsedTimer;

    /**
     * Orientation in effect at the last populateTable run, so that onConfigurationChanged can skip
     * rebuilds for other configuration changes.
     */
    private int currentOrientation;

    public DownloadAppTile(Context context, ElapsedTimer elapsedTimer,
            List<CorticaResult.DownloadApp> apps, DetectionCategory category) {
        super(context, R.layout.download_app_tile);
        this.apps = apps;
        this.elapsedTimer = elapsedTimer;
        // Runs after the super call, because it looks up R.id.downloadAppLayout and reads
        // resources through this view.
        populateTable();
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // A change that keeps the same orientation leaves the existing rows in place.
        if (newConfig.orientation != currentOrientation) {
            populateTable();
        }
    }

    private void populateTable() {
        LinearLayout tileLayout = (LinearLayout) findViewById(R.id.downloadAppLayout);
        // Clears earlier rows so that a rebuild after rotation does not append a second grid.
        tileLayout.removeAllViews();
        currentOrientation = getResources().getConfiguration().orientation;
        List<CorticaResult.DownloadApp> recommendedApps = CollectionUtil.limit(apps, MAX_ITEMS);
        // Worked cases: in portrait there are always 2 columns, so 6 apps make three rows of two.
        // In landscape, exactly 4 apps give 2 columns, which is two rows of two, while 5 or 6 apps
        // give 3 columns. Any other orientation value also gets 3 columns.
        int numColumns;
        // Layout column count for different orientation and number of recommended apps
        if (currentOrientation == Configuration.ORIENTATION_PORTRAIT ||
                (currentOrientation == Configuration.ORIENTATION_LANDSCAPE &&
                        recommendedApps.size() == 4)) {
            numColumns = 2;
        } else {
            numColumns = 3;
        }
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        LinearLayout linearLayout = (LinearLayout) layoutInflater.inflate(R.layout.download_app_row,
                tileLayout, false);
        // The column counter runs from 1 to numColumns within the current row. A row is attached
        // once it is full or the last app is placed, and then a fresh row is inflated. For
        // example, 5 apps with 3 columns puts positions 0 to 2 in row one and positions 3 and 4 in
        // row two, which is attached at position 4. With no apps the loop never runs and the tile
        // stays empty.
        for (int column = 1, position = 0; position < recommendedApps.size(); position++) {
            CorticaResult.DownloadApp downloadApp = recommendedApps.get(position);
            linearLayout.addView(newView(layoutInflater, linearLayout, downloadApp));
            if (column == numColumns || position == recommendedApps.size() - 1) {
                tileLayout.addView(linearLayout);
                linearLayout = (LinearLayout) layoutInflater.inflate(R.layout.download_app_row,
                                tileLayout, false);
                column = 1;
            } else {
                column++;
            }
        }
    }

    private View newView(LayoutInflater inflater, ViewGroup parent,
            CorticaResult.DownloadApp app) {
        // Inflated against the row only to get its layout params; the caller adds the cell to the
        // row.
        View downloadAppElement = inflater.inflate(R.layout.download_app_item, parent, false);

        // Set title
        TextView title = (TextView) downloadAppElement.findViewById(R.id.appTitleView);
        title.setText(app.getTitle());

        // Set image
        ImageView imageView = (ImageView) downloadAppElement.findViewById(R.id.appImageView);
        String imageUrl = app.getImageUrl();
        // With an empty URL no load starts, and the ImageView keeps whatever its layout gives it.
        if (!StringUtil.isEmpty(imageUrl)) {
            Picasso.with(getContext()).load(imageUrl).into(imageView);
        }

        // Set action
        View downloadLayout = downloadAppElement.findViewById(R.id.downloadLayout);
        final String appPageUrl = app.getProductPageUrl();
        // With an empty URL the intent stays null, and the short-circuit in the next check keeps
        // that null from reaching isIntentStartable.
        Intent intent = StringUtil.isEmpty(appPageUrl) ? null
                : new Intent(Intent.ACTION_VIEW, Uri.parse(appPageUrl));
        if (StringUtil.isEmpty(appPageUrl)
                || !IntentLauncher.isIntentStartable(getContext(), intent)) {
            // INVISIBLE keeps the area's space, so the cell's size does not depend on whether the
            // page can be opened.
            downloadLayout.setVisibility(View.INVISIBLE);
        } else {
            downloadLayout.setVisibility(View.VISIBLE);
            // Set price
            String price = app.getPrice();
            TextView priceView = (TextView) downloadAppElement.findViewById(R.id.appPriceView);
            priceView.setText(price);

            // Set Description
            TextView descriptionView = (TextView) downloadAppElement
                    .findViewById(R.id.appDescriptionView);
            descriptionView.setText(app.getDescription());

            // Set click listener
            TimedClickListener clickToDownload = new TimedClickListener(elapsedTimer) {
                @Override
                public void clicked(View view) {
                    DownloadAppTile.this.onDownloadButtonClick();
                    IntentLauncher.launchActionView(DownloadAppTile.this.getContext(), appPageUrl);
                }
            };
            downloadAppElement.setOnClickListener(clickToDownload);

            downloadAppElement.findViewById(R.id.downloadAppButton)
                    .setOnClickListener(clickToDownload);
        }

        return downloadAppElement;
    }

    /**
     * Called when download button has been clicked.
     */
    public abstract void onDownloadButtonClick();

}
