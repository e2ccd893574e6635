/*
 * Dagger adapter that builds CameraButtonsFragment instances and fills their injected fields. The
 * linker first calls attach to resolve one binding per field, plus a members binding for the
 * DaggerFragment superclass. getDependencies then reports those bindings, and get or injectMembers
 * reads them when a fragment is built or injected. The superclass members are injected last, after
 * this class's own fields are set.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.fragment;

import com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics;
import com.velnenor.androidapp.cameraaddon.infoeye.dagger.DaggerFragment;
import com.velnenor.androidapp.cameraaddon.infoeye.history.HistoryThumbProvider;
import com.velnenor.androidapp.cameraaddon.infoeye.settings.ApplicationSettings;
import com.velnenor.androidapp.cameraaddon.infoeye.util.ElapsedTimer;
import com.velnenor.androidapp.cameraaddon.infoeye.util.GooglePlayUtil;
import com.velnenor.androidapp.cameraaddon.infoeye.view.DataUsageWrapper;
import com.velnenor.ui.support.SystemUiVisibilityHelper;
import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Dagger code injected target
 */
public final class CameraButtonsFragment$$InjectAdapter extends Binding<CameraButtonsFragment> implements Provider<CameraButtonsFragment>, MembersInjector<CameraButtonsFragment> {
  /**
   * Each of these fields is null until attach runs, so getDependencies, get and injectMembers all
   * depend on the linker calling attach first.
   */
  private Binding<SystemUiVisibilityHelper> systemUiVisibilityHelper;
  private Binding<HistoryThumbProvider> historyThumbProvider;
  private Binding<ApplicationSettings> applicationSettings;
  private Binding<GooglePlayUtil> googlePlayUtil;
  private Binding<DataUsageWrapper> dataUsage;
  private Binding<ElapsedTimer> elapsedTimer;
  private Binding<Analytics> analytics;
  private Binding<Bus> eventBus;
  private Binding<DaggerFragment> supertype;

  public CameraButtonsFragment$$InjectAdapter() {
    // The first key is used when the fragment is provided and the "members/" key when members are
    // injected into an existing instance. The false flag marks the binding as not singleton, so
    // each get call builds a new fragment.
    super("com.velnenor.androidapp.cameraaddon.infoeye.fragment.CameraButtonsFragment", "members/com.velnenor.androidapp.cameraaddon.infoeye.fragment.CameraButtonsFragment", false, CameraButtonsFragment.class);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    // Each binding is looked up by the fully qualified name of the field's type, with
    // CameraButtonsFragment recorded as the class requiring it so resolution errors can name it.
    systemUiVisibilityHelper = (Binding<SystemUiVisibilityHelper>) linker.requestBinding("com.velnenor.ui.support.SystemUiVisibilityHelper", CameraButtonsFragment.class, getClass().getClassLoader());
    historyThumbProvider = (Binding<HistoryThumbProvider>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.history.HistoryThumbProvider", CameraButtonsFragment.class, getClass().getClassLoader());
    applicationSettings = (Binding<ApplicationSettings>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.settings.ApplicationSettings", CameraButtonsFragment.class, getClass().getClassLoader());
    googlePlayUtil = (Binding<GooglePlayUtil>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.util.GooglePlayUtil", CameraButtonsFragment.class, getClass().getClassLoader());
    dataUsage = (Binding<DataUsageWrapper>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.view.DataUsageWrapper", CameraButtonsFragment.class, getClass().getClassLoader());
    elapsedTimer = (Binding<ElapsedTimer>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.util.ElapsedTimer", CameraButtonsFragment.class, getClass().getClassLoader());
    analytics = (Binding<Analytics>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics", CameraButtonsFragment.class, getClass().getClassLoader());
    eventBus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", CameraButtonsFragment.class, getClass().getClassLoader());
    // This uses the members key rather than a provide key because only DaggerFragment's injected
    // fields are wanted. No DaggerFragment instance is created.
    supertype = (Binding<DaggerFragment>) linker.requestBinding("members/com.velnenor.androidapp.cameraaddon.infoeye.dagger.DaggerFragment", CameraButtonsFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Every dependency is a members-injection dependency, since the fragment has a no-arg
    // constructor and takes nothing through it. getBindings is left empty.
    injectMembersBindings.add(systemUiVisibilityHelper);
    injectMembersBindings.add(historyThumbProvider);
    injectMembersBindings.add(applicationSettings);
    injectMembersBindings.add(googlePlayUtil);
    injectMembersBindings.add(dataUsage);
    injectMembersBindings.add(elapsedTimer);
    injectMembersBindings.add(analytics);
    injectMembersBindings.add(eventBus);
    injectMembersBindings.add(supertype);
  }

  @Override
  public CameraButtonsFragment get() {
    // The fragment is created with its no-arg constructor and then injected exactly as an instance
    // handed to injectMembers would be.
    CameraButtonsFragment result = new CameraButtonsFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(CameraButtonsFragment object) {
    // Fields are assigned directly, so they must stay non-private in CameraButtonsFragment. Each
    // get call asks the bound provider for an instance.
    object.systemUiVisibilityHelper = systemUiVisibilityHelper.get();
    object.historyThumbProvider = historyThumbProvider.get();
    object.applicationSettings = applicationSettings.get();
    object.googlePlayUtil = googlePlayUtil.get();
    object.dataUsage = dataUsage.get();
    object.elapsedTimer = elapsedTimer.get();
    object.analytics = analytics.get();
    object.eventBus = eventBus.get();
    // Runs after this class's fields are set, so the superclass fields are filled last.
    supertype.injectMembers(object);
  }
}
