/*
 * Shows a 3D progress animation drawn by an injected OpenGL renderer in a GLSurfaceView from an
 * inflated layout. Construction inflates the layout, finds the surface and injects the renderer
 * through the hosting activity's object graph. startAnimation configures the surface and attaches
 * the renderer, and stopAnimation tears the surface down and hides it. onPause and onResume
 * forward the host's lifecycle to the GL thread while animating, and mIsAnimating makes repeated
 * start or stop calls do nothing.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.activity.view;

import android.content.Context;
import android.graphics.PixelFormat;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.velnenor.androidapp.cameraaddon.infoeye.R;
import com.velnenor.androidapp.cameraaddon.infoeye.animation.OpenglRenderer;
import com.velnenor.androidapp.cameraaddon.infoeye.application.InfoEyeApplication;
import com.velnenor.androidapp.cameraaddon.infoeye.dagger.DaggerActivity;
import com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.ProgressAnimationViewModule;

import javax.inject.Inject;

public class ProgressAnimationView extends LinearLayout {

    private final GLSurfaceView mGlSurfaceView;

    @Inject
    OpenglRenderer mOpenGlRenderer;
    private boolean mIsAnimating;

    public ProgressAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
        // inflate xml layout for this view
        LayoutInflater.from(context).inflate(R.layout.progress_animation, this, true);
        // The layout must contain a GLSurfaceView with this id, since the final field is used
        // later without null checks.
        mGlSurfaceView = findById(R.id.progress3DAnimation);

        inject(context);
    }

    void inject(Context context) {
        // The context must be a DaggerActivity whose application is an InfoEyeApplication, or
        // these casts throw.
        DaggerActivity activity = (DaggerActivity) context;
        ProgressAnimationViewModule module =
                new ProgressAnimationViewModule((InfoEyeApplication) activity.getApplication());
        activity.getActivityGraph().plus(module).inject(this);
    }

    /**
     * Convenience method to do findViewById at the right scope.
     *
     * @param id
     *            the resource id of the View to find.
     * @return the view that has the given id or null if no match.
     */
    public <T extends View> T findById(int id) {
        // The cast is unchecked, so a wrong T fails with ClassCastException at the caller's
        // assignment.
        return (T)findViewById(id);
    }

    public void startAnimation() {
        if (!mIsAnimating) {
            // Asks for 8 bits each of red, green, blue and alpha, a 16-bit depth buffer and no
            // stencil; GLSurfaceView needs this set before setRenderer.
            mGlSurfaceView.setEGLConfigChooser(8, 8, 8, 8, 16, 0);
            mGlSurfaceView.getHolder().setFormat(PixelFormat.TRANSLUCENT);
            // With the translucent format, the surface draws above the window, so pixels with
            // alpha below full let the views beneath show.
            mGlSurfaceView.setZOrderOnTop(true);
            mGlSurfaceView.setRenderer(mOpenGlRenderer);
            mGlSurfaceView.onResume();
            mGlSurfaceView.setVisibility(View.VISIBLE);
            mIsAnimating = true;
        }
    }

    public void stopAnimation() {
        if (mIsAnimating) {
            mIsAnimating = false;
            mGlSurfaceView.setZOrderOnTop(false);
            mGlSurfaceView.surfaceDestroyed(mGlSurfaceView.getHolder());
            mGlSurfaceView.getHolder().getSurface().release();
            mGlSurfaceView.onPause();
            mGlSurfaceView.setVisibility(View.INVISIBLE);
            mOpenGlRenderer = null;
        }
    }

    /**
     * On pause.
     *
     * @param isFinishing the parent activity is finishing
     */
    public void onPause(boolean isFinishing) {
        // A finishing activity gets a full teardown; otherwise only the GL thread is paused, so
        // onResume can carry on with the same renderer.
        if (isFinishing) {
            stopAnimation();
        } else if (mIsAnimating) {
            mGlSurfaceView.onPause();
        }
    }

    /**
     * On resume.
     */
    public void onResume() {
        if (mIsAnimating) {
            mGlSurfaceView.onResume();
        }
    }

}
