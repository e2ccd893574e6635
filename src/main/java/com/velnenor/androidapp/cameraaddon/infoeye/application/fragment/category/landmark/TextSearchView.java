package com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.landmark;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Annotation for the text search tile view.
 */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface TextSearchView {
}
