package com.velnenor.androidapp.cameraaddon.infoeye.application.tile.linkedin;

import android.content.SharedPreferences;

import com.google.code.linkedinapi.client.LinkedInApiClient;
import com.google.code.linkedinapi.client.LinkedInApiClientFactory;
import com.google.code.linkedinapi.client.oauth.LinkedInAccessToken;
import com.google.code.linkedinapi.client.oauth.LinkedInOAuthService;
import com.google.code.linkedinapi.client.oauth.LinkedInOAuthServiceFactory;
import com.google.code.linkedinapi.client.oauth.LinkedInRequestToken;

import rx.Observable;
import rx.Subscriber;

/**
 * LinkedIn OAuth login. The request token lives in this object between asking for the
 * authorization page and completing the login; the access token is kept in the preferences, so
 * every instance over the same preferences gets a client once the user has logged in.
 */
public class LinkedInAuthentication {

    static final String CONSUMER_KEY = "YOUR_LINKEDIN_API_KEY";
    static final String CONSUMER_SECRET = "YOUR_LINKEDIN_SECRET_KEY";

    static final String ACCESS_TOKEN_KEY = "linkedin_access_token";
    static final String ACCESS_TOKEN_SECRET_KEY = "linkedin_access_token_secret";

    private final SharedPreferences preferences;
    private final String callbackUrl;

    private LinkedInRequestToken requestToken;

    /**
     * @param callbackUrl the address LinkedIn sends the user back to with the verifier.
     */
    public LinkedInAuthentication(SharedPreferences preferences, String callbackUrl) {
        this.preferences = preferences;
        this.callbackUrl = callbackUrl;
    }

    /**
     * Asks LinkedIn for a request token on subscription (a network call) and emits the address
     * of the page where the user authorizes it.
     */
    public Observable<String> getLinkedInAuthorizationUrl() {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                try {
                    LinkedInRequestToken token = oAuthService().getOAuthRequestToken(callbackUrl);
                    synchronized (LinkedInAuthentication.this) {
                        requestToken = token;
                    }
                    subscriber.onNext(token.getAuthorizationUrl());
                    subscriber.onCompleted();
                } catch (RuntimeException e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Exchanges the authorized request token and the verifier from the callback for an access
     * token on subscription, stores it and emits true.
     */
    public Observable<Boolean> completeUserAuthentication(final String verifier) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                try {
                    LinkedInRequestToken token;
                    synchronized (LinkedInAuthentication.this) {
                        token = requestToken;
                    }
                    LinkedInAccessToken accessToken = oAuthService().getOAuthAccessToken(token, verifier);
                    preferences.edit()
                            .putString(ACCESS_TOKEN_KEY, accessToken.getToken())
                            .putString(ACCESS_TOKEN_SECRET_KEY, accessToken.getTokenSecret())
                            .commit();
                    subscriber.onNext(true);
                    subscriber.onCompleted();
                } catch (RuntimeException e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * @return a client acting for the logged in user, or null before the user has logged in.
     */
    public LinkedInApiClient getClient() {
        String token = preferences.getString(ACCESS_TOKEN_KEY, null);
        String tokenSecret = preferences.getString(ACCESS_TOKEN_SECRET_KEY, null);
        if (token == null || tokenSecret == null) {
            return null;
        }
        return LinkedInApiClientFactory.newInstance(CONSUMER_KEY, CONSUMER_SECRET)
                .createLinkedInApiClient(new LinkedInAccessToken(token, tokenSecret));
    }

    LinkedInOAuthService oAuthService() {
        return LinkedInOAuthServiceFactory.getInstance().createLinkedInOAuthService(CONSUMER_KEY, CONSUMER_SECRET);
    }
}
