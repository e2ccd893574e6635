/*
 * Parses XML strings or readers into instances of a requested class by delegating to one GsonXml.
 * That GsonXml is built once from the provider in the constructor and shared by both overloads.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.xml;

import com.google.gson.JsonSyntaxException;
import com.stanfy.gsonxml.GsonXml;

import java.io.Reader;

import javax.inject.Singleton;

/**
 * Implementation of XmlParser.
 */
@Singleton
public class XmlParserImpl implements XmlParser {

    private GsonXml gsonXml;

    public XmlParserImpl(GsonXmlProvider gsonXmlProvider) {
        gsonXml = gsonXmlProvider.get();
    }

    @Override
    public <T> T fromXml(String xml, Class<T> classOfT) throws JsonSyntaxException {
        return gsonXml.fromXml(xml, classOfT);
    }

    @Override
    public <T> T fromXml(Reader xml, Class<T> classOfT) throws JsonSyntaxException {
        return gsonXml.fromXml(xml, classOfT);
    }
}
