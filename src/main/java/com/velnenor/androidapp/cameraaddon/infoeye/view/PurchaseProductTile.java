/*
 * Builds a tile that shows up to six purchasable products in rows of two or three. Each product
 * shows a title and an image; when its page URL can be opened, it also shows price, vendor and a
 * buy action. The rows are built in the constructor and rebuilt when the orientation changes. A
 * buy click goes through a TimedClickListener with the shared timer, calls the subclass hook
 * onBuyButtonClick, then opens the product page.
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

/**
 * A view of how to render purchasable products in a tile.
 */
public abstract class PurchaseProductTile extends TileView {

    /**
     * Limit on how many items we show in this tile.
     */
    private static final int MAX_ITEMS = 6;
    /**
     * The full list; only the first MAX_ITEMS are rendered.
     */
    private final List<CorticaResult.PurchaseProduct> products;
    private final ElapsedTimer elapsedTimer;
    private final DetectionCategory category;
    /**
     * Orientation used by the last build, compared against the new configuration to decide whether
     * to rebuild.
     */
    private int currentOrientation;

    /**
     * Creates a PurchaseProductTile
     *
     * @param context the context
     * @param elapsedTimer the timer handed to the click listeners
     * @param products the purchase products
     * @param category the current detection category
     */
    public PurchaseProductTile(Context context, ElapsedTimer elapsedTimer,
                               List<CorticaResult.PurchaseProduct> products, DetectionCategory category) {
        super(context, R.layout.purchase_product_tile);
        this.products = products;
        this.elapsedTimer = elapsedTimer;
        this.category = category;
        // Called after super has inflated the tile layout, which holds the container filled here.
        populateTable();
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Other configuration changes keep the existing rows.
        if(newConfig.orientation != currentOrientation) {
            populateTable();
        }
    }

    private void populateTable() {
        LinearLayout tile = (LinearLayout) findViewById(R.id.purchaseProductLayout);
        // Clears the old rows so a rebuild does not duplicate products.
        tile.removeAllViews();
        currentOrientation = getResources().getConfiguration().orientation;
        List<CorticaResult.PurchaseProduct> similarProducts = CollectionUtil.limit(this.products, MAX_ITEMS);
        // Two per row in portrait, or in landscape when there are exactly four products, giving a
        // 2x2 grid. Otherwise three per row, so 5 products in landscape give rows of 3 and 2, and
        // 6 in portrait give three rows of 2.
        boolean isTwoImagesPerLine = currentOrientation == Configuration.ORIENTATION_PORTRAIT ||
                (currentOrientation == Configuration.ORIENTATION_LANDSCAPE && similarProducts.size() == 4);
        int maxRowCount = isTwoImagesPerLine ? 2 : 3;

        LayoutInflater inflater = LayoutInflater.from(getContext());
        LinearLayout row = (LinearLayout) inflater.inflate(R.layout.purchase_product_row, tile, false);
        // One-based position of the next product within the current row.
        int i = 1;
        for (int j = 0; j < similarProducts.size(); j++) {
            CorticaResult.PurchaseProduct product = similarProducts.get(j);
            row.addView(newView(inflater, row, product));
            // A row is added when it is full or after the last product. The fresh row inflated
            // afterwards stays unused at the end, and an empty list adds no rows.
            if (i == maxRowCount || j == similarProducts.size() - 1) {
                tile.addView(row);
                i = 1;
                row = (LinearLayout) inflater.inflate(R.layout.purchase_product_row, tile, false);
            } else {
                i++;
            }
        }
    }

    private View newView(LayoutInflater inflater, ViewGroup container, final CorticaResult.PurchaseProduct product) {
        View view = inflater.inflate(R.layout.purchase_product_item, container, false);
        ((TextView) view.findViewById(R.id.titleView)).setText(product.getTitle());
        ImageView productImageView = (ImageView) view.findViewById(R.id.productImageView);
        // Product and wine images are centre-cropped; other categories keep the layout's scale
        // type.
        if (category == DetectionCategory.PRODUCT || category == DetectionCategory.WINE) {
            productImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        String imageUrl = product.getImageUrl();
        // Without an image URL the view keeps whatever the layout shows.
        if (!StringUtil.isEmpty(imageUrl)) {
            Picasso.with(getContext()).load(imageUrl).into(productImageView);
        }
        View buyNowLayout = view.findViewById(R.id.buyLayout);
        final String productPageUrl = product.getProductPageUrl();
        // The buy details appear only when the URL is non-empty and IntentLauncher reports that an
        // ACTION_VIEW intent for it can be started.
        boolean urlHasBrowser = !StringUtil.isEmpty(productPageUrl) && IntentLauncher.isIntentStartable(getContext(),
                new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(productPageUrl)));
        if (urlHasBrowser) {
            buyNowLayout.setVisibility(View.VISIBLE);
            String price = product.getPrice();
            // With no price the buy layout collapses to GONE, but the item and button listeners
            // below are still set.
            if (StringUtil.isEmpty(price)) {
                view.findViewById(R.id.buyLayout).setVisibility(View.GONE);
            } else {
                ((TextView) view.findViewById(R.id.priceView)).setText(price);
            }
            ((TextView) view.findViewById(R.id.vendorView)).setText(product.getVendor());
            // The hook runs before the product page is launched on each click.
            View.OnClickListener buyListener = new TimedClickListener(elapsedTimer) {
                @Override
                public void clicked(View v) {
                    onBuyButtonClick();
                    IntentLauncher.launchActionView(getContext(), productPageUrl);
                }

            };
            // The whole item and the buy button share one listener, so either opens the page.
            view.setOnClickListener(buyListener);
            view.findViewById(R.id.buyNowButton).setOnClickListener(buyListener);
        } else {
            // INVISIBLE keeps the buy area's space, unlike the GONE used when the price is
            // missing.
            buyNowLayout.setVisibility(View.INVISIBLE);
        }
        return view;
    }

    /**
     * Called on every buy click, before the product page opens.
     */
    public abstract void onBuyButtonClick();
}
