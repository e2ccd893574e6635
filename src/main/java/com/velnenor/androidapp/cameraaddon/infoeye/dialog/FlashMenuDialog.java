/*
 * Shows a menu of camera flash modes and applies the one the user taps. newInstance stores the id
 * of the activity button that opened the menu. onActivityCreated highlights that button and the
 * saved mode, and gives each option a listener. The listener saves the mode, reports it to
 * analytics, and posts a FlashModeChangeEvent and then a CloseDialogEvent on the bus. Between
 * onStart and onStop, a touch listener on the activity's decor view asks for the menu to close
 * whenever a finger lift reaches that view.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.InjectView;

import com.velnenor.androidapp.cameraaddon.infoeye.R;
import com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics;
import com.velnenor.androidapp.cameraaddon.infoeye.analytics.event.FlashModeSelectedEvent;
import com.velnenor.androidapp.cameraaddon.infoeye.dagger.DaggerFragment;
import com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.FlashMenuDialogModule;
import com.velnenor.androidapp.cameraaddon.infoeye.event.CloseDialogEvent;
import com.velnenor.androidapp.cameraaddon.infoeye.event.FlashModeChangeEvent;
import com.velnenor.androidapp.cameraaddon.infoeye.settings.ApplicationSettings;
import com.velnenor.androidapp.cameraaddon.infoeye.settings.CameraFlashType;
import com.velnenor.androidapp.cameraaddon.infoeye.util.Logger;
import com.squareup.otto.Bus;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

/**
 * InfoEye flash menu dialog.
 */
public class FlashMenuDialog extends DaggerFragment {

    /**
     * The Bundle key under which newInstance stores the opening button's id.
     */
    private static final String ARG_MENU_BUTTON_ID = "menuButtonId";
    @InjectView(R.id.flashRedEyeClick) TextView flashRedEyeClick;
    @InjectView(R.id.flashTorchClick) TextView flashTorchClick;
    @InjectView(R.id.flashAutoClick) TextView flashAutoClick;
    @InjectView(R.id.flashOffClick) TextView flashOffClick;
    @InjectView(R.id.flashOnClick) TextView flashOnClick;

    @Inject Bus eventBus;

    @Inject Analytics analytics;

    @Inject ApplicationSettings settings;

    /**
     * Read from the arguments in onActivityCreated and used again in onStop to clear the button's
     * selected state.
     */
    private int menuButtonId;

    @Override
    public List<Object> getModules() {
        // Supplies FlashMenuDialogModule for resolving this fragment's @Inject fields.
        return Arrays.<Object>asList(new FlashMenuDialogModule());
    }

    /**
     * @param menuButtonId button id which is clicked on activity
     * @return Flash menu dialog fragment instance
     */
    public static FlashMenuDialog newInstance(int menuButtonId) {
        Bundle args = new Bundle();
        args.putInt(ARG_MENU_BUTTON_ID, menuButtonId);
        FlashMenuDialog fragment = new FlashMenuDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        final View decorView = getActivity().getWindow().getDecorView();
        // Returning true consumes every event that reaches the decor view. On ACTION_UP the
        // listener removes itself before posting, so one lift posts a single CloseDialogEvent.
        decorView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    decorView.setOnTouchListener(null);
                    eventBus.post(new CloseDialogEvent());
                }
                return true;
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.menu_flash, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // PreSelect current setting
        CameraFlashType currentFlashMode = settings.getFlashMode();
        // The lookup goes through the activity, not the fragment's own view. So the view for the
        // saved mode's resource must already be attached to the activity window.
        getActivity().findViewById(currentFlashMode.getFlashTypeResource()).setSelected(true);

        menuButtonId = getArguments().getInt(ARG_MENU_BUTTON_ID);
        getActivity().findViewById(menuButtonId).setSelected(true);

        // The five option fields must already be injected at this point, because each
        // setOnClickListener call dereferences them.
        flashAutoClick.setOnClickListener(newClickListener(CameraFlashType.AUTO));
        flashOnClick.setOnClickListener(newClickListener(CameraFlashType.ON));
        flashRedEyeClick.setOnClickListener(newClickListener(CameraFlashType.REDEYE));
        flashOffClick.setOnClickListener(newClickListener(CameraFlashType.OFF));
        flashTorchClick.setOnClickListener(newClickListener(CameraFlashType.TORCH));
    }

    @Override
    public void onStop() {
        super.onStop();
        // Clears the decor view listener so it cannot post close events after the menu has
        // stopped.
        getActivity().getWindow().getDecorView().setOnTouchListener(null);
        getActivity().findViewById(menuButtonId).setSelected(false);
    }

    private View.OnClickListener newClickListener(final CameraFlashType cameraFlashType) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The saved setting is updated before FlashModeChangeEvent is posted, and the
                // close request is posted last, after the change event.
                analytics.event(FlashModeSelectedEvent.fromFlashId(cameraFlashType.getFlashTypeIndex()));
                settings.setFlashMode(cameraFlashType);
                Logger.debug(cameraFlashType.getFlashTypeName() + " clicked!!");
                eventBus.post(new FlashModeChangeEvent(cameraFlashType));
                eventBus.post(new CloseDialogEvent());
            }
        };
    }
}
