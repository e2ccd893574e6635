/*
 * Runtime-retained qualifier that separates the capture-tips view stream from other bindings of
 * the same type.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.cannotdetect;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface ForCaptureTips {
}
