/*
 * Shows a list of purchase products as rows inside an injected LinearLayout, with all the work
 * done in the constructor. For each product it inflates a row, loads the image with Picasso when
 * there is a URL, and fills title, price and vendor. Empty texts are hidden. When a product page
 * URL exists, the row and its purchase button share one TimedClickListener that records an
 * analytics event and then opens the page.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.tile.shopping;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.velnenor.androidapp.cameraaddon.infoeye.R;
import com.velnenor.androidapp.cameraaddon.infoeye.activity.view.hero.DetectionCategory;
import com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics;
import com.velnenor.androidapp.cameraaddon.infoeye.analytics.event.AnalyticsEvent;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.CorticaResult;
import com.velnenor.androidapp.cameraaddon.infoeye.util.ElapsedTimer;
import com.velnenor.androidapp.cameraaddon.infoeye.util.IntentLauncher;
import com.velnenor.androidapp.cameraaddon.infoeye.view.TimedClickListener;
import com.velnenor.androidapp.cameraaddon.infoeye.view.butterknife.ButteredFrameLayout;
import com.velnenor.common.util.StringUtil;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Shopping View.
 */
public class ShoppingView extends ButteredFrameLayout {

    /**
     * The constructor adds rows to this layout, so it must already be bound by the time the super
     * call returns.
     */
    @InjectView(R.id.shoppingInfoLayout)
    LinearLayout shoppingInfoLayout;

    /**
     * Kept only so isShoppingListEmpty can answer later; the row views are not tied back to it.
     */
    private List<CorticaResult.PurchaseProduct> products;

    /**
     * Creates a view displaying shopping information, one row per product.
     *
     * @param context The Context the view is running in, through which it can
     *                access the current theme, resources, etc.
     * @param products a list of purchase products
     * @param analytics Analytics
     * @param category DetectionCategory
     * @param elapsedTimer ElapsedTimer
     */
    public ShoppingView(Context context,
                        final List<CorticaResult.PurchaseProduct> products,
                        final Analytics analytics,
                        final DetectionCategory category,
                        final ElapsedTimer elapsedTimer) {

        super(context, R.layout.shopping_info_layout);

        LayoutInflater inflater = LayoutInflater.from(context);

        this.products = products;

        // Rows are added in list order. An empty list adds none, and a null list fails here with
        // an exception.
        for (CorticaResult.PurchaseProduct product : products) {

            // Inflated without a parent; it is attached only by the addView at the end of the
            // loop.
            View shoppingRow = inflater.inflate(R.layout.shopping_info_row, null);
            final String productPageUrl = product.getProductPageUrl();
            ImageView imageView = null;
            TextView textView = null;
            String data = null;

            String imageUrl = product.getImageUrl();
            imageView = (ImageView) shoppingRow.findViewById(R.id.productImageView);
            // With no image URL the image view keeps whatever its layout defines.
            if (!StringUtil.isEmpty(imageUrl)) {
                Picasso.with(getContext())
                        .load(imageUrl)
                        .into(imageView);
            }

            data = product.getTitle();
            textView = (TextView) shoppingRow.findViewById(R.id.nameTextView);
            textView.setText(data);
            // Each text view is hidden when its value is empty; for example, a product with title
            // "" and price "9.99" shows only the price line.
            textView.setVisibility(StringUtil.isEmpty(data)? View.GONE : View.VISIBLE);

            data = product.getPrice();
            textView = (TextView) shoppingRow.findViewById(R.id.priceTextView);
            textView.setText(data);
            textView.setVisibility(StringUtil.isEmpty(data)? View.GONE : View.VISIBLE);

            textView = (TextView) shoppingRow.findViewById(R.id.vendorTextView);
            data = product.getVendor();
            textView.setText(data);
            textView.setVisibility(StringUtil.isEmpty(data)? View.GONE : View.VISIBLE);

            View purchaseButton = shoppingRow.findViewById(R.id.purchaseButton);
            // Without a page URL the button is hidden and the row gets no click listener, so the
            // row cannot be tapped either.
            if (StringUtil.isEmpty(productPageUrl)) {
                purchaseButton.setVisibility(View.GONE);
            } else {
                // One listener serves both the row and the button, so a tap on either logs
                // category "shopping", action set to the detection category's name and label
                // "click".
                TimedClickListener listener = new TimedClickListener(elapsedTimer) {
                    @Override
                    public void clicked(View v) {
                        analytics.event(new AnalyticsEvent() {
                            @Override
                            public String getCategory() {
                                return "shopping";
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
                        // The outer instance's context is needed because this code runs inside the
                        // anonymous listener.
                        IntentLauncher.launchActionView(ShoppingView.this.getContext(), productPageUrl);
                    }
                };

                shoppingRow.setOnClickListener(listener);
                purchaseButton.setOnClickListener(listener);
            }

            shoppingInfoLayout.addView(shoppingRow);
        }
    }

    /**
     * Check whether the shoppinglist is empty or not
     *
     * @return a boolean value based on whether the list is empty or not
     */
    public boolean isShoppingListEmpty() {
        // products cannot be null here, since a null list would already have failed in the
        // constructor's loop.
        return products.isEmpty();
    }
}
