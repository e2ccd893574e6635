package com.velnenor.androidapp.cameraaddon.infoeye.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annotation that typically indicates why a target is not unit tested.
 * This is to provide static code analyzers the opportunity to ignore
 * these specific targets.
 */
@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.TYPE, ElementType.FIELD, ElementType.METHOD})
public @interface NotUnitTested {

    /**
     * A code segment (typically including parameter types for a method)
     * lacking unit tests.
     * @return A scope expression (example: 'foo(Integer)').
     */
    String scope();

}
