/*
 * Declares one visit overload per tile class, so code that needs per-type handling of tiles can
 * implement a single visitor instead of testing types. TileVisitorAcceptor.accept receives the
 * visitor, and an implementation that calls visitor.visit(this) reaches the overload for its own
 * declared class. The tile types come from the application tile packages, the tilecommon map
 * package and this package. Adding an overload here means every implementing class must add that
 * method before it compiles.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.view;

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

/**
 * Interface methods are implicitly public and abstract, so the public modifiers below change
 * nothing. An implementation must provide every overload, even for tiles it ignores.
 */
public interface TileVisitor {

    /**
     * Java chooses among these overloads at compile time from the argument's declared type, not
     * its runtime class. A tile passed through a variable of a broader type therefore reaches the
     * overload for that broader type, or does not compile if no overload accepts it.
     */
    public void visit(ProductInfoTile productInfoFragment);

    public void visit(BookInfoTile bookInfoFragment);
    public void visit(BookReviewsTile bookReviewsFragment);

    public void visit(BrandInfoTile brandInfoFragment);

    public void visit(BusinessCardInfoTile businessCardInfoFragment);

    public void visit(CaptureTipsTile captureTipsTile);

    public void visit(FeedbackTile fagment);

    public void visit(FoodInfoTile foodinfoFragment);

    public void visit(FoodPairingTile foodpairingFragment);

    public void visit(BaiduWebViewImageSearchTile fragment);

    public void visit(LandmarkInfoTile landmarkInfoFragment);

    /**
     * Each LinkedIn tile class has its own overload, so a visitor that treats them alike still has
     * to implement all three.
     */
    public void visit(LinkedInConnectingTile linkedInConnectingFragment);

    public void visit(LinkedInLoginTile linkedInLoginTile);

    public void visit(LinkedInTile linkedInFragment);

    public void visit(NearbyTile nearbyFragment);

    public void visit(NearbyActivitiesTile nearbyActivitiesFragment);

    public void visit(NearbyRestaurantsTile nearbyRestaurantsFragment);

    public void visit(MappedNearbyRestaurantsTile mappedNearbyRestaurantsFragment);

    public void visit(OcrInfoTile ocrInfoFragment);

    /**
     * ProductNotFoundTile and the Amazon and Taobao product tiles have overloads separate from
     * ProductInfoTile, so which one runs depends on the argument's declared type.
     */
    public void visit(ProductNotFoundTile productNotFoundFragment);

    public void visit(AmazonProductTile amazonFragment);

    public void visit(TaobaoProductTile taobaoFragment);

    public void visit(QrCodeInfoTile qrCodeInfoFragment);

    public void visit(RecipesTile recipesFragment);

    public void visit(ShoppingTile shoppingFragment);

    public void visit(SimilarBooksTile similarBooksFragment);

    public void visit(BaiduWebViewTextSearchTile baiduWebViewTextSearchFragment);

    public void visit(CorticaWebViewTile fragment);

    public void visit(GoogleCustomSearchTile googleCustomSearchFragment);

    public void visit(AccuweatherTile weatherFragment);

    public void visit(WineInfoTile wineInfoFragment);

    public void visit(GoogleWebViewSearchTile googleWebViewSearchFragment);

    /**
     * The two map tiles come from the tilecommon package rather than the application tile
     * packages.
     */
    public void visit(BaiduStaticMapTile baiduMapFragment);

    public void visit(GoogleMapTile googleMapFragment);

    /**
     * RecommendedAppTile and SimilarProductsTile have no import, so they resolve to classes in
     * this same view package.
     */
    public void visit(RecommendedAppTile recommendedAppTile);

    public void visit(SimilarProductsTile similarProductsTile);

}
