/*
 * Maps each tile type to its display title by double dispatch: overload resolution on the tile's
 * type picks one visit method, which stores a string in the title field, and get() returns it
 * afterwards. Most overloads read a string resource through the held Context; the two map-tile
 * overloads ask the tile for its own title, and the food overload appends a beta label. Because
 * title is one shared field, a caller must visit before calling get(), and each get() reflects
 * only the most recent visit.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.view;

import android.content.Context;

import com.velnenor.androidapp.cameraaddon.infoeye.R;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.ProductInfoTile;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.bookinfo.BookInfoTile;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.bookreviews.goodreads.BookReviewsTile;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.brandinfo.BrandInfoTile;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.businesscardinfo.BusinessCardInfoTile;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.capturetips.CaptureTipsTile;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.feedback.FeedbackTile;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.foodinfo.FoodInfoTile;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.foodpairing.FoodPairingTile;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.imagesearch.baidu.BaiduWebViewImageSearchTile;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.landmarkinfo.tripadvisor.LandmarkInfoTile;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.linkedin.LinkedInConnectingTile;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.linkedin.LinkedInLoginTile;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.linkedin.LinkedInTile;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.nearby.tripadvisor.NearbyTile;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.nearbyactivity.tripadvisor.NearbyActivitiesTile;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.nearbyrestaurant.list.tripadvisor.NearbyRestaurantsTile;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.nearbyrestaurant.map.MappedNearbyRestaurantsTile;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.ocrdetails.OcrInfoTile;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.productinfo.ProductNotFoundTile;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.productinfo.amazon.AmazonProductTile;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.productinfo.taobao.TaobaoProductTile;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.qrcodeinfo.QrCodeInfoTile;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.recipes.RecipesTile;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.shopping.ShoppingTile;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.similarbooks.goodreads.SimilarBooksTile;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.textsearch.baidu.BaiduWebViewTextSearchTile;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.textsearch.cortica.CorticaWebViewTile;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.textsearch.googlecustom.GoogleCustomSearchTile;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.weather.accuweather.AccuweatherTile;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.wineinfo.WineInfoTile;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.z_needsfix.GoogleWebViewSearchTile;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tilecommon.map.baidustatic.BaiduStaticMapTile;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tilecommon.map.googlemapview.GoogleMapTile;

import javax.inject.Provider;

public class TileTitleProvider implements TileVisitor, Provider<String> {

    /**
     * Used only to look up string resources, so titles follow this Context's locale and
     * configuration.
     */
    private final Context context;

    public TileTitleProvider(final Context context) {
        this.context = context;
    }

    /**
     * Null until the first visit; each later visit overwrites it and nothing ever clears it, so a
     * reused instance keeps returning the previous tile's title until the next visit.
     */
    private String title;

    @Override
    public String get() {
        return title;
    }

    @Override
    public void visit(AmazonProductTile tile) {
        // The same labelProductDetailsTitle is set here and by the not-found and second
        // product-source overloads, so all three tiles share one title.
        title = context.getString(R.string.labelProductDetailsTitle);
    }

    @Override
    public void visit(AccuweatherTile tile) {
        // Each call re-reads the resource instead of caching it, so a locale change between visits
        // shows up in the next title.
        title = context.getString(R.string.labelWeatherTitle);
    }

    @Override
    public void visit(BaiduStaticMapTile tile) {
        // Map tiles carry their own title, so this overload and the other map overload read
        // getTileTitle() rather than a resource, and the text can differ per tile instance.
        title = tile.getTileTitle();
    }

    @Override
    public void visit(BaiduWebViewImageSearchTile tile) {
        title = context.getString(R.string.baiduImageSearchResults);
    }

    @Override
    public void visit(BookInfoTile tile) {
        title = context.getString(R.string.tilelabelBookDetails);
    }

    @Override
    public void visit(BookReviewsTile tile) {
        title = context.getString(R.string.labelReviewTitle);
    }

    @Override
    public void visit(BusinessCardInfoTile tile) {
        title = context.getString(R.string.businessCardDetailsTitle);
    }

    @Override
    public void visit(CaptureTipsTile tile) {
        title = context.getString(R.string.labelCaptureTipsTitle);
    }

    @Override
    public void visit(CorticaWebViewTile tile) {
        // Reads the same googleSearchResults resource as the custom-search overload below, so both
        // tiles show an identical title.
        title = context.getString(R.string.googleSearchResults);
    }

    @Override
    public void visit(FeedbackTile tile) {
        title = context.getString(R.string.tilelabelFeedback);
    }

    @Override
    public void visit(FoodPairingTile tile) {
        title = context.getString(R.string.labelWineFoodPairing);
    }

    @Override
    public void visit(GoogleCustomSearchTile tile) {
        title = context.getString(R.string.googleSearchResults);
    }

    @Override
    public void visit(GoogleMapTile tile) {
        title = tile.getTileTitle();
    }

    @Override
    public void visit(GoogleWebViewSearchTile tile) {
        // Uses googleImageSearchResults, distinct from the googleSearchResults resource used by
        // the two text-search overloads.
        title = context.getString(R.string.googleImageSearchResults);
    }

    @Override
    public void visit(NearbyActivitiesTile tile) {
        title = context.getString(R.string.labelNearbyActivities);
    }

    @Override
    public void visit(NearbyTile tile) {
        title = context.getString(R.string.labelNearbyTitle);
    }

    @Override
    public void visit(ProductNotFoundTile tile) {
        // A lookup that found no product gets the same title as a found one, so the title alone
        // does not tell the two cases apart.
        title = context.getString(R.string.labelProductDetailsTitle);
    }

    @Override
    public void visit(OcrInfoTile tile) {
        title = context.getString(R.string.ocrTextResultTitleLabel);
    }

    @Override
    public void visit(QrCodeInfoTile tile) {
        title = context.getString(R.string.labelQRCodeTitle);
    }

    @Override
    public void visit(RecipesTile tile) {
        title = context.getString(R.string.tilelabelRecipes);
    }

    @Override
    public void visit(NearbyRestaurantsTile tile) {
        // The list form of nearby restaurants uses labelPointsOfInterest, while the map form
        // further down uses the restaurants resource, so the two show different titles.
        title = context.getString(R.string.labelPointsOfInterest);
    }

    @Override
    public void visit(SimilarBooksTile tile) {
        title = context.getString(R.string.labelSimilarBooksTitle);
    }

    @Override
    public void visit(TaobaoProductTile tile) {
        title = context.getString(R.string.labelProductDetailsTitle);
    }

    @Override
    public void visit(LandmarkInfoTile tile) {
        title = context.getString(R.string.tilelabelLandmarkDetails);
    }

    @Override
    public void visit(WineInfoTile tile) {
        title = context.getString(R.string.tilelabelWineDetails);
    }

    @Override
    public void visit(BaiduWebViewTextSearchTile tile) {
        title = context.getString(R.string.baiduSearchResults);
    }

    @Override
    public void visit(LinkedInLoginTile tile) {
        // The login, connecting and signed-in overloads all set linkedInLoginTitle, so the title
        // does not change across these three tile types.
        title = context.getString(R.string.linkedInLoginTitle);
    }

    @Override
    public void visit(LinkedInConnectingTile tile) {
        title = context.getString(R.string.linkedInLoginTitle);
    }

    @Override
    public void visit(LinkedInTile tile) {
        title = context.getString(R.string.linkedInLoginTitle);
    }

    @Override
    public void visit(SimilarProductsTile tile) {
        // SimilarProductsTile and RecommendedAppTile are not imported, so by Java's rules they
        // resolve to types in this same package.
        title = context.getString(R.string.tilelabelRelatedProducts);
    }

    @Override
    public void visit(ShoppingTile tile) {
        title = context.getString(R.string.tilelabelShopping);
    }

    @Override
    public void visit(BrandInfoTile tile) {
        title = context.getString(R.string.tilelabelBrandDetails);
    }

    @Override
    public void visit(ProductInfoTile tile) {
        // Uses tilelabelProductDetails, a separate resource from the labelProductDetailsTitle read
        // by the source-specific product overloads above.
        title = context.getString(R.string.tilelabelProductDetails);
    }

    @Override
    public void visit(FoodInfoTile tile) {
        // Joins two resources with a single space in this order; if they held "A" and "B", the
        // title would be "A B".
        title = context.getString(R.string.tilelabelFoodDetails) + " " +
                context.getString(R.string.labelBeta);
    }

    @Override
    public void visit(MappedNearbyRestaurantsTile tile) {
        title = context.getString(R.string.restaurants);
    }

    @Override
    public void visit(RecommendedAppTile tile) {
        // Like every resource-based overload, this replaces any title left by an earlier visit
        // with a fresh lookup on each call.
        title = context.getString(R.string.labelRelatedAppsTitle);
    }
}
