/*
 * Builds, for one scanned barcode, the objects and view streams the barcode fragment needs, adding
 * onto the application graph and pulling in two more modules. Each view provider reads one setting
 * from the barcode tile configuration. It then either pairs a data agent or query with a tile
 * provider through Observables.viewObservable, or returns Observable.empty() so that slot gets no
 * tile. The activity and scan result passed to the constructor are shared by every provider, so
 * one module instance serves exactly one result. Helper bindings (tag sender, device info, device
 * id factory, feedback type) feed the view providers.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.dagger.module;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.view.View;

import com.google.gson.Gson;
import com.velnenor.androidapp.cameraaddon.infoeye.activity.view.hero.DetectionCategory;
import com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics;
import com.velnenor.androidapp.cameraaddon.infoeye.annotation.ApplicationVersionNumber;
import com.velnenor.androidapp.cameraaddon.infoeye.annotation.ForImageSearch;
import com.velnenor.androidapp.cameraaddon.infoeye.annotation.ProductInfoView;
import com.velnenor.androidapp.cameraaddon.infoeye.api.cortica.Cortica;
import com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.ActiveDetectionTypes;
import com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.category.barcode.BarcodeConfig;
import com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.category.barcode.ForBarcodeShoppingView;
import com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.barcode.BarCodeFragment;
import com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.landmark.FeedbackView;
import com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.landmark.TextSearchView;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.TileProvider;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.feedback.Feedback;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.feedback.FeedbackDetectionType;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.feedback.FeedbackTileProvider;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.feedback.cortica.CorticaFeedbackPost;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.imagesearch.ImageSearch;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.imagesearch.baidu.BaiduWebViewImageSearchTileProvider;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.imagesearch.googlewebview.GoogleWebViewImageSearchTileProvider;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.productinfo.amazon.AmazonProductSearchDataAgent;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.productinfo.amazon.AmazonProductTileProvider;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.productinfo.taobao.TaobaoProductSearchDataAgent;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.productinfo.taobao.TaobaoProductTileProvider;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.shopping.ShoppingCorticaDataAgent;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.shopping.ShoppingTile;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.textsearch.baidu.BaiduTextSearchDataAgent;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.textsearch.baidu.BaiduWebViewTextSearchTileProvider;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.textsearch.cortica.CorticaSearchWebDataAgent;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.textsearch.cortica.CorticaSearchWebViewTileProvider;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.textsearch.googlecustom.GoogleCustomSearchDataAgent;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.textsearch.googlecustom.GoogleCustomSearchTileProvider;
import com.velnenor.androidapp.cameraaddon.infoeye.cloud.sync.DeviceId;
import com.velnenor.androidapp.cameraaddon.infoeye.data.CorticaEndpoints;
import com.velnenor.androidapp.cameraaddon.infoeye.data.CorticaTagSender;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.BarCodeResult;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.ShoppingResult;
import com.velnenor.androidapp.cameraaddon.infoeye.history.Base64Encoder;
import com.velnenor.androidapp.cameraaddon.infoeye.history.DeviceIdFactory;
import com.velnenor.androidapp.cameraaddon.infoeye.history.SHA1Hasher;
import com.velnenor.androidapp.cameraaddon.infoeye.location.LocationTracker;
import com.velnenor.androidapp.cameraaddon.infoeye.net.Internet;
import com.velnenor.androidapp.cameraaddon.infoeye.npam.NpToket;
import com.velnenor.androidapp.cameraaddon.infoeye.rx.Observables;
import com.velnenor.androidapp.cameraaddon.infoeye.settings.ApplicationSettings;
import com.velnenor.androidapp.cameraaddon.infoeye.util.AmazonRequestSigner;
import com.velnenor.androidapp.cameraaddon.infoeye.util.DeviceInfo;
import com.velnenor.androidapp.cameraaddon.infoeye.util.ElapsedTimer;
import com.velnenor.androidapp.cameraaddon.infoeye.util.Logger;
import com.velnenor.androidapp.cameraaddon.infoeye.util.TaobaoRequestHelper;
import com.velnenor.androidapp.cameraaddon.infoeye.xml.GsonXmlProvider;
import com.velnenor.androidapp.cameraaddon.infoeye.xml.XmlParserImpl;
import com.squareup.otto.Bus;

import dagger.Module;
import dagger.Provides;

import java.util.Locale;

import javax.inject.Provider;

import rx.Observable;

@Module(
        addsTo = InfoEyeApplicationModule.class,
        includes = {
                NpamModule.class,
                CorticaApiModule.class
        },
        injects = {
                BarCodeFragment.class
        }
)
public class BarCodeFragmentModule {

    // Passed to every viewObservable call and to the tag sender and request helper as their
    // Android context.
    private final Activity activity;
    // Scanned barcode. Its value is the query for the search providers, and its query id labels
    // feedback.
    private final BarCodeResult result;
    // Per-tile settings that select a vendor or an on/off state for each view provider.
    private final BarcodeConfig.BarcodeTileConfig configuration;

    public BarCodeFragmentModule(Activity activity, BarcodeConfig.BarcodeTileConfig configuration, BarCodeResult result) {
        this.activity = activity;
        this.configuration = configuration;
        this.result = result;
    }

    // Not scoped, so each injection builds a new sender. The activity is the second constructor
    // argument, between the token and the Cortica client.
    @Provides
    CorticaTagSender corticaTagSender(NpToket npToket, Cortica cortica, DeviceInfo deviceInfo) {
        return new CorticaTagSender(npToket, activity, cortica, deviceInfo);
    }

    @ProductInfoView
    @Provides
    Observable<Provider<View>> productInfoViewObservable(
            ApplicationSettings applicationSettings,
            LocationTracker locationTracker,
            ElapsedTimer elapsedTimer,
            Analytics analytics,
            Locale locale,
            Bus eventBus) {

        // Compared case-sensitively with equals on the literals. A null setting, or one that
        // differs only in case, falls through to the turned-off branch.
        String vendor = configuration.getProductInfoConfig();
        if ("amazon".equals(vendor)) {
            Logger.debug("Using Amazon");
            AmazonProductTileProvider tileProvider = new AmazonProductTileProvider(analytics, elapsedTimer);
            // locationTracker.get() is read once here, so the agent keeps the location known when
            // this provider ran.
            AmazonProductSearchDataAgent dataAgent = new AmazonProductSearchDataAgent(
                    result,
                    applicationSettings.getAppLanguage(),
                    locale,
                    locationTracker.get(),
                    new XmlParserImpl(new GsonXmlProvider()),
                    new AmazonRequestSigner(),
                    eventBus);
            return Observables.viewObservable(activity, dataAgent, tileProvider);
        } else if ("taobao".equals(vendor)) {
            Logger.debug("Using Taobao");
            TaobaoProductSearchDataAgent dataAgent = new TaobaoProductSearchDataAgent(result, new TaobaoRequestHelper(activity), eventBus);
            TaobaoProductTileProvider tileProvider = new TaobaoProductTileProvider();
            return Observables.viewObservable(activity, dataAgent, tileProvider);
        } else {
            Logger.debug("Turned off");
            // Observable.empty() completes without emitting, so the fragment receives no view for
            // this slot.
            return Observable.empty();
        }
    }

    @ForBarcodeShoppingView
    @Provides
    Observable<Provider<View>> getShoppingView(
            final ElapsedTimer elapsedTimer,
            final Analytics analytics,
            CorticaTagSender corticaTagSender) {

        String shoppingState = configuration.getShoppingConfig();

        // equalsIgnoreCase means "ON" or "On" also enable shopping. Null or any other value
        // disables it.
        if ("on".equalsIgnoreCase(shoppingState)) {
            Logger.debug("Shopping is on");
            // The anonymous provider captures the final elapsedTimer and analytics parameters.
            // Every tile it builds is tagged with the BARCODE category, whatever the shopping
            // result holds.
            TileProvider<ShoppingResult> tileProvider = new TileProvider<ShoppingResult>() {
                @Override
                public View get(Context context, ShoppingResult shoppingResult) {
                    return new ShoppingTile(context, elapsedTimer, shoppingResult.getShopping(), analytics, DetectionCategory.BARCODE);
                }
            };
            // Queries with the scanned value and sends tags through the injected CorticaTagSender.
            ShoppingCorticaDataAgent dataAgent = new ShoppingCorticaDataAgent(result.getValue(), corticaTagSender);
            return Observables.viewObservable(activity, dataAgent, tileProvider);
        } else {
            Logger.debug("Shopping is off");
            return Observable.empty();
        }
    }

    @Provides
    DeviceIdFactory provideDeviceIdFactory() {
        // A new hasher and encoder on each call, since nothing here is cached.
        return new DeviceIdFactory(new SHA1Hasher(), new Base64Encoder());
    }

    @Provides
    DeviceInfo provideDeviceInfo(
            ContentResolver contentResolver,
            LocationTracker locationTracker,
            @ApplicationVersionNumber String appVersion,
            Locale locale,
            DeviceIdFactory deviceIdFactory,
            TelephonyManager telephonyManager) {

        // The location is read once at construction. The constructor takes appVersion before
        // locale and the location after the factory, unlike the parameter order.
        return new DeviceInfo(contentResolver, appVersion, locale, deviceIdFactory, locationTracker.get(), telephonyManager);
    }

    @TextSearchView
    @Provides
    Observable<Provider<View>> textSearchViewObservable(
            ApplicationSettings settings,
            ElapsedTimer elapsedTimer,
            Analytics analytics,
            Internet internet) {

        String vendor = configuration.getTextSearchConfig();
        // Three vendor literals, all compared case-sensitively. Any other value, including null,
        // turns text search off.
        if ("cortica".equals(vendor)) {
            Logger.debug("Using Cortica/Bing.");
            CorticaSearchWebDataAgent dataAgent = new CorticaSearchWebDataAgent(result, result.getValue());
            CorticaSearchWebViewTileProvider tileProvider = new CorticaSearchWebViewTileProvider();
            return Observables.viewObservable(activity, dataAgent, tileProvider);
        } else if ("google".equals(vendor)) {
            Logger.debug("Using Google.");
            // The language code and IP address are evaluated here, once, and handed to the agent
            // as plain values.
            GoogleCustomSearchDataAgent dataAgent = new GoogleCustomSearchDataAgent(
                    settings.getAppLanguage().getGoogleSearchLanguageCode(),
                    result.getValue(),
                    internet.getIPAddress());
            GoogleCustomSearchTileProvider tileProvider = new GoogleCustomSearchTileProvider(analytics, elapsedTimer);
            return Observables.viewObservable(activity, dataAgent, tileProvider);
        } else if ("baidu".equals(vendor)) {
            Logger.debug("Using Baidu.");
            BaiduTextSearchDataAgent dataAgent = new BaiduTextSearchDataAgent(result.getValue());
            BaiduWebViewTextSearchTileProvider tileProvider = new BaiduWebViewTextSearchTileProvider(analytics);
            return Observables.viewObservable(activity, dataAgent, tileProvider);
        } else {
            Logger.debug("Turned off.");
            return Observable.empty();
        }
    }

    @ForImageSearch
    @Provides
    Observable<Provider<View>> imageSearchViewObservable(ApplicationSettings settings, Analytics analytics) {
        String vendor = configuration.getImageSearchConfig();
        // Unlike the product and text-search choices, this comparison ignores case.
        if ("google".equalsIgnoreCase(vendor)) {
            GoogleWebViewImageSearchTileProvider tileProvider = new GoogleWebViewImageSearchTileProvider(
                    settings.getAppLanguage().getGoogleSearchLanguageCode(), analytics);
            // No data agent here: the tile provider comes before an ImageSearch wrapping the
            // scanned value, the reverse of the data-agent branches' argument order.
            return Observables.viewObservable(activity, tileProvider, new ImageSearch(result.getValue()));
        } else if ("baidu".equalsIgnoreCase(vendor)) {
            BaiduWebViewImageSearchTileProvider tileProvider = new BaiduWebViewImageSearchTileProvider(analytics);
            return Observables.viewObservable(activity, tileProvider, new ImageSearch(result.getValue()));
        } else {
            Logger.debug("Turned off.");
            return Observable.empty();
        }
    }

    @Provides
    FeedbackDetectionType feedbackDetectionType() {
        // A constant, so every feedback view from this module reports the barcode type.
        return FeedbackDetectionType.BARCODE;
    }

    @FeedbackView
    @Provides
    Observable<Provider<View>> getFeedbackView(
            FeedbackDetectionType detectionType,
            ActiveDetectionTypes categories,
            ElapsedTimer elapsedTimer,
            @DeviceId String deviceId,
            Analytics analytics,
            Locale locale,
            Bus eventBus) {

        String state = configuration.getFeedbackConfig();

        // Only the exact string "off" disables feedback. For example, "Off", "OFF", null or an
        // empty string all take the turned-on branch.
        if ("off".equals(state)) {
            Logger.debug("Turned off");
            return Observable.empty();
        } else {
            Logger.debug("Turned on");
            // A new Gson and CorticaFeedbackPost on each call. The result's query id, not its
            // value, is what identifies this scan in the feedback.
            FeedbackTileProvider tileProvider = new FeedbackTileProvider(analytics, elapsedTimer, categories, eventBus, new CorticaFeedbackPost(CorticaEndpoints.CORTICA, deviceId, locale, new Gson()));
            return Observables.viewObservable(activity, tileProvider, new Feedback(detectionType, result.getQueryId()));
        }
    }
}
