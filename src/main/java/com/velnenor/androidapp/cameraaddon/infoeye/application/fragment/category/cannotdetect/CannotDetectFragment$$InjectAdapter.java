/*
 * Dagger adapter that creates CannotDetectFragment instances, injects their four view streams and
 * analytics, and then hands the inherited fields to ResultFragment's members injector. attach
 * resolves all bindings and must run before get or injectMembers is used.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.cannotdetect;

import android.view.View;

import com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics;
import com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.ResultFragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import rx.Observable;

public final class CannotDetectFragment$$InjectAdapter extends Binding<CannotDetectFragment> implements Provider<CannotDetectFragment>, MembersInjector<CannotDetectFragment> {
  /**
   * Four fields of the same Observable<Provider<View>> type, kept apart only by the qualifier in
   * each requested key.
   */
  private Binding<Observable<Provider<View>>> weatherObservable;
  private Binding<Observable<Provider<View>>> nearbyObservable;
  private Binding<Observable<Provider<View>>> captureTipsObservable;
  private Binding<Observable<Provider<View>>> feedbackObservable;
  private Binding<Analytics> analytics;
  private Binding<ResultFragment> supertype;

  public CannotDetectFragment$$InjectAdapter() {
    // The false flag makes the binding a non-singleton, so each get builds a new fragment; the
    // members/ key is used for injecting an instance that already exists.
    super("com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.cannotdetect.CannotDetectFragment", "members/com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.cannotdetect.CannotDetectFragment", false, CannotDetectFragment.class);
  }
  @Override
  public void attach(Linker linker) {
    // The weather, nearby and feedback keys use qualifiers from the landmark package, while
    // capture tips uses ForCaptureTips from this package.
    weatherObservable = (Binding<Observable<Provider<View>>>)linker.requestBinding("@com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.landmark.WeatherView()/rx.Observable<javax.inject.Provider<android.view.View>>", CannotDetectFragment.class, getClass().getClassLoader());
    nearbyObservable = (Binding<Observable<Provider<View>>>)linker.requestBinding("@com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.landmark.NearbyView()/rx.Observable<javax.inject.Provider<android.view.View>>", CannotDetectFragment.class, getClass().getClassLoader());
    captureTipsObservable = (Binding<Observable<Provider<View>>>)linker.requestBinding("@com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.cannotdetect.ForCaptureTips()/rx.Observable<javax.inject.Provider<android.view.View>>", CannotDetectFragment.class, getClass().getClassLoader());
    feedbackObservable = (Binding<Observable<Provider<View>>>)linker.requestBinding("@com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.landmark.FeedbackView()/rx.Observable<javax.inject.Provider<android.view.View>>", CannotDetectFragment.class, getClass().getClassLoader());
    analytics = (Binding<Analytics>)linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics", CannotDetectFragment.class, getClass().getClassLoader());
    // A members-only binding for the superclass, requested with extra flags, so that inherited
    // injected fields can be filled.
    supertype = (Binding<ResultFragment>)linker.requestBinding("members/com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.ResultFragment", CannotDetectFragment.class, getClass().getClassLoader(), false, true);
  }
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Every binding is a members dependency, since construction uses the no-argument constructor
    // and needs none.
    injectMembersBindings.add(weatherObservable);
    injectMembersBindings.add(nearbyObservable);
    injectMembersBindings.add(captureTipsObservable);
    injectMembersBindings.add(feedbackObservable);
    injectMembersBindings.add(analytics);
    injectMembersBindings.add(supertype);
  }
  @Override
  public CannotDetectFragment get() {
    CannotDetectFragment result = new CannotDetectFragment();
    injectMembers(result);
    return result;
  }
  @Override
  public void injectMembers(CannotDetectFragment object) {
    object.weatherObservable = weatherObservable.get();
    object.nearbyObservable = nearbyObservable.get();
    object.captureTipsObservable = captureTipsObservable.get();
    object.feedbackObservable = feedbackObservable.get();
    object.analytics = analytics.get();
    // Superclass injection runs after the subclass fields; without it, ResultFragment's own
    // injected fields would stay null.
    supertype.injectMembers(object);
  }
}
