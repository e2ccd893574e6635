/*
 * Dagger binding for ShareFragmentC. attach requests a DateTimeProvider binding and the
 * ContractDaggerFragment members binding, and getDependencies lists both as member-injection
 * dependencies. injectMembers sets mDateTimeProvider before passing the object to the superclass
 * binding. get builds a new fragment with the no-argument constructor on each call, because the
 * binding is not a singleton. attach must run first, since both bindings start null.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.share;

import com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.ContractDaggerFragment;
import com.velnenor.androidapp.cameraaddon.infoeye.datetime.DateTimeProvider;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class ShareFragmentC$$InjectAdapter extends Binding<ShareFragmentC> implements Provider<ShareFragmentC>, MembersInjector<ShareFragmentC> {
  private Binding<DateTimeProvider> mDateTimeProvider;
  private Binding<ContractDaggerFragment> supertype;

  public ShareFragmentC$$InjectAdapter() {
    super("com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.share.ShareFragmentC", "members/com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.share.ShareFragmentC", false, ShareFragmentC.class);
  }
  @Override
  public void attach(Linker linker) {
    mDateTimeProvider = (Binding<DateTimeProvider>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.datetime.DateTimeProvider", ShareFragmentC.class, getClass().getClassLoader());
    // The trailing false and true mark the supertype binding as not needing injections of its own
    // and as coming from a library.
    supertype = (Binding<ContractDaggerFragment>) linker.requestBinding("members/com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.ContractDaggerFragment", ShareFragmentC.class, getClass().getClassLoader(), false, true);
  }
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mDateTimeProvider);
    injectMembersBindings.add(supertype);
  }
  @Override
  public ShareFragmentC get() {
    ShareFragmentC result = new ShareFragmentC();
    injectMembers(result);
    return result;
  }
  @Override
  public void injectMembers(ShareFragmentC object) {
    object.mDateTimeProvider = mDateTimeProvider.get();
    // Superclass fields are filled after this class's own field.
    supertype.injectMembers(object);
  }
}
