package com.velnenor.androidapp.cameraaddon.infoeye.event;

/**
 * This event is triggered when the user returns from market after sign in or when the user tries to use Lifelog while not signed in to Sony Lifelog
 */
public class ShowSenPromoEvent {
}
