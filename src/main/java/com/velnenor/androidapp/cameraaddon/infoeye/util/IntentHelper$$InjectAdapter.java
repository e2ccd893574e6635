package com.velnenor.androidapp.cameraaddon.infoeye.util;

import android.content.Context;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A per-class injector Dagger generates.
 */
public final class IntentHelper$$InjectAdapter extends Binding<IntentHelper> implements Provider<IntentHelper> {
  private Binding<Context> context;
  private Binding<UriHelper> uriHelper;

  /**
   * The false argument marks the binding as not a singleton, so every get() builds a new
   * IntentHelper. Keys are fully qualified type names.
   */
  public IntentHelper$$InjectAdapter() {
    super("com.velnenor.androidapp.cameraaddon.infoeye.util.IntentHelper", "members/com.velnenor.androidapp.cameraaddon.infoeye.util.IntentHelper", false, IntentHelper.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependencies.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // Both bindings must be linked here before get() runs, and the keys must match the constructor
    // parameter types.
    context = (Binding<Context>) linker.requestBinding("android.content.Context", IntentHelper.class, getClass().getClassLoader());
    uriHelper = (Binding<UriHelper>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.util.UriHelper", IntentHelper.class, getClass().getClassLoader());
  }

  /**
   * Used internally obtain dependency information, such as for cyclical
   * graph detection.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both are constructor dependencies, so they count as get-bindings and none as
    // members-injection bindings.
    getBindings.add(context);
    getBindings.add(uriHelper);
  }

  /**
   * Returns the fully injected instance.
   */
  @Override
  public IntentHelper get() {
    IntentHelper result = new IntentHelper(context.get(), uriHelper.get());
    return result;
  }

}
