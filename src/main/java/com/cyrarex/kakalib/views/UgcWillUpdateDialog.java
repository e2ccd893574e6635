/*
 * A dialog fragment whose only content is the scanned code. newInstance stores the code under
 * productCode in the arguments, and onCreateView writes it into textViewUgcBarcode of a layout
 * found by name. A tap uses KaDialogFragment's default handling, which dismisses the dialog.
 */
package com.cyrarex.kakalib.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyrarex.kakalib.util.KakaLibResourceUtil;

/**
 * Tells that the scanned code is not known yet and will be added.
 */
public class UgcWillUpdateDialog extends KaDialogFragment {

    public static UgcWillUpdateDialog newInstance(String code) {
        UgcWillUpdateDialog dialog = new UgcWillUpdateDialog();
        Bundle bundle = new Bundle();
        bundle.putString("productCode", code);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(KakaLibResourceUtil.getLayoutIdByName(getActivity(),
                "kakalib_ugc_will_update_dialog", 0), container, false);
        TextView code = (TextView) v.findViewById(KakaLibResourceUtil.getIdByName(getActivity(),
                "textViewUgcBarcode", 0));
        // A null code leaves the view empty, since TextView shows null text as empty.
        code.setText(getArguments().getString("productCode"));
        return v;
    }
}
