package com.velnenor.androidapp.cameraaddon.infoeye.animation;

import android.opengl.GLSurfaceView;
import android.opengl.GLU;

import com.velnenor.androidapp.cameraaddon.infoeye.util.Logger;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Renderer that will render our detection animation.
 */
public class OpenglRenderer implements GLSurfaceView.Renderer {

    /**
     * Start of the previous frame. The first frame is measured from construction.
     */
    private long mStartTime = System.currentTimeMillis();

    private final DetectionAnimationObject mDetectionAnimation;

    /**
     * Constructor for a new {@link OpenglRenderer}.
     *
     * @param object the detection animation object that needs to be rendered
     */
    public OpenglRenderer(final DetectionAnimationObject object) {
        mDetectionAnimation = object;
    }

    @Override
    public void onSurfaceCreated(final GL10 gl, final EGLConfig configuration) {
        gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);

        gl.glEnable(GL10.GL_DEPTH_TEST);
        gl.glClearDepthf(1f);
        gl.glDepthFunc(GL10.GL_LEQUAL);
        gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        gl.glEnable(GL10.GL_BLEND);

        // Discards fully transparent fragments, so they write no depth and cannot hide items drawn
        // later behind them.
        gl.glAlphaFunc(GL10.GL_GREATER, 0f);

        gl.glEnable(GL10.GL_ALPHA_TEST);
        gl.glEnable(GL10.GL_TEXTURE_2D);

        gl.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
    }

    @Override
    public void onSurfaceChanged(final GL10 gl, final int width, int height) {
        // Prevents division by zero when computing the aspect ratio.
        if (height == 0) {
            height = 1;
        }

        float aspect = (float) width / height;

        // Define the viewport
        gl.glViewport(0, 0, width, height);

        // Select the projection matrix
        gl.glMatrixMode(GL10.GL_PROJECTION);

        // Reset the projection matrix
        gl.glLoadIdentity();

        // Define the view frustum
        GLU.gluPerspective(gl, 45.0f, aspect, 0.1f, 100.0f);

        gl.glMatrixMode(GL10.GL_MODELVIEW);
        gl.glLoadIdentity();

        // Textures are loaded here because the GL context exists and texture names are tied to it.
        mDetectionAnimation.loadTexture(gl);
    }

    @Override
    public void onDrawFrame(final GL10 gl) {
        long currentTime = System.currentTimeMillis();
        int timeOfStep = (int)(currentTime - mStartTime);
        // Limits rendering to about 30 fps. dt is at least 33, even when the sleep is interrupted.
        if (timeOfStep < 33) {
            try {
                // Wait so that each frame takes at least 33 ms
                Thread.sleep(33 - timeOfStep);
            } catch (InterruptedException e) {
                Logger.debug("InterruptedException from onDrawFrame: " + e);
            }
            timeOfStep = 33;
        }
        // Taken after the sleep, so the sleep is not counted again in the next frame's dt.
        mStartTime = System.currentTimeMillis();

        // Clears color and depth buffer
        gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
        // Reset the matrix
        gl.glLoadIdentity();

        gl.glEnable(GL10.GL_TEXTURE_2D);

        // Pushes the scene 6.16 units back so the whole ellipse lies in front of the camera.
        gl.glTranslatef(0,
                0,
                -1f * mDetectionAnimation.getViewDistance()
        );
        mDetectionAnimation.draw(gl, timeOfStep);

        gl.glDisable(GL10.GL_TEXTURE_2D);
    }
}
