/*
 * Reads barcodes and QR codes by handing camera YUV frames or bitmap pixels to native routines
 * loaded from the "tbdecode" library, then turns the returned raw bytes into text. Frame decoding
 * is synchronized on the class and guarded by a static busy flag that each return path clears.
 * Bitmaps are first converted to ARGB_8888 pixels. In both paths a detected charset decodes the
 * bytes, with GBK as the fallback, and link errors are logged instead of thrown.
 */
package com.cyrarex.kaka.decode;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.taobao.util.TaoLog;
import android.text.TextUtils;

import com.cyrarex.kakalib.decode.util.DecodeUtil;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class KakaDecode {
    private static final String TAG = "KakaDecode";

    /**
     * Set at the start of a frame decode and cleared before each of its returns; touched only
     * inside the class-synchronized codeDecode.
     */
    private static boolean isInDecoding = false;

    static {
        // A load failure is only logged; later native calls then throw UnsatisfiedLinkError, which
        // both decode paths catch.
        try {
            System.loadLibrary("tbdecode");
        } catch (UnsatisfiedLinkError e) {
            TaoLog.Loge(TAG, e.getLocalizedMessage());
        }
    }

    /**
     * Passes only the first plane's stride; a null codeType ends up as bar plus QR.
     */
    public static DecodeResult yuvcodeDecode(YuvImage raw, Rect rect,
            KaKaDecodeSupportType codeType) {
        return codeDecode(raw.getYuvData(), raw.getWidth(), raw.getHeight(),
                raw.getStrides()[0], rect, codeType);
    }

    /**
     * Decodes raw YUV data; returns null while another decode is running.
     */
    private synchronized static DecodeResult codeDecode(byte[] data,
            int width, int height, int stride, Rect rect,
            KaKaDecodeSupportType codeType) {
        // While a frame is marked busy, the call returns null at once instead of decoding.
        if (isInDecoding) {
            return null;
        }else {
            isInDecoding = true;
        }
        DecodeResult res = null;
        // The flag is cleared before this early return; otherwise every later frame would be
        // refused.
        if (data == null) {
            TaoLog.Logi(TAG, "codeDecode data == null");
            isInDecoding = false;
            return null;
        }
        try {
            // Code 2 (bar plus QR) unless the caller named a type.
            int code = KaKaDecodeSupportType.KaKaDecodeSupportTypeBarAndQRCode
                    .getCode();
            if (codeType != null) {
                code = codeType.getCode();
            }
            long start = System.currentTimeMillis();
            try {
                res = yuvcodeDecode(data, width, height, stride, rect,
                        code);
                TaoLog.Logi(TAG, "yuvcodeDecode raw 结果：" + res);
                    
            } catch (UnsatisfiedLinkError e) {
                TaoLog.Loge(TAG, e.getLocalizedMessage());
            }
            long end = System.currentTimeMillis();
            TaoLog.Logi(TAG, "yuvcodeDecode条码解析用时：" + (end - start));

        } catch (Exception e) {
            TaoLog.Loge(TAG, e.getLocalizedMessage());
        }
            
        // Only results carrying non-empty bytes survive; null or empty bytes turn the whole result
        // into null.
        if (res != null && res.bytes != null && res.bytes.length > 0) {
            try {
                // An empty detected encoding falls back to GBK; a charset name the platform
                // rejects discards the result.
                String encode = DecodeUtil.getStringEncode(res.bytes);
                if (TextUtils.isEmpty(encode)) {
                    res.strCode = new String(res.bytes, "gbk");
                } else {
                    res.strCode = new String(res.bytes, encode);
                }
                // The raw bytes are dropped once converted, so callers read only strCode.
                res.bytes = null;
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                res = null;
            } catch (Exception e) {
                e.printStackTrace();
                res = null;
            }
        } else {
            res = null;
        }
        TaoLog.Logi(TAG, "yuvcodeDecode 结果：" + res);
        isInDecoding = false;
        return res;
    }

    /**
     * Shares the class lock with codeDecode but ignores the busy flag. A bitmap that is not
     * ARGB_8888 is replaced by a mutable copy and the caller's bitmap is recycled, so the caller
     * must not use it afterward.
     */
    public synchronized static DecodeResult codeDecodePictureWithQr(Bitmap bitmap) {
        DecodeResult res = null;
        //改成ARGB8888的格式。
        if (bitmap.getConfig() != Bitmap.Config.ARGB_8888)
        {   
            Bitmap temp = bitmap;
            bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            temp.recycle();
        }
        // Sized as height × rowBytes; for example, 640×480 ARGB_8888 with 2560 row bytes gives
        // 1,228,800 bytes. Row padding is included, which is why rowBytes is passed to the native
        // call.
        ByteBuffer byteBuffer = ByteBuffer.allocate(bitmap.getHeight() * bitmap.getRowBytes());
        byteBuffer.order(ByteOrder.BIG_ENDIAN);
        bitmap.copyPixelsToBuffer(byteBuffer);
        
        long start = System.currentTimeMillis();
        try {
            res = codeDecodeWithQr(byteBuffer.array(), bitmap.getWidth(),
                    bitmap.getHeight(), bitmap.getRowBytes());
        } catch (UnsatisfiedLinkError e) {
            TaoLog.Loge(TAG, e.getLocalizedMessage());
        } catch (Exception e) {
            TaoLog.Loge(TAG, "codeDecodeWithQr jni方法" + e.getLocalizedMessage());
        }
        long end = System.currentTimeMillis();
        TaoLog.Logi(TAG, "codeDecodePictureWithQr条码解析用时：" + (end - start));

        // Unlike the frame path, the bytes are kept after conversion; null bytes raise an
        // exception that is caught, and the result becomes null.
        if (res != null) {
            try {
                String encode = DecodeUtil.getStringEncode(res.bytes);
                if (TextUtils.isEmpty(encode)) {
                    res.strCode = new String(res.bytes, "gbk");
                } else {
                    res.strCode = new String(res.bytes, encode);
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                res = null;
            } catch (Exception e) {
                e.printStackTrace();
                res = null;
            }
        }
        return res;
    }

    /**
     * Decode source type for video callback:
     * 0: QR code 1: Barcode 2: QRcode and Barcode
     */
    public static enum KaKaDecodeSupportType {
        /**
         * The codes 0, 1 and 2 are the int codeType values the native decoder receives.
         */
        KaKaDecodeSupportTypeQRCode(0), KaKaDecodeSupportTypeBarcode(1), KaKaDecodeSupportTypeBarAndQRCode(
                2);
        private int code;

        KaKaDecodeSupportType(int code) {
            this.code = code;
        }

        public int getCode() {
            return this.code;
        }
    }

    private native static DecodeResult yuvcodeDecode(byte[] raw, int width,
            int height, int stride, Rect rect, int codeType);
    
    private native static DecodeResult codeDecodeWithQr(byte[] pixels, int width, int height, int rowByteCount);
}
