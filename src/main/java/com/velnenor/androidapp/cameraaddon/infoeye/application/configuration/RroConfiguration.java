/*
 * Holds a list of named boolean flags that Gson reads from the regional file, and looks flags up
 * by name with a linear scan of that list.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.configuration;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import javax.annotation.concurrent.Immutable;

/**
 * This class holds the information in the regionalized file.
 */
@Immutable
public class RroConfiguration {
    @SerializedName("bool")
    private List<BooleanValue> booleanList;

    public List<BooleanValue> getBooleanList() {
        return booleanList;
    }

    /**
     * Defaults to true, so the disclaimer shows unless the first show_advice_of_charge entry is
     * false; later entries with the same name are ignored.
     */
    public boolean shouldShowDataChargesDisclaimer() {
        boolean show = true;
        for (final BooleanValue booleanValue : getBooleanList()) {
            if ("show_advice_of_charge".equals(booleanValue.getName())) {
                show = booleanValue.isTrue();
                break;
            }
        }
        return show;
    }

    public static class BooleanValue {
        @SerializedName("@name")
        private String mName;
        @SerializedName("$")
        private boolean mValue;

        public String getName() {
            return mName;
        }

        public boolean isTrue() {
            return mValue;
        }
    }
}
