/*
 * Registers the seven factory methods of GlobalUtilsModule with a Dagger 1 object graph. Each
 * method is wrapped in a nested ProvidesBinding, keyed by the fully qualified name of the type it
 * produces. The graph builds the module through newModule and passes it to getBindings. It then
 * calls attach on each binding so the binding can look up its parameters' bindings, reads
 * getDependencies to validate the graph, and finally calls get, which pulls each dependency and
 * forwards it to the matching module method. Bindings whose method takes no parameters skip attach
 * and call the module directly.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.dagger.module;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.view.WindowManager;

import com.velnenor.androidapp.cameraaddon.infoeye.datetime.DateFactory;
import com.velnenor.androidapp.cameraaddon.infoeye.net.Internet;
import com.velnenor.androidapp.cameraaddon.infoeye.ocr.OcrDictionaryHelper;
import com.velnenor.androidapp.cameraaddon.infoeye.settings.ApplicationSettings;
import com.velnenor.androidapp.cameraaddon.infoeye.util.DisplayHelper;
import com.velnenor.androidapp.cameraaddon.infoeye.util.FileHelper;
import com.velnenor.androidapp.cameraaddon.infoeye.util.MemoryUtil;
import com.velnenor.androidapp.cameraaddon.infoeye.util.PackageUtil;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * A manager of modules and provides adapter allowing internal instantiation
 * of segregated, reusable object graphs.
 */
public final class GlobalUtilsModule$$ModuleAdapter extends ModuleAdapter<GlobalUtilsModule> {
  /**
   * Empty because this module declares no injects entries, so no member-injection entry points
   * come from it.
   */
  private static final String[] INJECTS = {

  };

  private static final Class<?>[] STATIC_INJECTIONS = {

  };

  private static final Class<?>[] INCLUDES = {

  };

  public GlobalUtilsModule$$ModuleAdapter() {
    // In Dagger 1's ModuleAdapter order the flags mean overrides false, complete false and library
    // true, matching the @Module(library = true, complete = false) annotation. Because complete is
    // false, the graph may rely on other modules for PackageManager, WindowManager and the other
    // Android services.
    super(GlobalUtilsModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  /**
   * Called by the graph when no module instance was supplied; GlobalUtilsModule has no state, so a
   * fresh instance is enough.
   */
  @Override
  public GlobalUtilsModule newModule() {
    return new GlobalUtilsModule();
  }

  @Override
  public void getBindings(BindingsGroup map, GlobalUtilsModule module) {
    // Each key must match the key passed to that adapter's ProvidesBinding constructor and the key
    // consumers request; a mismatch makes the dependency unresolvable when the graph is linked.
    map.contributeProvidesBinding("com.velnenor.androidapp.cameraaddon.infoeye.util.DisplayHelper", new DisplayHelperProvidesAdapter(module));
    map.contributeProvidesBinding("com.velnenor.androidapp.cameraaddon.infoeye.net.Internet", new InternetProvidesAdapter(module));
    map.contributeProvidesBinding("com.velnenor.androidapp.cameraaddon.infoeye.ocr.OcrDictionaryHelper", new OcrDictionaryHelperProvidesAdapter(module));
    map.contributeProvidesBinding("com.velnenor.androidapp.cameraaddon.infoeye.util.MemoryUtil", new MemoryUtilProvidesAdapter(module));
    map.contributeProvidesBinding("com.velnenor.androidapp.cameraaddon.infoeye.datetime.DateFactory", new DateFactoryProvidesAdapter(module));
    map.contributeProvidesBinding("com.velnenor.androidapp.cameraaddon.infoeye.util.FileHelper", new FileHelperProvidesAdapter(module));
    map.contributeProvidesBinding("com.velnenor.androidapp.cameraaddon.infoeye.util.PackageUtil", new PackageUtilProvidesAdapter(module));
  }

  /**
   * Builds a PackageUtil by asking the graph for a PackageManager, then delegating to
   * GlobalUtilsModule.packageUtil.
   */
  public static final class PackageUtilProvidesAdapter extends ProvidesBinding<PackageUtil>
      implements Provider<PackageUtil> {
    private final GlobalUtilsModule module;
    /**
     * Stays null until attach runs, so get must not be called before linking.
     */
    private Binding<PackageManager> packageManager;

    public PackageUtilProvidesAdapter(GlobalUtilsModule module) {
      // The false argument marks the binding as non-singleton, so every get returns a new
      // PackageUtil. The last two strings name the module class and method, which Dagger uses when
      // it reports errors.
      super("com.velnenor.androidapp.cameraaddon.infoeye.util.PackageUtil", false, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.GlobalUtilsModule", "packageUtil");
      this.module = module;
      // A library binding is exempt from Dagger's check that every binding is used somewhere.
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // Looks up the binding for the unqualified PackageManager key. The module class is passed as
      // the requester so that a failed lookup can name it in the error.
      packageManager = (Binding<PackageManager>) linker.requestBinding("android.content.pm.PackageManager", GlobalUtilsModule.class, getClass().getClassLoader());
    }

    /**
     * Reports the PackageManager binding so the graph can check and link it before get is called.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(packageManager);
    }

    @Override
    public PackageUtil get() {
      return module.packageUtil(packageManager.get());
    }
  }

  /**
   * Has no parameters, so it needs no attach or getDependencies; get just calls fileHelper on the
   * stored module.
   */
  public static final class FileHelperProvidesAdapter extends ProvidesBinding<FileHelper>
      implements Provider<FileHelper> {
    private final GlobalUtilsModule module;

    public FileHelperProvidesAdapter(GlobalUtilsModule module) {
      super("com.velnenor.androidapp.cameraaddon.infoeye.util.FileHelper", false, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.GlobalUtilsModule", "fileHelper");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public FileHelper get() {
      return module.fileHelper();
    }
  }

  /**
   * Like FileHelperProvidesAdapter, it calls the module's parameterless dateFactory.
   */
  public static final class DateFactoryProvidesAdapter extends ProvidesBinding<DateFactory>
      implements Provider<DateFactory> {
    private final GlobalUtilsModule module;

    public DateFactoryProvidesAdapter(GlobalUtilsModule module) {
      super("com.velnenor.androidapp.cameraaddon.infoeye.datetime.DateFactory", false, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.GlobalUtilsModule", "dateFactory");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public DateFactory get() {
      return module.dateFactory();
    }
  }

  /**
   * Also parameterless: each get calls memoryUtil and returns a new MemoryUtil.
   */
  public static final class MemoryUtilProvidesAdapter extends ProvidesBinding<MemoryUtil>
      implements Provider<MemoryUtil> {
    private final GlobalUtilsModule module;

    public MemoryUtilProvidesAdapter(GlobalUtilsModule module) {
      super("com.velnenor.androidapp.cameraaddon.infoeye.util.MemoryUtil", false, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.GlobalUtilsModule", "memoryUtil");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public MemoryUtil get() {
      return module.memoryUtil();
    }
  }

  /**
   * Needs two dependencies, an application-scoped Context and ApplicationSettings, which are
   * resolved in attach and passed in that order to ocrDictionaryHelper.
   */
  public static final class OcrDictionaryHelperProvidesAdapter extends ProvidesBinding<OcrDictionaryHelper>
      implements Provider<OcrDictionaryHelper> {
    private final GlobalUtilsModule module;
    private Binding<Context> context;
    private Binding<ApplicationSettings> settings;

    public OcrDictionaryHelperProvidesAdapter(GlobalUtilsModule module) {
      super("com.velnenor.androidapp.cameraaddon.infoeye.ocr.OcrDictionaryHelper", false, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.GlobalUtilsModule", "ocrDictionaryHelper");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // The key carries the ForApplication qualifier prefix, so only a Context bound under that
      // qualifier satisfies it, not a plain Context binding.
      context = (Binding<Context>) linker.requestBinding("@com.velnenor.androidapp.cameraaddon.infoeye.annotation.ForApplication()/android.content.Context", GlobalUtilsModule.class, getClass().getClassLoader());
      settings = (Binding<ApplicationSettings>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.settings.ApplicationSettings", GlobalUtilsModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(context);
      getBindings.add(settings);
    }

    @Override
    public OcrDictionaryHelper get() {
      return module.ocrDictionaryHelper(context.get(), settings.get());
    }
  }

  /**
   * Resolves ConnectivityManager and WifiManager, then passes them in that order to
   * module.internet.
   */
  public static final class InternetProvidesAdapter extends ProvidesBinding<Internet>
      implements Provider<Internet> {
    private final GlobalUtilsModule module;
    private Binding<ConnectivityManager> connectivityManager;
    private Binding<WifiManager> wifiManager;

    public InternetProvidesAdapter(GlobalUtilsModule module) {
      super("com.velnenor.androidapp.cameraaddon.infoeye.net.Internet", false, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.GlobalUtilsModule", "internet");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      connectivityManager = (Binding<ConnectivityManager>) linker.requestBinding("android.net.ConnectivityManager", GlobalUtilsModule.class, getClass().getClassLoader());
      wifiManager = (Binding<WifiManager>) linker.requestBinding("android.net.wifi.WifiManager", GlobalUtilsModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(connectivityManager);
      getBindings.add(wifiManager);
    }

    @Override
    public Internet get() {
      return module.internet(connectivityManager.get(), wifiManager.get());
    }
  }

  /**
   * Resolves WindowManager and Resources and hands them to module.displayHelper.
   */
  public static final class DisplayHelperProvidesAdapter extends ProvidesBinding<DisplayHelper>
      implements Provider<DisplayHelper> {
    private final GlobalUtilsModule module;
    private Binding<WindowManager> windowManager;
    private Binding<Resources> resources;

    public DisplayHelperProvidesAdapter(GlobalUtilsModule module) {
      super("com.velnenor.androidapp.cameraaddon.infoeye.util.DisplayHelper", false, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.GlobalUtilsModule", "displayHelper");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      windowManager = (Binding<WindowManager>) linker.requestBinding("android.view.WindowManager", GlobalUtilsModule.class, getClass().getClassLoader());
      resources = (Binding<Resources>) linker.requestBinding("android.content.res.Resources", GlobalUtilsModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(windowManager);
      getBindings.add(resources);
    }

    /**
     * Calls get on both dependency bindings on every request, so whatever scope those bindings
     * have decides whether the instances are shared.
     */
    @Override
    public DisplayHelper get() {
      return module.displayHelper(windowManager.get(), resources.get());
    }
  }
}
