package com.velnenor.androidapp.cameraaddon.infoeye.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velnenor.androidapp.cameraaddon.infoeye.activity.view.ScrubbingView;
import com.velnenor.androidapp.cameraaddon.infoeye.dagger.DaggerFragment;
import com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.ScrubbingFragmentModule;
import com.velnenor.androidapp.cameraaddon.infoeye.util.DisplayHelper;

import java.util.Arrays;
import java.util.List;

/**
 * A {@link Fragment} for the {@link ScrubbingView}.
 */
public class ScrubbingFragment extends DaggerFragment {
    /**
     * Rotation values cycle through four steps, so a negative rotation difference wraps by adding
     * this.
     */
    private static final int NUM_ORIENTATIONS = 4;
    private static final String SCRUBBING_COORDINATES = "ScrubbingCoordinates";
    private static final String DEVICE_ORIENTATION = "DeviceOrientation";
    private int currentRotation;
    private ScrubbingView scrubbingView;
    private DisplayHelper displayHelper;

    @Override
    public List<Object> getModules() {
        return Arrays.asList((Object) new ScrubbingFragmentModule());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The rotation at creation time is what gets saved, so a restored crop is turned from the
        // orientation it was drawn in.
        currentRotation = getActivity().getWindowManager().getDefaultDisplay().getRotation();

        displayHelper = new DisplayHelper(getActivity().getWindowManager(), getResources());

        Rect newBounds = new Rect();
        if (savedInstanceState != null) {
            Rect previousBounds = savedInstanceState.getParcelable(SCRUBBING_COORDINATES);
            int previousRotation = savedInstanceState.getInt(DEVICE_ORIENTATION);
            // The saved rotation is compared with the current display rotation after the
            // configuration change.
            int quarterTurnsClockwise = quarterturnsRotated(previousRotation);
            newBounds = calculateNewBounds(previousBounds, quarterTurnsClockwise);
        }

        scrubbingView = new ScrubbingView(getActivity(), newBounds);
        return scrubbingView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (scrubbingView != null) {
            outState.putParcelable(SCRUBBING_COORDINATES, scrubbingView.getCrop());
        }
        // The rotation is saved even without a view, so restore always finds a value to compare
        // against.
        outState.putInt(DEVICE_ORIENTATION, currentRotation);
    }

    /**
     * Only valid after onCreateView has created the scrubbing view.
     */
    public Rect getCrop() {
        return this.scrubbingView.getCrop();
    }

    /**
     * Clear the scrubbing view.
     */
    public void clear() {
        this.scrubbingView.clear();
    }

    /**
     * @return {@code true} if the scrubbing view is visible, {@code false} otherwise.
     */
    public boolean isScrubbingVisible() {
        return scrubbingView.isScrubbingVisible();
    }

    private int quarterturnsRotated(int previousRotation) {
        int currentRotation = getActivity().getWindowManager().getDefaultDisplay().getRotation();

        /*
         * The rotations are defined in Surface and marked constants Surface.X.
         * The constants have values, Surface.ROTATION_0 == 0
         * Surface.ROTATION_90 == 1
         * Surface.ROTATION_180 == 2
         * Surface.ROTATION_270 == 3
         */
        if (currentRotation >= previousRotation) {
            return currentRotation - previousRotation;
        } else {
            // The difference is wrapped into 0..3; for example, previous 3 and current 1 give 4 -
            // (3 - 1) = 2, and previous 1 and current 0 give 3.
            return NUM_ORIENTATIONS - (previousRotation - currentRotation);
        }
    }

    /**
     * The length and width of the scrubbing frame should be kept when rotating. Therefore the
     * crop-rectangle has to be moved when the display-source is rotated.
     * This method calculates a new bounds-rectangle based on the old
     * bounds and how many quarter turns the source has been rotated.
     */
    private Rect calculateNewBounds(Rect oldBounds, int quarterturnsClockwise) {
        // No saved crop yields an empty rectangle.
        if (oldBounds == null) {
            oldBounds = new Rect();
        } else {

            /*
             * The offset for the rotation is calculated from the display size.
             */
            int width = displayHelper.getDisplaySize().x;
            int height = displayHelper.getDisplaySize().y;

            // Width and height are the display size after rotation, and both are taken from the
            // new orientation.
            switch (quarterturnsClockwise) {
                case 0:
                case 2:
                    break;
                // For example, with height 1920, (100,200,300,400) becomes (200,1620,400,1820):
                // width and height of the crop swap places on screen.
                case 1:
                    oldBounds = new Rect(
                            oldBounds.top,
                            height - oldBounds.right,
                            oldBounds.bottom,
                            height - oldBounds.left);
                    break;
                case 3:
                    oldBounds = new Rect(
                            width - oldBounds.bottom,
                            oldBounds.left,
                            width - oldBounds.top,
                            oldBounds.right);
                    break;
                // Only reachable for values outside 0..3, which then drop the crop.
                default:
                    oldBounds = new Rect();
            }
        }

        return oldBounds;
    }
}
