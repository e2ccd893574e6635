/*
 * Dagger binding that builds DateTimeProvider. attach looks up the application Context binding
 * keyed by the ForApplication qualifier, getDependencies reports it so the graph can link and
 * check it, and get constructs a provider from that context. The true argument marks the binding
 * as a singleton, so the graph reuses one instance.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.datetime;

import android.content.Context;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<DateTimeProvider >} implementation which satisfies Dagger's
 * requirements for binding {@link DateTimeProvider}.
 */
public final class DateTimeProvider$$InjectAdapter extends Binding<DateTimeProvider > implements Provider<DateTimeProvider > {

  private Binding<Context> application;

  public DateTimeProvider$$InjectAdapter() {
    super("com.velnenor.androidapp.cameraaddon.infoeye.datetime.DateTimeProvider", "members/com.velnenor.androidapp.cameraaddon.infoeye.datetime.DateTimeProvider", true, DateTimeProvider.class);
  }

  @Override
  public void attach(Linker linker) {
    // The key string must match the qualifier and type exactly. get reads this field, so attach
    // has to run before get.
    application = (Binding<Context>) linker.requestBinding("@com.velnenor.androidapp.cameraaddon.infoeye.annotation.ForApplication()/android.content.Context", DateTimeProvider.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // The Context is added to getBindings only, because it is a constructor argument and no fields
    // are member-injected.
    getBindings.add(application);
  }

  @Override
  public DateTimeProvider  get() {
    DateTimeProvider  result = new DateTimeProvider (application.get());
    return result;
  }

}
