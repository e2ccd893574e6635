/*
 * Builds a search tile whose WebView uses GoogleWebViewOverrider for navigation. The Builder
 * collects the context, start URL and JavaScript flag, which go to WebViewSearchTile. It also
 * collects the analytics, search text and language code, which are kept to create a fresh
 * overrider on each getWebViewClient call.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.tile.z_needsfix;

import android.content.Context;
import android.webkit.WebViewClient;

import com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.WebViewSearchTile;
import com.velnenor.androidapp.cameraaddon.infoeye.view.TileVisitor;

public class GoogleWebViewSearchTile extends WebViewSearchTile {

    private final Analytics mAnalytics;

    private final String mSearchText;

    private final String mLanguageCode;

    /**
     * Any field never set on the Builder arrives here as null, or as false for the JavaScript
     * flag.
     */
    private GoogleWebViewSearchTile(Builder builder) {
        super(builder.mContext, builder.mUrl, builder.mJavaScriptEnabled);

        this.mAnalytics = builder.mAnalytics;
        this.mSearchText = builder.mSearchText;
        this.mLanguageCode = builder.mLanguageCode;
    }

    @Override
    public WebViewClient getWebViewClient(String webViewUrl) {
        return new GoogleWebViewOverrider(mSearchText, mLanguageCode, mAnalytics);
    }

    @Override
    public void loadingFinished() {}


    @Override
    public void accept(TileVisitor visitor) {
        // Double dispatch: this selects the visitor's overload for GoogleWebViewSearchTile.
        visitor.visit(this);
    }

    public static class Builder {
        private Context mContext;
        private Analytics mAnalytics;
        private String mSearchText;
        private String mLanguageCode;
        private String mUrl;
        private boolean mJavaScriptEnabled;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder withAnalytics(Analytics analytics) {
            this.mAnalytics = analytics;
            return this;
        }

        public Builder withSearchText(String searchText) {
            this.mSearchText = searchText;
            return this;
        }

        public Builder withLanguageCode(String languageCode) {
            this.mLanguageCode = languageCode;
            return this;
        }

        public Builder withUrl(String url) {
            this.mUrl = url;
            return this;
        }

        public Builder withJavaScriptEnabled(boolean enabled) {
            this.mJavaScriptEnabled = enabled;
            return this;
        }

        public GoogleWebViewSearchTile build() {
            return new GoogleWebViewSearchTile(this);
        }
    }
}
