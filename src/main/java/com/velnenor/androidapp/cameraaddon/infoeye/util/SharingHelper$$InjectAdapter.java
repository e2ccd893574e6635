/*
 * Dagger binding that builds SharingHelper through its constructor. attach asks the Linker for the
 * Context and ActivityChooserModel bindings, and getDependencies reports both. get calls each
 * binding's get and passes the results to the constructor. attach must run before get, or both
 * fields are still null.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.util;

import android.content.Context;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class SharingHelper$$InjectAdapter extends Binding<SharingHelper>
    implements Provider<SharingHelper> {
  private Binding<Context> context;
  private Binding<ActivityChooserModel> activityChooserModel;

  public SharingHelper$$InjectAdapter() {
    // The false argument marks the binding as not a singleton, so each get call builds a new
    // SharingHelper.
    super("com.velnenor.androidapp.cameraaddon.infoeye.util.SharingHelper", "members/com.velnenor.androidapp.cameraaddon.infoeye.util.SharingHelper", false, SharingHelper.class);
  }

  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    context = (Binding<Context>) linker.requestBinding("android.content.Context", SharingHelper.class, getClass().getClassLoader());
    activityChooserModel = (Binding<ActivityChooserModel>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.util.ActivityChooserModel", SharingHelper.class, getClass().getClassLoader());
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(context);
    getBindings.add(activityChooserModel);
  }

  @Override public SharingHelper get() {
    SharingHelper result = new SharingHelper(context.get(), activityChooserModel.get());
    return result;
  }
}
