/*
 * Wires dependencies into a CameraActivity for the Dagger 1 object graph. The linker calls attach
 * first, which resolves one binding per injected field, plus a members-only binding for
 * RoutingActivity, from fully qualified type keys. getDependencies then reports those bindings so
 * the graph can validate and link them. After that, get or injectMembers copies each binding's
 * current value into the activity's fields. Calling get or injectMembers before attach leaves the
 * fields null and fails.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.activity;

import com.velnenor.androidapp.cameraaddon.infoeye.camera.CameraKeyHandler;
import com.velnenor.androidapp.cameraaddon.infoeye.camera.PictureCallbackHandler;
import com.velnenor.androidapp.cameraaddon.infoeye.datetime.DateFactory;
import com.velnenor.androidapp.cameraaddon.infoeye.fragment.NpamCameraStrategyFactory;
import com.velnenor.androidapp.cameraaddon.infoeye.net.Internet;
import com.velnenor.androidapp.cameraaddon.infoeye.npam.NpamResultCodeStrategy;
import com.velnenor.androidapp.cameraaddon.infoeye.sensor.SensorsListener;
import com.velnenor.androidapp.cameraaddon.infoeye.settings.ApplicationSettings;
import com.velnenor.androidapp.cameraaddon.infoeye.util.MemoryUtil;
import com.velnenor.androidapp.cameraaddon.infoeye.util.NpamLauncher;
import com.velnenor.androidapp.cameraaddon.infoeye.view.DataUsageWrapper;
import com.velnenor.ui.support.SystemUiVisibilityHelper;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class CameraActivity$$InjectAdapter extends Binding<CameraActivity> implements Provider<CameraActivity>, MembersInjector<CameraActivity> {
  /**
   * Each of these holds the linked binding for one injected field of CameraActivity; all stay null
   * until attach has run.
   */
  private Binding<CameraKeyHandler> cameraKeyHandler;
  private Binding<DataUsageWrapper> dataUsageDialog;
  private Binding<DateFactory> dateFactory;
  private Binding<Internet> internet;
  private Binding<MemoryUtil> memoryUtil;
  private Binding<NpamLauncher> npamLauncher;
  private Binding<PictureCallbackHandler> pictureCallbackHandler;
  private Binding<NpamResultCodeStrategy> resultCodeStrategy;
  private Binding<SensorsListener> sensorsListener;
  private Binding<ApplicationSettings> settings;
  private Binding<NpamCameraStrategyFactory> strategyFactory;
  /**
   * Injects the members declared on RoutingActivity; its "members/" key asks for a members
   * injector rather than a provider of RoutingActivity.
   */
  private Binding<RoutingActivity> supertype;
  private Binding<SystemUiVisibilityHelper> systemUiVisibilityHelper;

  public CameraActivity$$InjectAdapter() {
    // The provide key and members key identify this binding in the graph; false marks it as not a
    // singleton, so each get builds a new instance; the class is recorded as what requires it.
    super("com.velnenor.androidapp.cameraaddon.infoeye.activity.CameraActivity", "members/com.velnenor.androidapp.cameraaddon.infoeye.activity.CameraActivity", false, CameraActivity.class);
  }

  @Override
  public void attach(Linker linker) {
    // Each request names the dependency by its fully qualified type name, records CameraActivity
    // as the requester and resolves classes through this adapter's class loader.
    systemUiVisibilityHelper = (Binding<SystemUiVisibilityHelper>) linker.requestBinding("com.velnenor.ui.support.SystemUiVisibilityHelper", CameraActivity.class, getClass().getClassLoader());
    pictureCallbackHandler = (Binding<PictureCallbackHandler>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.camera.PictureCallbackHandler", CameraActivity.class, getClass().getClassLoader());
    strategyFactory = (Binding<NpamCameraStrategyFactory>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.fragment.NpamCameraStrategyFactory", CameraActivity.class, getClass().getClassLoader());
    resultCodeStrategy = (Binding<NpamResultCodeStrategy>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.npam.NpamResultCodeStrategy", CameraActivity.class, getClass().getClassLoader());
    cameraKeyHandler = (Binding<CameraKeyHandler>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.camera.CameraKeyHandler", CameraActivity.class, getClass().getClassLoader());
    dataUsageDialog = (Binding<DataUsageWrapper>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.view.DataUsageWrapper", CameraActivity.class, getClass().getClassLoader());
    sensorsListener = (Binding<SensorsListener>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.sensor.SensorsListener", CameraActivity.class, getClass().getClassLoader());
    settings = (Binding<ApplicationSettings>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.settings.ApplicationSettings", CameraActivity.class, getClass().getClassLoader());
    npamLauncher = (Binding<NpamLauncher>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.util.NpamLauncher", CameraActivity.class, getClass().getClassLoader());
    dateFactory = (Binding<DateFactory>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.datetime.DateFactory", CameraActivity.class, getClass().getClassLoader());
    memoryUtil = (Binding<MemoryUtil>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.util.MemoryUtil", CameraActivity.class, getClass().getClassLoader());
    internet = (Binding<Internet>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.net.Internet", CameraActivity.class, getClass().getClassLoader());
    // The two extra flags are Dagger's mustHaveInjections and library: false means RoutingActivity
    // need not declare injections itself, and true means the graph does not report it as unused.
    supertype = (Binding<RoutingActivity>) linker.requestBinding("members/com.velnenor.androidapp.cameraaddon.infoeye.activity.RoutingActivity", CameraActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All thirteen bindings go only into the members set and none into getBindings, because
    // construction uses the no-argument constructor and needs no injected arguments.
    injectMembersBindings.add(systemUiVisibilityHelper);
    injectMembersBindings.add(pictureCallbackHandler);
    injectMembersBindings.add(strategyFactory);
    injectMembersBindings.add(resultCodeStrategy);
    injectMembersBindings.add(cameraKeyHandler);
    injectMembersBindings.add(dataUsageDialog);
    injectMembersBindings.add(sensorsListener);
    injectMembersBindings.add(settings);
    injectMembersBindings.add(npamLauncher);
    injectMembersBindings.add(dateFactory);
    injectMembersBindings.add(memoryUtil);
    injectMembersBindings.add(internet);
    injectMembersBindings.add(supertype);
  }

  @Override
  public CameraActivity get() {
    // Builds with the no-argument constructor and then fills the fields; since this binding is not
    // a singleton, every call returns a separate activity.
    CameraActivity result = new CameraActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(CameraActivity object) {
    // Fields are assigned directly, so each injected field in CameraActivity must stay at least
    // package-visible for this to compile.
    object.systemUiVisibilityHelper = systemUiVisibilityHelper.get();
    object.pictureCallbackHandler = pictureCallbackHandler.get();
    object.strategyFactory = strategyFactory.get();
    object.resultCodeStrategy = resultCodeStrategy.get();
    object.cameraKeyHandler = cameraKeyHandler.get();
    object.dataUsageDialog = dataUsageDialog.get();
    object.sensorsListener = sensorsListener.get();
    object.settings = settings.get();
    object.npamLauncher = npamLauncher.get();
    object.dateFactory = dateFactory.get();
    object.memoryUtil = memoryUtil.get();
    object.internet = internet.get();
    // RoutingActivity's members are injected last, after all of the subclass's own fields are set.
    supertype.injectMembers(object);
  }
}
