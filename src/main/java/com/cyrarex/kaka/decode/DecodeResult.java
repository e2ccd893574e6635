package com.cyrarex.kaka.decode;

/**
 * One code found by the native decoder. The native side fills the fields by name, so they keep
 * these names. x, y, width and height give the code's box in the decoded image.
 */
public class DecodeResult {
    /** 0 for a barcode, 1 for a QR code. */
    public int type;
    /** The decoded text; KakaDecode makes it from bytes. */
    public String strCode;
    /** The raw payload as the decoder read it. */
    public byte[] bytes;
    public int x;
    public int y;
    public int width;
    public int height;

    @Override
    public String toString() {
        return "DecodeResult{type=" + type + ", strCode=" + strCode + ", x=" + x + ", y=" + y
                + ", width=" + width + ", height=" + height + "}";
    }
}
