/*
 * Dagger binding that creates a HistoryResultsActivity and fills its five injected fields. attach
 * asks the Linker for a binding for each field type and for the DaggerActivity members binding;
 * the Gson binding is requested under the History qualifier. getDependencies lists all of them as
 * members-injection dependencies, and none as constructor dependencies. get builds an instance
 * with the no-arg constructor and calls injectMembers. injectMembers copies each binding's value
 * into the matching field and then fills the superclass fields. attach must run first, or the
 * binding fields are still null.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.activity;

import com.google.gson.Gson;
import com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.TileConfigurationProvider;
import com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.landmark.DataStoreFactory;
import com.velnenor.androidapp.cameraaddon.infoeye.cache.SnapshotCache;
import com.velnenor.androidapp.cameraaddon.infoeye.dagger.DaggerActivity;
import com.velnenor.androidapp.cameraaddon.infoeye.util.FileHelper;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<HistoryResultsActivity>} implementation which satisfies Dagger's
 * requirement to inject {@code com.velnenor.androidapp.cameraaddon.infoeye.activity.HistoryResultsActivity}
 */
public final class HistoryResultsActivity$$InjectAdapter extends Binding<HistoryResultsActivity> implements Provider<HistoryResultsActivity>, MembersInjector<HistoryResultsActivity> {
  /**
   * Each field is a binding resolved in attach, not an injected value; its get() is called again
   * on every injection.
   */
  private Binding<TileConfigurationProvider> tileConfigurationProvider;
  private Binding<DataStoreFactory> dataStoreFactory;
  private Binding<SnapshotCache> snapshotCache;
  private Binding<Gson> gson;
  private Binding<FileHelper> fileHelper;
  private Binding<DaggerActivity> supertype;

  public HistoryResultsActivity$$InjectAdapter() {
    // The adapter is registered under both the plain key and the members/ key, so the activity can
    // be created here or only have its fields filled.
    super("com.velnenor.androidapp.cameraaddon.infoeye.activity.HistoryResultsActivity", "members/com.velnenor.androidapp.cameraaddon.infoeye.activity.HistoryResultsActivity", false, HistoryResultsActivity.class);
  }

  @Override
  public void attach(Linker linker) {
    tileConfigurationProvider = (Binding<TileConfigurationProvider>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.TileConfigurationProvider", HistoryResultsActivity.class, getClass().getClassLoader());
    dataStoreFactory = (Binding<DataStoreFactory>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.landmark.DataStoreFactory", HistoryResultsActivity.class, getClass().getClassLoader());
    snapshotCache = (Binding<SnapshotCache>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.cache.SnapshotCache", HistoryResultsActivity.class, getClass().getClassLoader());
    // The key carries the History qualifier prefix, so the Gson bound for history data is chosen
    // rather than an unqualified Gson.
    gson = (Binding<Gson>) linker.requestBinding("@com.velnenor.androidapp.cameraaddon.infoeye.history.History()/com.google.gson.Gson", HistoryResultsActivity.class, getClass().getClassLoader());
    fileHelper = (Binding<FileHelper>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.util.FileHelper", HistoryResultsActivity.class, getClass().getClassLoader());
    // This requests only the superclass's members binding, so that fields declared in
    // DaggerActivity are filled on the same object.
    supertype = (Binding<DaggerActivity>) linker.requestBinding("members/com.velnenor.androidapp.cameraaddon.infoeye.dagger.DaggerActivity", HistoryResultsActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Every dependency goes into injectMembersBindings and none into getBindings, because the
    // constructor takes no injected arguments.
    injectMembersBindings.add(tileConfigurationProvider);
    injectMembersBindings.add(dataStoreFactory);
    injectMembersBindings.add(snapshotCache);
    injectMembersBindings.add(gson);
    injectMembersBindings.add(fileHelper);
    injectMembersBindings.add(supertype);
  }

  @Override
  public HistoryResultsActivity get() {
    // The plain constructor is used, so all injected values arrive through injectMembers rather
    // than constructor parameters.
    HistoryResultsActivity result = new HistoryResultsActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(HistoryResultsActivity object) {
    // Each field receives whatever the binding's get() returns at this moment, so the binding's
    // own scope decides whether the value is shared or new.
    object.tileConfigurationProvider = tileConfigurationProvider.get();
    object.dataStoreFactory = dataStoreFactory.get();
    object.snapshotCache = snapshotCache.get();
    object.gson = gson.get();
    object.fileHelper = fileHelper.get();
    // The superclass fields are filled last, after all five fields declared on this activity.
    supertype.injectMembers(object);
  }

}
