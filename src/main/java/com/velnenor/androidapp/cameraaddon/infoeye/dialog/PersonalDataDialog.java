/*
 * Shows a title-less dialog with the personal data layout that closes when its OK button is
 * clicked. onCreate sets the no-title style, onCreateView inflates the layout, and
 * onActivityCreated attaches the dismiss listener to personalDataOKButton. That button must
 * already be bound to the inflated view by then.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.InjectView;

import com.velnenor.androidapp.cameraaddon.infoeye.R;
import com.velnenor.androidapp.cameraaddon.infoeye.dagger.DaggerDialogFragment;
import com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.PersonalDataDialogModule;
import com.velnenor.androidapp.cameraaddon.infoeye.util.Logger;

import java.util.Arrays;
import java.util.List;

/**
 * Dialog showing the personal data information, closed with its OK button.
 */
public class PersonalDataDialog extends DaggerDialogFragment {

    @InjectView(R.id.personalDataOKButton)
    TextView personalDataOKButton;

    @Override
    public List<Object> getModules() {
        // Returns a new one-element list holding a fresh PersonalDataDialogModule on each call.
        return Arrays.<Object>asList(new PersonalDataDialogModule());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.debug("OnCreate");
        // Set in onCreate so the style is in place before the dialog window is created; theme 0
        // keeps the default theme for that style.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Logger.debug("OnCreateView");
        // Passes true for attachToRoot, so when container is non-null the layout is added to it
        // and container itself is returned.
        return inflater.inflate(R.layout.personal_data, container, true);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        personalDataOKButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

}
