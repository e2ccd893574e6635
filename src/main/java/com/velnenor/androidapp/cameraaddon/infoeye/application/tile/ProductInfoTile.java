/*
 * Shows one detected product in a tile: title, brand, description, image, a shopping view and an
 * optional link that opens the product URL. The annotated fields are the ones
 * ProductInfoTile$$ViewInjector sets, and onAttachedToWindow reads them, so they must be bound
 * before the tile is attached. The description is clipped to a line count chosen by orientation.
 * When the description is long enough, the tile and an arrow toggle it between that count and a
 * large expanded count. The orientation is cached at construction and refreshed in
 * onConfigurationChanged, which reruns the expand/collapse setup for the new orientation.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.tile;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.velnenor.androidapp.cameraaddon.infoeye.R;
import com.velnenor.androidapp.cameraaddon.infoeye.activity.view.hero.DetectionCategory;
import com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics;
import com.velnenor.androidapp.cameraaddon.infoeye.analytics.event.AnalyticsEvent;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.shopping.ShoppingView;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.ProductResult;
import com.velnenor.androidapp.cameraaddon.infoeye.util.ElapsedTimer;
import com.velnenor.androidapp.cameraaddon.infoeye.util.FoldSlideAnimation;
import com.velnenor.androidapp.cameraaddon.infoeye.util.IntentLauncher;
import com.velnenor.androidapp.cameraaddon.infoeye.view.TileView;
import com.velnenor.androidapp.cameraaddon.infoeye.view.TileVisitor;
import com.velnenor.androidapp.cameraaddon.infoeye.view.TimedClickListener;
import com.velnenor.common.util.StringUtil;
import com.squareup.picasso.Picasso;

public class ProductInfoTile extends TileView {
    /**
     * expandCollapse detects the collapsed state by comparing getMaxLines with these counts, so
     * EXPANDED_DESCRIPTION_LINES must differ from both of them.
     */
    private static final int COLLAPSED_DESCRIPTION_LINES_PORTRAIT = 10;
    private static final int COLLAPSED_DESCRIPTION_LINES_LANDSCAPE = 5;
    private static final int EXPANDED_DESCRIPTION_LINES = 100; // Over the top...

    @InjectView(R.id.imageView)
    ImageView productImageView;
    @InjectView(R.id.descriptionView)
    TextView descriptionView;
    @InjectView(R.id.titleView)
    TextView titleView;
    @InjectView(R.id.brandView)
    TextView brandView;
    @InjectView(R.id.productExpandCollapseArrow)
    ImageView productExpandCollapseArrow;
    @InjectView(R.id.shoppingInfoContainer)
    LinearLayout shoppingInfoContainer;

    private final ElapsedTimer elapsedTimer;
    private final ShoppingView shoppingView;
    private final Analytics analytics;
    private final ProductResult productResult;

    private final DetectionCategory detectionCategory;
    /**
     * Holds the orientation the tile last laid itself out for. It decides the collapsed line count
     * and the expand threshold.
     */
    private int orientation;

    public ProductInfoTile(Context context, ElapsedTimer elapsedTimer, ShoppingView shoppingView,
                           Analytics analytics, ProductResult productResult, DetectionCategory detectionCategory) {
        super(context, R.layout.product_info_tile);

        this.elapsedTimer = elapsedTimer;
        this.shoppingView = shoppingView;
        this.analytics = analytics;
        this.productResult = productResult;
        this.detectionCategory = detectionCategory;
        orientation = getContext().getResources().getConfiguration().orientation;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        titleView.setText(productResult.getTitle());
        brandView.setText(productResult.getBrand());

        String description = productResult.getDescription();
        descriptionView.setText(description);
        descriptionView.setVisibility(StringUtil.isEmpty(description) ? View.GONE : View.VISIBLE);

        // The description starts collapsed, at 10 lines in portrait or 5 otherwise.
        descriptionView.setMaxLines(getCollapsedDescriptionLines(orientation));

        String imageUrl = productResult.getImageUrl();

        // An empty URL shows the fallback drawable directly. Otherwise Picasso shows the same
        // drawable while loading and if the load fails.
        if (StringUtil.isEmpty(imageUrl)) {
            productImageView.setImageResource(R.drawable.image_not_found_products);
        } else {
            Picasso.with(getContext()).load(imageUrl)
                            .placeholder(R.drawable.image_not_found_products)
                            .error(R.drawable.image_not_found_products)
                            .into(productImageView);
        }

        // The shopping view is added on every attach. The container is hidden when the list is
        // empty, and nothing here makes it visible again.
        shoppingInfoContainer.addView(shoppingView);

        if (shoppingView.isShoppingListEmpty()) {
            shoppingInfoContainer.setVisibility(View.GONE);
        }

        String url = productResult.getUrl();
        // viewMoreInfoView gets a click listener only when the URL is non-empty and IntentLauncher
        // reports the VIEW intent as startable. Otherwise this method attaches no listener to it.
        if (!StringUtil.isEmpty(url)) {
            final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            if (IntentLauncher.isIntentStartable(getContext(), intent)) {
                findViewById(R.id.viewMoreInfoView).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The analytics event is sent before the activity starts.
                        sendViewMoreAnalyticsEvent(analytics, detectionCategory);
                        getContext().startActivity(intent);
                    }
                });
            }
        }

        setupExpandCollapse();
    }

    /**
     * When the description is expandable, this resets it to the collapsed count and the down
     * arrow. A description that was expanded before an orientation change therefore collapses
     * again. One listener serves both the arrow and the whole tile. When the description is not
     * expandable, both listeners are cleared and the arrow is hidden.
     */
    private void setupExpandCollapse() {
        if (canExpand()) {
            descriptionView.setMaxLines(getCollapsedDescriptionLines(orientation));
            productExpandCollapseArrow.setImageDrawable(getResources().getDrawable(R.drawable.icn_linkedin_arrow_down));

            OnClickListener expandCollapseListener = new TimedClickListener(elapsedTimer) {
                @Override
                public void clicked(View view) {
                    expandCollapse();
                }
            };

            productExpandCollapseArrow.setVisibility(View.VISIBLE);
            productExpandCollapseArrow.setClickable(true);
            productExpandCollapseArrow.setOnClickListener(expandCollapseListener);
            setOnClickListener(expandCollapseListener);
        } else {
            productExpandCollapseArrow.setVisibility(View.GONE);
            productExpandCollapseArrow.setOnClickListener(null);
            setOnClickListener(null);
        }
    }

    /**
     * Any value other than ORIENTATION_PORTRAIT, including undefined, gets the landscape count of
     * 5.
     */
    private int getCollapsedDescriptionLines(int orientation) {
        return orientation == Configuration.ORIENTATION_PORTRAIT ?
                COLLAPSED_DESCRIPTION_LINES_PORTRAIT : COLLAPSED_DESCRIPTION_LINES_LANDSCAPE;
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Setup is redone only on a real orientation change, so other configuration changes leave
        // an expanded description as it is.
        if (newConfig.orientation != orientation) {
            orientation = newConfig.orientation;
            setupExpandCollapse();
        }
    }

    /**
     * A null or empty description never expands. Otherwise the length must exceed 400 characters
     * in portrait or 450 otherwise, so a 420-character description expands in portrait but not in
     * landscape.
     */
    private boolean canExpand() {
        boolean expandable = true;
        String description = productResult.getDescription();
        if (TextUtils.isEmpty(description)) {
            expandable = false;
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (productResult.getDescription().length() > 400) {
                expandable = true;
            } else {
                expandable = false;
            }
        } else {
            if (productResult.getDescription().length() > 450) {
                expandable = true;
            } else {
                expandable = false;
            }
        }
        return expandable;
    }

    private void expandCollapse() {
        // In portrait, a max of 10 means collapsed, so it becomes 100 with the up arrow. A max of
        // 100 goes back to 10 with the down arrow.
        boolean expand = descriptionView.getMaxLines() == getCollapsedDescriptionLines(orientation);
        Drawable chevron = expand ?
                getResources().getDrawable(R.drawable.icn_linkedin_arrow_up) :
                getResources().getDrawable(R.drawable.icn_linkedin_arrow_down);
        productExpandCollapseArrow.setImageDrawable(chevron);
        int maxLines = expand ? EXPANDED_DESCRIPTION_LINES : getCollapsedDescriptionLines(orientation);
        descriptionView.setMaxLines(maxLines);
        FoldSlideAnimation slideAnimation = new FoldSlideAnimation(descriptionView);
        // Clearing first replaces any fold animation still running with a new one for the new
        // height.
        descriptionView.clearAnimation();
        descriptionView.startAnimation(slideAnimation);
    }

    /**
     * Reports category "product_info", the detection category's name as the action and "click" as
     * the label. The category is read when the event's getAction is called.
     */
    void sendViewMoreAnalyticsEvent(Analytics analytics, final DetectionCategory category) {
        analytics.event(new AnalyticsEvent() {
            @Override
            public String getCategory() {
                return "product_info";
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
    public void accept(TileVisitor tileVisitor) {
        // Double dispatch: the visitor's overload for ProductInfoTile is the one called.
        tileVisitor.visit(this);
    }

}
