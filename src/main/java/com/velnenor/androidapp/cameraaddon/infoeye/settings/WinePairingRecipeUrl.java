package com.velnenor.androidapp.cameraaddon.infoeye.settings;

/**
 * Enum for the recipe search URL supporting each language.
 */
public enum WinePairingRecipeUrl {

    /** English. */
    ENGLISH("EN", "http://allrecipes.com/search/default.aspx?qt=k&wt="),
    /** Portuguese. */
    PORTUGUESE("PT", "http://allrecipes.com.br/receitas/resultados-de-busca.aspx?texto="),
    /** Chinese. */
    CHINESE("ZH", "http://allrecipes.cn/shiquan-caipu/sousuo-jieguo.aspx?text="),
    /** French. */
    FRENCH("FR", "http://allrecipes.fr/recettes/resultats.aspx?mot="),
    /** Japanese. */
    JAPANESE("JA", "http://allrecipes.jp/recipes/searchresults.aspx?text="),
    /** Spanish. */
    SPANISH("ES", "http://allrecipes.com.mx/recetas/resultados-de-busqueda.aspx?texto="),
    /** Russian. */
    RUSSIAN("RU", "http://allrecipes.ru/recepty/rezultaty-poiska.aspx?tekst="),
    /** German. */
    GERMAN("DE", "http://de.allrecipes.com/rezepte/ergebnisse.aspx?wort="),
    /** Polish. */
    POLISH("PL", "http://allrecipes.pl/przepisy/wynikiwyszukiwania.aspx?tekst=");

    /** The language code of the recipe website. */
    private String languageCode;
    /** Website URL corresponding to the language code. */
    private String websiteUrl;

    /**
     * Constructor for WinePairingRecipeUrl.
     *
     * @param languageCode the language code
     * @param websiteUrl   the website Url
     */
    private WinePairingRecipeUrl(final String languageCode, final String websiteUrl) {
        this.languageCode = languageCode;
        this.websiteUrl = websiteUrl;
    }

    /**
     * Method for finding a recipe URL for the given language.
     *
     * @param languageCode the language code to look for
     * @return the matching recipe URL, or ENGLISH if none matches
     */
    public static WinePairingRecipeUrl fromLanguageCode(final String languageCode) {
        // The comparison ignores case, so "en" and "EN" both match. A null or unsupported code
        // such as "IT" falls back to ENGLISH.
        for (WinePairingRecipeUrl recipeUrl : WinePairingRecipeUrl.values()) {
            if (recipeUrl.languageCode.equalsIgnoreCase(languageCode)) {
                return recipeUrl;
            }
        }
        // return default
        return ENGLISH;
    }

    /**
     * Get the website
     *
     * @return the website URL
     */
    public String getWebsiteUrl() {
        // Each URL ends with an open query parameter such as "wt=" or "texto=". The returned
        // string is therefore a prefix that a search term is appended to, not a complete search
        // address.
        return websiteUrl;
    }
}
