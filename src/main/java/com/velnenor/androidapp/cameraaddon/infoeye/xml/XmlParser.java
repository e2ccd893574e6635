package com.velnenor.androidapp.cameraaddon.infoeye.xml;

import com.google.gson.JsonSyntaxException;

import java.io.Reader;

/**
 * Interface for XmlParser.
 */
public interface XmlParser {

    /**
     * Creates a DomainModel from a String XML value.
     * @param xml the xml.
     * @param classOfT the DomainModel.
     * @param <T> the DomainModel type.
     * @return DomainModel from XML.
     * @throws com.google.gson.JsonSyntaxException
     */
    <T> T fromXml(String xml, Class<T> classOfT) throws JsonSyntaxException;

    /**
     * Creates a DomainModel from a XML reader.
     * @param xml the xml.
     * @param classOfT the DomainModel.
     * @param <T> the DomainModel type.
     * @return DomainModel from XML.
     * @throws com.google.gson.JsonSyntaxException
     */
    <T> T fromXml(Reader xml, Class<T> classOfT) throws JsonSyntaxException;

}
