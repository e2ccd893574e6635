/*
 * Creates an OCR tile view for a result, or returns null when there is none. This path therefore
 * never passes null to OcrInfoTile, whose onAttachedToWindow reads the result without a check.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.tile.ocrdetails;

import android.content.Context;
import android.view.View;

import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.TileProvider;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.OcrResult;
import com.velnenor.common.util.ObjectUtil;

public class OcrInfoTileProvider implements TileProvider<OcrResult> {

    @Override
    public View get(Context context, OcrResult ocrResult) {
        return ObjectUtil.isNull(ocrResult) ? null : new OcrInfoTile(context, ocrResult);
    }
}
