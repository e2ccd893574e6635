/*
 * Holds a dictionary version as the text before the first whitespace character of a raw string,
 * with equality based on that text.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.ocr;

import java.io.Serializable;

public class DictionaryVersion implements Serializable {

    private static final long serialVersionUID = 643827910567349568L;
    private final String mValue;

    public DictionaryVersion(String value) {
        // For example, "2.4 build7" keeps "2.4". Input that starts with whitespace keeps an empty
        // token, so exists() returns false. value must not be null.
        mValue = value.split("\\s")[0];
    }

    public boolean exists() {
        return !"".equals(mValue);
    }

    @Override
    public String toString() {
        return mValue;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof DictionaryVersion) {
            return mValue.equals(((DictionaryVersion) o).mValue);
        } else {
            return this == o;
        }
    }

    @Override
    public int hashCode() {
        assert false : "hashCode not designed";
        return 666; // any arbitrary constant will do
    }

}
