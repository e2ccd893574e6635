/*
 * Builds GsonXml instances that map XML documents onto Java objects through Gson. Each get call
 * makes a new Gson builder with a month/day/year date format and a float adapter, then wraps it
 * for XML. It also supplies a factory that creates a fresh pull parser for each parse.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.xml;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.stanfy.gsonxml.GsonXml;
import com.stanfy.gsonxml.GsonXmlBuilder;
import com.stanfy.gsonxml.XmlParserCreator;

import java.io.IOException;

import javax.inject.Provider;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * A provider for GsonXml to parse XML.
 */
public class GsonXmlProvider implements Provider<GsonXml> {

    private static class FloatTypeAdapter extends TypeAdapter<Number> {

        @Override
        public void write(JsonWriter out, Number value) throws IOException {
            out.value(value);
        }

        /**
         * Reads the value as text whatever its token, so "3.5" gives 3.5f, empty text gives null
         * instead of a parse error, and text like "abc" raises JsonSyntaxException.
         */
        @Override
        public Number read(JsonReader in) throws IOException {
            Float number = null;
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
            } else {
                try {
                    String result = in.nextString();
                    if (!"".equals(result)) {
                        number = Float.parseFloat(result);
                    }
                } catch (NumberFormatException e) {
                    throw new JsonSyntaxException(e);
                }
            }
            return number;
        }
    }

    @Override
    public GsonXml get() {
        XmlParserCreator parserCreator = new XmlParserCreator() {

            @Override
            public XmlPullParser createParser() {
                try {
                    // Any factory failure becomes an unchecked exception, since createParser
                    // cannot declare checked ones.
                    return XmlPullParserFactory.newInstance().newPullParser();
                } catch (Exception e) {
                    throw new RuntimeException("Can't create xml pull parser: " + e.getMessage());
                }
            }
        };

        GsonBuilder gsonBuilder = new GsonBuilder()
                                        .setDateFormat("MM/dd/yyyy")
                                        .registerTypeAdapter(float.class, new FloatTypeAdapter());

        // The root element is skipped, so its child elements map onto the target class's fields,
        // and sibling elements with the same name are read as a list.
        return new GsonXmlBuilder()
                    .wrap(gsonBuilder)
                    .setPrimitiveArrays(true)
                    .setSameNameLists(true)
                    .setSkipRoot(true)
                    .setXmlParserCreator(parserCreator)
                    .create();
    }
}
