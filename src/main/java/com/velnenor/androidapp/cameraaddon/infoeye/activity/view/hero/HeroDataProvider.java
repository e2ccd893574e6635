/*
 * Builds the title data for a detection result. The result's visitor dispatch calls the matching
 * visit method, which picks primary and secondary text from the result's fields or from a decoded
 * place name. It adds weather looked up for a location and the current date and time, then stores
 * a HeroData in heroData. get returns whatever the last visit stored, so a visit must run before
 * get. Result types without useful text fall back to currentLocationHeroData.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.activity.view.hero;

import android.location.Location;

import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.productinfo.Product;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.weather.Weather;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.weather.accuweather.WeatherProvider;
import com.velnenor.androidapp.cameraaddon.infoeye.datetime.DateTimeProvider;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.BarCodeResult;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.BookResult;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.BrandResult;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.BusinessCardResult;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.CannotDetectResult;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.FoodResult;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.LandmarkResult;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.OcrResult;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.ProductResult;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.QRCodeResult;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.WineBottleResult;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.visitor.DetectionResultVisitor;
import com.velnenor.androidapp.cameraaddon.infoeye.location.LocationProvider;
import com.velnenor.androidapp.cameraaddon.infoeye.location.decoder.DecodedLocationProvider;
import com.velnenor.common.util.StringUtil;

import javax.inject.Provider;

/**
 * Creates hero title data based on the detection result. Detection results are provided
 * by using the visitor pattern where visitor calls the appropriate visit method
 * in HeroDataProvider.
 */
public class HeroDataProvider implements DetectionResultVisitor, Provider<HeroData> {

    private final WeatherProvider weatherProvider;
    private final DateTimeProvider dateTimeProvider;
    private final LocationProvider locationProvider;
    private final DecodedLocationProvider decodedLocationProvider;
    /**
     * Null until the first visit. Each visit replaces it.
     */
    private HeroData heroData;

    /**
     * Constructor.
     *
     * @param locationProvider        Provides location from detection result or current location.
     * @param decodedLocationProvider Provides human readable location.
     * @param weatherProvider         Provides weather
     * @param dateTimeProvider        Provides date and time
     */

    public HeroDataProvider(LocationProvider locationProvider,
                            DecodedLocationProvider decodedLocationProvider,
                            WeatherProvider weatherProvider,
                            DateTimeProvider dateTimeProvider) {
        this.locationProvider = locationProvider;
        this.decodedLocationProvider = decodedLocationProvider;
        this.weatherProvider = weatherProvider;
        this.dateTimeProvider = dateTimeProvider;
    }

    @Override
    public void visit(final BarCodeResult result) {
        Product product = result.getProduct();
        Location currentLocation = locationProvider.getLocation(result);
        // An entry is built when the product has a name or a link. With only a link, all three
        // branches below are skipped, so primary, secondary and time stay empty.
        if (product != null
            && (!StringUtil.isEmpty(product.getProductName()) || !StringUtil.isEmpty(product.getLink()))) {

            String primary = "";
            String secondary = "";
            String time = "";
            String productName = product.getProductName();
            String brand = product.getBrand();

            // Name "Milk" with brand "Acme" gives primary "Milk" and secondary "Acme". Name only
            // gives primary "Milk". Brand only gives primary "Acme". These three conditions cannot
            // both be true at once.
            if (StringUtil.isNotEmpty(productName) && StringUtil.isNotEmpty(brand)) {
                primary = productName;
                secondary = brand;
                time = currentDateTime();
            }

            if (StringUtil.isNotEmpty(productName) && StringUtil.isEmpty(brand)) {
                primary = productName;
                secondary = "";
                time = currentDateTime();
            }

            if (StringUtil.isEmpty(productName) && StringUtil.isNotEmpty(brand)) {
                primary = brand;
                secondary = "";
                time = currentDateTime();
            }

            heroData =
                    new HeroData(primary, secondary, getWeather(currentLocation),
                            time, DetectionCategory.BARCODE);
        } else {
            heroData = currentLocationHeroData(currentLocation, DetectionCategory.BARCODE);
        }
    }

    @Override
    public void visit(BookResult result) {
        String primary = "";
        String secondary = "";
        String title = result.getTitle();
        String authors = result.getAuthors();
        String publisher = result.getPublisher();

        // Primary is the title, else the authors, else empty.
        if (StringUtil.isNotEmpty(title)) {
            primary = title;
        } else if (StringUtil.isNotEmpty(authors)) {
            primary = authors;
        }
        // If the authors already became primary, areNotEqual is false and the publisher becomes
        // secondary. With title "T" and authors "A", secondary is "A".
        if (StringUtil.areNotEqual(primary, authors) && StringUtil.isNotEmpty(authors)) {
            secondary = authors;
        } else if (StringUtil.isNotEmpty(publisher)) {
            secondary = publisher;
        }

        Location location = locationProvider.getLocation(result);
        heroData = new HeroData(primary, secondary,
                getWeather(location), currentDateTime(), DetectionCategory.BOOK);
    }

    @Override
    public void visit(LandmarkResult result) {
        String primary = "";
        String secondary = "";
        String landmarkName = result.getName();
        // Uses the location stored in the result, not locationProvider, for both the place name
        // and the weather.
        Location location = result.getLocation();
        String decodedLocation = decodedLocationProvider.get(location);

        if ((StringUtil.isNotEmpty(landmarkName))) {
            primary = landmarkName;
        } else if (StringUtil.isNotEmpty(decodedLocation)) {
            primary = decodedLocation;
        }
        // The decoded place becomes secondary only when it is not already the primary text.
        if (StringUtil.areNotEqual(primary, decodedLocation) && StringUtil.isNotEmpty(decodedLocation)) {
            secondary = decodedLocation;
        }
        heroData = new HeroData(primary, secondary, getWeather(location),
                currentDateTime(), DetectionCategory.LANDMARK);
    }

    @Override
    public void visit(WineBottleResult result) {
        String primary = "";
        String secondary = "";
        String title = result.getTitle();
        String winery = result.getWinery();
        String region = result.getRegion();
        Location deviceLocation = locationProvider.getLocation(result);
        // The decoded device location is used only as the last primary fallback, after title and
        // winery.
        String decodedLocation = decodedLocationProvider.get(deviceLocation);

        if (StringUtil.isNotEmpty(title)) {
            primary = title;
        } else if (StringUtil.isNotEmpty(winery)) {
            primary = winery;
        } else if (StringUtil.isNotEmpty(decodedLocation)) {
            primary = decodedLocation;
        }
        // This follows the same pattern as books. The winery is secondary unless it became
        // primary, in which case the region is used.
        if (StringUtil.areNotEqual(primary, winery) && StringUtil.isNotEmpty(winery)) {
            secondary = winery;
        } else if (StringUtil.isNotEmpty(region)) {
            secondary = region;
        }
        heroData = new HeroData(primary, secondary, getWeather(deviceLocation),
                currentDateTime(), DetectionCategory.WINE);
    }

    @Override
    public void visit(OcrResult result) {
        // Text, business card, QR and cannot-detect results carry no usable text here, so all of
        // them show location and time data.
        heroData = currentLocationHeroData(locationProvider.getLocation(result),
                DetectionCategory.TEXT);
    }

    @Override
    public void visit(BusinessCardResult result) {
        heroData = currentLocationHeroData(locationProvider.getLocation(result),
                DetectionCategory.BUSINESS_CARD);
    }

    @Override
    public void visit(QRCodeResult result) {
        heroData = currentLocationHeroData(locationProvider.getLocation(result),
                DetectionCategory.QR_CODE);
    }

    @Override
    public void visit(CannotDetectResult result) {
        heroData = currentLocationHeroData(locationProvider.getLocation(result),
                DetectionCategory.CANNOT_DETECT);
    }

    @Override
    public void visit(BrandResult result) {
        Location deviceLocation = locationProvider.getLocation(result);
        // The title is passed through without an empty check, so an empty title makes the
        // resulting HeroData fail isValid.
        heroData = new HeroData(result.getTitle(), "",
                getWeather(deviceLocation), currentDateTime(), DetectionCategory.BRAND);
    }

    @Override
    public void visit(ProductResult result) {
        Location deviceLocation = locationProvider.getLocation(result);
        heroData = new HeroData(result.getTitle(), result.getBrand(),
                getWeather(deviceLocation), currentDateTime(), DetectionCategory.PRODUCT);
    }

    @Override
    public void visit(FoodResult result) {
        Location deviceLocation = locationProvider.getLocation(result);
        heroData = new HeroData(result.getTitle(), "",
                getWeather(deviceLocation), currentDateTime(), DetectionCategory.FOOD);
    }

    /**
     * With a decoded place name, primary is the place and dateTime holds the combined date and
     * time. Without one, primary is the date, secondary is the time and dateTime stays empty.
     */
    HeroData currentLocationHeroData(Location location, DetectionCategory category) {
        String primary;
        String secondary = "";
        String dateTime = "";
        String decodedLocation = decodedLocationProvider.get(location);

        if (StringUtil.isNotEmpty(decodedLocation)) {
            primary = decodedLocation;
            dateTime = currentDateTime();
        } else {
            primary = currentDate();
            secondary = currentTime();
        }

        return new HeroData(primary, secondary,
                getWeather(location), dateTime, category);
    }

    String currentDateTime() {
        // Produces text such as "<date> | <time>" from the provider's two formatters.
        return currentDate() + " | " + currentTime();
    }

    String currentDate() {
        long currentTimeInMilli = dateTimeProvider.currentTimeMillis();
        return dateTimeProvider.formatDate(currentTimeInMilli);
    }

    String currentTime() {
        long currentTimeInMilli = dateTimeProvider.currentTimeMillis();
        return dateTimeProvider.formatTime(currentTimeInMilli);
    }

    @Override
    public HeroData get() {
        return heroData;
    }

    /**
     * Tries the given location first, then the device's current location from the no-argument
     * getLocation, and finally an empty Weather. The result is never null, so HeroData.isValid
     * depends only on the primary text.
     */
    Weather getWeather(Location location) {
        Weather weather = weatherProvider.get(location);
        if (weather == null) {
            weather = weatherProvider.get(locationProvider.getLocation());
        }
        if (weather == null) {
            weather = new Weather();
        }
        return weather;
    }
}
