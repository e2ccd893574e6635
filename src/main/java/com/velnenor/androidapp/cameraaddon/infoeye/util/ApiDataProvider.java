/*
 * Holds fixed asset folder and file names, plus Base64 ciphertexts of service settings that it
 * decrypts on request. getValue takes the hash code of the string stored by setAppString, hashes
 * that with SHA-256 into an AES key, and decrypts the given ciphertext. The key depends on the
 * stored string, so setAppString has to run before any encrypted constant is read. Any failure is
 * logged and returns null rather than throwing.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.util;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.Key;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class ApiDataProvider {
    private static final String CHAR_CODE = "UTF-8";
    /**
     * Shared static state read by every getValue call. Replacing it changes the derived key for
     * all later calls.
     */
    private static String sAppInfoString = "";

    /**
     * Sets application information string.
     * 
     * @param appString application information string
     */
    public static void setAppString(final String appString) {
        sAppInfoString = appString;
    }

    /**
     * Returns value of specific Id.
     * 
     * @param id Id String
     * @return Value
     */
    public static String getValue(final String id) {
        // The key material is the decimal text of String.hashCode; for example, a hash of -123
        // becomes "-123". Only this number affects the key, so two app strings with equal hash
        // codes decrypt identically.
        String action = String.valueOf(sAppInfoString.hashCode());
        // The id is passed as the ciphertext (the parameter named iv in getId), and the hash text
        // is passed as the key.
        return getId(id, action);
    }

    public static final String CONFIG_FOLDER_NAME = "configuration/v7";
    public static final String CONFIG_FILE_NAME = "configuration_default.json";
    public static final String CONFIG_FILE_SIGNATURE = "configuration_default.sig";

    public static final String ASSETS_FOLDER_NAME = "ocr_assets";
    public static final String OCR_LIB_FOLDER_NAME = "ocr_lib/armeabi";
    public static final String EU_PATTERN_FOLDER_NAME = "ocr_eu_pattern";
    public static final String OCR_LIB_FILE_NAME = "libMobileOcrEngine.zip";
    public static final String OCR_LIB_SO_FILE_NAME = "libMobileOcrEngine.so";
    public static final String EU_PATTERN_FILE_NAME = "European.zip";
    // Encrypted values, decoded with getValue()
    public static final String CONFIG_FILE_URL = "MFTwqtCUXwqmWWcA6Hw+8Zw+75fbUQorSenD4MFmfsoKGrDib9T1zm/BySpX6yTsQBr85plYHO1JkJSlWRKbsg==";

    /**
     * Some constants hold identical ciphertext: the two Baidu keys, and the custom search and maps
     * keys. Because the mode is deterministic, each pair decrypts to the same value.
     */
    public static final String BAIDU_GEOCODER_KEY = "uHhOtOM1mfV0oA7LLNz8HjNdBVMsKbE4adu4FuK+wuz5Ke4LvUmNPLEzqGkRm5dj";
    public static final String GOOGLE_GEOCODER_URL = "6427qYEJieQPcefTZKoniLosvjEbwuyO2J+/ESfDPeqE4eR+lpzNovoQhEhO7jcTj0oCdvvnIiQy73Dwh5j0EAmJBuq2OzA2hReoBIK8iRJqSgAN0SdzosDzpx6BTl+E";
    public static final String BAIDU_PLACES_SEARCH_KEY = "uHhOtOM1mfV0oA7LLNz8HjNdBVMsKbE4adu4FuK+wuz5Ke4LvUmNPLEzqGkRm5dj";
    public static final String BAIDU_PLACES_SEARCH_URL = "AhTBKBWqrKYXWjUnhB9VuZlrTBxP17DkpKxGABkUxb+CamT6EI/kaqcqk9otKfBRTi2LmFq5yqhTGvZLdBVWqhYYelxcP56iNe569oMUiI0VA3hu2YJ8MItz9KqXw8/9";
    public static final String GOODREADS_API_KEY = "L0US+or/8kpp+F7ON2rq/jxkrr25TaVidiEhBz2JM7M=";
    public static final String AMAZON_PRODUCTS_ACCESS_KEY_ID = "P6RcuxX/V5j13E8x2JyaBf1Db0hj8VWql6UzeMAEtpa=";
    public static final String AMAZON_PRODUCTS_SECRET_ACCESS_KEY = "ymNW+3/k198zbDJ+r2G/MpBKpKjo66TAJoSsJdBmBolq45O978DVDDC57yLpFt8/";
    public static final String TAOBAO_APP_KEY = "JeHnIhK//6lN6ssQYAqtNg==";
    public static final String TAOBAO_APP_SECRET = "Q/pvjUC1Tzqh5RAmQB1ZilPqmYA+VdtLLqqPOpedL8I0Wc7RgFiDNZNutNeHq0ge";
    public static final String GOOGLE_CUSTOM_SEARCH_API_KEY = "X4T6N1neuULaCjR26W4tIZrOBDlOoaHKeTOFJcPyGJ1XJM3gW+Am1BuGgn5Rg95D";
    public static final String GOOGLE_MAPS_API_KEY = "X4T6N1neuULaCjR26W4tIZrOBDlOoaHKeTOFJcPyGJ1XJM3gW+Am1BuGgn5Rg95D";
    public static final String GOOGLE_TEXT_SEARCH_URL = "SVNzpND1qVtb2fySfxlpiDInJdvCgOeobjwrHpfyjR8dFtefPdNlFmVPIqAA4G5DBmeZWccpfbNqr8mcsiNoZ8C9x1NPkz2/7nGk721MQ9vD5BoVgc9BgtoIscweumok7t5hMiHhRnPw/4oGdEGj/CO3Luk5pga4dfs4uFb5oTc=";
    public static final String GOOGLE_NEWS_SEARCH_URL = "SVNzpND1qVtb2fySfxlpiDInJdvCgOeobjwrHpfyjR+dQ2/H9L0iJvKA8CJGh/p5/ejEGNz/DGXTpe5mznRwUJpEPZlVf4SNhHSg4Uz5dtp/uUHQk/AqEQd9ukd9nSW9Zvp+AzSA4fIIwD3SG7NdAQEiX2/D0jP8D3XI3R5hG3g=";
    public static final String GOOGLE_IMAGE_SEARCH_URL = "fh0NnQ4UaVSB5qGw1sQwhe/DZUgvx+yIY/b3tb2rYouGYyV0OOvF36oD0BWSASAb5J8Agnm77fUwNBmnoHd4P45lB3pR1ioVsbY2g+7IRERbEHnlULEHNAtGnB6p8KBvQ9mXfceI0qfGaPoZJdlOZgqQpQbTWKNRU891nUqfFpDwBbHc8WANidSnukb9jczn";
    public static final String BAIDU_TEXT_SEARCH_URL = "SwqzlkwLWrMfwuBu7YoOXnFWZQE6NOTfqD3w6wRfvTY=";
    public static final String BAIDU_IMAGE_SEARCH_URL = "SwqzlkwLWrMfwuBu7YoOXuXgCVuEkA9M7dN5VhuCAru81/uB3tzuZSyMdfSVRGBK+SnuC71JjTyxM6hpEZuXYw==";
    public static final String GOOGLE_MAPS_SEARCH_URL = "SVNzpND1qVtb2fySfxlpiNlyDDTJMai+AyB3N37eNHobJRaM1XX7OJZ2lFwgXXO59wov7KB9//FjfBZHVgrHPGaXxEhN4OMj0XkO+qczZq9IzGPWFvOzZ4/MUYntPbhoRzV831gd4S9gpk52AiGeUA==";

    private static String getId(final String iv, final String key) {
        String decryptedId = null;
        try {
            // A malformed Base64 input makes decode throw IllegalArgumentException, which is
            // caught below like every other failure.
            byte[] irs = Base64.decode(iv.getBytes(CHAR_CODE), Base64.DEFAULT);
            // ECB mode takes no initialization vector, so the cipher is initialised with the key
            // alone, whatever the parameter is called. If the "BC" provider is not installed, this
            // call throws and also ends in the catch.
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding", "BC");
            cipher.init(Cipher.DECRYPT_MODE, getSecretKeySpec(key));
            // doFinal removes the PKCS5 padding. A wrong key usually surfaces here as a padding
            // exception.
            decryptedId = new String(cipher.doFinal(irs), CHAR_CODE);

        } catch (Exception e) {
            Logger.warn("Exception in decode!" + e);
        }
        return decryptedId;
    }

    private static Key getSecretKeySpec(final String key) throws NoSuchAlgorithmException,
            UnsupportedEncodingException {
        // SHA-256 always produces 32 bytes, so the key is always a 256-bit AES key.
        return new SecretKeySpec(getDigit(key), "AES");
    }

    private static byte[] getDigit(final String key) throws NoSuchAlgorithmException,
            UnsupportedEncodingException {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        // UTF-8 is a charset every Java platform must support, so the UnsupportedEncodingException
        // declared here does not arise in practice.
        digest.update(key.getBytes(CHAR_CODE));

        return digest.digest();
    }
}
