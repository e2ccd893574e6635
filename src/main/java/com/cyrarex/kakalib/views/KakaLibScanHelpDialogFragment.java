/*
 * Shows a fixed scan-help layout in a dialog. It takes no arguments and keeps no state, so
 * newInstance only constructs it.
 */
package com.cyrarex.kakalib.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyrarex.kakalib.util.KakaLibResourceUtil;
import com.velnenor.androidapp.cameraaddon.infoeye.R;

public class KakaLibScanHelpDialogFragment extends KaDialogFragment{

    public static KakaLibScanHelpDialogFragment newInstance() {
        return new KakaLibScanHelpDialogFragment();
    }

    /**
     * Empty, so this dialog adds no click action of its own.
     */
    @Override
    public void onClick(View v) {
        
        
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        return inflater.inflate(KakaLibResourceUtil.getLayoutIdByName(getActivity(),"kakalib_scan_help_dialog", R.layout.food_pairing_item), container, false);
    }
    
}
