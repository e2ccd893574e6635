/*
 * Shows one product as a tile. The constructor only stores the product, analytics and timer, and
 * onAttachedToWindow fills the view fields from the product each time the tile is attached. Views
 * for empty product fields are hidden. The purchase link and the view-more button log an analytics
 * event, then open a URL through IntentLauncher. The view fields are read without null checks, so
 * they must be set before attachment.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.tile.productinfo.amazon;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.velnenor.androidapp.cameraaddon.infoeye.R;
import com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics;
import com.velnenor.androidapp.cameraaddon.infoeye.analytics.event.AmazonEvent;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.productinfo.Product;
import com.velnenor.androidapp.cameraaddon.infoeye.util.ElapsedTimer;
import com.velnenor.androidapp.cameraaddon.infoeye.util.IntentLauncher;
import com.velnenor.androidapp.cameraaddon.infoeye.util.StringEditor;
import com.velnenor.androidapp.cameraaddon.infoeye.util.TextUtil;
import com.velnenor.androidapp.cameraaddon.infoeye.view.TileView;
import com.velnenor.androidapp.cameraaddon.infoeye.view.TileVisitor;
import com.velnenor.androidapp.cameraaddon.infoeye.view.TimedClickListener;
import com.squareup.picasso.Picasso;

public class AmazonProductTile extends TileView {

    private final Product product;

    private final Analytics analytics;

    private final ElapsedTimer elapsedTimer;

    @InjectView(R.id.productNameView)
    TextView productNameView;

    @InjectView(R.id.descriptionViewLabel)
    TextView descriptionLabel;

    @InjectView(R.id.descriptionView)
    TextView descriptionView;

    @InjectView(R.id.productViewMore)
    TextView productViewMore;

    @InjectView(R.id.imageView)
    ImageView imageView;

    @InjectView(R.id.brandView)
    TextView brandView;

    @InjectView(R.id.linkView)
    TextView linkView;

    /**
     * Package-private; AmazonProductTileProvider in this package builds it, and the layout id is
     * handed to TileView.
     */
    AmazonProductTile(Context context, Analytics analytics, Product product, ElapsedTimer elapsedTimer) {

        super(context, R.layout.product_view);
        this.product = product;
        this.analytics = analytics;
        this.elapsedTimer = elapsedTimer;
    }

    @Override
    public void onAttachedToWindow() {

        super.onAttachedToWindow();

        productNameView.setText(product.getProductName());

        // An empty photo URL leaves imageView as it is; skipMemoryCache keeps this image out of
        // Picasso's memory cache.
        if (!TextUtil.isEmpty(product.getPhotoUrl())) {
            Picasso.with(getContext())
                   .load(product.getPhotoUrl())
                   .skipMemoryCache()
                   .into(imageView);
        }

        final String brand = product.getBrand();
        if (!TextUtil.isEmpty(brand)) {
            // Brand text is parsed as HTML, so markup such as &amp; is shown as text.
            brandView.setText(Html.fromHtml(brand));
        } else {
            brandView.setVisibility(View.GONE);
        }

        final String purchaseUrl;

        // Prefers the product link and falls back to the details link. With an empty link and a
        // set details link, the details link is used; if both are empty, the purchase label is
        // hidden.
        String link;
        if (!TextUtil.isEmpty(product.getLink())) {
            link = product.getLink();
        } else {
            link = product.getDetailsLink();
        }

        if (!TextUtil.isEmpty(link)) {
            linkView.setText(Html.fromHtml(link));
            // The anonymous listener below can only capture a final variable, so link is copied
            // here.
            purchaseUrl = link;
            linkView.setOnClickListener(new TimedClickListener(elapsedTimer) {
                @Override
                public void clicked(View view) {
                    analytics.event(AmazonEvent.PRODUCT_PURCHASE);
                    IntentLauncher.launchActionView(getContext(), purchaseUrl);
                }
            });
        } else {
            // Only the separate label is hidden; linkView itself keeps its default visibility.
            hidePurchaseLinkLabel();
        }

        String description = product.getDescription();
        if (!TextUtil.isEmpty(description)) {
            // StringEditor turns line returns and whitespace into spaces before the text is parsed
            // as HTML.
            description = new StringEditor(description).replaceReturns(" ").replaceWhitespace(" ").toString();
            descriptionView.setText(Html.fromHtml(description));
        } else {
            // The label is hidden together with the text so that no heading is left without
            // content.
            descriptionLabel.setVisibility(View.GONE);
            descriptionView.setVisibility(View.GONE);
        }

        productViewMore.setOnClickListener(new TimedClickListener(elapsedTimer) {
            @Override
            public void clicked(View view) {
                analytics.event(AmazonEvent.PRODUCT_VIEWMORE);
                String url;
                // The product name, not the details link, picks the target: an empty name opens
                // the fixed shopping page, and any other name opens getDetailsLink as returned.
                if (TextUtil.isEmpty(product.getProductName())) {
                    url = "https://shopping.google.com";
                } else {
                    url = product.getDetailsLink();
                }
                IntentLauncher.launchActionView(getContext(), url);
            }
        });
    }

    private void hidePurchaseLinkLabel() {

        // The label is not an injected field, so it is looked up here; a layout without it is
        // allowed, which is why null is checked.
        TextView linkViewLabel = (TextView)findViewById(R.id.linkViewLabel);
        if (linkViewLabel != null) {
            linkViewLabel.setVisibility(View.GONE);
        }
    }

    @Override
    public void accept(TileVisitor visitor) {

        visitor.visit(this);
    }
}
