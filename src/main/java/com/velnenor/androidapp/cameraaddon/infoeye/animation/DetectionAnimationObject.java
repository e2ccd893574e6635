package com.velnenor.androidapp.cameraaddon.infoeye.animation;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLUtils;

import com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.ActiveDetectionTypes;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.type.DetectionType;
import com.velnenor.androidapp.cameraaddon.infoeye.util.Logger;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

/**
 * Class used to animate the detection instructions.
 */
public class DetectionAnimationObject {
    /** Scaling factor for the eclipse radius used in rotation */
    private static final float SHORT_ECLIPSE_RADIUS = 2.6862f;

    private static final float LONG_ECLIPSE_RADIUS = 4.884f;

    private static final float ITEM_HALF_SIZE = 1.0f;

    private static final float VIEW_DISTANCE = 6.16f;

    private static final float DURATION_OF_ANIMATION_ROTATION = 650f;

    /**
     * Delay after each rotation step.
     */
    private static final int DURATION_OF_ANIMATION_PAUSE = 250;

    /** A buffered array with Icon ids for the animation to show */
    private int[] animationItems;

    private Bitmap[] bitmaps;

    private int[] textureIds;

    /** Last rotation angle of the animation */
    private float spinAngle = 0.0f;

    /**
     * Equals 360 / item count. Each rotation step turns by exactly this angle.
     */
    private float angleBetweenRotationItemsConstant;

    /** Index of the icon that should be visible first */
    private int currentItemPointer = 0;

    /** Internal variable used for spinAngle calculations */
    private float startRotationAngleConstant;

    /** Time in milliseconds since last rotation step began */
    private int currentTime = 0;

    private double startAngle = 0.0d;

    private final Resources resources;

    private final ActiveDetectionTypes activeDetectionTypes;

    private FloatBuffer vertexBuffer;

    private FloatBuffer textureCoordsBuffer;

    private boolean isOkToSwitchItem = true;

    /**
     * While true, draw keeps the items still and only counts pause time.
     */
    private boolean shouldPauseNow = false;

    private int pauseCount = 0;

    /**
     * Constructs an {@link DetectionAnimationObject} with a reference to the resources where objects like drawables
     * could be found.
     *
     * @param resources the resources
     */
    public DetectionAnimationObject(final Resources resources, final ActiveDetectionTypes activeDetectionTypes) {
        this.resources = resources;
        this.activeDetectionTypes = activeDetectionTypes;
    }

    /**
     * Draws the GL bitmap textures.
     *
     * @param gl The OpenGL ES instance
     */
    public void draw(final GL10 gl, final int dt) {
        // Depends on loadTexture having run first. animationItems, the buffers and textureIds are
        // null until then.
        gl.glFrontFace(GL10.GL_CCW);

        // VERTEX BUFFER
        gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
        // TEXTURE BUFFER
        gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
        gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexBuffer);
        gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureCoordsBuffer);

        gl.glEnable(GL10.GL_BLEND);

        float[] leftRightPos = new float[animationItems.length];
        float[] topBottomPos = new float[animationItems.length];
        float[] rotationAngle = new float[animationItems.length];
        int[] itemCounter = new int[animationItems.length];

        if (!(shouldPauseNow)) {
            // increase time since last spinAngle calculation
            currentTime += dt;

            // Summing the eased deltas makes spinAngle follow the ease curve from 0 towards one
            // item spacing within a step.
            spinAngle += getRotationAngle(currentTime);

            // Ends the step. All step state is reset and the pause begins, so the next step starts
            // again from angle 0.
            if (currentTime >= DURATION_OF_ANIMATION_ROTATION) {
                // Reset time to calculate new spinAngle for next step
                currentTime = 0;
                startAngle = 0;
                spinAngle = 0;
                if (isOkToSwitchItem) {
                    currentItemPointer = (currentItemPointer + 1) % animationItems.length;
                }
                isOkToSwitchItem = true;
                shouldPauseNow = true;
                pauseCount = 0;
            }

            // Advances the pointer once per step, when spinAngle is within 10 degrees of one item
            // spacing. Subtracting the spacing keeps the motion continuous: the new slot i takes
            // the angle the old slot i+1 had. With 4 items, spinAngle 82 becomes -8.
            if (isOkToSwitchItem && spinAngle + 10 >= angleBetweenRotationItemsConstant) {
                currentItemPointer++;
                isOkToSwitchItem = false;
                spinAngle -= angleBetweenRotationItemsConstant;
                if (currentItemPointer >= animationItems.length) {
                    currentItemPointer = 0;
                }
            }

        } else {
            pauseCount += dt;
            if (pauseCount >= DURATION_OF_ANIMATION_PAUSE) {
                shouldPauseNow = false;
            }
        }

        // Only 3 images are visible at one time
        int minimumNumberOfIterations = Math.min(animationItems.length, 3);

        // At most three items are drawn, and fewer if fewer types are active.
        for (int i = 0; i < minimumNumberOfIterations; i++) {
            int counter = currentItemPointer + i;
            itemCounter[i] = counter % animationItems.length;
            // Slot 1 always starts at 90 degrees: (2-1)*A + 90 - A = 90. That puts it at X 0 and
            // at the largest Z, nearest the viewer. With 4 items, A is 90 and slots 0, 1 and 2
            // start at 180, 90 and 0.
            rotationAngle[i] = (2 - i) * angleBetweenRotationItemsConstant + spinAngle + startRotationAngleConstant;
            rotationAngle[i] %= 360;

            // Calculate the X pos according to angle in an eclipse curve.
            leftRightPos[i] = (float)(LONG_ECLIPSE_RADIUS * Math.cos(Math.PI * rotationAngle[i] / 180));
            // Z stays within +/-2.6862. After the -6.16 view translation the items lie between Z
            // -8.85 and -3.47, inside the 0.1..100 frustum.
            topBottomPos[i] = (float)(SHORT_ECLIPSE_RADIUS * Math.sin(Math.PI * rotationAngle[i] / 180));
        }

        for (int i = 0; i < minimumNumberOfIterations; i++) {
            gl.glPushMatrix();
            // Y stays 0, so the items move on an ellipse in the X-Z plane.
            gl.glTranslatef(leftRightPos[i], 0, topBottomPos[i]);

            // Lighten the ones in front, and darken the ones in the back.
            float colorAlpha;
            // A front angle of 90 gives full alpha. Angles 0 and 180 give 0.
            if (rotationAngle[i] >= 0 && rotationAngle[i] <= 90) {
                colorAlpha = rotationAngle[i] / 90;
            } else if (rotationAngle[i] > 90 && rotationAngle[i] < 180) {
                colorAlpha = (90 - rotationAngle[i] % 90) / 90;
            } else if (rotationAngle[i] >= 180 && rotationAngle[i] <= 270) {
                colorAlpha = -(rotationAngle[i] % 180) / 90;
            } else {
                colorAlpha = -(360 - rotationAngle[i]) / 90;
            }

            float farthestAlpha = 0.1f;
            // Maps 0..1 onto 0.1..1 so side items stay faintly visible. For example, 0.5 gives
            // 0.55.
            gl.glColor4f(1, 1, 1, colorAlpha * (1 - farthestAlpha) + farthestAlpha);

            gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

            gl.glBindTexture(GL10.GL_TEXTURE_2D, textureIds[itemCounter[i]]);
            // Each item owns 4 consecutive vertices in vertexBuffer, so item k's quad starts at
            // vertex k*4.
            gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, itemCounter[i] * 4, 4);

            gl.glPopMatrix();
        }
        gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
        gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
    }

    /**
     * Reads in the image from the application resources and loads them into separate textures.
     *
     * @param gl The OpenGL ES instance
     */
    public void loadTexture(final GL10 gl) {
        initAnimation();
        // Fills textureIds again on every call. The names belong to the current GL context.
        gl.glGenTextures(animationItems.length, textureIds, 0);

        for (int i = 0; i < animationItems.length; i++) {
            gl.glBindTexture(GL10.GL_TEXTURE_2D, textureIds[i]);
            GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmaps[i], 0);
            gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
            gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
        }

    }

    /**
     * Builds the items from the active types only once. Later calls only rewind the texture
     * coordinate buffer and restart the step timer.
     */
    private void initAnimation() {
        if (animationItems == null) {
            List<DetectionType> activeDetectionTypes = this.activeDetectionTypes.getActiveDisplayableDetectionTypes();
            animationItems = new int[activeDetectionTypes.size()];

            for (int i = 0; i < animationItems.length; i++) {
                animationItems[i] = activeDetectionTypes.get(i).getIconId();
            }

            // For example, 3 items give 120 degrees per step and a start constant of -30.
            angleBetweenRotationItemsConstant = 360.0f / animationItems.length;
            startRotationAngleConstant = 90 - angleBetweenRotationItemsConstant;

            textureIds = new int[animationItems.length];
            bitmaps = new Bitmap[animationItems.length];

            // Initializing the float buffers: 4 vertices of 3 floats (4 bytes each) per item
            ByteBuffer byteBuffVertices = ByteBuffer.allocateDirect(animationItems.length * 4 * 3 * 4);
            // Native order is needed because GL reads the direct buffer memory as it is.
            byteBuffVertices.order(ByteOrder.nativeOrder());
            vertexBuffer = byteBuffVertices.asFloatBuffer();

            BitmapFactory.Options opts = new BitmapFactory.Options();
            // Keeps the bitmap at its resource pixel size instead of scaling it for screen
            // density.
            opts.inScaled = false;
            int bitmapIndex = -1;
            for (int iconId : animationItems) {
                bitmapIndex++;
                Bitmap bitmap = BitmapFactory.decodeResource(resources, iconId, opts);
                if (bitmap == null) {
                    Logger.error("Bitmap was null for resource ID: " + iconId);
                }
                bitmaps[bitmapIndex] = bitmap;

                // Repeat for each texture!
                // Define vertices for a square.
                float forwardInset = 2f;
                // Every item gets the same 2 by 2 square centred on the origin. draw places each
                // one with glTranslatef.
                float downwardsInset = 2f;
                float UPPER_LEFT_X = -forwardInset / 2;
                float UPPER_LEFT_Y = downwardsInset / 2;
                float LOWER_LEFT_X = -forwardInset / 2;
                float LOWER_LEFT_Y = -downwardsInset / 2;
                float LOWER_RIGHT_X = forwardInset / 2;
                float LOWER_RIGHT_Y = -downwardsInset / 2;
                float UPPER_RIGHT_X = forwardInset / 2;
                float UPPER_RIGHT_Y = downwardsInset / 2;

                // The order lower-left, lower-right, upper-left, upper-right makes the strip's
                // triangles counter-clockwise, matching glFrontFace(GL_CCW).
                float coordinatesVertices[] = new float[] {
                    LOWER_LEFT_X, LOWER_LEFT_Y, 0.0f,
                    LOWER_RIGHT_X, LOWER_RIGHT_Y, 0.0f,
                    UPPER_LEFT_X, UPPER_LEFT_Y, 0.0f,
                    UPPER_RIGHT_X, UPPER_RIGHT_Y, 0.0f
                };

                vertexBuffer.put(coordinatesVertices);
            }

            ((Buffer) vertexBuffer).position(0);
            // Lower vertices get t=1 because the bitmap's top row is uploaded at t=0.
            float[] coordinatesTexture = {
                0.0f, 1.0f, 1.0f, 1.0f, 0.0f, 0.0f, 1.0f, 0.0f
            };
            // Define the vertices for the texture
            ByteBuffer byteBuffTexture = ByteBuffer.allocateDirect(coordinatesTexture.length * 4 * animationItems.length);
            byteBuffTexture.order(ByteOrder.nativeOrder());
            textureCoordsBuffer = byteBuffTexture.asFloatBuffer();
            // One copy per item, so texture coordinates line up with the vertex offset
            // itemCounter*4.
            for (int iconId : animationItems) {
                textureCoordsBuffer.put(coordinatesTexture);
            }
        }
        ((Buffer) textureCoordsBuffer).position(0);
        currentTime = 0;
    }

    /**
     * Gets the view distance, i.e. the 3D distance on the Z axis where the textures are displayed.
     *
     * @return the view distance
     */
    public float getViewDistance() {
        return VIEW_DISTANCE;
    }

    /**
     * Easing equation function for a quintic (t^5) easing in/out: acceleration until halfway, then deceleration.
     *
     * @param currentTime Current time (in milliseconds) since last step
     * @param startValue Starting value
     * @param changeInValue Change needed,
     * @param duration Expected easing duration in milliseconds
     * @return The correct value needed to get smooth scrolling animation
     */
    private double getEaseInOutDistance(final float currentTime, final float startValue,
            final float changeInValue, final float duration) {
        // Scales time so half the duration maps to 1. For example, 325 ms of 650 gives 1.
        float scaledCurrentTime = (currentTime / (duration / 2));
        if (scaledCurrentTime < 1) {
            return changeInValue / 2 * scaledCurrentTime * scaledCurrentTime * scaledCurrentTime * scaledCurrentTime
                    * scaledCurrentTime + startValue;
        }
        scaledCurrentTime -= 2;
        // Second half: t-2 runs from -1 to 0, so the value rises from startValue + c/2 to
        // startValue + c at the full duration.
        return changeInValue / 2
                * (scaledCurrentTime * scaledCurrentTime * scaledCurrentTime * scaledCurrentTime * scaledCurrentTime + 2)
                + startValue;
    }

    /**
     * Get the spin angle difference between the current timeOfStep and last timeOfStep.
     *
     * @return angleDifference between two timesteps
     */
    private float getRotationAngle(final int currentTime) {
        // Returns only the change since the previous call. startAngle keeps the previous eased
        // value and is set back to 0 by draw at the end of each step.
        double endAngle = (float)getEaseInOutDistance(currentTime,
                0,
                angleBetweenRotationItemsConstant,
                DURATION_OF_ANIMATION_ROTATION);
        double angleDifference = endAngle - startAngle;
        startAngle = endAngle;
        return (float)angleDifference;
    }
}
