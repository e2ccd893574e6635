/*
 * Exposes VersionModule's three Integer values to Dagger's runtime under their qualifier
 * annotations; the module has no injection targets of its own. Each binding is unscoped and calls
 * back into the module. The module returns DETECTION_DATA_VERSION from all three, so the accepted
 * start and end versions both equal the written version, a range of 1 to 1.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.dagger.module;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class VersionModule$$ModuleAdapter extends ModuleAdapter<VersionModule> {
  private static final String[] INJECTS = { };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public VersionModule$$ModuleAdapter() {
    // The last two flags are complete true and library true: the module resolves on its own, since
    // its methods take no arguments, and its bindings may go unused without error, as
    // @Module(library = true) states.
    super(com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.VersionModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, true);
  }

  @Override
  public VersionModule newModule() {
    return new com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.VersionModule();
  }

  @Override
  public void getBindings(BindingsGroup map, VersionModule module) {
    // Keys take the form @Qualifier()/type. All three share the Integer type, so an injection
    // point needs the matching qualifier annotation to get the value it wants.
    map.contributeProvidesBinding("@com.velnenor.androidapp.cameraaddon.infoeye.annotation.ForDetectionDataVersion()/java.lang.Integer", new DetectionDataVersionProvidesAdapter(module));
    map.contributeProvidesBinding("@com.velnenor.androidapp.cameraaddon.infoeye.annotation.ForAcceptDataStartVersion()/java.lang.Integer", new AcceptDataStartVersionProvidesAdapter(module));
    map.contributeProvidesBinding("@com.velnenor.androidapp.cameraaddon.infoeye.annotation.ForAcceptDataEndVersion()/java.lang.Integer", new AcceptDataEndVersionProvidesAdapter(module));
  }

  public static final class DetectionDataVersionProvidesAdapter extends ProvidesBinding<Integer>
      implements Provider<Integer> {
    private final VersionModule module;

    public DetectionDataVersionProvidesAdapter(VersionModule module) {
      // false means not singleton, so the module method runs on every get(); setLibrary(true) lets
      // this binding stay unused without failing validation.
      super("@com.velnenor.androidapp.cameraaddon.infoeye.annotation.ForDetectionDataVersion()/java.lang.Integer", false, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.VersionModule", "detectionDataVersion");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public Integer get() {
      return module.detectionDataVersion();
    }
  }

  public static final class AcceptDataStartVersionProvidesAdapter extends ProvidesBinding<Integer>
      implements Provider<Integer> {
    private final VersionModule module;

    public AcceptDataStartVersionProvidesAdapter(VersionModule module) {
      // Lower bound of the accepted versions; with VersionModule as written it equals the
      // detection data version.
      super("@com.velnenor.androidapp.cameraaddon.infoeye.annotation.ForAcceptDataStartVersion()/java.lang.Integer", false, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.VersionModule", "acceptDataStartVersion");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public Integer get() {
      return module.acceptDataStartVersion();
    }
  }

  public static final class AcceptDataEndVersionProvidesAdapter extends ProvidesBinding<Integer>
      implements Provider<Integer> {
    private final VersionModule module;

    public AcceptDataEndVersionProvidesAdapter(VersionModule module) {
      // Upper bound; it equals the lower bound, so the accepted range holds a single version.
      super("@com.velnenor.androidapp.cameraaddon.infoeye.annotation.ForAcceptDataEndVersion()/java.lang.Integer", false, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.VersionModule", "acceptDataEndVersion");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public Integer get() {
      return module.acceptDataEndVersion();
    }
  }
}
