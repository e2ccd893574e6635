/*
 * Supplies the objects ResultsContainerFragment needs, built from the activity, fragment and
 * application passed to the constructor. Dagger calls these provider methods through the module
 * adapter. Types that are not created here, such as WeatherCache, LocationProvider,
 * DateTimeProvider and Locale, come from the InfoEyeApplicationModule graph this module is added
 * to. Every provider method returns a new instance on each call.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.activity;

import android.app.Activity;
import android.app.Fragment;
import android.location.Location;

import com.velnenor.androidapp.cameraaddon.infoeye.activity.view.hero.HeroDataProvider;
import com.velnenor.androidapp.cameraaddon.infoeye.application.InfoEyeApplication;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.weather.Weather;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.weather.accuweather.WeatherCache;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.weather.accuweather.WeatherHelper;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.weather.accuweather.WeatherIconMap;
import com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.InfoEyeApplicationModule;
import com.velnenor.androidapp.cameraaddon.infoeye.datetime.DateTimeProvider;
import com.velnenor.androidapp.cameraaddon.infoeye.location.LocationProvider;
import com.velnenor.androidapp.cameraaddon.infoeye.location.decoder.LocationDecodeCache;
import com.velnenor.androidapp.cameraaddon.infoeye.util.WeatherLoadingTask;
import com.velnenor.androidapp.cameraaddon.infoeye.xml.GsonXmlProvider;
import com.velnenor.androidapp.cameraaddon.infoeye.xml.XmlParserImpl;

import dagger.Provides;

import java.util.Locale;

import rx.Observable;

/**
 * Dagger module for {@link ResultsContainerFragment}. See the 'injects'
 * section of the module annotation for details
 */
@dagger.Module(
        addsTo = InfoEyeApplicationModule.class,
        injects = {
                ResultsContainerFragment.class,
        }
)
public class ResultsContainerFragmentModule {

    // Held for the module's lifetime: the activity goes to the pager adapter, the fragment
    // supplies its child fragment manager, and the application supplies resources and the Google
    // Play check.
    private final Activity activity;
    private final Fragment fragment;
    private final InfoEyeApplication application;

    public ResultsContainerFragmentModule(Activity activity, Fragment fragment, InfoEyeApplication application) {
        this.activity = activity;
        this.fragment = fragment;
        this.application = application;
    }

    @Provides
    DetectionResultPagerAdapter provideDetectionResultPagerAdapter(FragmentProvider fragmentProvider,
            IconProvider iconProvider) {
        // The child fragment manager makes the pages nested fragments of the results fragment
        // rather than fragments of the activity.
        return new DetectionResultPagerAdapter(
                activity,
                fragment.getChildFragmentManager(),
                fragmentProvider,
                iconProvider
        );
    }

    @Provides
    FragmentProvider provideFragmentProvider() {
        return new FragmentProvider();
    }

    @Provides
    IconProvider provideIconProvider() {
        return new IconProvider();
    }

    @Provides
    HeroDataProvider provideHeroDataProvider(
            LocationProvider locationProvider,
            LocationDecodeCache locationDecodeCache,
            WeatherCache weatherCache,
            DateTimeProvider dateTimeProvider) {
        return new HeroDataProvider(
                locationProvider,
                locationDecodeCache,
                weatherCache,
                dateTimeProvider
        );
    }

    @Provides
    WeatherHelper provideWeatherHelper() {
        // A fresh WeatherIconMap is created for every helper.
        return new WeatherHelper(application.getResources(), new WeatherIconMap());
    }

    @Provides
    PriorityProvider providePriorityProvider() {
        return new PriorityProvider();
    }

    // The binding key is the return type WeatherLoadingTask; the method name only appears in
    // binding descriptions.
    @Provides
    WeatherLoadingTask detectionWeatherCachingTask(WeatherCache wc, Locale locale) {
        // weather is only loaded when Google Play is installed
        if (application.isGooglePlayInstalled()) {
            // The working task gets the cache, an XML parser backed by GsonXmlProvider, and the
            // locale.
            return new WeatherLoadingTask(wc, new XmlParserImpl(new GsonXmlProvider()), locale);
        }
        // returning special instance of weather caching task that does nothing
        return new WeatherLoadingTask(null, null, null) {

            // This override does not touch the null cache, parser or locale; subscribers receive
            // onCompleted with no Weather emitted.
            @Override
            public Observable<Weather> loadWeather(Location location) {
                // fake weather retrieval
                return Observable.empty();
            }
        };
    }
}
