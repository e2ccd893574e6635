package com.velnenor.androidapp.cameraaddon.infoeye.application.tile.productinfo;

import android.content.Context;
import android.widget.TextView;

import butterknife.InjectView;

import com.velnenor.androidapp.cameraaddon.infoeye.R;
import com.velnenor.androidapp.cameraaddon.infoeye.view.TileView;
import com.velnenor.androidapp.cameraaddon.infoeye.view.TileVisitor;

/**
 * This class extends {@link TileView} in order to display information about
 * product detection result on Info Eye screen.
 *
 */
public class ProductNotFoundTile extends TileView {

    /**
     * Filled in by ProductNotFoundTile$$ViewInjector. It stays null until injection has run.
     */
    @InjectView(R.id.productBarcodeView)
    TextView mBarcodeView;
    private final String mBarcode;

    /**
     * This is a public constructor which sets the view resource as
     * product_not_found_view.xml.
     *
     * @param context {@link Context}.
     * @param barcode {@link String} value which represent bar code.
     */
    public ProductNotFoundTile(Context context, String barcode) {
        super(context, R.layout.product_not_found_view);
        this.mBarcode = barcode;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Injection must have happened before attachment, or this call fails on a null view.
        mBarcodeView.setText(mBarcode);
    }

    @Override
    public void accept(TileVisitor visitor) {
        // Dispatches to the visitor overload for this concrete tile type.
        visitor.visit(this);
    }

}
