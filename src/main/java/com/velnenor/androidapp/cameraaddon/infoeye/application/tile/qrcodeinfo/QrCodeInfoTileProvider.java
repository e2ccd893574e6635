package com.velnenor.androidapp.cameraaddon.infoeye.application.tile.qrcodeinfo;

import android.content.Context;
import android.view.View;

import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.TileProvider;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.QRCodeResult;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.details.QRDetailsActionVisitor;
import com.velnenor.common.util.ObjectUtil;

/**
 * Provider of the {@link QRCodeResult result view}.
 */
public class QrCodeInfoTileProvider implements TileProvider<QRCodeResult> {

    /**
     * The same visitor is shared by every tile this provider creates.
     */
    private QRDetailsActionVisitor mActionVisitor;

    /**
     * Creates the provider.
     *
     * @param actionVisitor visitor passed to the created tiles to handle the qr code actions.
     */
    public QrCodeInfoTileProvider(QRDetailsActionVisitor actionVisitor) {
        mActionVisitor = actionVisitor;
    }

    @Override
    public View get(Context context, QRCodeResult data) {
        // Null data yields a null view rather than a tile, so callers must handle a null result.
        return ObjectUtil.isNull(data) ? null : new QrCodeInfoTile(context, data, mActionVisitor);
    }
}
