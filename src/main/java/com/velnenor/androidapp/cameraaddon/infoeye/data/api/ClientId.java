/*
 * Annotation type that declares no members.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.data.api;

public @interface ClientId {
}
