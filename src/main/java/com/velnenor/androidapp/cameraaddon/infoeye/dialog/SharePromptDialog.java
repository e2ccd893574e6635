/*
 * Builds a titled alert with an icon, a message and one positive button from ids stored in the
 * fragment arguments. It reports the outcome to the hosting Activity as an int: positiveMessage
 * when the button is clicked, negativeMessage when the dialog is cancelled. The Activity becomes
 * the listener in onAttach. If it does not implement DialogResultListener, the dialog still shows
 * but reports nothing. getDimAmount supplies the dim level for the inherited dimming behaviour.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.velnenor.androidapp.cameraaddon.infoeye.R;
import com.velnenor.androidapp.cameraaddon.infoeye.util.Logger;

/**
 * Dialog to provide a simple message and a single positive button on
 * top of a dimmed background.
 */
public class SharePromptDialog extends WindowDimmingDialogFragment {

    /** The amount to dim the background when this Fragment is on top */
    private static final float BACKGROUND_DIM_AMOUNT = 0.5f;

    /**
     * Null when the hosting Activity is not a DialogResultListener.
     */
    private DialogResultListener listener;
    /**
     * Copied from the arguments in onCreateDialog so onCancel can report it.
     */
    private int negativeMessage;

    /**
     * The values go into the argument Bundle instead of fields, so Android can restore them when
     * it recreates the fragment.
     */
    public static SharePromptDialog newInstance(int message,
                                                int positiveButton,
                                                int positiveMessage,
                                                int negativeMessage) {
        SharePromptDialog dialog = new SharePromptDialog();
        Bundle args = new Bundle();
        args.putInt("message", message);
        args.putInt("positiveButton", positiveButton);
        args.putInt("positiveMessage", positiveMessage);
        args.putInt("negativeMessage", negativeMessage);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        try {
            listener = (DialogResultListener) activity;
        } catch (final ClassCastException e) {
            // The failure is only logged, and listener stays null.
            Logger.debug("Error casting Activity to InformationDialog.DialogResultListener.");
        }
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        final int message = getArguments().getInt("message");
        // Missing values default to 0.
        final int positiveButton = getArguments().getInt("positiveButton", 0);
        final int positiveMessage = getArguments().getInt("positiveMessage", 0);
        final int negativeMessage = getArguments().getInt("negativeMessage", 0);
        this.negativeMessage = negativeMessage;
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setIcon(R.drawable.ic_launcher)
                .setTitle(R.string.app_name)
                .setMessage(message)
                .setPositiveButton(positiveButton, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int id) {
                        if (listener != null) {
                            listener.onDialogResult(positiveMessage);
                        }
                    }
                });
        final Dialog dialog = builder.create();
        // Touching outside does not cancel; only a cancel such as the back key reaches onCancel.
        dialog.setCanceledOnTouchOutside(false);

        return dialog;
    }

    @Override
    public void onCancel(final DialogInterface dialog) {
        super.onCancel(dialog);
        if (listener != null) {
            // A cancel reports negativeMessage, which was cached when the dialog was built.
            listener.onDialogResult(negativeMessage);
        }
    }

    @Override
    float getDimAmount() {
        // Dims the background to half strength.
        return BACKGROUND_DIM_AMOUNT;
    }
}
