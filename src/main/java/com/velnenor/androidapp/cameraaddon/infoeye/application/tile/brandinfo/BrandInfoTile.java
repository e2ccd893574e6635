/*
 * Builds a tile that shows one detected brand: the constructor inflates the brand layout through
 * the TileView parent and fills the title, source, website, description and image from a
 * BrandResult. The website and description views are hidden when their text is empty. The image
 * falls back to a generic drawable when there is no URL or loading fails. When the result carries
 * a URL that some activity can open, the more-info view gets a click handler that first logs an
 * event through sendViewMoreAnalyticsEvent and then starts that activity. accept lets a
 * TileVisitor dispatch on this concrete type.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.tile.brandinfo;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.util.Linkify;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velnenor.androidapp.cameraaddon.infoeye.R;
import com.velnenor.androidapp.cameraaddon.infoeye.activity.view.hero.DetectionCategory;
import com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics;
import com.velnenor.androidapp.cameraaddon.infoeye.analytics.event.AnalyticsEvent;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.BrandResult;
import com.velnenor.androidapp.cameraaddon.infoeye.util.IntentLauncher;
import com.velnenor.androidapp.cameraaddon.infoeye.view.TileView;
import com.velnenor.androidapp.cameraaddon.infoeye.view.TileVisitor;
import com.velnenor.common.util.StringUtil;
import com.squareup.picasso.Picasso;

/**
 * A brand info tile.
 */
public class BrandInfoTile extends TileView {
    /**
     * Kept for click time, because the analytics event is built only when the user taps the
     * more-info view, long after construction.
     */
    private final Analytics analytics;
    /**
     * Supplies the event action; its category name is read when the event's getAction is called,
     * not when the tile is built.
     */
    private final DetectionCategory category;

    public BrandInfoTile(final Context context,
                         Analytics analytics,
                         BrandResult result, DetectionCategory category) {
        super(context, R.layout.brand_info_tile);

        this.analytics = analytics;
        this.category = category;

        ((TextView) findViewById(R.id.titleView)).setText(result.getTitle());

        ((TextView) findViewById(R.id.sourceView)).setText(result.getSource());

        TextView websiteView = (TextView) findViewById(R.id.websiteView);
        String website = result.getWebsite();
        websiteView.setText(website);
        // Linkify scans the text already set, so it must follow setText; run before it, it would
        // find nothing to link.
        Linkify.addLinks(websiteView, Linkify.WEB_URLS);
        websiteView.setVisibility(StringUtil.isEmpty(website) ? View.GONE : View.VISIBLE);

        String description = result.getDescription();
        View descriptionView = findViewById(R.id.descriptionView);
        ((TextView) descriptionView).setText(description);
        descriptionView.setVisibility(StringUtil.isEmpty(description) ? View.GONE : View.VISIBLE);

        String imageUrl = result.getImageUrl();

        ImageView brandImageView = (ImageView) findViewById(R.id.imageView);

        if (!StringUtil.isEmpty(imageUrl)) {
            Picasso.with(getContext())
                   .load(imageUrl)
                   .placeholder(R.drawable.image_not_found_generic)
                   .error(R.drawable.image_not_found_generic)
                   .into(brandImageView);
        } else {
            brandImageView.setImageResource(R.drawable.image_not_found_generic);
        }

        String url = result.getUrl();
        if (!StringUtil.isEmpty(url)) {
            final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // Without a matching activity no listener is attached here, so a tap on the more-info
            // view starts nothing from this code.
            if (IntentLauncher.isIntentStartable(context, intent)) {
                findViewById(R.id.viewMoreInfoView).setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                sendViewMoreAnalyticsEvent();
                                context.startActivity(intent);
                            }
                        }
                );
            }
        }
    }

    void sendViewMoreAnalyticsEvent() {
        analytics.event(new AnalyticsEvent() {
            @Override
            public String getCategory() {
                return "brand_info";
            }

            @Override
            public String getAction() {
                return category.getCategoryName();
            }

            @Override
            public String getLabel() {
                return "click";
            }
        });
    }

    @Override
    public void accept(TileVisitor visitor) {
        visitor.visit(this);
    }
}
