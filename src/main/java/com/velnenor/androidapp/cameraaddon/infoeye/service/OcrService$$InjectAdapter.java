package com.velnenor.androidapp.cameraaddon.infoeye.service;

import com.velnenor.androidapp.cameraaddon.infoeye.ocr.OcrDictionaryHelper;
import com.velnenor.androidapp.cameraaddon.infoeye.settings.ApplicationSettings;
import com.velnenor.androidapp.cameraaddon.infoeye.util.MemoryUtil;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<OcrService>} implementation which satisfies Dagger's infrastructure
 * requirements including:
 * <ul>
 * <li>Linking {@code @Inject} annotations to {@code Binding<OcrService>} bindings.
 * <li>Traversing a class's dependencies to return all of a class's direct dependencies.
 * </ul>
 */
public final class OcrService$$InjectAdapter extends Binding<OcrService> implements Provider<OcrService>, MembersInjector<OcrService> {

  private Binding<String> ocrAssetsUrl;
  private Binding<OcrDictionaryHelper> ocrDictionaryHelper;
  private Binding<ApplicationSettings> applicationSettings;
  private Binding<MemoryUtil> memoryUtil;

  public OcrService$$InjectAdapter() {
    // Takes the provide key and the members key; false marks the binding as not a singleton, so
    // each get() builds a new service.
    super("com.velnenor.androidapp.cameraaddon.infoeye.service.OcrService", "members/com.velnenor.androidapp.cameraaddon.infoeye.service.OcrService", false, OcrService.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // This key must match the @Named("OcrAssetsUrl") qualifier on the field exactly, or linking
    // fails with a missing binding.
    ocrAssetsUrl = (Binding<String>) linker.requestBinding("@javax.inject.Named(value=OcrAssetsUrl)/java.lang.String", OcrService.class, getClass().getClassLoader());
    ocrDictionaryHelper = (Binding<OcrDictionaryHelper>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.ocr.OcrDictionaryHelper", OcrService.class, getClass().getClassLoader());
    applicationSettings = (Binding<ApplicationSettings>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.settings.ApplicationSettings", OcrService.class, getClass().getClassLoader());
    memoryUtil = (Binding<MemoryUtil>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.util.MemoryUtil", OcrService.class, getClass().getClassLoader());
  }

  /**
   * Used internally obtain dependency information, such as for cyclical
   * graph detection.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All dependencies are member injections; the constructor takes no injected arguments, so
    // getBindings stays empty.
    injectMembersBindings.add(ocrAssetsUrl);
    injectMembersBindings.add(ocrDictionaryHelper);
    injectMembersBindings.add(applicationSettings);
    injectMembersBindings.add(memoryUtil);
  }

  /**
   * Returns an instance of {@code OcrService} with its
   * dependencies injected.
   */
  @Override
  public OcrService get() {
    OcrService result = new OcrService();
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given instance.
   */
  @Override
  public void injectMembers(OcrService object) {
    // Valid only after attach has run. Before that the bindings are null and this throws
    // NullPointerException.
    object.ocrAssetsUrl = ocrAssetsUrl.get();
    object.ocrDictionaryHelper = ocrDictionaryHelper.get();
    object.applicationSettings = applicationSettings.get();
    object.memoryUtil = memoryUtil.get();
  }

}
