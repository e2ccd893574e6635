/*
 * Looks up a scanned barcode with Amazon's product search and turns the best matching item into a
 * Product. getData derives a country code, maps it to a regional endpoint, signs a sorted
 * parameter map, calls the service and parses the XML reply into AmazonProducts. It then picks the
 * item with the lowest positive sales rank and maps its fields onto a Product. If signing fails or
 * the call or parsing throws, a barcode-only Product is returned and the result is left alone.
 * Otherwise the chosen product, or the same fallback when no items came back, is stored on the
 * BarCodeResult and announced on the main thread.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.tile.productinfo.amazon;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.productinfo.Product;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.module.zxing.util.BarcodeType;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.BarCodeResult;
import com.velnenor.androidapp.cameraaddon.infoeye.event.DetectionResultUpdateEvent;
import com.velnenor.androidapp.cameraaddon.infoeye.loader.DataAgent;
import com.velnenor.androidapp.cameraaddon.infoeye.settings.Language;
import com.velnenor.androidapp.cameraaddon.infoeye.util.AmazonRequestSigner;
import com.velnenor.androidapp.cameraaddon.infoeye.util.ApiDataProvider;
import com.velnenor.androidapp.cameraaddon.infoeye.util.GeoLocationUtil;
import com.velnenor.androidapp.cameraaddon.infoeye.util.Logger;
import com.velnenor.androidapp.cameraaddon.infoeye.xml.XmlParser;
import com.velnenor.common.util.CollectionUtil;
import com.velnenor.common.util.ObjectUtil;
import com.velnenor.common.util.StringUtil;
import com.squareup.otto.Bus;

import java.io.InputStreamReader;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.TreeMap;

import org.apache.commons.io.IOUtils;

import retrofit.RestAdapter;
import retrofit.client.Response;

/**
 * Requests product information from Amazon.
 *
 */
public class AmazonProductSearchDataAgent implements DataAgent<Product> {

    /**
     * These values are put both into the signed map and into the request, so the two must stay
     * identical.
     */
    private static final String AWS_ASSOCIATE_TAG = "xyz123";
    private static final String AWS_PARAM_OPERATION = "ItemLookup";
    private static final String AWS_PARAM_RESPONSE_GROUP = "ItemAttributes,EditorialReview,"
            + "SalesRank,Images,Reviews";
    private static final String AWS_PARAM_SEARCH_INDEX = "All";
    private static final String AWS_PARAM_SERVICE = "AWSECommerceService";
    private static final String AWS_PARAM_VERSION = "2011-08-01";

    /**
     * Resolved once at class load through ApiDataProvider; the access key is both sent and signed,
     * while the secret key is only handed to the signer.
     */
    private static final String AWS_ACCESS_KEY_ID = ApiDataProvider.getValue("P6RcuxX/V5j13E8x2JyaBf1Db0hj8VWql6UzeMAEtpa=");
    private static final String AWS_SECRET_KEY = ApiDataProvider.getValue("ymNW+3/k198zbDJ+r2G/MpBKpKjo66TAJoSsJdBmBolq45O978DVDDC57yLpFt8/");

    private final XmlParser parser;

    private final String barcode;
    private final String barcodeType;
    private final Location location;
    private final Locale phoneLocale;
    private final Language appLanguage;
    private final AmazonRequestSigner amazonRequestSigner;

    private final BarCodeResult result;

    private final Bus eventBus;

    /**
     * Barcode value and id type are taken from the detection result once, so each agent serves a
     * single scanned code.
     */
    public AmazonProductSearchDataAgent(BarCodeResult result, Language language, Locale phoneLocale,
                                        Location location, XmlParser xmlParser,
                                        AmazonRequestSigner amazonRequestSigner, Bus eventBus) {
        this.result = result;
        this.barcode = result.getValue();
        this.barcodeType = BarcodeType.getTypeByFormat(result.getBarcodeFormat())
                .getAmazonType();
        this.parser = xmlParser;
        this.location = location;
        this.phoneLocale = phoneLocale;
        this.appLanguage = language;
        this.amazonRequestSigner = amazonRequestSigner;
        this.eventBus = eventBus;
    }

    /**
     * The network call runs on the calling thread; only the event post is moved to the main
     * thread.
     */
    @Override
    public Product getData() {
        InputStreamReader responseReader = null;

        // The country code is mapped through Language.fromCountryCode to a host name that becomes
        // the https base URL and is also passed to the signer.
        GeoLocationUtil locationUtil = new GeoLocationUtil(location, "en");
        String countryCode = getCountryCode(locationUtil);
        String amazonRESTEndPoint = Language.fromCountryCode(countryCode)
                .getAmazonEndPointURL();

        RestAdapter restAdapter = new RestAdapter.Builder()
                .setEndpoint("https://" + amazonRESTEndPoint)
                .setLogLevel(RestAdapter.LogLevel.FULL)
                .setLog(new RestAdapter.Log() {
                    @Override
                    public void log(String msg) {
                        Logger.debug(msg);
                    }
                }).build();

        AmazonProducts products;
        try {
            Amazon amazon = restAdapter.create(Amazon.class);

            // One timestamp feeds both the signature and the request, so signed and sent values
            // match.
            String timeStamp = timestamp();
            String signature = signRequest(amazonRESTEndPoint, timeStamp);
            // On a null signature nothing is sent; the barcode-only Product is returned without
            // updating the BarCodeResult or posting an event.
            if (signature == null) {
                Logger.debug("No signature - returning product from barcode");
                return new Product.Builder()
                        .withProductNumber(barcode)
                        .build();
            }
            Response response = amazon.getProductInfo(AWS_ACCESS_KEY_ID, AWS_ASSOCIATE_TAG,
                    barcodeType, barcode, AWS_PARAM_OPERATION, AWS_PARAM_RESPONSE_GROUP,
                    AWS_PARAM_SEARCH_INDEX, AWS_PARAM_SERVICE, timeStamp, AWS_PARAM_VERSION,
                    signature);
            responseReader = new InputStreamReader(response.getBody().in(), "UTF-8");
            products = parser.fromXml(responseReader, AmazonProducts.class);
        } catch (Exception e) {
            // Any exception from the call, body stream or parser ends here with the barcode-only
            // Product, again leaving result and event untouched.
            Logger.debug("XmlPullParserException retrieving products from xml response: " + e);
            return new Product.Builder()
                    .withProductNumber(barcode)
                    .build();
        } finally {
            // Runs on every exit, including the early returns; closeQuietly ignores the reader
            // when it is still null.
            IOUtils.closeQuietly(responseReader);
        }

        // An empty item list still reaches here, so the barcode-only fallback is stored and
        // announced like a real match.
        Product product = getProductFromAmazonItems(products);
        result.setProduct(product);
        // Posting through a main-Looper Handler delivers the event on the main thread whatever
        // thread getData runs on.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                eventBus.post(new DetectionResultUpdateEvent(result));
            }
        });
        return product;
    }

    /**
     * The TreeMap keeps keys in ascending String order, e.g. AWSAccessKeyId before AssociateTag
     * before IdType; keys and values mirror the query parameters of Amazon.getProductInfo except
     * Signature itself.
     */
    String signRequest(String amazonRESTEndPoint, String timeStamp) {
        TreeMap<String, String> parameterMap = new TreeMap<String, String>();
        parameterMap.put("AWSAccessKeyId", AWS_ACCESS_KEY_ID);
        parameterMap.put("AssociateTag", AWS_ASSOCIATE_TAG);
        parameterMap.put("IdType", barcodeType);
        parameterMap.put("ItemId", barcode);
        parameterMap.put("Operation", AWS_PARAM_OPERATION);
        parameterMap.put("ResponseGroup", AWS_PARAM_RESPONSE_GROUP);
        parameterMap.put("SearchIndex", AWS_PARAM_SEARCH_INDEX);
        parameterMap.put("Service", AWS_PARAM_SERVICE);
        parameterMap.put("Timestamp", timeStamp);
        parameterMap.put("Version", AWS_PARAM_VERSION);
        return amazonRequestSigner.signRequest("GET", amazonRESTEndPoint, "/onca/xml",
                AWS_SECRET_KEY, parameterMap);
    }

    /**
     * Get the country code. First try to use the given location, if cannot, use the phone
     * locale. If cannot, use the app settings language.
     *
     * @return country code
     */
    String getCountryCode(GeoLocationUtil locationUtil) {
        // Sources are tried in order, each only while the code is still empty: GPS location, then
        // phone locale, then the app language's Amazon country.
        String countryCode = null;
        try {
            // Skipped without a location; any exception is logged and swallowed so the fallbacks
            // still run.
            if (location != null) {
                countryCode = locationUtil.getCountryShortName();
                Logger.info("Got country from GPS: country = " + countryCode);
            }
        } catch (Exception e) {
            Logger.debug("Exception retrieving country name using GPS: " + e);
        }
        if (StringUtil.isEmpty(countryCode)) {
            countryCode = phoneLocale.getCountry();
            Logger.info("Got country from phone settings: country = " + countryCode);
        }
        if (StringUtil.isEmpty(countryCode)) {
            countryCode = appLanguage.getAmazonCountryCode();
            Logger.info("Derived country using phone locale settings: country = " + countryCode);
        }
        return countryCode;
    }

    /**
     * GMT with a literal Z and US locale keeps the timestamp ASCII and independent of the phone's
     * time zone and locale.
     */
    private String timestamp() {
        Calendar cal = Calendar.getInstance();
        DateFormat dfm = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        dfm.setTimeZone(TimeZone.getTimeZone("GMT"));
        return dfm.format(cal.getTime());
    }

    Product getProductFromAmazonItems(AmazonProducts amazonProductResult) {
        List<AmazonProducts.Items.Item> itemList = getItemListFromAmazonProductResult
                (amazonProductResult);
        return getProductWithLowestSalesRank(itemList);
    }

    /**
     * Starts from the first item and takes any item with a positive rank lower than or equal to
     * the pick, or any positive rank while the pick has rank 0. For ranks [0, 5, 3, 3]: 0 is
     * skipped, 5 replaces it, the first 3 replaces 5, and the second 3 wins the tie, so the last
     * lowest item is chosen; if all ranks are 0 the first stays.
     */
    Product getProductWithLowestSalesRank(List<AmazonProducts.Items.Item> itemList) {
        AmazonProducts.Items.Item itemWithLowestSalesRank = CollectionUtil.isNotEmpty(itemList)
                ? itemList.get(0) : null;

        if (itemWithLowestSalesRank == null) {
            return new Product.Builder()
                    .withProductNumber(barcode)
                    .build();
        }

        // get product with lowest sales rank
        for (AmazonProducts.Items.Item item : itemList) {
            if (item.getSalesRank() > 0 && item
                    .getSalesRank() <= itemWithLowestSalesRank.getSalesRank()
                    || item.getSalesRank() > 0 && itemWithLowestSalesRank
                    .getSalesRank() == 0) {
                itemWithLowestSalesRank = item;
            }
        }

        return buildProduct(itemWithLowestSalesRank);
    }

    /**
     * Price, seller and product number are not set, so their getters return null for a found
     * product.
     */
    Product buildProduct(AmazonProducts.Items.Item itemWithLowestSalesRank) {
        return new Product.Builder()
                .withDetailsPageURL(itemWithLowestSalesRank.getDetailPageURL())
                .withProductName(getProductTitle(itemWithLowestSalesRank
                        .getItemAttributes()))
                .withBrand(getProductBrand(itemWithLowestSalesRank
                        .getItemAttributes()))
                .withDescription(getProductDescription(itemWithLowestSalesRank
                        .getEditorialReviews()))
                .withPhotoUrl(getThumbUrl(itemWithLowestSalesRank
                        .getMediumImage()))
                .withLink(getAllOffersUrl(itemWithLowestSalesRank
                        .getItemLinks())).build();
    }

    /**
     * A null result or missing Items element becomes an empty list, which leads to the
     * barcode-only fallback.
     */
    List<AmazonProducts.Items.Item> getItemListFromAmazonProductResult(AmazonProducts amazonProductResult) {
        List<AmazonProducts.Items.Item> itemList;
        if (ObjectUtil.isNull(amazonProductResult)
                || ObjectUtil.isNull(amazonProductResult.getItems())) {
            itemList = Collections.emptyList();
        } else {
            AmazonProducts.Items amazonItems = amazonProductResult.getItems();
            itemList = amazonItems.getItemList();
        }
        return itemList;
    }

    String getProductTitle(AmazonProducts.Items.Item.ItemAttributes item) {
        return ObjectUtil.isNotNull(item) ? item.getTitle() : "";
    }

    /**
     * Brand is preferred, manufacturer used when brand is empty, and an empty string returned
     * without attributes.
     */
    String getProductBrand(AmazonProducts.Items.Item.ItemAttributes item) {
        return ObjectUtil.isNotNull(item) ? StringUtil
                .isEmpty(item.getBrand()) ? item.getManufacturer() : item
                .getBrand() : "";
    }

    String getThumbUrl(AmazonProducts.Items.Item.MediumImage item) {
        return ObjectUtil.isNotNull(item) ? item.getURL() : "";
    }

    /**
     * Only a review whose source is Product Description, ignoring case, supplies text; otherwise
     * the description is empty.
     */
    String getProductDescription(AmazonProducts.Items.Item.EditorialReviews item) {
        String description = "";
        if (!(ObjectUtil.isNull(item) || ObjectUtil.isNull(item.getEditorialReview()))) {
            AmazonProducts.Items.Item.EditorialReviews.EditorialReview review = item.getEditorialReview();
            if ("Product Description".equalsIgnoreCase(review
                    .getSource())) {
                description = review.getContent();
            }
        }
        return description;
    }

    /**
     * Only a link described as All Offers, ignoring case, is used; otherwise the link is empty.
     */
    String getAllOffersUrl(AmazonProducts.Items.Item.ItemLinks item) {
        String link = "";
        if (!(ObjectUtil.isNull(item) || ObjectUtil.isNull(item.getItemLink()))) {
            AmazonProducts.Items.Item.ItemLinks.ItemLink itemLink = item.getItemLink();
            if ("All Offers".equalsIgnoreCase(itemLink .getDescription())) {
                link = itemLink.getURL();
            }
        }
        return link;
    }
}
