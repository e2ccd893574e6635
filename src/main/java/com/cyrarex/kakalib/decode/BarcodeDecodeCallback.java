package com.cyrarex.kakalib.decode;

/**
 * Hears how one decode went. All three calls come on the UI thread.
 */
public interface BarcodeDecodeCallback<T> {
    void decodeStart();

    void decodeSuccess(T result);

    void decodeFailed(Exception e);
}
