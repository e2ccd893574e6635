package com.velnenor.androidapp.cameraaddon.infoeye.view;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import com.velnenor.androidapp.cameraaddon.infoeye.util.Logger;

import java.io.ByteArrayOutputStream;

import org.apache.commons.io.IOUtils;

/**
 * Class to handle quick rendering malarkey.
 */
public class QuickRender {

    private final RenderScript renderScript;

    public QuickRender(RenderScript renderScript) {
        this.renderScript = renderScript;
    }

    /**
     * Uses RenderScript to blur a bitmap, returns a new bitmap.
     * @param sentBitmap the bitmap to be blurred, not recycled/destroyed by this method. You must manually call sentBitmap.recycle() after this
     * @param radius the blur radius, must be between 0 and 25
     * @return the blurred bitmap, or the sent bitmap if the radius is out of range
     */
    public Bitmap blur(Bitmap sentBitmap, float radius) {
        // ScriptIntrinsicBlur accepts radii in (0, 25]. Outside that range, the same bitmap
        // instance is returned, not a copy.
        if (radius <= 0 || radius > 25) {
            // Out of range for blur
            return sentBitmap;
        }

        Allocation tmpIn;
        Bitmap input;
        ByteArrayOutputStream outputStream = null;
        try {
            Logger.debug("Copying sent bitmap");
            outputStream = new ByteArrayOutputStream();
            // The JPEG round trip makes an independent copy and drops any alpha. inSampleSize 2
            // halves each side, so 1000x800 becomes 500x400.
            sentBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPurgeable = true;
            options.inInputShareable = true;
            options.inSampleSize = 2;
            byte[] byteArray = outputStream.toByteArray();
            input = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length, options);
            Logger.debug("Bitmap dimensions: {%d, %d}", input.getHeight(), input.getWidth());
            Logger.debug("Copy success");
            Logger.debug("Creating allocation");
            tmpIn = Allocation.createFromBitmap(renderScript, input, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT);
            Logger.debug("Allocation success");
            Logger.debug("Attempting blur...");
            // Same element type and dimensions as the input allocation.
            Allocation tmpOut = Allocation.createTyped(renderScript, tmpIn.getType());
            Logger.debug("Output created...");
            // U8_4 matches the four 8-bit channels of the decoded bitmap.
            ScriptIntrinsicBlur theIntrinsic = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
            Logger.debug("Script created...");
            theIntrinsic.setRadius(radius);
            Logger.debug("radius set...");
            theIntrinsic.setInput(tmpIn);
            Logger.debug("input set...");
            theIntrinsic.forEach(tmpOut);
            Logger.debug("for each done...");
            // Copy the blurred result back into the bitmap
            tmpOut.copyTo(input);
            Logger.debug("copy to completed...");
            theIntrinsic.destroy();
            tmpOut.destroy();
            tmpIn.destroy();
            Logger.debug("Blur success, returning blurred bitmap");
            // The returned bitmap is half the size of sentBitmap in each dimension, not the
            // original size.
            return input;
        } finally {
            IOUtils.closeQuietly(outputStream);
        }
    }
}
