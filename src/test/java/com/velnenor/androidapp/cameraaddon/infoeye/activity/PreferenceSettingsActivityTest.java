/*
 * Opens PreferenceSettingsActivity and checks three of its preferences. Picking a language stores
 * its index and starts OcrService. The terms entry opens TermsAndConditionsActivity. The data
 * access checkbox exists only when the package com.velnenor.cta is installed. Every check goes
 * through open(), which builds a new activity, so each screen reflects the installed packages and
 * stored values at the moment it is opened.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;

import com.velnenor.androidapp.cameraaddon.infoeye.R;
import com.velnenor.androidapp.cameraaddon.infoeye.service.OcrService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The settings screen opened from the camera screen's settings button.
 */
@RunWith(RobolectricTestRunner.class)
public class PreferenceSettingsActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The default shared preferences, which the settings screen writes and the tests read back.
     */
    private final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(app);

    @Test
    public void chosenLanguageIsStoredAndItsTextRecognitionInstalled() {
        PreferenceFragment settings = open();
        ListPreference language = (ListPreference) settings.findPreference("list_language_preference");

        // The list holds "5" as a string; the assertions below show the screen also storing index
        // 5 as an int under ocr_language, using it for the summary and starting OcrService.
        language.setValue("5");

        assertEquals(5, preferences.getInt("ocr_language", -1));
        // The summary is the entry at the same index 5 of entries_list_languages, so the value
        // list and entry list are expected to line up by index.
        assertEquals(app.getResources().getStringArray(R.array.entries_list_languages)[5],
                language.getSummary());
        // getNextStartedService removes the first service started from the shadow's queue, so
        // OcrService has to be the first one the screen started.
        Intent ocr = shadowOf(app).getNextStartedService();
        assertEquals(OcrService.class.getName(), ocr.getComponent().getClassName());
        assertTrue(ocr.getBooleanExtra(OcrService.SHOWS_TOAST, false));
    }

    @Test
    public void termsAreOneTapAwayWithTheirSentencesApart() {
        Intent terms = open().findPreference("terms_and_conditions").getIntent();
        assertEquals(TermsAndConditionsActivity.class.getName(), terms.getComponent().getClassName());

        TermsAndConditionsActivity activity =
                Robolectric.buildActivity(TermsAndConditionsActivity.class, terms).setup().get();
        String text = activity.privacyPolicyView.getText().toString();
        // The match spans a sentence end, so the two sentences must stay separated by ". " with
        // nothing in between.
        assertTrue(text, text.contains("how personal data is used. By tapping Accept"));
    }

    @Test
    public void dataAccessQuestionIsOfferedOnlyWithTheCtaPackage() {
        // With no com.velnenor.cta package the preference is removed from the screen, so
        // findPreference returns null.
        assertNull(open().findPreference("data_show_access_request_dialog"));

        PackageInfo cta = new PackageInfo();
        cta.packageName = "com.velnenor.cta";
        shadowOf(app.getPackageManager()).installPackage(cta);
        // commit writes synchronously, so the stored false is in place before the second open
        // reads it.
        preferences.edit().putBoolean("data_show_access_request_dialog", false).commit();
        // A second open builds a new activity, which now sees the installed package and shows the
        // checkbox.
        CheckBoxPreference ask = (CheckBoxPreference) open()
                .findPreference("data_show_access_request_dialog");
        assertFalse(ask.isChecked());
    }

    private PreferenceFragment open() {
        PreferenceSettingsActivity activity =
                Robolectric.buildActivity(PreferenceSettingsActivity.class).setup().get();
        // The fragment is found by its container id in the activity layout, not by tag.
        return (PreferenceFragment) activity.getFragmentManager()
                .findFragmentById(R.id.preferenceSettingsFragment);
    }
}
