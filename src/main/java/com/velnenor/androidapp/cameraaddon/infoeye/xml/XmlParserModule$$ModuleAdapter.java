/*
 * Describes XmlParserModule to Dagger: it has no injectable entry points, static injections or
 * included modules, does not override, and is complete and marked as a library. getBindings
 * registers one binding keyed by XmlParser's qualified name, and that binding's get calls the
 * module's provideXmlParser.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.xml;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A Dagger adapter for the {@link XmlParserModule}.
 * <p>
 * INTERNAL USE ONLY.
 */
public final class XmlParserModule$$ModuleAdapter extends ModuleAdapter<XmlParserModule> {
  private static final String[] INJECTS = { };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public XmlParserModule$$ModuleAdapter() {
    super(XmlParserModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, true);
  }

  @Override
  public XmlParserModule newModule() {
    return new XmlParserModule();
  }

  @Override
  public void getBindings(BindingsGroup map, XmlParserModule module) {
    // The key string must match XmlParser's fully qualified name so that injection points of that
    // type resolve to this binding.
    map.contributeProvidesBinding("com.velnenor.androidapp.cameraaddon.infoeye.xml.XmlParser", new ProvideXmlParserProvidesAdapter(module));
  }

  /**
   * A factory method for XmlParser.
   */
  public static final class ProvideXmlParserProvidesAdapter extends ProvidesBinding<XmlParser> implements Provider<XmlParser>{
    private final XmlParserModule module;

    public ProvideXmlParserProvidesAdapter(XmlParserModule module) {
      // The binding is not a singleton, so every get calls provideXmlParser again and receives a
      // new XmlParserImpl.
      super("com.velnenor.androidapp.cameraaddon.infoeye.xml.XmlParser", false, "com.velnenor.androidapp.cameraaddon.infoeye.xml.XmlParserModule", "provideXmlParser");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public XmlParser get() {
      return module.provideXmlParser();
    }
  }
}
