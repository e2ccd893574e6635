/*
 * Shows the preferences from R.xml.preferences and keeps the language list in step with
 * ApplicationSettings. On resume it copies the stored language index into the list preference and
 * then starts listening for preference changes; on pause it stops listening. When the language
 * preference changes, the new index is written to ApplicationSettings, the location decode cache
 * is cleared, OcrService is started, and the summary shows the matching name from the languages
 * array. The data access dialog checkbox exists only when PackageUtil reports the CTA package.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.view.MenuItem;

import com.velnenor.androidapp.cameraaddon.infoeye.R;
import com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.PreferenceSettingsFragmentModule;
import com.velnenor.androidapp.cameraaddon.infoeye.location.decoder.LocationDecodeCache;
import com.velnenor.androidapp.cameraaddon.infoeye.service.OcrService;
import com.velnenor.androidapp.cameraaddon.infoeye.settings.ApplicationSettings;
import com.velnenor.androidapp.cameraaddon.infoeye.util.PackageUtil;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

/**
 * The actual content of the user settings. A {@link ListPreference} named {@link #LIST_LANGUAGE_PREFERENCE} holds
 * information on which language the application language is. The information is stored in user preferences.
 * This list preference has all the possible languages from strings.xml "@array/entries_list_languages".
 */
public class PreferenceSettingsFragment extends DaggerPreferenceFragment implements
        SharedPreferences.OnSharedPreferenceChangeListener {

    private static final String LIST_LANGUAGE_PREFERENCE = "list_language_preference";

    /**
     * Language names indexed by the stored language index; filled in onCreate before any summary
     * lookup.
     */
    private String[] languages;

    @Inject
    ApplicationSettings applicationSettings;

    @Inject
    LocationDecodeCache locationDecodeCache;

    @Inject
    PackageUtil packageUtil;

    @Override
    protected List<Object> getModules() {
        return Arrays.<Object> asList(
                new PreferenceSettingsFragmentModule()
                );
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preferences);
        languages = getResources().getStringArray(R.array.entries_list_languages);
        if (!packageUtil.hasCTAPackage()) {
            // refreshSettings checks the same condition, so it never looks up this removed
            // preference.
            getPreferenceScreen().removePreference(findPreference("data_show_access_request_dialog"));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing before registering matters: setValueIndex persists the value. If the stored
        // string differed from the settings index while the listener was registered, that write
        // would reach onSharedPreferenceChanged and restart OcrService.
        refreshSettings();
        final SharedPreferences sharedPreferences = getPreferenceScreen().getSharedPreferences();
        if (sharedPreferences != null) {
            sharedPreferences.registerOnSharedPreferenceChangeListener(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        final SharedPreferences sharedPreferences = getPreferenceScreen().getSharedPreferences();
        if (sharedPreferences != null) {
            sharedPreferences.unregisterOnSharedPreferenceChangeListener(this);
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        getActivity().onOptionsItemSelected(item);
        boolean handled = false;
        if (item.getItemId() == android.R.id.home) {
            getActivity().finish();
            handled = true;
        } else {
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    @Override
    public void onSharedPreferenceChanged(final SharedPreferences sharedPreferences, final String key) {
        if (key.equals(LIST_LANGUAGE_PREFERENCE)) {
            // The preference stores the index as a string and falls back to "3" when the value is
            // absent. For example, a stored "2" gives index 2 and the summary languages[2]. A
            // non-numeric value throws NumberFormatException.
            int id = Integer.parseInt(sharedPreferences.getString(key, "3"));
            applicationSettings.setAppLanguageIndex(id);
            locationDecodeCache.clear();

            // Start the OcrService after the language change
            OcrService.start(getActivity(), true);

            final Preference languagePreference = findPreference(LIST_LANGUAGE_PREFERENCE);
            if (languagePreference != null) {
                languagePreference.setSummary(languages[id]);
            }
        }
    }

    void refreshSettings() {
        // The index comes from ApplicationSettings rather than from the preference itself, so the
        // screen shows the language the app actually uses.
        int id = applicationSettings.getAppLanguage().getLanguageIndex();
        final ListPreference languagePreference = (ListPreference) findPreference(LIST_LANGUAGE_PREFERENCE);
        languagePreference.setSummary(languages[id]);
        languagePreference.setValueIndex(id);

        if (packageUtil.hasCTAPackage()) {
            final CheckBoxPreference showCtaDialog = (CheckBoxPreference) findPreference("data_show_access_request_dialog");
            showCtaDialog.setChecked(applicationSettings.shouldShowDataAccessDialog());
        }
    }
}
