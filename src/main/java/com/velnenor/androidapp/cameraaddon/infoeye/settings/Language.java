package com.velnenor.androidapp.cameraaddon.infoeye.settings;

import com.velnenor.androidapp.cameraaddon.infoeye.R;
import com.velnenor.common.util.StringUtil;

import java.util.Locale;

/**
 * This enum contains language-specific features, such as resource identifiers for localized strings, service language codes etc.
 */
public enum Language {
    /** Chinese (Simplified) with locale zh-cn. */
    CHINESE_SI(0, "zh-cn", "zh-CN", "lang_zh-cn", "cn", "CN", Locale.SIMPLIFIED_CHINESE, R.string.pref_recog_chns),
    /** Chinese (Traditional) with locale zh-tw. */
    CHINESE_TR(1, "zh-tw", "zh-TW", "lang_zh-tw", "com", "TW", Locale.CHINESE, R.string.pref_recog_chnt),
    /** English(US) with locale en. */
    ENGLISH_US(3, "en", "en", "lang_en", "com", "US", Locale.US, R.string.pref_recog_engs),
    /** English(CA) with locale en-CA. */
    ENGLISH_CA(12, "en", "en-CA", "lang_en", "ca", "CA", Locale.CANADA, R.string.pref_recog_engs),
    /** English(UK) with locale en-GB. */
    ENGLISH_UK(2, "en", "en-GB", "lang_en", "co.uk", "GB", Locale.ENGLISH, R.string.pref_recog_engk),
    /** French with locale fr. */
    FRENCH(4, "fr", "fr", "lang_fr", "fr", "FR", Locale.FRENCH, R.string.pref_recog_fren),
    /** German with locale de. */
    GERMAN(5, "de", "de", "lang_de", "de", "DE", Locale.GERMAN, R.string.pref_recog_germ),
    /** Indonesian with language indonesian locale id. */
    INDONESIAN(6, "id", "id", "lang_id", "com", "ID", new Locale("id"), R.string.pref_recog_indo),
    /** Japanese with locale ja. */
    JAPANESE(7, "ja", "ja", "lang_ja", "co.jp", "JP", Locale.JAPANESE, R.string.pref_recog_jap),
    /** Portuguese with locale pt-BR. */
    PORTUGUESE(8, "pt", "pt-BR", "lang_pt", "com", "BR", new Locale("pt"), R.string.pref_recog_porb),
    /** Russian with locale ru. */
    RUSSIAN(9, "ru", "ru", "lang_ru", "com", "RU", new Locale("ru"), R.string.pref_recog_russ),
    /** Spanish(Spain) with locale es-ES. */
    SPANISH_SP(11, "es", "es", "lang_es", "es", "ES", new Locale("es", "ES"), R.string.pref_recog_spas),
    /** Spanish(Mexico) with locale es. */
    SPANISH_MX(10, "es", "es", "lang_es", "com", "MX", new Locale("es"), R.string.pref_recog_spam);

    /** Index for this class. Must be unique. */
    private int mLanguageIndex;
    /** The identifier used as a key for OCR dictionaries and display name lookups. */
    private String mOcrDictionaryKey;
    /** The identifier used as a key in for Google Maps. */
    private String mGoogleMapsLanguageCode;
    /** The identifier used as a key in for Google Search. */
    private String mGoogleSearchLanguageCode;
    /** The Amazon endpoint identifier for the language. */
    private String mAmazonEndPointDomain;
    /** The Amazon country code identifier for the language. */
    private String mAmazonCountryCode;
    /** The locale of the language. */
    private Locale mLocale;
    /** Resource ID for Name. */
    private int mNameResourceId;

    /**
     * Private constructor.
     *
     * @param languageIndex              the unique language index
     * @param ocrDictionaryKey           the OCR dictionary key
     * @param googleMapsLanguageCode     the Google Maps language code
     * @param googleSearchLanguageCode   the Google Search language code
     * @param amazonEndPointUrl          the Amazon endpoint domain
     * @param amazonCountryCode          the Amazon country code
     * @param locale                     the locale of the language
     * @param nameResId                  the resource ID of the language name
     */
    private Language(
            final int languageIndex,
            final String ocrDictionaryKey,
            final String googleMapsLanguageCode,
            final String googleSearchLanguageCode,
            final String amazonEndPointUrl,
            final String amazonCountryCode,
            final Locale locale, final int nameResId) {
        // The index is persisted as the chosen OCR language and hard-coded in the dictionary
        // grouping of ApplicationSettings. Renumbering changes saved choices and which variants
        // share a dictionary version.
        mLanguageIndex = languageIndex;
        mOcrDictionaryKey = ocrDictionaryKey;
        mGoogleMapsLanguageCode = googleMapsLanguageCode;
        mGoogleSearchLanguageCode = googleSearchLanguageCode;
        mAmazonEndPointDomain = amazonEndPointUrl;
        mAmazonCountryCode = amazonCountryCode;
        mLocale = locale;
        mNameResourceId = nameResId;
    }

    /**
     * Gets the language index for this language.
     *
     * @return the language index
     */
    public int getLanguageIndex() {
        return mLanguageIndex;
    }

    /**
     * Gets the identifier used as a key for OCR dictionaries and display name lookups.
     *
     * @return the OCR dictionary key, such as e.g. zh-cn
     */
    public String getOcrDictionaryKey() {
        return mOcrDictionaryKey;
    }

    /**
     * Gets the identifier used as a key in for Google Maps.
     *
     * @return the identifier used as a key in for Google Maps, such as e.g. en-GB
     */
    public String getGoogleMapsLanguageCode() {
        return mGoogleMapsLanguageCode;
    }

    /**
     * Gets the identifier used as a key in for Google Search.
     *
     * @return the identifier used as a key in for Google Search, such as e.g. lang_en
     */
    public String getGoogleSearchLanguageCode() {
        return mGoogleSearchLanguageCode;
    }

    /**
     * Gets the Amazon endpoint identifier for the language.
     *
     * @return the Amazon endpoint identifier for the language.
     */
    public String getAmazonEndPointURL() {
        // The stored domain is prefixed to form a host name with no scheme. For example, "co.uk"
        // gives "webservices.amazon.co.uk".
        return "webservices.amazon." + mAmazonEndPointDomain;
    }

    /**
     * Gets the Amazon country code identifier for the language.
     *
     * @return the Amazon country code identifier for the language.
     */
    public String getAmazonCountryCode() {
        return mAmazonCountryCode;
    }

    /**
     * Gets the locale for the language.
     *
     * @return the Locale of the language.
     */
    public Locale getLocale() {
        return mLocale;
    }

    /**
     * Gets the resource ID for the language name.
     *
     * @return resource ID
     */
    public int getNameResourceId() {
        return mNameResourceId;
    }

    /**
     * Find language from country code.
     *
     * @param countryCode the country code to look for
     * @return the corresponding Language
     */
    public static Language fromCountryCode(final String countryCode) {
        // The match on the Amazon country code ignores case, and the first constant in declaration
        // order wins. A null or unknown code falls back to ENGLISH_US.
        for (Language language : Language.values()) {
            if (language.mAmazonCountryCode.equalsIgnoreCase(countryCode)) {
                return language;
            }
        }
        // return default
        return ENGLISH_US;
    }

    /**
     * Finds the language that matches the given Locale.
     *
     * @param locale the Locale to match
     * @return the corresponding Language
     */
    public static Language fromLocale(final Locale locale) {
        // The first match in declaration order wins. Languages must be equal, but countries only
        // have to agree when both locales have one, so a constant whose locale has no country
        // accepts any country. For example, en-GB skips ENGLISH_US (US differs from GB) and
        // matches ENGLISH_UK, whose Locale.ENGLISH has no country. zh-TW skips CHINESE_SI (CN) and
        // matches CHINESE_TR, and es-MX skips SPANISH_SP and matches SPANISH_MX. A plain "en"
        // matches ENGLISH_US. Reordering constants changes these results. Unmatched languages fall
        // back to ENGLISH_US, and a null locale throws NullPointerException.
        for (Language language : Language.values()) {
            if (language.getLocale().getLanguage().equalsIgnoreCase(locale.getLanguage())
                    && (StringUtil.isEmpty(locale.getCountry()) || StringUtil.isEmpty(language.getLocale().getCountry())
                        || (StringUtil.isNotEmpty(locale.getCountry()) && StringUtil.isNotEmpty(language.getLocale().getCountry())
                            && locale.getCountry().equalsIgnoreCase(language.getLocale().getCountry())))) {
                return language;
            }
        }
        // return default
        return ENGLISH_US;
    }

    /**
     * Fetches the corresponding language from a language index.
     *
     * @param languageIndex the language index
     * @return the matching language
     */
    public static Language fromLanguageIndex(final int languageIndex) {
        // Indices must be unique, or later constants become unreachable. Unknown indices,
        // including a stale stored value, map to ENGLISH_US.
        for (Language language : Language.values()) {
            if (language.mLanguageIndex == languageIndex) {
                return language;
            }
        }
        // return default
        return ENGLISH_US;
    }

    /**
     * Gets the Amazon endpoint domain for the language.
     *
     * @return the Amazon domain
     */
    public String getAmazonDomain() {
        // Returns the raw domain suffix, unlike getAmazonEndPointURL, which adds the host prefix.
        return mAmazonEndPointDomain;
    }
}
