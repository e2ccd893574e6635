package com.velnenor.androidapp.cameraaddon.infoeye.event;

/**
 * Event used to request SenPromoSignIn
 */
public class SenPromoSignInEvent {
}
