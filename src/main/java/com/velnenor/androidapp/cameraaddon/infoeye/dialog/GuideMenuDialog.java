package com.velnenor.androidapp.cameraaddon.infoeye.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.InjectView;

import com.velnenor.androidapp.cameraaddon.infoeye.R;
import com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.ActiveDetectionTypes;
import com.velnenor.androidapp.cameraaddon.infoeye.dagger.DaggerFragment;
import com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.GuideMenuViewModule;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.type.DetectionType;
import com.velnenor.androidapp.cameraaddon.infoeye.event.CloseDialogEvent;
import com.velnenor.androidapp.cameraaddon.infoeye.event.ShowGuideEvent;
import com.squareup.otto.Bus;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

/**
 * Dialog for the Menu buttons.
 */
public class GuideMenuDialog extends DaggerFragment {

    /**
     * Both fields are filled by GuideMenuDialog$$InjectAdapter.injectMembers. The touch and click
     * listeners and getVisibility use them, so injection must finish before onStart and
     * onActivityCreated run.
     */
    @Inject ActiveDetectionTypes activeDetectionTypes;
    @Inject Bus eventBus;

    /**
     * These ten fields are bound by GuideMenuDialog$$ViewInjector.inject, which throws if any id
     * is missing from the inflated layout. Its reset method sets them all back to null.
     */
    @InjectView(R.id.landmarksGuideClick)
    TextView landmarkGuide;

    @InjectView(R.id.productsGuideClick)
    TextView productGuide;

    @InjectView(R.id.barcodesGuideClick)
    TextView barcodeGuide;

    @InjectView(R.id.qrCodesGuideClick)
    TextView qrCodeGuide;

    @InjectView(R.id.winesGuideClick)
    TextView winesGuide;

    @InjectView(R.id.booksGuideClick)
    TextView bookGuide;

    @InjectView(R.id.logosGuideClick)
    TextView logoGuide;

    @InjectView(R.id.foodGuideClick)
    TextView foodGuide;

    @InjectView(R.id.textGuideClick)
    TextView ocrGuide;

    @InjectView(R.id.bcrGuideClick)
    TextView bcrGuide;

    /**
     * Bundle key shared by newInstance (which writes it) and onActivityCreated (which reads it),
     * so both must use this constant.
     */
    private static final String ARG_MENU_BUTTON_ID = "menuButtonId";

    /**
     * Kept in a field so onStop deselects the same view that onActivityCreated selected.
     */
    private int menuButtonId;

    @Override
    public List<Object> getModules() {
        return Arrays.<Object>asList(new GuideMenuViewModule());
    }

    /**
     * Creates a new instance of this class.
     *
     * @param menuButtonId the menuButtonId is used to so we can set the button to clicked.
     *                     The menuButtonId need to be the same that is used for the menu button in the mainView.
     * @return a new instance of this class
     */
    public static GuideMenuDialog newInstance(int menuButtonId) {
        // The id travels in the arguments Bundle, so it survives the system recreating the
        // fragment through its no-argument constructor.
        Bundle args = new Bundle();
        args.putInt(ARG_MENU_BUTTON_ID, menuButtonId);
        GuideMenuDialog guideMenuDialog = new GuideMenuDialog();
        guideMenuDialog.setArguments(args);
        return guideMenuDialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // this detects when user click outside the menuDialog.
        final View decorView = getActivity().getWindow().getDecorView();
        // Touches that no child view consumes reach the activity's decor view and close the menu.
        // The listener is installed again on every onStart.
        decorView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Only ACTION_UP closes the menu, so one gesture posts one CloseDialogEvent rather
                // than one per DOWN or MOVE event.
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    // Removed before posting, so later touches cannot post a second
                    // CloseDialogEvent until onStart installs the listener again.
                    decorView.setOnTouchListener(null);
                    eventBus.post(new CloseDialogEvent());
                }
                // Returns true for every action, including DOWN and MOVE, so the decor view
                // consumes all of these touches while the listener is set.
                return true;
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.menu_guide, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getArguments() has no null check, so the fragment must be created through newInstance.
        // The id must also exist in the activity's current layout, because setSelected is called
        // on the lookup result unchecked.
        menuButtonId = getArguments().getInt(ARG_MENU_BUTTON_ID);
        getActivity().findViewById(menuButtonId).setSelected(true);

        // hide the options whose detection type is not active
        barcodeGuide.setVisibility(getVisibility(DetectionType.BARCODE));
        qrCodeGuide.setVisibility(getVisibility(DetectionType.QR_CODE));
        ocrGuide.setVisibility(getVisibility(DetectionType.OCR));
        landmarkGuide.setVisibility(getVisibility(DetectionType.LANDMARK));
        bookGuide.setVisibility(getVisibility(DetectionType.BOOK));
        winesGuide.setVisibility(getVisibility(DetectionType.WINE));
        bcrGuide.setVisibility(getVisibility(DetectionType.BUSINESS_CARD));
        foodGuide.setVisibility(getVisibility(DetectionType.FOOD));
        logoGuide.setVisibility(getVisibility(DetectionType.BRAND));
        productGuide.setVisibility(getVisibility(DetectionType.PRODUCT));

        // Every option gets a listener, even hidden ones. A GONE view receives no clicks, so only
        // active detection types can post a ShowGuideEvent.
        barcodeGuide.setOnClickListener(newClickListener(DetectionType.BARCODE));
        qrCodeGuide.setOnClickListener(newClickListener(DetectionType.QR_CODE));
        ocrGuide.setOnClickListener(newClickListener(DetectionType.OCR));
        landmarkGuide.setOnClickListener(newClickListener(DetectionType.LANDMARK));
        bookGuide.setOnClickListener(newClickListener(DetectionType.BOOK));
        winesGuide.setOnClickListener(newClickListener(DetectionType.WINE));
        bcrGuide.setOnClickListener(newClickListener(DetectionType.BUSINESS_CARD));
        foodGuide.setOnClickListener(newClickListener(DetectionType.FOOD));
        logoGuide.setOnClickListener(newClickListener(DetectionType.BRAND));
        productGuide.setOnClickListener(newClickListener(DetectionType.PRODUCT));
    }

    @Override
    public void onStop() {
        // Undoes the setSelected(true) from onActivityCreated, using the saved menuButtonId.
        super.onStop();

        // remove the outside-touch listener; onStart installs it again.
        getActivity().getWindow().getDecorView().setOnTouchListener(null);

        // set the menu button to not be selected.
        getActivity().findViewById(menuButtonId).setSelected(false);
    }

    /**
     * Creates a new click listener.
     *
     * @param detectionType the detection type of the click.
     * @return OnClickListener with the detection type bound
     */
    private View.OnClickListener newClickListener(final DetectionType detectionType) {
        // Each listener captures its own DetectionType, so this one factory serves all ten
        // options.
        return new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                eventBus.post(new ShowGuideEvent(detectionType));
            }
        };
    }

    /**
     * Returns visibility for the given {@link DetectionType}.
     *
     * @return {@link TextView#VISIBLE} if the detection type is active, otherwise {@link TextView#GONE}.
     */
    private int getVisibility(DetectionType detectionType) {
        // The active list is fetched again on each call, ten times per onActivityCreated. If the
        // list is empty, every option is GONE.
        List<DetectionType> types = activeDetectionTypes.getActiveDisplayableDetectionTypes();
        return types.contains(detectionType) ? View.VISIBLE : View.GONE;
    }
}
