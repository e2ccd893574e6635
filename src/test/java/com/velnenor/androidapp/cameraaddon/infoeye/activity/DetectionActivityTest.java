/*
 * Runs DetectionActivity end to end through a DetectionScreen, which is created fresh for each
 * test and closed after it. Each test hands detect an image: a drawn barcode or QR code, a
 * catalogue entry's picture, or nothing. It then reads the result pager through pages, waits on
 * titlesShown conditions with settle or waitFor, and compares tile titles and visible texts. Some
 * tests skip detection for later results and push DetectionResult objects straight into
 * container(activity).onShowResult. Location-dependent tests call locate before detect. The
 * history and share tests follow the activity out to SaveHistoryService, HistoryActivity and
 * ShareActivity.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.activity;

import static com.velnenor.androidapp.cameraaddon.infoeye.activity.DetectionScreen.code;
import static com.velnenor.androidapp.cameraaddon.infoeye.activity.DetectionScreen.codes;
import static com.velnenor.androidapp.cameraaddon.infoeye.activity.DetectionScreen.container;
import static com.velnenor.androidapp.cameraaddon.infoeye.activity.DetectionScreen.drawn;
import static com.velnenor.androidapp.cameraaddon.infoeye.activity.DetectionScreen.idle;
import static com.velnenor.androidapp.cameraaddon.infoeye.activity.DetectionScreen.nothing;
import static com.velnenor.androidapp.cameraaddon.infoeye.activity.DetectionScreen.pager;
import static com.velnenor.androidapp.cameraaddon.infoeye.activity.DetectionScreen.pages;
import static com.velnenor.androidapp.cameraaddon.infoeye.activity.DetectionScreen.pass;
import static com.velnenor.androidapp.cameraaddon.infoeye.activity.DetectionScreen.picture;
import static com.velnenor.androidapp.cameraaddon.infoeye.activity.DetectionScreen.settle;
import static com.velnenor.androidapp.cameraaddon.infoeye.activity.DetectionScreen.texts;
import static com.velnenor.androidapp.cameraaddon.infoeye.activity.DetectionScreen.tileTitles;
import static com.velnenor.androidapp.cameraaddon.infoeye.activity.DetectionScreen.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.zxing.BarcodeFormat;
import com.velnenor.androidapp.cameraaddon.infoeye.R;
import com.velnenor.androidapp.cameraaddon.infoeye.activity.view.hero.HeroData;
import com.velnenor.androidapp.cameraaddon.infoeye.api.cortica.CorticaResponse;
import com.velnenor.androidapp.cameraaddon.infoeye.api.cortica.CorticaResponseTypeAdapter;
import com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.barcode.BarCodeFragment;
import com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.brand.BrandFragment;
import com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.cannotdetect.CannotDetectFragment;
import com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.qrcode.QRCodeFragment;
import com.velnenor.androidapp.cameraaddon.infoeye.cloud.sync.SaveHistoryService;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.module.abbyy.AbbyyBusinessCardResult;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.DetectionResult;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.OcrResult;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.ProductResult;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * A picture turns into the results pager with its category screens and tiles.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = PlayServicesApplication.class, shadows = ShadowWindowGLSurfaceView.class)
public class DetectionActivityTest {

    /** Image-match data of one match per category, as the server sends it. */
    private static final String MATCHES = "{'transactionId': 't-1', 'matches': ["
            + "{'type': 'landmark', 'conceptSpecificData': {"
            + "  'metadata': {'name': 'Harbour Tower', 'description': 'A signal tower.'},"
            + "  'similarProducts': [{'title': 'Tower model', 'price': '$9', 'vendor': 'Shop',"
            + "    'product_page_url': 'https://shop.example/model'}],"
            + "  'shopping': [{'title': 'Tower poster', 'price': '$5', 'vendor': 'Shop',"
            + "    'product_page_url': 'https://shop.example/poster'}]}},"
            + "{'type': 'wine', 'conceptSpecificData': {'metadata': {'wine_name': 'Cuvee Quay',"
            + "  'winery_name': 'Domaine Quay'}}},"
            + "{'type': 'product', 'conceptSpecificData': {'metadata': {'title': 'Travel Kettle',"
            + "  'brand': 'Brewline', 'description': 'A folding kettle.'}}},"
            + "{'type': 'brand', 'conceptSpecificData': {'metadata': {'title': 'Northwind',"
            + "  'source': 'Brand registry'}}},"
            + "{'type': 'food', 'conceptSpecificData': {'metadata': {'title': 'Margherita Pizza',"
            + "  'category': 'Pizza'}}}]}";

    /** The names of the stand-in's places around the harbour. */
    private static final List<String> PLACES = Arrays.asList("Harbour Tower", "Old Customs House",
            "Lighthouse Museum", "Quay Gardens", "Northern Fort", "Trattoria del Porto",
            "Pizzeria Faro", "Herring Hall", "Island Grill");

    /**
     * The per-test device and servers; tests also reach its controller and standIn fields
     * directly, so it must be set before any test body runs.
     */
    private DetectionScreen screen;

    @Before
    public void setUp() throws Exception {
        // A new DetectionScreen per test keeps the installed apps, location and server answers of
        // one test out of the next.
        screen = new DetectionScreen();
    }

    @After
    public void tearDown() {
        // JUnit runs this after failing tests too, so whatever the screen opened is released
        // either way.
        screen.close();
    }

    @Test
    public void barcodeGivesTheBarcodeScreenWithItsValue() throws Exception {
        // The code is drawn into a 600 by 300 picture, and detect returns the activity once it has
        // started on that picture.
        DetectionActivity activity = screen.detect(code("4006381333931", BarcodeFormat.EAN_13, 600, 300));

        List<Fragment> pages = pages(activity);
        // A single barcode yields a single result, so the pager holds exactly one page.
        assertEquals(1, pages.size());
        assertTrue(pages.get(0) instanceof BarCodeFragment);
        // The result of settle is not asserted here; if the tile never appears, the text check
        // below fails instead.
        settle(titlesShown(pages.get(0), "Product details"));
        assertTrue(texts(pages.get(0).getView()).contains("4006381333931"));
    }

    @Test
    public void barcodeTheServerDoesNotKnowGivesTheOtherTiles() throws Exception {
        DetectionActivity activity = screen.detect(code("5901234123457", BarcodeFormat.EAN_13, 600, 300));

        Fragment page = pages(activity).get(0);
        // Shopping is left out of the awaited titles because this barcode is expected to make it
        // drop out.
        settle(titlesShown(page, "Product details", "Image search results", "Feedback"));
        // The shopping tile asked the server, which knows no such barcode, and dropped out.
        assertEquals("5901234123457", screen.standIn.imageMatch().tags().get(0).get("tag_data").getAsString());
        // Exact list, so both the order and the absence of the Shopping tile are checked.
        assertEquals(Arrays.asList("Product details", "Image search results", "Feedback"), tileTitles(page));
    }

    @Test
    public void qrCodeGivesTheQrScreenWithTheActionForItsContent() throws Exception {
        // Registers an app that handles VIEW intents for http, so the QR page has an app to offer
        // for the URL.
        screen.installAppFor(Intent.ACTION_VIEW, "http", null);
        DetectionActivity activity = screen.detect(code("http://example.com/menu", BarcodeFormat.QR_CODE, 400, 400));

        Fragment page = pages(activity).get(0);
        assertTrue(page instanceof QRCodeFragment);
        settle(titlesShown(page, "QR code"));
        TextView action = (TextView) page.getView().findViewById(R.id.qrGenericActionText);
        // The content is an http URL, so the action label is the open-URL string.
        assertEquals(activity.getString(R.string.labelQROpenUrl), action.getText().toString());
        // The action button takes a click once its half-second guard has passed.
        pass(Duration.ofSeconds(1));
        // The click must come after the pass above, or the guard swallows it.
        action.performClick();

        // The click's intent carries VIEW with the QR content parsed as its data.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(Uri.parse("http://example.com/menu"), started.getData());
    }

    @Test
    public void nothingFoundGivesTheCannotDetectScreenWithItsCaptureTips() throws Exception {
        // A picture with nothing to detect; the only page is the cannot-detect one.
        DetectionActivity activity = screen.detect(nothing());

        List<Fragment> pages = pages(activity);
        assertEquals(1, pages.size());
        assertTrue(pages.get(0) instanceof CannotDetectFragment);
        settle(titlesShown(pages.get(0), "Capture tips", "Feedback"));
        assertEquals(Arrays.asList("Capture tips", "Feedback"), tileTitles(pages.get(0)));
        // The capture tips name the kinds of things the app can detect.
        assertTrue(texts(pages.get(0).getView()).containsAll(Arrays.asList("Barcodes", "QR codes", "Landmarks")));
    }

    @Test
    public void imageMatchPostsThePictureAndShowsTheMatch() throws Exception {
        // The picture comes from the "northwind" entry of the image-match catalogue, so the
        // server's answer is a brand match.
        DetectionActivity activity = screen.detect(picture(
                screen.standIn.imageMatch().catalogue().entry("northwind").picture()));

        Fragment page = pages(activity).get(0);
        assertTrue(page instanceof BrandFragment);
        settle(titlesShown(page, "Brand details"));
        // The URL is not in the picture; it comes from the match data the server returns for this
        // entry.
        assertTrue(texts(page.getView()).containsAll(Arrays.asList("Northwind", "Brand registry",
                "https://northwind.example")));
        // The hero view's first text is the match's title.
        assertEquals("Northwind", texts(activity.findViewById(R.id.heroView)).get(0));
    }

    @Test
    public void landmarkMatchShowsItsSimilarProductsAndRecommendedApps() throws Exception {
        DetectionActivity activity = screen.detect(picture(
                screen.standIn.imageMatch().catalogue().entry("harbour-tower").picture()));

        Fragment page = pages(activity).get(0);
        settle(titlesShown(page, "Similar products", "Recommended apps"));
        // The tile list is the failure message, so a wrong list shows up in the report.
        assertTrue(tileTitles(page).toString(), tileTitles(page).containsAll(
                Arrays.asList("Similar products", "Recommended apps")));
        assertTrue(texts(page.getView()).containsAll(Arrays.asList("Harbour Tower model", "Harbour Walks")));
    }

    @Test
    public void resultTurnedWithTheDeviceIsInHistoryWithItsPicture() throws Exception {
        DetectionActivity activity = screen.detect(picture(
                screen.standIn.imageMatch().catalogue().entry("northwind").picture()));
        settle(titlesShown(pages(activity).get(0), "Brand details"));

        // Adds the landscape qualifier, and configurationChange then pushes it to the activity, so
        // the save below runs after a rotation.
        RuntimeEnvironment.setQualifiers("+land");
        screen.controller.configurationChange();
        // Back finishes the activity, and finishing is what asks for the history save.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        // The controller is paused before the service runs and only stopped and destroyed after
        // it.
        screen.controller.pause();
        // The system runs the save the screen asked for, then ends the screen.
        Robolectric.buildIntentService(SaveHistoryService.class,
                shadowOf(activity).getNextStartedService()).create().handleIntent();
        // The service has already written the history entry, so ending the activity here cannot
        // lose it.
        screen.controller.stop().destroy();

        // A new HistoryActivity reads the saved history from scratch, which shows the entry was
        // persisted.
        final HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        // Exactly one row: the single result saved above.
        assertTrue(settle(() -> history.gridView.getChildCount() == 1));
        View row = history.gridView.getChildAt(0);
        assertEquals("Northwind", ((TextView) row.findViewById(R.id.heroText)).getText().toString());
        final ImageView thumbnail = (ImageView) row.findViewById(R.id.thumbnail);
        // The thumbnail loads after the row appears, so the test waits until a bitmap replaces
        // whatever was shown first.
        assertTrue(settle(() -> thumbnail.getDrawable() instanceof BitmapDrawable));
    }

    @Test
    public void landmarkShowsWebSearchResultsForItsName() throws Exception {
        DetectionActivity activity = screen.detect(picture(
                screen.standIn.imageMatch().catalogue().entry("harbour-tower").picture()));

        Fragment page = pages(activity).get(0);
        settle(titlesShown(page, "Web search results"));
        // The page shows the landmark's name as its search query.
        assertTrue(texts(page.getView()).contains("Results for \"Harbour Tower\""));
        // Pages in the app's language that pass the safe filter, best first.
        ViewGroup found = (ViewGroup) page.getView().findViewById(R.id.searchResultContainer);
        // Collects the title of each result row in the order shown, so the assertion below checks
        // the ranking as well as the filtering.
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < found.getChildCount(); i++) {
            titles.add(((TextView) found.getChildAt(i).findViewById(R.id.title)).getText().toString());
        }
        assertEquals(Arrays.asList("Harbour Tower - Visitor guide", "Harbour Tower history", "Harbour boat tours"),
                titles);
    }

    @Test
    public void landmarkShowsTheNearestPlacesWeatherAndWhatIsWithinReachNearestFirst() throws Exception {
        // Per the assertions below, the weather tile resolves these coordinates to Stockholm,
        // Sweden.
        Fragment page = firstPageAt(59.3270, 18.0700, "harbour-tower");
        waitFor(titlesShown(page, "Nearby", "Weather", "Web search results", "Recommended apps"));
        // Exact order of every tile on the landmark page, from details to feedback.
        assertEquals(Arrays.asList("Landmark details", "Nearby", "Weather", "Web search results",
                "Similar products", "Recommended apps", "Feedback"), tileTitles(page));
        // Stockholm's weather, in the units of the device's locale (en-US), on the tile and the hero.
        assertTrue(texts(page.getView()).containsAll(Arrays.asList("Stockholm, Sweden",
                "Partly sunny", "57°F", "64°F", " / 51°F")));
        // The hero joins high and low as "64°F / 51°F", while the tile splits them into "64°F" and
        // " / 51°F".
        assertTrue(texts(page.getActivity().findViewById(R.id.heroView)).containsAll(Arrays.asList("57°F", "64°F / 51°F")));
        // Within 3 miles, without the landmark itself; attractions nearest first, restaurants by rank.
        List<String> attractions = texts(page.getView().findViewById(R.id.attractionList));
        // The distance label is checked before the list is cut down to place names.
        assertTrue(attractions.contains("0.08 mi"));
        // retainAll keeps only names from PLACES, in their shown order, and drops distances and
        // other labels. "Harbour Tower" is in PLACES, so its absence shows the landmark is left
        // out.
        attractions.retainAll(PLACES);
        assertEquals(Arrays.asList("Old Customs House", "Lighthouse Museum", "Quay Gardens"), attractions);
        List<String> restaurants = texts(page.getView().findViewById(R.id.restaurantsList));
        restaurants.retainAll(PLACES);
        // Restaurants follow their rank, not their distance, unlike the attractions above.
        assertEquals(Arrays.asList("Trattoria del Porto", "Herring Hall", "Pizzeria Faro"), restaurants);
    }

    @Test
    public void foodShowsTheRestaurantsOfItsCuisineNearbyWithTheirPhotos() throws Exception {
        // The same place as the landmark test, but the margherita entry gives a food match.
        Fragment page = firstPageAt(59.3270, 18.0700, "margherita");
        waitFor(titlesShown(page, "Restaurants"));
        ViewGroup list = (ViewGroup) page.getView().findViewById(R.id.restaurantsList);
        List<String> restaurants = texts(list);
        restaurants.retainAll(PLACES);
        // Only two of the four restaurant names in PLACES are listed for this dish.
        assertEquals(Arrays.asList("Trattoria del Porto", "Pizzeria Faro"), restaurants);
        // The first one's photo (the stand-in's are 136 px wide) takes the placeholder's place.
        final ImageView thumb = (ImageView) list.getChildAt(0).findViewById(R.id.restaurantThumb);
        // Waits for the photo rather than asserting at once, since the image loads after the row
        // is built.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return thumb.getDrawable() instanceof BitmapDrawable
                        && ((BitmapDrawable) thumb.getDrawable()).getBitmap().getWidth() == 136;
            }
        });
    }

    @Test
    public void farFromEveryPlaceTheLandmarkHasNoWeatherNorNearby() throws Exception {
        // Coordinates far from all of PLACES, so the nearby and weather tiles come back empty.
        final Fragment page = firstPageAt(-33.8600, 151.2100, "harbour-tower");
        // The nearby and weather tiles (the page's second and third) have come in, as nothing.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Reads tileView's private tilesSeen through reflection. Entries at keys 2 and 3
                // mean those tiles have answered, even though they show nothing.
                SparseArray<?> seen = CameraScreen.field(CameraScreen.field(page, "tileView"), "tilesSeen");
                return seen.get(2) != null && seen.get(3) != null;
            }
        });
        waitFor(titlesShown(page, "Web search results", "Recommended apps"));
        // Nearby and Weather are missing from the list, unlike the Stockholm case.
        assertEquals(Arrays.asList("Landmark details", "Web search results", "Similar products",
                "Recommended apps", "Feedback"), tileTitles(page));
    }

    @Test
    public void pagerHasOnePagePerResultLedByTheHighestPriority() throws Exception {
        // One picture holding both drawn codes: an EAN-13 barcode and a Wi-Fi QR code.
        final DetectionActivity activity = screen.detect(codes(
                drawn("4006381333931", BarcodeFormat.EAN_13, 600, 300),
                drawn("WIFI:S:Harbour;T:WPA;P:secret;;", BarcodeFormat.QR_CODE, 300, 300)));
        // The two codes can be answered separately, so the test waits until both pages exist.
        settle(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return pages(activity).size() == 2;
            }
        });

        // Whichever engine answers first, the QR code (priority one) is the page shown.
        List<Fragment> pages = pages(activity);
        // The page in view is checked by getCurrentItem, not by position, since the page order
        // depends on which answer came first.
        assertTrue(pages.get(pager(activity).getCurrentItem()) instanceof QRCodeFragment);
        // The indicator's first child holds one icon per page, and each must have a background.
        ViewGroup icons = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.viewPagerIndicator)).getChildAt(0);
        for (int i = 0; i < pages.size(); i++) {
            assertNotNull(((ImageView) icons.getChildAt(i)).getBackground());
        }
        assertEquals(View.VISIBLE, activity.findViewById(R.id.heroView).getVisibility());
        // The barcode page's tiles come in their order; the web search finds no page for the code and drops out.
        Fragment barcode = pages.get(pages.get(0) instanceof BarCodeFragment ? 0 : 1);
        settle(titlesShown(barcode, "Product details", "Image search results", "Feedback"));
        // Unlike the unknown barcode earlier, this one keeps its Shopping tile, in second place.
        assertEquals(Arrays.asList("Product details", "Shopping", "Image search results", "Feedback"), tileTitles(barcode));

        // A later result of lower priority than the QR code does not take the pager away from it,
        // even after one of the lowest priority.
        container(activity).onShowResult(new OcrResult("Opening hours 9 to 5"));
        // A product result built from only a title, of lower priority than the QR code.
        container(activity).onShowResult(new Gson().fromJson("{'title': 'Travel Kettle'}", ProductResult.class));
        // Runs the work the two calls posted, so the pager has taken both new pages.
        idle();
        // Two code pages plus the OCR and product pages.
        assertEquals(4, pager(activity).getAdapter().getCount());
        assertTrue(pages(activity).get(pager(activity).getCurrentItem()) instanceof QRCodeFragment);
    }

    @Test
    public void categoryScreensShowTheirLocalTiles() throws Exception {
        // Starts from the cannot-detect page, so that page leads and every injected result adds
        // one more.
        final DetectionActivity activity = screen.detect(nothing());
        // The registered adapter turns MATCHES into five results, one per match, in the order
        // given.
        Gson gson = new GsonBuilder().registerTypeAdapter(CorticaResponse.class,
                new CorticaResponseTypeAdapter()).create();
        // A mutable copy, so the OCR and business-card results can be appended.
        List<DetectionResult> results = new ArrayList<>(gson.fromJson(MATCHES, CorticaResponse.class).getResults());
        results.add(new OcrResult("Opening hours 9 to 5"));
        results.add(new Gson().fromJson("{'name': 'Ada Lovelace', 'company': 'Engines Ltd',"
                + " 'email': 'ada@engines.example'}", AbbyyBusinessCardResult.class));
        for (DetectionResult result : results) {
            // Each result is delivered separately, as a detection engine would deliver it.
            container(activity).onShowResult(result);
        }

        // Keys are the pages' simple class names. Map.equals compares entries, not order, so page
        // order is not checked here.
        final Map<String, List<String>> expected = new LinkedHashMap<>();
        expected.put("CannotDetectFragment", Arrays.asList("Capture tips", "Feedback"));
        expected.put("LandmarkFragment", Arrays.asList("Landmark details", "Web search results", "Shopping", "Similar products", "Feedback"));
        expected.put("WineBottleFragment", Arrays.asList("Wine details", "Feedback"));
        expected.put("ProductFragment", Arrays.asList("Product details", "Web search results", "Feedback"));
        expected.put("BrandFragment", Arrays.asList("Brand details", "Web search results", "Feedback"));
        expected.put("FoodFragment", Arrays.asList("Food details (beta)", "Web search results", "Feedback"));
        expected.put("OCRFragment", Arrays.asList("Recognized text", "Image search results", "Feedback"));
        expected.put("BusinessCardFragment", Arrays.asList("Business card", "LinkedIn", "Feedback"));
        settle(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return expected.equals(screens(activity));
            }
        });
        // Asserted again after settle, so a timeout fails with the two maps in the message.
        assertEquals(expected, screens(activity));
        // Texts across the whole pager, so every page's content is checked at once.
        List<String> texts = texts(activity.findViewById(R.id.viewPager));
        assertTrue(texts.containsAll(Arrays.asList("Harbour Tower", "Tower model", "Tower poster",
                "Cuvee Quay", "Travel Kettle", "Northwind", "Margherita Pizza",
                "Opening hours 9 to 5", "Ada Lovelace")));
    }

    @Test
    public void shareButtonHandsTheCurrentResultToTheShareScreen() throws Exception {
        // An app that takes image/jpeg SEND intents, so the share menu has a target to list.
        screen.installAppFor(Intent.ACTION_SEND, null, "image/jpeg");
        DetectionActivity activity = screen.detect(picture(
                screen.standIn.imageMatch().catalogue().entry("northwind").picture()));
        settle(titlesShown(pages(activity).get(0), "Brand details"));

        activity.findViewById(R.id.shareMenuButton).performClick();
        // The share button opens a popup, and its first entry is that app.
        PopupWindow menu = shadowOf(activity.getApplication()).getLatestPopupWindow();
        ((ViewGroup) menu.getContentView()).getChildAt(0).performClick();

        Intent share = shadowOf(activity).getNextStartedActivity();
        // The share goes through ShareActivity, with the chosen app's SEND intent nested as the
        // SHARE_TARGET extra.
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals(Intent.ACTION_SEND, ((Intent) share.getParcelableExtra("SHARE_TARGET")).getAction());
        // HERO_DATA is the hero as JSON, so its primary text is the current result's title.
        HeroData hero = new Gson().fromJson(share.getStringExtra("HERO_DATA"), HeroData.class);
        assertEquals("Northwind", hero.getPrimaryText());
    }

    /** The first result page of the catalogue entry's picture, taken at the place. */
    private Fragment firstPageAt(double latitude, double longitude, String entry) throws Exception {
        // The location is set before detect, so it is in place when the results ask for nearby
        // places and weather.
        screen.locate(latitude, longitude);
        return pages(screen.detect(picture(screen.standIn.imageMatch().catalogue().entry(entry).picture()))).get(0);
    }

    /** Each page's category screen with the titles of the tiles it shows. */
    private static Map<String, List<String>> screens(DetectionActivity activity) {
        // A null page is recorded as "none", so a page missing from the pager fails the comparison
        // instead of throwing.
        Map<String, List<String>> screens = new LinkedHashMap<>();
        for (Fragment page : pages(activity)) {
            screens.put(page == null ? "none" : page.getClass().getSimpleName(), tileTitles(page));
        }
        return screens;
    }

    /**
     * Builds a condition for settle or waitFor. containsAll ignores extra tiles and order, so it
     * only says the named tiles have arrived.
     */
    private static Callable<Boolean> titlesShown(final Fragment page, final String... titles) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return tileTitles(page).containsAll(Arrays.asList(titles));
            }
        };
    }
}
