/*
 * Shows a scrollable row of food pairing items in a TwoWayView and turns taps into recipe
 * searches. The provider hands the same FoodPairingItem list to both the tile and its
 * GalleryAdapter, so a clicked position indexes straight into foodPairingItems. A click sends a
 * RecipeEvent through Analytics and then opens a URL made of a language-specific base from
 * WinePairingRecipeUrl plus the item's recipe string. GalleryAdapter binds each item's image and
 * label and gives the last item's image wrap-content layout.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.tile.foodpairing;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velnenor.androidapp.cameraaddon.infoeye.R;
import com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics;
import com.velnenor.androidapp.cameraaddon.infoeye.analytics.event.RecipeEvent;
import com.velnenor.androidapp.cameraaddon.infoeye.settings.WinePairingRecipeUrl;
import com.velnenor.androidapp.cameraaddon.infoeye.util.Clock;
import com.velnenor.androidapp.cameraaddon.infoeye.util.ElapsedTimer;
import com.velnenor.androidapp.cameraaddon.infoeye.util.IntentLauncher;
import com.velnenor.androidapp.cameraaddon.infoeye.view.TileView;
import com.velnenor.androidapp.cameraaddon.infoeye.view.TileVisitor;
import com.velnenor.androidapp.cameraaddon.infoeye.view.TimedItemClickListener;

import java.util.List;
import java.util.Locale;

import org.lucasr.twowayview.TwoWayView;

/**
 * Shows food pairing images.
 *
 */
public class FoodPairingTile extends TileView {

    /**
     * Field initializers run after the TileView constructor returns, so this lookup sees whatever
     * view tree that constructor set up.
     */
    private final TwoWayView mAdapterView = (TwoWayView) findViewById(R.id.adapterView);
    private List<FoodPairingItem> foodPairingItems;
    private Analytics analytics;

    public FoodPairingTile(Context context, List<FoodPairingItem> foodPairingItems, Analytics analytics) {
        super(context, R.layout.food_pairing_tile);
        this.foodPairingItems = foodPairingItems;
        this.analytics = analytics;
    }

    /**
     * The click listener is installed each time the tile is attached, replacing any previous one
     * on mAdapterView.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        mAdapterView.setOnItemClickListener(new TimedItemClickListener(new ElapsedTimer(new Clock(), 500)) {
            @Override
            public void clicked(AdapterView<?> parent, View view, int position, long id) {
                // position comes from an adapter built over this same list, so the index stays in
                // range.
                FoodPairingItem foodPairingItem = foodPairingItems.get(position);
                sendAnalytics(foodPairingItem);
                // The recipe string is appended to the base URL as it stands, with no URL
                // encoding.
                IntentLauncher.launchActionView(getContext(),
                        getLanguageSpecificUrl() + getSearchTerm(foodPairingItem));
            }

            private String getLanguageSpecificUrl() {
                // Looked up on every click from Locale.getDefault(), so a language change takes
                // effect without rebuilding the tile.
                WinePairingRecipeUrl pairing = WinePairingRecipeUrl.fromLanguageCode(Locale.getDefault().getLanguage());
                return pairing.getWebsiteUrl();
            }

            private String getSearchTerm(FoodPairingItem foodPairingItem) {
                int recipeResId = foodPairingItem.getRecipeResId();
                return getResources().getString(recipeResId);
            }

            private void sendAnalytics(FoodPairingItem foodPairingItem) {
                // The recipe string resource id doubles as the analytics recipe id, so the event
                // and the search use the same value.
                int analyticsResId = foodPairingItem.getRecipeResId();
                RecipeEvent foodSpecificEvent = RecipeEvent.eventWithRecipeId(analyticsResId);
                analytics.event(foodSpecificEvent);
            }
        });
    }

    /**
     * Binds FoodPairingItems to rows inflated from R.layout.food_pairing_item, reusing a recycled
     * view when one is passed in.
     */
    public static class GalleryAdapter extends BaseAdapter {

        private final Context mContext;
        private List<FoodPairingItem> mItems;

        public GalleryAdapter(Context context, List<FoodPairingItem> items) {
            mContext = context;
            mItems = items;
        }

        @Override
        public int getCount() {
            return mItems.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View v, ViewGroup parent) {
            FoodPairingItem item = mItems.get(position);

            if (null == v) {
                v = View.inflate(mContext, R.layout.food_pairing_item, null);
            }

            ImageView image = (ImageView) v.findViewById(R.id.wineFoodPairingImage);
            TextView text = (TextView) v.findViewById(R.id.wineFoodPairingText);
            // The first time a view is bound, the image's inflated layout params are stored in a
            // tag keyed by its own id, so a recycled view that last showed the final item can get
            // them back.
            if (image.getTag(R.id.wineFoodPairingImage) == null) {
                image.setTag(R.id.wineFoodPairingImage, image.getLayoutParams());
            }

            image.setImageDrawable(mContext.getResources().getDrawable(item.getImageResId()));
            text.setText(mContext.getString(item.getTextResId()));

            // Only the last item's image is switched to WRAP_CONTENT in both directions; other
            // items get back the layout params the image was inflated with.
            if (position == (mItems.size() - 1)) {
                LinearLayout.LayoutParams targetLayoutParams =
                        new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT);
                image.setLayoutParams(targetLayoutParams);
            } else {
                image.setLayoutParams((ViewGroup.LayoutParams) image.getTag(R.id.wineFoodPairingImage));
            }

            // The selector background is reset on every bind, recycled views included.
            final Drawable selectableVersionedBackground =
                    mContext.getResources().getDrawable(R.drawable.recipe_selector);
            v.setBackground(selectableVersionedBackground);

            return v;
        }
    }

    /**
     * The provider calls this right after construction with an adapter over the same list the tile
     * was given.
     */
    public void setAdapter(FoodPairingTile.GalleryAdapter galleryAdapter) {
        mAdapterView.setAdapter(galleryAdapter);
    }

    @Override
    public void accept(TileVisitor visitor) {
        visitor.visit(this);
    }

    /**
     * Three resource ids per food: the drawable shown, the label string under it, and the recipe
     * string used as both search term and analytics id.
     */
    public static class FoodPairingItem {

        private int mImageResId;
        private int mTextResId;
        private int mRecipeResId;

        public FoodPairingItem(int imageResId, int textResId, int recipeResId) {
            mImageResId = imageResId;
            mTextResId = textResId;
            mRecipeResId = recipeResId;
        }

        public int getImageResId() {
            return mImageResId;
        }

        public int getTextResId() {
            return mTextResId;
        }

        public int getRecipeResId() {
            return mRecipeResId;
        }
    }
}
