package com.velnenor.androidapp.cameraaddon.infoeye.application.tile.weather.accuweather;

import com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics;
import com.velnenor.androidapp.cameraaddon.infoeye.util.ElapsedTimer;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code dagger.internal.Binding<WeatherTileProvider>} implementation which satisfies
 * Dagger's requirements for injecting instances of {@link WeatherTileProvider}.
 */
public final class WeatherTileProvider$$InjectAdapter extends Binding<WeatherTileProvider> implements Provider<WeatherTileProvider> {

  private Binding<Analytics> analytics;
  private Binding<WeatherHelper> weatherHelper;
  private Binding<ElapsedTimer> elapsedTimer;

  /**
   * NOT_SINGLETON makes the graph call get() for every injection, so each consumer receives its
   * own WeatherTileProvider. The first key string must match the class's fully qualified name, so
   * renaming or moving the class requires updating it.
   */
  public WeatherTileProvider$$InjectAdapter() {
    super("com.velnenor.androidapp.cameraaddon.infoeye.application.tile.weather.accuweather.WeatherTileProvider", "members/com.velnenor.androidapp.cameraaddon.infoeye.application.tile.weather.accuweather.WeatherTileProvider", NOT_SINGLETON, WeatherTileProvider.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // The keys are fully qualified type names, so they must change if Analytics, WeatherHelper or
    // ElapsedTimer are renamed or moved. attach() must run before get(); until then these bindings
    // are null.
    analytics = (Binding<Analytics>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics", WeatherTileProvider.class, getClass().getClassLoader());
    weatherHelper = (Binding<WeatherHelper>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.application.tile.weather.accuweather.WeatherHelper", WeatherTileProvider.class, getClass().getClassLoader());
    elapsedTimer = (Binding<ElapsedTimer>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.util.ElapsedTimer", WeatherTileProvider.class, getClass().getClassLoader());
  }

  /**
   * Used internally to get dependencies of (for example @Inject annotated fields)
   * at runtime depending on what the {@code injectMembers} method is called with.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Only construction dependencies are reported. No members are injected, so
    // injectMembersBindings is left untouched.
    getBindings.add(analytics);
    getBindings.add(weatherHelper);
    getBindings.add(elapsedTimer);
  }

  @Override
  public WeatherTileProvider get() {
    // A separate instance of each dependency is fetched for every new provider.
    WeatherTileProvider result = new WeatherTileProvider(analytics.get(), weatherHelper.get(), elapsedTimer.get());
    return result;
  }

}
