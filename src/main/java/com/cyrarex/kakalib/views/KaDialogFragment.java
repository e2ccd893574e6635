package com.cyrarex.kakalib.views;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.View;

/**
 * Base of the library's dialogs. A tap on the dialog calls the listener set with
 * setOnClickListener and then dismisses the dialog (one embedded in a screen's layout stays);
 * subclasses that should stay open override onClick. IKaDialogCallback hears cancel and dismiss.
 */
public abstract class KaDialogFragment extends DialogFragment implements View.OnClickListener {
    private IKaDialogCallback kaCallback;
    private View.OnClickListener onClickListener;
    private boolean show;

    public void setKaCallback(IKaDialogCallback kaCallback) {
        this.kaCallback = kaCallback;
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /** True from show until the dialog is dismissed. */
    public boolean isShow() {
        return show;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        show = true;
        super.show(manager, tag);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.setOnClickListener(this);
    }

    public void onClick(View v) {
        if (onClickListener != null) {
            onClickListener.onClick(v);
        }
        if (getShowsDialog() && isAdded()) {
            dismiss();
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (kaCallback != null) {
            kaCallback.onCancel();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        show = false;
        if (kaCallback != null) {
            kaCallback.onDismiss();
        }
    }
}
