package com.velnenor.androidapp.cameraaddon.infoeye.util;

import dagger.internal.Binding;

import javax.inject.Provider;

/**
 * A binding for {@code UriHelper}'s constructor and its (possibly) injectable members.
 * Injectable members are those members that have been annotated for injection that don't belong to
 * one of the class's supertypes.
 */
public final class UriHelper$$InjectAdapter extends Binding<UriHelper> implements Provider<UriHelper> {
  public UriHelper$$InjectAdapter() {
    // The false flag means the binding is not a singleton.
    super("com.velnenor.androidapp.cameraaddon.infoeye.util.UriHelper", "members/com.velnenor.androidapp.cameraaddon.infoeye.util.UriHelper", false, UriHelper.class);
  }

  /**
   * Each call builds a new UriHelper, which has no injected members.
   */
  @Override public UriHelper get() {
    UriHelper result = new UriHelper();
    return result;
  }
}
