/*
 * Shows one wine bottle result as a tile. The layout resource goes to the TileView constructor,
 * but the fields are filled only in onAttachedToWindow, so the result given to the constructor is
 * what gets shown. Each text field with an empty value is hidden, usually together with its label.
 * The rating bar is read-only. The view-more link opens the result's buy page through
 * IntentLauncher, after a click filtered by the timed listener.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.tile.wineinfo;

import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.velnenor.androidapp.cameraaddon.infoeye.R;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.WineBottleResult;
import com.velnenor.androidapp.cameraaddon.infoeye.util.ElapsedTimer;
import com.velnenor.androidapp.cameraaddon.infoeye.util.IntentLauncher;
import com.velnenor.androidapp.cameraaddon.infoeye.view.TileView;
import com.velnenor.androidapp.cameraaddon.infoeye.view.TileVisitor;
import com.velnenor.androidapp.cameraaddon.infoeye.view.TimedClickListener;
import com.velnenor.common.util.StringUtil;
import com.squareup.picasso.Picasso;

import javax.annotation.Nonnull;

public class WineInfoTile extends TileView {

    private static final String UNKNOWN_VINTAGE = "U.V.";
    private final WineBottleResult wineBottleResult;
    private final ElapsedTimer elapsedTimer;

    public WineInfoTile(Context context, @Nonnull WineBottleResult wineBottleResult,
                        ElapsedTimer elapsedTimer) {
        super(context, R.layout.wine_details);
        this.wineBottleResult = wineBottleResult;
        this.elapsedTimer = elapsedTimer;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        ImageView wineThumbnail = (ImageView) findViewById(R.id.wineThumbnail);
        String imageUrl = wineBottleResult.getThumbnailUri();
        // With no URL the image view keeps whatever the layout gives it. skipMemoryCache makes
        // Picasso skip its memory cache for this image.
        if (StringUtil.isNotEmpty(imageUrl)) {
            Picasso.with(getContext())
                    .load(imageUrl)
                    .skipMemoryCache()
                    .into(wineThumbnail);
        }

        TextView wineTitle = (TextView) findViewById(R.id.wineDetailsTitle);
        // The title uses INVISIBLE rather than GONE, so it keeps its space in the layout, while
        // the other empty fields collapse.
        if (!TextUtils.isEmpty(wineBottleResult.getTitle())) {
            wineTitle.setText(wineBottleResult.getTitle());
            wineTitle.setVisibility(View.VISIBLE);
        } else {
            wineTitle.setVisibility(View.INVISIBLE);
        }

        TextView wineDescription = (TextView) findViewById(R.id.wineDescription);
        TextView wineDescriptionLabel = (TextView) findViewById(R.id.wineDescriptionLabel);
        // An empty description removes both the value and its label; winery, region and vintage
        // follow the same pattern.
        if (!TextUtils.isEmpty(wineBottleResult.getDescription())) {
            wineDescription.setText(wineBottleResult.getDescription());
        } else {
            wineDescription.setVisibility(View.GONE);
            wineDescriptionLabel.setVisibility(View.GONE);
        }

        TextView wineWinery = (TextView) findViewById(R.id.winery);
        if (!TextUtils.isEmpty(wineBottleResult.getWinery())) {
            wineWinery.setText(wineBottleResult.getWinery());
        } else {
            wineWinery.setVisibility(View.GONE);
            findViewById(R.id.wineryLabel).setVisibility(View.GONE);
        }

        TextView wineRegion = (TextView) findViewById(R.id.wineRegion);
        if (!TextUtils.isEmpty(wineBottleResult.getRegion())) {
            wineRegion.setText(wineBottleResult.getRegion());
        } else {
            wineRegion.setVisibility(View.GONE);
            findViewById(R.id.wineRegionLabel).setVisibility(View.GONE);
        }

        TextView wineGrape = (TextView) findViewById(R.id.wineGrape);
        if (!TextUtils.isEmpty(wineBottleResult.getWineGrape())) {
            wineGrape.setText(wineBottleResult.getWineGrape());
        } else {
            // Only the value is hidden here; no separate grape label is looked up.
            wineGrape.setVisibility(View.GONE);
        }

        TextView wineVintage = (TextView) findViewById(R.id.wineVintage);
        if (!TextUtils.isEmpty(wineBottleResult.getVintage())) {
            // The vintage goes through checkVintage so that the unknown-vintage marker is shown as
            // localized text.
            wineVintage.setText(checkVintage(getContext(), wineBottleResult.getVintage()));
        } else {
            findViewById(R.id.wineVintageLabel).setVisibility(View.GONE);
            wineVintage.setVisibility(View.GONE);
        }

        RatingBar wineRatingsView = (RatingBar) findViewById(R.id.wineRatingBar);
        TextView wineRatingsNotAvailableText = (TextView)
                findViewById(R.id.wineRatingNotAvailable);
        // A rating of 0 or less counts as no rating, and the bar is swapped for the not-available
        // text.
        if (wineBottleResult.getRating() > 0) {
            // The cast truncates, so a max of 5.0 gives 5 stars and a max of 4.5 would give 4.
            int maxStars = (int) wineBottleResult.getRatingMax();

            wineRatingsView.setMax(maxStars);
            wineRatingsView.setNumStars(maxStars);
            // Consume touches so the rating bar is display-only
            wineRatingsView.setOnTouchListener(new OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
            wineRatingsView.setStepSize(0.5f);
            wineRatingsView.setRating(wineBottleResult.getRating());
        } else {
            wineRatingsView.setVisibility(GONE);
            wineRatingsNotAvailableText.setVisibility(View.VISIBLE);
        }

        TextView wineMoreLink = (TextView) findViewById(R.id.wineViewMore);
        wineMoreLink.setOnClickListener(new TimedClickListener(elapsedTimer) {
            @Override
            public void clicked(View view) {
                // TextUtils.isEmpty also covers null, so a missing buy page falls back to the
                // fixed default page and the link always has somewhere to go.
                String s = TextUtils.isEmpty(wineBottleResult.getBuyPage()) ?
                        "http://www.vivino.com" :
                        wineBottleResult.getBuyPage();
                IntentLauncher.launchActionView(WineInfoTile.this.getContext(), s);
            }
        });

    }

    /**
     * Replaces every occurrence of the U.V. marker with the unknown_vintage string resource. For
     * example, "U.V." becomes that text, while "2015" is returned unchanged. vintage must be
     * non-null; the only caller here checks for emptiness first.
     */
    String checkVintage(Context context, String vintage) {
        if (vintage.contains(UNKNOWN_VINTAGE)) {
            return vintage.replace(
                    UNKNOWN_VINTAGE,
                    context.getResources().getString(R.string.unknown_vintage)
            );
        }
        return vintage;
    }

    @Override
    public void accept(TileVisitor visitor) {
        visitor.visit(this);
    }

}
