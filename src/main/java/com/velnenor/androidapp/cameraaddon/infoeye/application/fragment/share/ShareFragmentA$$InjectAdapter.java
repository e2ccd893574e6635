/*
 * Dagger binding that builds a ShareFragmentA and fills its injected fields. attach looks up a
 * WeatherHelper binding and the members binding of ContractDaggerFragment, and getDependencies
 * reports both as member-injection dependencies. get and injectMembers then set mWeatherHelper
 * before handing the object to the superclass binding. attach must run before get or
 * injectMembers, since both bindings start out null.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.share;

import com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.ContractDaggerFragment;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.weather.accuweather.WeatherHelper;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class ShareFragmentA$$InjectAdapter extends Binding<ShareFragmentA> implements Provider<ShareFragmentA>, MembersInjector<ShareFragmentA> {
  private Binding<WeatherHelper> mWeatherHelper;
  private Binding<ContractDaggerFragment> supertype;

  public ShareFragmentA$$InjectAdapter() {
    // The provide key is the class name and the members key adds the members/ prefix; false means
    // no singleton, so each get builds a new fragment.
    super("com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.share.ShareFragmentA", "members/com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.share.ShareFragmentA", false, ShareFragmentA.class);
  }
  @Override
  public void attach(Linker linker) {
    mWeatherHelper = (Binding<WeatherHelper>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.application.tile.weather.accuweather.WeatherHelper", ShareFragmentA.class, getClass().getClassLoader());
    supertype = (Binding<ContractDaggerFragment>) linker.requestBinding("members/com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.ContractDaggerFragment", ShareFragmentA.class, getClass().getClassLoader(), false, true);
  }
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mWeatherHelper);
    injectMembersBindings.add(supertype);
  }
  @Override
  public ShareFragmentA get() {
    ShareFragmentA result = new ShareFragmentA();
    injectMembers(result);
    return result;
  }
  @Override
  public void injectMembers(ShareFragmentA object) {
    object.mWeatherHelper = mWeatherHelper.get();
    // Delegating to the superclass binding fills the fields that ContractDaggerFragment declares,
    // after this class's own field.
    supertype.injectMembers(object);
  }
}
