/*
 * Declares a member-less, runtime-retained javax.inject qualifier that tells apart injected
 * bindings of one type.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.tile.businesscardinfo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface BusinessCardInfoView {
}
