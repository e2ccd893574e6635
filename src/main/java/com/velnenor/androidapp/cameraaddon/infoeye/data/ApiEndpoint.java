/*
 * Runtime-retained injection qualifier that marks one binding of a type apart from others.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.data;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface ApiEndpoint {
}
