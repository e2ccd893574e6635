package com.velnenor.androidapp.cameraaddon.infoeye.activity;

import android.opengl.GLSurfaceView;
import android.view.Surface;
import android.view.SurfaceHolder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowGLSurfaceView;

/**
 * A GLSurfaceView whose holder carries a Surface, as the window system gives it one on a device
 * (the progress animation releases its surface when the first result arrives).
 */
@Implements(GLSurfaceView.class)
public class ShadowWindowGLSurfaceView extends ShadowGLSurfaceView {

    private final FakeSurfaceHolder holder = new FakeSurfaceHolder() {
        private final Surface surface = new Surface();

        @Override
        public Surface getSurface() {
            return surface;
        }
    };

    @Implementation
    @Override
    protected SurfaceHolder getHolder() {
        return holder;
    }

    @Override
    public FakeSurfaceHolder getFakeSurfaceHolder() {
        return holder;
    }
}
