/*
 * Runs an OAuth login inside a WebView. onCreate fetches the authorization URL off the main thread
 * and loads it, and the WebViewClient watches each navigation. A navigation to the app's results
 * scheme carries the verifier, which is exchanged through linkedInAuthentication before the
 * activity finishes with RESULT_OK or RESULT_CANCELED; any other link is handed to an outside
 * activity. A connecting message appears when the authorize form is submitted and is hidden when a
 * page finishes loading. Cancel, back and link-click events are reported to analytics along the
 * way.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.velnenor.androidapp.cameraaddon.infoeye.R;
import com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics;
import com.velnenor.androidapp.cameraaddon.infoeye.analytics.event.LinkedInEvent;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.linkedin.LinkedInAuthentication;
import com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.LinkedInLoginActivityModule;
import com.velnenor.androidapp.cameraaddon.infoeye.util.Logger;
import com.velnenor.common.util.StringUtil;

import java.net.URISyntaxException;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Observer;
import rx.android.observables.AndroidObservable;
import rx.schedulers.Schedulers;

public class LinkedInLoginActivity extends PlasmaActivity {

    @Inject
    LinkedInAuthentication linkedInAuthentication;

    @InjectView(R.id.loginWebView)
    WebView webView;

    @InjectView(R.id.connecting)
    View connecting;

    @Inject
    Analytics analytics;

    @Override
    public List<Object> getModules() {
        // Adds LinkedInLoginActivityModule as the only module contributed by this activity.
        return Arrays.<Object>asList(new LinkedInLoginActivityModule());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before ButterKnife.inject because injection throws
        // IllegalStateException when either bound view is absent; webView is usable only after
        // that call.
        setContentView(R.layout.linkedin_login_activity);
        ButterKnife.inject(this);

        webView.setWebViewClient(webViewClient);

        analytics.event(LinkedInEvent.LOGIN_REQUESTED);

        // subscribeOn(Schedulers.io()) keeps the URL request off the main thread; on failure the
        // activity finishes without loading anything.
        AndroidObservable.bindActivity(this, linkedInAuthentication.getLinkedInAuthorizationUrl())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<String>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Logger.error("Error getting LinkedIn authorization URL: " + e);
                finish();
            }

            @Override
            public void onNext(String url) {
                webView.loadUrl(url);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            analytics.event(LinkedInEvent.LOGIN_CANCELED);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only logs the cancel; super still handles the back key as usual.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            analytics.event(LinkedInEvent.LOGIN_CANCELED);
        }
        return super.onKeyDown(keyCode, event);
    }

    void hideConnectingMessage() {
        connecting.setVisibility(View.GONE);
    }

    void showConnectingMessage() {
        // shouldInterceptRequest calls this from a WebView worker thread, so the visibility change
        // is posted to the UI thread. hideConnectingMessage needs no such hop because
        // onPageFinished runs on the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                connecting.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Created as a field initializer, so it already exists when onCreate attaches it to the
     * WebView.
     */
    WebViewClient webViewClient = new WebViewClient() {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            super.shouldOverrideUrlLoading(view, url);

            // The query may carry the OAuth verifier, so it is left out of the log
            Logger.debug("shouldOverrideUrlLoading: " + Uri.parse(url).buildUpon().clearQuery().build());

            // A results-scheme URL with an empty or absent oauth_verifier is treated as a cancel
            // and closes the screen.
            if (url.startsWith(getString(R.string.linkedInResultsScheme))) {
                String verifier = Uri.parse(url).getQueryParameter("oauth_verifier");

                if (StringUtil.isNotEmpty(verifier)) {
                    authenticate(verifier);
                } else {
                    analytics.event(LinkedInEvent.LOGIN_CANCELED);
                    finish();
                }
            } else {
                try {
                    // Clearing the component and selector and adding CATEGORY_BROWSABLE means the
                    // parsed link can only reach activities that accept browsable intents, not a
                    // component named inside the URL. A malformed URL, or a link with no matching
                    // activity, is only logged.
                    Intent intent = Intent.parseUri(url, 0);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    intent.setSelector(null);
                    startActivity(intent);
                    analytics.event(LinkedInEvent.LOGIN_LINK_CLICKED);
                } catch (URISyntaxException e) {
                    Logger.error("Error parsing URI: " + e);
                } catch (ActivityNotFoundException e) {
                    Logger.error("No activity found for link: " + e);
                }
            }

            // Returning true for every URL stops the WebView from following any navigation routed
            // through this method.
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            hideConnectingMessage();
            super.onPageFinished(view, url);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            if (StringUtil.isEmpty(url)) {
                return super.shouldInterceptRequest(view, url);
            }

            Logger.debug("shouldInterceptRequest: " + url);

            // Matches by suffix, so any request URL ending in authorize/submit, whatever its host
            // or path prefix, shows the connecting message.
            if (url.endsWith("authorize/submit")) {
                showConnectingMessage();
            }

            // The super call's response is always returned, so loading is left unchanged and this
            // method only observes requests.
            return super.shouldInterceptRequest(view, url);
        }

        void authenticate(String verifier) {
            Observable<Boolean> authentication = linkedInAuthentication.completeUserAuthentication(verifier);
            AndroidObservable.bindActivity(LinkedInLoginActivity.this, authentication)
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Observer<Boolean>() {
                        @Override
                        public void onCompleted() {
                            Logger.debug("Authentication completed");
                            // The result comes from completion or error alone; the Boolean
                            // delivered to onNext is only logged.
                            setResult(Activity.RESULT_OK);
                            finish();
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            Logger.error("Error during authentication: " + throwable.getMessage());
                            setResult(Activity.RESULT_CANCELED);
                            finish();
                        }

                        @Override
                        public void onNext(final Boolean authenticated) {
                            Logger.debug("Authenticated: " + authenticated);
                        }
                    });
        }
    };

}
