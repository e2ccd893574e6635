package com.cyrarex.kakalib.decode.util;

/**
 * Names of the code kinds as the lookup API takes them, indexed by DecodeResult.type.
 */
public class CodeType {
    public static String[] strTypes = {"barcode", "qrcode"};
}
