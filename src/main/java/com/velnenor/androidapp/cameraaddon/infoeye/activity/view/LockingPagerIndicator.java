/*
 * Declares an empty class with no fields or methods.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.activity.view;

public class LockingPagerIndicator {

}
