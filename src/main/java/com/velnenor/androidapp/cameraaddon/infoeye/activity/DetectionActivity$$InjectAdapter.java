/*
 * Wires DetectionActivity into the Dagger object graph. attach looks up one binding per injected
 * field by its key, and getDependencies reports them all as members-injection dependencies.
 * injectMembers copies each binding's value into the activity's package-private fields, then hands
 * the same object to the RoutingActivity members binding. get builds an activity with the
 * no-argument constructor and then injects it. attach must run first: until then every binding
 * field is null, so get and injectMembers would throw NullPointerException.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.activity;

import com.google.gson.Gson;
import com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.TileConfigurationProvider;
import com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.landmark.DataStoreFactory;
import com.velnenor.androidapp.cameraaddon.infoeye.cache.SnapshotCache;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.Detector;
import com.velnenor.androidapp.cameraaddon.infoeye.history.EventIdFactory;
import com.velnenor.androidapp.cameraaddon.infoeye.location.decoder.LocationDecodeCache;
import com.velnenor.androidapp.cameraaddon.infoeye.net.Internet;
import com.velnenor.androidapp.cameraaddon.infoeye.settings.ApplicationSettings;
import com.velnenor.androidapp.cameraaddon.infoeye.util.DeviceInfo;
import com.velnenor.androidapp.cameraaddon.infoeye.util.DisplayHelper;
import com.velnenor.androidapp.cameraaddon.infoeye.util.GooglePlayUtil;
import com.velnenor.androidapp.cameraaddon.infoeye.view.DataUsageWrapper;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@link Binding} for the {@link DetectionActivity}.
 *
 */
public final class DetectionActivity$$InjectAdapter extends Binding<DetectionActivity> implements Provider<DetectionActivity>, MembersInjector<DetectionActivity> {
  /**
   * One binding per injected field of DetectionActivity, all filled by attach and each named after
   * the field it supplies.
   */
  private Binding<TileConfigurationProvider> tileConfigurationProvider;
  /**
   * Integer binding keyed with the ForDetectionDataVersion qualifier; injectMembers unboxes its
   * value into an int field, so a null value would throw NullPointerException there.
   */
  private Binding<Integer> dataVersion;
  private Binding<LocationDecodeCache> locationDecodeCache;
  private Binding<ApplicationSettings> applicationSettings;
  private Binding<DataStoreFactory> dataStoreFactory;
  private Binding<EventIdFactory> eventIdFactory;
  private Binding<GooglePlayUtil> googlePlayUtil;
  private Binding<DisplayHelper> displayHelper;
  private Binding<SnapshotCache> snapshotCache;
  private Binding<DataUsageWrapper> dataUsage;
  private Binding<DeviceInfo> deviceInfo;
  /**
   * Keyed with the History qualifier, so only a Gson bound under that qualifier satisfies this
   * field, not an unqualified one.
   */
  private Binding<Gson> gson;
  private Binding<Detector> detector;
  private Binding<Internet> internet;
  /**
   * Members binding for RoutingActivity, used to fill the fields DetectionActivity inherits rather
   * than to construct anything.
   */
  private Binding<RoutingActivity> supertype;

  public DetectionActivity$$InjectAdapter() {
    // The first key is the provider key and the second the members-injection key; false marks the
    // binding as not a singleton, so each get call builds a new activity.
    super("com.velnenor.androidapp.cameraaddon.infoeye.activity.DetectionActivity", "members/com.velnenor.androidapp.cameraaddon.infoeye.activity.DetectionActivity", false, DetectionActivity.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    tileConfigurationProvider = (Binding<TileConfigurationProvider>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.TileConfigurationProvider", DetectionActivity.class, getClass().getClassLoader());
    // Qualified keys take the form @Annotation()/type, while plain keys are just the class name,
    // so a qualified and an unqualified binding of the same type never match each other.
    dataVersion = (Binding<Integer>) linker.requestBinding("@com.velnenor.androidapp.cameraaddon.infoeye.annotation.ForDetectionDataVersion()/java.lang.Integer", DetectionActivity.class, getClass().getClassLoader());
    locationDecodeCache = (Binding<LocationDecodeCache>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.location.decoder.LocationDecodeCache", DetectionActivity.class, getClass().getClassLoader());
    applicationSettings = (Binding<ApplicationSettings>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.settings.ApplicationSettings", DetectionActivity.class, getClass().getClassLoader());
    dataStoreFactory = (Binding<DataStoreFactory>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.landmark.DataStoreFactory", DetectionActivity.class, getClass().getClassLoader());
    eventIdFactory = (Binding<EventIdFactory>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.history.EventIdFactory", DetectionActivity.class, getClass().getClassLoader());
    googlePlayUtil = (Binding<GooglePlayUtil>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.util.GooglePlayUtil", DetectionActivity.class, getClass().getClassLoader());
    displayHelper = (Binding<DisplayHelper>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.util.DisplayHelper", DetectionActivity.class, getClass().getClassLoader());
    snapshotCache = (Binding<SnapshotCache>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.cache.SnapshotCache", DetectionActivity.class, getClass().getClassLoader());
    dataUsage = (Binding<DataUsageWrapper>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.view.DataUsageWrapper", DetectionActivity.class, getClass().getClassLoader());
    deviceInfo = (Binding<DeviceInfo>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.util.DeviceInfo", DetectionActivity.class, getClass().getClassLoader());
    gson = (Binding<Gson>) linker.requestBinding("@com.velnenor.androidapp.cameraaddon.infoeye.history.History()/com.google.gson.Gson", DetectionActivity.class, getClass().getClassLoader());
    detector = (Binding<Detector>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.detection.Detector", DetectionActivity.class, getClass().getClassLoader());
    internet = (Binding<Internet>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.net.Internet", DetectionActivity.class, getClass().getClassLoader());
    // Requested by its members key with mustHaveInjections false and library true, so linking
    // still succeeds when the superclass has no injected fields of its own.
    supertype = (Binding<RoutingActivity>) linker.requestBinding("members/com.velnenor.androidapp.cameraaddon.infoeye.activity.RoutingActivity", DetectionActivity.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to gather dependencies at run time.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Every dependency goes into the members set and none into getBindings, because the activity
    // is created through its no-argument constructor, not an injected constructor.
    injectMembersBindings.add(tileConfigurationProvider);
    injectMembersBindings.add(dataVersion);
    injectMembersBindings.add(locationDecodeCache);
    injectMembersBindings.add(applicationSettings);
    injectMembersBindings.add(dataStoreFactory);
    injectMembersBindings.add(eventIdFactory);
    injectMembersBindings.add(googlePlayUtil);
    injectMembersBindings.add(displayHelper);
    injectMembersBindings.add(snapshotCache);
    injectMembersBindings.add(dataUsage);
    injectMembersBindings.add(deviceInfo);
    injectMembersBindings.add(gson);
    injectMembersBindings.add(detector);
    injectMembersBindings.add(internet);
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns an instance of the injectable class.
   */
  @Override
  public DetectionActivity get() {
    // Construction and injection happen together here; code that creates the activity some other
    // way must call injectMembers itself.
    DetectionActivity result = new DetectionActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(DetectionActivity object) {
    // Fields of this class are set first and the supertype binding fills the RoutingActivity
    // fields last; each get() asks the linked binding for a value, so a non-singleton binding
    // supplies a fresh instance per activity.
    object.tileConfigurationProvider = tileConfigurationProvider.get();
    object.dataVersion = dataVersion.get();
    object.locationDecodeCache = locationDecodeCache.get();
    object.applicationSettings = applicationSettings.get();
    object.dataStoreFactory = dataStoreFactory.get();
    object.eventIdFactory = eventIdFactory.get();
    object.googlePlayUtil = googlePlayUtil.get();
    object.displayHelper = displayHelper.get();
    object.snapshotCache = snapshotCache.get();
    object.dataUsage = dataUsage.get();
    object.deviceInfo = deviceInfo.get();
    object.gson = gson.get();
    object.detector = detector.get();
    object.internet = internet.get();
    supertype.injectMembers(object);
  }
}
