/*
 * Java half of the stand-in for the native barcode decoder libtbdecode (see stubs/native): the
 * library's JNI entry point hands each camera frame to this class, which decodes it with zxing.
 */
package tbdecode;

import android.graphics.Rect;

import com.cyrarex.kaka.decode.DecodeResult;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.HybridBinarizer;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class ZxingBridge {
    /** The decoder's code kinds, as KakaDecode.KaKaDecodeSupportType codes. */
    private static final int QR_ONLY = 0;
    private static final int BARCODE_ONLY = 1;

    private static final BarcodeFormat[] BARCODE_FORMATS = {
            BarcodeFormat.EAN_13, BarcodeFormat.EAN_8, BarcodeFormat.UPC_A, BarcodeFormat.UPC_E,
            BarcodeFormat.CODE_128, BarcodeFormat.CODE_39, BarcodeFormat.CODE_93, BarcodeFormat.ITF,
            BarcodeFormat.CODABAR};

    /**
     * Looks for a code inside rect of a YUV frame whose luminance plane comes first with the
     * given row stride. Returns null when none is found; otherwise type 0 (barcode) or 1 (QR), the
     * text as UTF-8 bytes and the code's box in frame pixels. A barcode lying across the frame is
     * also found.
     */
    public static DecodeResult decode(byte[] yuv, int width, int height, int stride, Rect rect,
            int codeType) {
        int left = Math.max(0, rect.left);
        int top = Math.max(0, rect.top);
        int w = Math.min(width, rect.right) - left;
        int h = Math.min(height, rect.bottom) - top;
        if (w <= 0 || h <= 0) {
            return null;
        }
        PlanarYUVLuminanceSource source =
                new PlanarYUVLuminanceSource(yuv, stride, height, left, top, w, h, false);
        List<BarcodeFormat> formats = new ArrayList<BarcodeFormat>();
        if (codeType != BARCODE_ONLY) {
            formats.add(BarcodeFormat.QR_CODE);
        }
        if (codeType != QR_ONLY) {
            for (BarcodeFormat f : BARCODE_FORMATS) {
                formats.add(f);
            }
        }
        MultiFormatReader reader = new MultiFormatReader();
        Map<DecodeHintType, Object> hints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        reader.setHints(hints);
        try {
            return toDecodeResult(reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source))),
                    left, top, 0);
        } catch (NotFoundException e) {
            // Tried again below, turned a quarter.
        }
        if (codeType == QR_ONLY) {
            return null;
        }
        // A barcode lying across the frame: the crop turned a quarter, so that its bars stand.
        byte[] crop = source.getMatrix();
        byte[] turned = new byte[crop.length];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                turned[x * h + (h - 1 - y)] = crop[y * w + x];
            }
        }
        try {
            return toDecodeResult(reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(
                    new PlanarYUVLuminanceSource(turned, h, w, 0, 0, h, w, false)))), left, top, h);
        } catch (NotFoundException e) {
            return null;
        }
    }

    /**
     * turnedHeight is 0 for a result found in the crop as it is, else the crop's height: a point
     * (rx, ry) of the turned crop is (ry, turnedHeight - 1 - rx) in the crop.
     */
    private static DecodeResult toDecodeResult(Result r, int left, int top, int turnedHeight) {
        int minX = Integer.MAX_VALUE, minY = Integer.MAX_VALUE, maxX = Integer.MIN_VALUE, maxY = Integer.MIN_VALUE;
        ResultPoint[] points = r.getResultPoints();
        if (points != null) {
            for (ResultPoint p : points) {
                if (p == null) {
                    continue;
                }
                int x = (int) p.getX();
                int y = (int) p.getY();
                if (turnedHeight > 0) {
                    int t = x;
                    x = y;
                    y = turnedHeight - 1 - t;
                }
                minX = Math.min(minX, x);
                minY = Math.min(minY, y);
                maxX = Math.max(maxX, x);
                maxY = Math.max(maxY, y);
            }
        }
        DecodeResult res = new DecodeResult();
        res.type = r.getBarcodeFormat() == BarcodeFormat.QR_CODE ? 1 : 0;
        try {
            res.bytes = r.getText().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        if (minX <= maxX) {
            // A barcode gives the ends of its scan line only; its box is made a quarter as
            // deep as it is long.
            int along = Math.max(maxX - minX, maxY - minY);
            int depth = along / 8;
            if (maxY - minY < depth * 2 && maxX - minX >= maxY - minY) {
                minY -= depth;
                maxY += depth;
            } else if (maxX - minX < depth * 2) {
                minX -= depth;
                maxX += depth;
            }
            res.x = left + minX;
            res.y = top + minY;
            res.width = maxX - minX;
            res.height = maxY - minY;
        }
        return res;
    }
}
