/*
 * Dagger adapter that creates a BusinessCardFragment and fills its injected fields. attach looks
 * up one binding for each field, plus a members binding for ResultFragment. getDependencies
 * reports all of them as member dependencies. injectMembers copies each binding's value into the
 * fragment and then passes the fragment to the superclass injector. attach must run before get or
 * injectMembers, because the binding fields stay null until it does.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.businesscard;

import android.view.View;

import com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics;
import com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.ResultFragment;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.linkedin.LinkedInAuthentication;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import rx.Observable;

public final class BusinessCardFragment$$InjectAdapter extends Binding<BusinessCardFragment> implements Provider<BusinessCardFragment>, MembersInjector<BusinessCardFragment> {
  /**
   * The three view-stream bindings have the same type, Observable<Provider<View>>, so only the
   * qualifier in each requested key tells them apart.
   */
  private Binding<Observable<Provider<View>>> businessCardInfoView;
  private Binding<Observable<Provider<View>>> linkedInView;
  private Binding<Observable<Provider<View>>> feedbackView;
  private Binding<LinkedInAuthentication> linkedInAuthentication;
  private Binding<Analytics> analytics;
  private Binding<ResultFragment> supertype;

  public BusinessCardFragment$$InjectAdapter() {
    // Registers the plain class name as the provision key and the members/ name as the
    // field-injection key; the false flag makes the binding a non-singleton, so each get returns a
    // new fragment.
    super("com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.businesscard.BusinessCardFragment", "members/com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.businesscard.BusinessCardFragment", false, BusinessCardFragment.class);
  }
  @Override
  public void attach(Linker linker) {
    // Each qualified key is the qualifier annotation followed by the bound type; the feedback key
    // uses the FeedbackView qualifier from the landmark package.
    businessCardInfoView = (Binding<Observable<Provider<View>>>)linker.requestBinding("@com.velnenor.androidapp.cameraaddon.infoeye.application.tile.businesscardinfo.BusinessCardInfoView()/rx.Observable<javax.inject.Provider<android.view.View>>", BusinessCardFragment.class, getClass().getClassLoader());
    linkedInView = (Binding<Observable<Provider<View>>>)linker.requestBinding("@com.velnenor.androidapp.cameraaddon.infoeye.application.tile.linkedin.LinkedInView()/rx.Observable<javax.inject.Provider<android.view.View>>", BusinessCardFragment.class, getClass().getClassLoader());
    feedbackView = (Binding<Observable<Provider<View>>>)linker.requestBinding("@com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.landmark.FeedbackView()/rx.Observable<javax.inject.Provider<android.view.View>>", BusinessCardFragment.class, getClass().getClassLoader());
    linkedInAuthentication = (Binding<LinkedInAuthentication>)linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.application.tile.linkedin.LinkedInAuthentication", BusinessCardFragment.class, getClass().getClassLoader());
    analytics = (Binding<Analytics>)linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics", BusinessCardFragment.class, getClass().getClassLoader());
    // Asks for the members injector of ResultFragment rather than a provider, so inherited
    // injected fields can be filled; unlike the field bindings, it is requested with two extra
    // flags.
    supertype = (Binding<ResultFragment>)linker.requestBinding("members/com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.ResultFragment", BusinessCardFragment.class, getClass().getClassLoader(), false, true);
  }
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Every binding goes into the members set and none into the get set, because get only calls
    // the no-argument constructor and needs nothing to build the object.
    injectMembersBindings.add(businessCardInfoView);
    injectMembersBindings.add(linkedInView);
    injectMembersBindings.add(feedbackView);
    injectMembersBindings.add(linkedInAuthentication);
    injectMembersBindings.add(analytics);
    injectMembersBindings.add(supertype);
  }
  @Override
  public BusinessCardFragment get() {
    BusinessCardFragment result = new BusinessCardFragment();
    injectMembers(result);
    return result;
  }
  @Override
  public void injectMembers(BusinessCardFragment object) {
    object.businessCardInfoView = businessCardInfoView.get();
    object.linkedInView = linkedInView.get();
    object.feedbackView = feedbackView.get();
    object.linkedInAuthentication = linkedInAuthentication.get();
    object.analytics = analytics.get();
    // Runs after this class's own fields are set; without it, the injected fields declared in
    // ResultFragment would never be filled.
    supertype.injectMembers(object);
  }
}
