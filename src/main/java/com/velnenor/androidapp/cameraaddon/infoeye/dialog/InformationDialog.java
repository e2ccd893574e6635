package com.velnenor.androidapp.cameraaddon.infoeye.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.velnenor.androidapp.cameraaddon.infoeye.R;
import com.velnenor.androidapp.cameraaddon.infoeye.util.Logger;

/**
 * Displays an information dialog with a message and an OK button, optionally with a second button.
 * If closeActivityOnClick is set, the activity is closed when the OK button is clicked
 * or the dialog is cancelled.
 */
public class InformationDialog extends WindowDimmingDialogFragment {

    /**
     * The background dim amount, values close to one make the background darker.
     * Set to 0.9, which makes it darker than the default background dim amount of 0.5.
     */
    private static final float BACKGROUND_DIM_AMOUNT = 0.9f;

    /**
     * Null when the host activity does not implement DialogResultListener, so every use checks for
     * null first.
     */
    private DialogResultListener listener;

    /**
     * Read by the click listener and by onCancel after onCreateDialog has set it from the
     * arguments.
     */
    private boolean closeActivityOnClick;

    /**
     * Creates a new instance of this class. Displays a dialog with an OK button with the default text.
     *
     * @param message              the message id to show in the dialog, as defined in R.strings
     * @param closeActivityOnClick whether the activity is closed on clicking OK or cancelling the dialog
     * @return a new instance of this class
     */
    public static InformationDialog newInstance(int message, boolean closeActivityOnClick) {
        InformationDialog dialog = new InformationDialog();
        Bundle args = new Bundle();
        // Only the message and the flag are stored. onCreateDialog then reads 0 for every button
        // id, which gives the platform OK text and no negative button.
        args.putInt("message", message);
        args.putBoolean("closeActivityOnClick", closeActivityOnClick);
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * Creates a new instance of this class that displays two buttons, OK and cancel.
     * Buttons text can also be user provided for each of the button.
     * The results are passed to the attached activity if it implements {@link DialogResultListener}.
     * The activity is not closed on clicking OK or Cancel button. Work must be done by the listener.
     *
     * @param message                the message to show in the dialog, as defined in R.strings
     * @param okButton               the OK button text to show in the dialog, as defined in R.strings
     * @param cancelButton           the cancel button text to show in the dialog, as defined in R.strings
     * @param btnPositiveResult      The result from the dialog to use when positive (ok) button is pressed.
     * @param btnNegativeResult      The result from the dialog to use when negative (cancel) button is pressed.
     * @return a new instance of this class
     */
    public static InformationDialog newInstance(int message, int okButton, int cancelButton, int btnPositiveResult, int btnNegativeResult) {
        InformationDialog dialog = new InformationDialog();
        Bundle args = new Bundle();
        args.putInt("message", message);
        args.putInt("positiveButton", okButton);
        args.putInt("negativeButton", cancelButton);
        args.putInt("positiveMessage", btnPositiveResult);
        args.putInt("negativeMessage", btnNegativeResult);
        // Always false here. If it were true, the positive click would finish the activity instead
        // of reporting positiveMessage.
        args.putBoolean("closeActivityOnClick", false);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A host that does not implement the interface is allowed. The failed cast is only logged,
        // and listener is not reassigned.
        try {
            listener = (DialogResultListener) activity;
        } catch (ClassCastException e) {
            Logger.debug("Error casting Activity to InformationDialog.DialogResultListener.");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        int message = getArguments().getInt("message");
        // 0 is the default for a missing key and means "not given". Resource ids are positive,
        // which is why the checks below test <= 0 and > 0.
        final int positiveButton = getArguments().getInt("positiveButton", 0);
        final int negativeButton = getArguments().getInt("negativeButton", 0);
        final int positiveMessage = getArguments().getInt("positiveMessage", 0);
        final int negativeMessage = getArguments().getInt("negativeMessage", 0);
        // Stored in a field because the click listener and onCancel read it after this method
        // returns.
        closeActivityOnClick = getArguments().getBoolean("closeActivityOnClick", false);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setIcon(R.drawable.ic_launcher)
                .setTitle(R.string.app_name)
                .setMessage(message);
        AlertDialog.Builder builderPositive = builder.setPositiveButton(
                positiveButton <= 0 ? android.R.string.ok : positiveButton,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // When the activity is being closed, the listener is not notified even if
                        // one is attached.
                        if (closeActivityOnClick) {
                            dismiss();
                            getActivity().finish();
                        } else if (listener != null) {
                            listener.onDialogResult(positiveMessage);
                        }
                    }
                });

        // With no negative button id, the dialog shows only the positive button.
        if (negativeButton > 0) {
            builderPositive.setNegativeButton(negativeButton, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // The negative button never finishes the activity, even when
                    // closeActivityOnClick is set.
                    if (listener != null) {
                        listener.onDialogResult(negativeMessage);
                    }
                }
            });
        }
        return builderPositive.create();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // A back press cancels the dialog instead of clicking a button. This mirrors the positive
        // button's finish, so the activity closes either way.
        if (closeActivityOnClick) {
            getActivity().finish();
        }
    }

    @Override
    float getDimAmount() {
        return BACKGROUND_DIM_AMOUNT;
    }

}
