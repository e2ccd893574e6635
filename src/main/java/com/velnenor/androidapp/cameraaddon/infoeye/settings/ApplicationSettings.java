package com.velnenor.androidapp.cameraaddon.infoeye.settings;

import android.content.SharedPreferences;
import android.content.res.Resources;

import com.velnenor.androidapp.cameraaddon.infoeye.ocr.DictionaryVersion;
import com.velnenor.androidapp.cameraaddon.infoeye.util.Logger;

import java.util.Locale;

/**
 * Class responsible for reading and storing application wide settings.
 */
public class ApplicationSettings {
    /** The shared Preferences instance used for reading/writing. */
    private final SharedPreferences sharedPreferences;

    /** The Resources instance. */
    private final Resources resources;

    /** The key used for storing the version of OCR dictionary. */
    private static final String OCR_DICTIONARY_VERSION = "OCR_DICTIONARY_%d_VERSION";

    /** The key used for storing the version of OCR EU pattern dictionary. */
    private static final String OCR_EU_PATTERN_VERSION = "OCR_EU_PATTERN_VERSION";

    /** The key used for storing whether the SEN promo should be shown. */
    private static final String SHOULD_SHOW_SEN_PROMO = "should_show_sen_promo";

    /** Key used for storing whether terms and conditions has been accepted. */
    private static final String TERMS_AND_CONDITIONS_ACCEPTED = "termsAndConditionsAccepted";

    /** Key used for storing the app OCR language. */
    private static final String OCR_LANGUAGE = "ocr_language";

    /** Key used for storing the flash state. */
    private static final String FLASH_MODE = "FLASH_MODE";
    /**
     * Public so the key can be used outside this class. As with every key here, the text itself is
     * what gets persisted, so renaming it orphans stored values and the getter falls back to its
     * default.
     */
    public static final String DATA_ACCESS_PREFERENCE = "data_show_access_request_dialog";
    private static final String SHARE_THEME_SELECTION = "share_theme_selection";
    private static final String PREF_SHARE_TUTORIAL_SCREEN_SHOWN = "share_tutorial_screen_shown";

    private static final String ENABLE_AUTO_SAVE_SHARE_IMAGE = "enable_auto_save_share_image";

    /**
     * Creates an ApplicationSettings object.
     *
     * @param sharedPreferences the SharedPreferences to be used for reading/writing application settings
     * @param resources         the Resources instance needed for localization
     */
    public ApplicationSettings(final SharedPreferences sharedPreferences, final Resources resources) {
        this.sharedPreferences = sharedPreferences;
        this.resources = resources;
    }

    /**
     * Returns true once setHideShareTutorialScreen(true) has been stored. The key says "shown" but
     * the value means "hide". The default of false keeps the tutorial visible until it is marked.
     */
    public boolean shouldHideShareTutorialScreen() {
        return sharedPreferences.getBoolean(PREF_SHARE_TUTORIAL_SCREEN_SHOWN, false);
    }

    public void setHideShareTutorialScreen(final boolean setting) {
        setBooleanPreference(PREF_SHARE_TUTORIAL_SCREEN_SHOWN, setting);
    }

    /**
     * Method to retrieve the Application Language.
     *
     * @return the APP Language
     */
    public Language getAppLanguage() {
        // -1 marks "never chosen". Every Language index lies between 0 and 12, so it cannot
        // collide. A stored index with no matching Language yields ENGLISH_US.
        final int languageIndex = sharedPreferences.getInt(OCR_LANGUAGE, -1);

        if (languageIndex == -1) {
            // Default OCR Language not yet chosen, returning default app language
            return getDefaultAppLanguage();
        } else {
            // Return selected language
            return Language.fromLanguageIndex(languageIndex);
        }
    }

    /**
     * Retrieves the default language to be used for the application. The default is determined by what language that is set as default on the device.
     *
     * @return the default app language for the current locale
     */
    private Language getDefaultAppLanguage() {
        // The default is not persisted, so until the user picks a language the result follows the
        // current device locale on every call. For example, a de-DE device gets GERMAN.
        final Locale locale = resources.getConfiguration().locale;
        final Language defaultLanguage = Language.fromLocale(locale);

        Logger.debug("Returning default application language " + defaultLanguage + " for locale " + locale + ".");
        return defaultLanguage;
    }

    /**
     * The raw index is stored without validation. Storing -1 returns getAppLanguage to the
     * locale-based default.
     */
    public void setAppLanguageIndex(final int languageIndex) {
        setIntPreference(OCR_LANGUAGE, languageIndex);
    }

    public int getShareThemeSelection() {
        // Theme 0 is used until a selection is stored.
        return sharedPreferences.getInt(SHARE_THEME_SELECTION, 0);
    }

    public void setShareThemeSelection(final int themeSelection) {
        setIntPreference(SHARE_THEME_SELECTION, themeSelection);
    }

    public boolean shouldSaveShareImage() {
        // Auto-save stays on until it is explicitly disabled.
        return sharedPreferences.getBoolean(ENABLE_AUTO_SAVE_SHARE_IMAGE, true);
    }

    public void setShouldSaveShareImage(final boolean setting) {
        setBooleanPreference(ENABLE_AUTO_SAVE_SHARE_IMAGE, setting);
    }

    public CameraFlashType getFlashMode() {
        // The flash mode is stored as its string value, e.g. "red-eye". A missing or unrecognised
        // value resolves to OFF.
        final String flashType = sharedPreferences.getString(FLASH_MODE, CameraFlashType.OFF.getFlashTypeIndex());
        return CameraFlashType.getFlashTypeFromIndex(flashType);
    }

    public void setFlashMode(final CameraFlashType flashMode) {
        setStringPreference(FLASH_MODE, flashMode.getFlashTypeIndex());
    }

    /**
     * Method for retrieving the current version of the dictionary for the specified language.
     *
     * @param language the language to retrieve the dictionary version for
     * @return the version of the installed dictionary
     */
    public DictionaryVersion getOcrDictionaryVersion(final Language language) {

        if (language == null) {
            throw new IllegalArgumentException("Language cannot be null.");
        }

        // The key embeds the shared index. For example, ENGLISH_CA (12) reads
        // "OCR_DICTIONARY_3_VERSION", the same entry as ENGLISH_US.
        String stringVersion = sharedPreferences.getString(String.format(OCR_DICTIONARY_VERSION, getModifiedLanguageIndex(language)), null);

        if (stringVersion != null) {
            return new DictionaryVersion(stringVersion);
        } else {
            // if no dictionary has been installed, return an empty version
            return new DictionaryVersion("");
        }
    }

    /**
     * Maps language variants that share a dictionary to one common index, otherwise returns the language's own index.
     *
     * @param language the language to map
     * @return the index under which the dictionary version is stored
     */
    private int getModifiedLanguageIndex(final Language language) {
        // Variants with the same OCR dictionary key share one stored version. English UK, US and
        // CA (2, 3 and 12, all "en") use 3. Spanish Mexico and Spain (10 and 11, both "es") use
        // 10. These literals must track the indices declared in Language.
        switch (language.getLanguageIndex()) {
            case 2:
            case 3:
            case 12:
                return 3;
            case 10:
            case 11:
                return 10;
            default:
                return language.getLanguageIndex();
        }
    }

    /**
     * Returns the OCR EU Pattern dictionary version.
     *
     * @return the OCR EU Pattern dictionary version
     */
    public DictionaryVersion getOcrEuPatternVersion() {

        String stringVersion = sharedPreferences.getString(OCR_EU_PATTERN_VERSION, null);

        if (stringVersion != null) {
            return new DictionaryVersion(stringVersion);
        } else {
            // if no dictionary has been installed, return an empty version
            return new DictionaryVersion("");
        }
    }

    /**
     * Sets the version of the installed dictionary for the specified language.
     *
     * @param language          the language to set the version for
     * @param dictionaryVersion the OCR dictionary version
     */
    public void setOcrDictionaryVersion(final Language language, final DictionaryVersion dictionaryVersion) {

        if (language == null) {
            throw new IllegalArgumentException("Language cannot be null.");
        }

        if (dictionaryVersion == null) {
            throw new IllegalArgumentException("Dictionary version cannot be null.");
        }

        // This must use the same mapping as getOcrDictionaryVersion, or the write lands under a
        // key the read never looks at. Storing a version for one English variant sets it for all
        // three.
        final int languageIndex = getModifiedLanguageIndex(language);

        setStringPreference(String.format(OCR_DICTIONARY_VERSION, languageIndex), dictionaryVersion.toString());
    }

    /**
     * Sets the version of the installed OCR EU Pattern dictionary.
     *
     * @param dictionaryVersion the OCR dictionary version
     */
    public void setOcrEuPatternVersion(final DictionaryVersion dictionaryVersion) {

        if (dictionaryVersion == null) {
            throw new IllegalArgumentException("Dictionary version cannot be null.");
        }

        setStringPreference(OCR_EU_PATTERN_VERSION, dictionaryVersion.toString());
    }

    /**
     * Method for checking whether the user has accepted the applications terms and conditions.
     *
     * @return true if terms and conditions for the application have been accepted
     */
    public boolean termsAndConditionsAccepted() {
        return sharedPreferences.getBoolean(TERMS_AND_CONDITIONS_ACCEPTED, false);
    }

    /**
     * Sets the flag indicating whether terms and conditions has been accepted by the user.
     *
     * @param accepted whether the application's terms and conditions have been accepted
     */
    public void setTermsAndConditionsAccepted(final boolean accepted) {
        setBooleanPreference(TERMS_AND_CONDITIONS_ACCEPTED, accepted);
    }

    /**
     * Indicates whether a dialog showing information about the applications use of mobile data should be presented to the user.
     *
     * @return true if a dialog should be shown, false otherwise
     */
    public boolean shouldShowDataAccessDialog() {
        return sharedPreferences.getBoolean(DATA_ACCESS_PREFERENCE, true);
    }

    /**
     * Sets the flag indicating whether to show dialog for downloading data for data connection.
     *
     * @param shouldShowDialog show dialog
     */
    public void setShowDataAccessDialog(final boolean shouldShowDialog) {
        setBooleanPreference(DATA_ACCESS_PREFERENCE, shouldShowDialog);
    }

    /**
     * commit() writes synchronously, so the value is persisted before the caller continues.
     */
    private void setBooleanPreference(final String key, final boolean setting) {
        final SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(key, setting);
        editor.commit();
    }

    private void setStringPreference(final String key, final String setting) {
        final SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, setting);
        editor.commit();
    }

    private void setIntPreference(final String key, final int setting) {
        final SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(key, setting);
        editor.commit();
    }

    /**
     * Returns whether the SEN promo should be shown.
     *
     * @return Whether the SEN promo should be shown.
     */
    public boolean shouldShowSenPromo() {
        // Defaults to false, so the promo appears only after it has been explicitly enabled.
        return sharedPreferences.getBoolean(SHOULD_SHOW_SEN_PROMO, false);
    }

    /**
     * Sets whether the SEN promo should be shown.
     *
     * @param shouldShowPromo Whether the SEN promo should be shown
     */
    public void setShouldShowSenPromo(final boolean shouldShowPromo) {
        setBooleanPreference(SHOULD_SHOW_SEN_PROMO, shouldShowPromo);
    }

    /**
     * Marks the Camera tooltips as shown.
     */
    public void saveCameraTooltipsShown() {
        // This literal key must match the one read in haveShownCameraTooltips. This class offers
        // no way to reset it to false.
        setBooleanPreference("camera_tooltips", true);
    }

    /**
     * Returns if the camera tooltips have been shown.
     *
     * @return true if the camera tooltips have been shown
     */
    public boolean haveShownCameraTooltips() {
        return sharedPreferences.getBoolean("camera_tooltips", false);
    }

    public boolean shouldInstallPrePackagedLanguages() {
        // Stays true until setPrePackagedLanguagesInstalled runs. Nothing in this class sets it
        // back.
        return sharedPreferences.getBoolean("install_prepackaged_languages", true);
    }

    public void setPrePackagedLanguagesInstalled() {
        setBooleanPreference("install_prepackaged_languages", false);
    }
}
