package com.velnenor.androidapp.cameraaddon.infoeye.application.tile.linkedin;

import android.content.Context;
import android.view.View;

import com.velnenor.androidapp.cameraaddon.infoeye.R;
import com.velnenor.androidapp.cameraaddon.infoeye.event.LinkedInLoginStartEvent;
import com.velnenor.androidapp.cameraaddon.infoeye.view.TileView;
import com.velnenor.androidapp.cameraaddon.infoeye.view.TileVisitor;
import com.squareup.otto.Bus;

/**
 * Shown in place of the LinkedIn results while the user is not logged in to LinkedIn. Its login
 * button asks the hosting result page to start the LinkedIn login.
 */
public class LinkedInLoginTile extends TileView {

    public LinkedInLoginTile(Context context, final Bus eventBus) {
        super(context, R.layout.linkedin_login_tile);
        findViewById(R.id.linkedInLoginButton).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                eventBus.post(new LinkedInLoginStartEvent());
            }
        });
    }

    @Override
    public void accept(TileVisitor v) {
        v.visit(this);
    }
}
