/*
 * Lets Dagger build and fill in a BarCodeFragment. attach asks the linker for one binding per
 * injected field, keyed by qualifier and type, plus the members binding of ResultFragment.
 * getDependencies reports all of them as member-injection dependencies. get constructs a fragment
 * with the no-argument constructor and injects it. injectMembers assigns the six own fields and
 * then delegates to the supertype binding, which fills eventBus, decodeLocationCachingTask and
 * locationProvider. attach must run before get or injectMembers, because the binding fields stay
 * null until then.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.barcode;

import android.view.View;

import com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics;
import com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.ResultFragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import rx.Observable;

/**
 * A binding for com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.barcode.BarCodeFragment members.
 * Dependencies of this binding include the {@code @Inject} annotated fields. This binding also
 * depends on the binding of the supertype.
 */
public final class BarCodeFragment$$InjectAdapter extends Binding<BarCodeFragment> implements MembersInjector<BarCodeFragment>, Provider<BarCodeFragment> {


  /**
   * All five Observable bindings share one type and differ only in the qualifier part of their
   * keys.
   */
  private Binding<Observable<Provider<View>>> productInfoObservable;
  private Binding<Observable<Provider<View>>> shoppingObservable;
  private Binding<Observable<Provider<View>>> textSearchObservable;
  private Binding<Observable<Provider<View>>> imageSearchObservable;
  private Binding<Observable<Provider<View>>> feedbackViewObservable;
  private Binding<Analytics> analytics;
  /**
   * Member injector of ResultFragment, used so this adapter does not assign the inherited fields
   * itself.
   */
  private Binding<ResultFragment> supertype;

  /**
   * Creates a binding for BarCodeFragment members.
   */
  public BarCodeFragment$$InjectAdapter() {
    // Unlike ResultFragment's adapter, which passes null here, this one gives a provide key and
    // implements Provider, so the graph can create BarCodeFragment instances directly.
    super("com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.barcode.BarCodeFragment", "members/com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.barcode.BarCodeFragment", false, BarCodeFragment.class);
  }

  /**
   * Links to its dependency bindings.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    // The key joins the qualifier annotation and the full generic type. Renaming or moving a
    // qualifier such as ProductInfoView means this string must change to match, or the linker
    // looks up a different binding.
    productInfoObservable = (Binding<Observable<Provider<View>>>) linker.requestBinding("@com.velnenor.androidapp.cameraaddon.infoeye.annotation.ProductInfoView()/rx.Observable<javax.inject.Provider<android.view.View>>", BarCodeFragment.class, getClass().getClassLoader());
    shoppingObservable = (Binding<Observable<Provider<View>>>) linker.requestBinding("@com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.category.barcode.ForBarcodeShoppingView()/rx.Observable<javax.inject.Provider<android.view.View>>", BarCodeFragment.class, getClass().getClassLoader());
    textSearchObservable = (Binding<Observable<Provider<View>>>) linker.requestBinding("@com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.landmark.TextSearchView()/rx.Observable<javax.inject.Provider<android.view.View>>", BarCodeFragment.class, getClass().getClassLoader());
    imageSearchObservable = (Binding<Observable<Provider<View>>>) linker.requestBinding("@com.velnenor.androidapp.cameraaddon.infoeye.annotation.ForImageSearch()/rx.Observable<javax.inject.Provider<android.view.View>>", BarCodeFragment.class, getClass().getClassLoader());
    feedbackViewObservable = (Binding<Observable<Provider<View>>>) linker.requestBinding("@com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.landmark.FeedbackView()/rx.Observable<javax.inject.Provider<android.view.View>>", BarCodeFragment.class, getClass().getClassLoader());
    analytics = (Binding<Analytics>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics", BarCodeFragment.class, getClass().getClassLoader());
    // The members/ prefix requests ResultFragment's member-injection binding rather than a
    // provider for that abstract class.
    supertype = (Binding<ResultFragment>) linker.requestBinding("members/com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.ResultFragment", BarCodeFragment.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Adds the dependencies of this binding to the given set.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Only injectMembersBindings is filled; getBindings stays empty because the constructor takes
    // no injected arguments.
    injectMembersBindings.add(productInfoObservable);
    injectMembersBindings.add(shoppingObservable);
    injectMembersBindings.add(textSearchObservable);
    injectMembersBindings.add(imageSearchObservable);
    injectMembersBindings.add(feedbackViewObservable);
    injectMembersBindings.add(analytics);
    injectMembersBindings.add(supertype);
  }

  @Override
  public BarCodeFragment get() {
    // Creates a new fragment on every call and never reuses one.
    BarCodeFragment result = new BarCodeFragment();
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given instance,
   * as well as any supertype fields.
   */
  @Override
  public void injectMembers(BarCodeFragment object) {
    // Own fields are filled first and the inherited ones last, through supertype.injectMembers.
    object.productInfoObservable = productInfoObservable.get();
    object.shoppingObservable = shoppingObservable.get();
    object.textSearchObservable = textSearchObservable.get();
    object.imageSearchObservable = imageSearchObservable.get();
    object.feedbackViewObservable = feedbackViewObservable.get();
    object.analytics = analytics.get();
    supertype.injectMembers(object);
  }

}
