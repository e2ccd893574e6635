package com.cyrarex.kakalib.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyrarex.kakalib.util.KakaLibResourceUtil;

/**
 * Shown while the camera opens; fades out once it is open.
 */
public class KakaLibInitAnimDialogFragment extends KaDialogFragment {
    private static final int FADE_OUT_MS = 300;

    public static KakaLibInitAnimDialogFragment newInstance() {
        return new KakaLibInitAnimDialogFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(KakaLibResourceUtil.getLayoutIdByName(getActivity(),
                "kakalib_init_anim_dialog", 0), container, false);
    }

    /** Nothing happens on a tap; the dialog goes when the camera is open. */
    @Override
    public void onClick(View v) {
    }

    /** Fades the dialog out and then dismisses it. */
    public void startAnimAndDismisDialog() {
        if (!isAdded()) {
            return;
        }
        View view = getView();
        Runnable dismiss = new Runnable() {
            public void run() {
                if (isAdded()) {
                    dismiss();
                }
            }
        };
        if (view == null) {
            dismiss.run();
        } else {
            view.animate().alpha(0f).setDuration(FADE_OUT_MS).withEndAction(dismiss);
        }
    }
}
