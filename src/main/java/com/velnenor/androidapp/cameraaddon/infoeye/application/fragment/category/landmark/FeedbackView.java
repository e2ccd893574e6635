/*
 * Qualifier that separates the feedback tile's view observable from the other view-observable
 * bindings.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.landmark;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface FeedbackView {}
