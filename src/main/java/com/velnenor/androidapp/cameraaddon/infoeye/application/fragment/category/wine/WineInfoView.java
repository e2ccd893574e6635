/*
 * Runtime qualifier that selects the wine info tile's view observable for injection.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.wine;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Retention(RetentionPolicy.RUNTIME)
@Qualifier
public @interface WineInfoView {
}
