/*
 * Base for category configs, carrying the show_result flag that Gson fills; a missing key leaves
 * it false, so isResultShown then reports false.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.category;

import com.google.gson.annotations.SerializedName;

import javax.annotation.concurrent.Immutable;

/**
 * A class that holds basic configuration information.
 */
@Immutable
public abstract class CategoryConfig {
    @SerializedName("show_result")
    private boolean mShowResult;

    public boolean isResultShown() {
        return mShowResult;
    }
}
