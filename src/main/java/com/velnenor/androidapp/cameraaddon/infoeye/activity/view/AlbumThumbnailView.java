/*
 * Shows a bitmap inset by 3 dp inside a layer drawable whose top layer is an overlay drawable.
 * setImageBitmap builds the layers. getDrawable hands back only the bitmap layer, or null before
 * the first bitmap is set.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.activity.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;

import com.velnenor.androidapp.cameraaddon.infoeye.R;

/**
 * A view which displays an album thumbnail with an overlay drawn on top of it
 */
public class AlbumThumbnailView extends ImageView {

    private LayerDrawable layerDrawable;
    /**
     * Loaded once per view during field initialization, after the ImageView constructor, and
     * shared by every layer drawable this view builds.
     */
    private Drawable overlay = getResources().getDrawable(R.drawable.album_thumb_overlay);

    public AlbumThumbnailView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AlbumThumbnailView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public Drawable getDrawable() {
        return (layerDrawable != null) ? layerDrawable.getDrawable(0) : null;
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        final Drawable thumbnail =
                new BitmapDrawable(getResources(),
                        bm);

        layerDrawable = new LayerDrawable(new Drawable[] {
                thumbnail, overlay
        });

        // Converts 3 dp to pixels for the current density, e.g. 6 px at a density of 2.0. Only the
        // bitmap layer is inset, so the overlay fills the full bounds.
        final int padding =
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources()
                        .getDisplayMetrics());
        layerDrawable.setLayerInset(0, padding, padding, padding, padding);
        layerDrawable.setId(0, 0);

        setImageDrawable(layerDrawable);

        invalidate();
    }

}
