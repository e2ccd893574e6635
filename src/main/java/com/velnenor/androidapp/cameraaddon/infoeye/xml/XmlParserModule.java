/*
 * Supplies the XmlParser binding to Dagger; each call builds a fresh XmlParserImpl with its own
 * GsonXmlProvider.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.xml;

import dagger.Module;
import dagger.Provides;

/**
 * The DI module for XmlParser.
 */
@Module(library = true)
public class XmlParserModule {

    @Provides
    XmlParser provideXmlParser() {
            return new XmlParserImpl(new GsonXmlProvider());
    }
}
