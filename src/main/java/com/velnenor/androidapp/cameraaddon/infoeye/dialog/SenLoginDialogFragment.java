/*
 * Shows a title-less prompt with two buttons, each of which closes the dialog and reports the
 * choice to the contract listener as an int result code. newInstance applies the style,
 * onCreateView inflates the layout, and onViewCreated wires both buttons. The buttons need to be
 * bound to the inflated views by the time onViewCreated runs.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.InjectView;

import com.velnenor.androidapp.cameraaddon.infoeye.R;

/**
 * Asks the user to sign in or to create an account.
 */
public class SenLoginDialogFragment extends ContractDialogFragment<DialogResultListener> {

    /**
     * Result codes passed to DialogResultListener.onDialogResult; the two values differ so a
     * listener can tell the choices apart.
     */
    public static final int CREATE_ACCOUNT = 878;

    public static final int SIGN_IN = 879;

    public static SenLoginDialogFragment newInstance() {
        SenLoginDialogFragment prompt = new SenLoginDialogFragment();
        prompt.setStyle(STYLE_NO_TITLE, 0);
        return prompt;
    }

    @InjectView(R.id.signInButton)
    Button signInButton;

    @InjectView(R.id.createAccount)
    Button createAccount;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.sen_login_dialog, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        createAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses before notifying, so the listener receives the result after the dialog
                // has already been asked to close.
                dismiss();
                getContract().onDialogResult(CREATE_ACCOUNT);
            }
        });
        signInButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                getContract().onDialogResult(SIGN_IN);
            }
        });
    }
}
