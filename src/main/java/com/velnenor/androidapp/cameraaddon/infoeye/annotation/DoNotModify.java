package com.velnenor.androidapp.cameraaddon.infoeye.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annotation that indicates that the target should not be modified.
 */
@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.TYPE, ElementType.METHOD})
public @interface DoNotModify {

    /**
     * The reason why the target should not be modified.
     * @return A string describing the cause.
     */
    String reason();

}
