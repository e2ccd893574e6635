/*
 * Inflates the LinkedIn connecting layout as a tile and routes visitors to the overload for this
 * tile type.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.tile.linkedin;

import android.content.Context;

import com.velnenor.androidapp.cameraaddon.infoeye.R;
import com.velnenor.androidapp.cameraaddon.infoeye.view.TileView;
import com.velnenor.androidapp.cameraaddon.infoeye.view.TileVisitor;

/**
 * Placeholder that holds the LinkedIn slot while the LinkedIn search runs.
 */
public class LinkedInConnectingTile extends TileView {

    public LinkedInConnectingTile(Context context) {
        super(context, R.layout.linkedin_connecting_tile);
    }

    @Override
    public void accept(TileVisitor v) {
        // The static type of this selects that overload at compile time.
        v.visit(this);
    }
}
