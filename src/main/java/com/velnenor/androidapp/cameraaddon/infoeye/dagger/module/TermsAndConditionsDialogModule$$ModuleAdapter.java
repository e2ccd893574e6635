/*
 * Describes TermsAndConditionsDialogModule to Dagger's runtime: the module injects
 * TermsAndConditionsDialog and contributes three singleton bindings that form a chain. The
 * indicator's adapter depends on the ViewPager binding, which depends on the pager adapter
 * binding. Asking for the indicator therefore builds the pager adapter first, then the pager, then
 * the indicator. There is no newModule() override because the module needs a dialog and a fragment
 * manager, so the caller must pass a built instance when extending the graph.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.dagger.module;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

public final class TermsAndConditionsDialogModule$$ModuleAdapter extends ModuleAdapter<TermsAndConditionsDialogModule> {
  private static final String[] INJECTS = { "members/com.velnenor.androidapp.cameraaddon.infoeye.dialog.TermsAndConditionsDialog", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = {  };

  public TermsAndConditionsDialogModule$$ModuleAdapter() {
    // complete is true and library is false, so every binding here must resolve and be used, or
    // validation reports it.
    super(com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.TermsAndConditionsDialogModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override
  public void getBindings(BindingsGroup map, TermsAndConditionsDialogModule module) {
    // All three keys are bare type names without qualifiers, so each type can have only one
    // binding in this graph.
    map.contributeProvidesBinding("com.velnenor.androidapp.cameraaddon.infoeye.activity.TermsAndConditionsPagerAdapter", new PagerAdapterProvidesAdapter(module));
    map.contributeProvidesBinding("android.support.v4.view.ViewPager", new ViewPagerProvidesAdapter(module));
    map.contributeProvidesBinding("com.viewpagerindicator.CirclePageIndicator", new PageIndicatorProvidesAdapter(module));
  }

  public static final class PagerAdapterProvidesAdapter extends ProvidesBinding<com.velnenor.androidapp.cameraaddon.infoeye.activity.TermsAndConditionsPagerAdapter>
      implements Provider<com.velnenor.androidapp.cameraaddon.infoeye.activity.TermsAndConditionsPagerAdapter> {
    private final TermsAndConditionsDialogModule module;

    public PagerAdapterProvidesAdapter(TermsAndConditionsDialogModule module) {
      // true marks the binding as singleton, in line with the module's @Singleton, so one adapter
      // is shared by the pager and by any other injection point. It depends on nothing, so it
      // needs no attach or getDependencies.
      super("com.velnenor.androidapp.cameraaddon.infoeye.activity.TermsAndConditionsPagerAdapter", true, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.TermsAndConditionsDialogModule", "pagerAdapter");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public com.velnenor.androidapp.cameraaddon.infoeye.activity.TermsAndConditionsPagerAdapter get() {
      return module.pagerAdapter();
    }
  }

  public static final class ViewPagerProvidesAdapter extends ProvidesBinding<android.support.v4.view.ViewPager>
      implements Provider<android.support.v4.view.ViewPager> {
    private final TermsAndConditionsDialogModule module;
    private Binding<com.velnenor.androidapp.cameraaddon.infoeye.activity.TermsAndConditionsPagerAdapter> pagerAdapter;

    public ViewPagerProvidesAdapter(TermsAndConditionsDialogModule module) {
      super("android.support.v4.view.ViewPager", true, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.TermsAndConditionsDialogModule", "viewPager");
      this.module = module;
      setLibrary(false);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      // Resolved from this graph. It must run before get(), which reads the field.
      pagerAdapter = (Binding<com.velnenor.androidapp.cameraaddon.infoeye.activity.TermsAndConditionsPagerAdapter>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.activity.TermsAndConditionsPagerAdapter", TermsAndConditionsDialogModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(pagerAdapter);
    }

    @Override
    public android.support.v4.view.ViewPager get() {
      // pagerAdapter.get() returns the singleton adapter, so the pager is set up with the same
      // adapter instance that other injection points receive.
      return module.viewPager(pagerAdapter.get());
    }
  }

  public static final class PageIndicatorProvidesAdapter extends ProvidesBinding<com.viewpagerindicator.CirclePageIndicator>
      implements Provider<com.viewpagerindicator.CirclePageIndicator> {
    private final TermsAndConditionsDialogModule module;
    private Binding<android.support.v4.view.ViewPager> viewPager;

    public PageIndicatorProvidesAdapter(TermsAndConditionsDialogModule module) {
      super("com.viewpagerindicator.CirclePageIndicator", true, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.TermsAndConditionsDialogModule", "pageIndicator");
      this.module = module;
      setLibrary(false);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      // Requesting the ViewPager binding makes the indicator depend on the pager adapter as well,
      // through the pager.
      viewPager = (Binding<android.support.v4.view.ViewPager>) linker.requestBinding("android.support.v4.view.ViewPager", TermsAndConditionsDialogModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(viewPager);
    }

    @Override
    public com.viewpagerindicator.CirclePageIndicator get() {
      // viewPager is singleton, so the indicator is linked to the same pager instance that other
      // injections receive.
      return module.pageIndicator(viewPager.get());
    }
  }
}
