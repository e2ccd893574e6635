/*
 * Shows one message in a dialog, with an optional text colour and size. newInstance stores the
 * message as an argument. setTextColor and setTextSize write plain fields that onCreateView reads,
 * so they must be called before the view is built to take effect. Those two values live only in
 * fields, not in the argument Bundle.
 */
package com.cyrarex.kakalib.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyrarex.kakalib.util.KakaLibResourceUtil;
import com.velnenor.androidapp.cameraaddon.infoeye.R;

public class KakaLibTextDialogFragment extends KaDialogFragment{

    public static KakaLibTextDialogFragment newInstance(String msg) {
        KakaLibTextDialogFragment dialog = new KakaLibTextDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("Text", msg);
        dialog.setArguments(bundle);
        return dialog;
    }

    

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        String msg = getArguments().getString("Text");
        View v = inflater.inflate(KakaLibResourceUtil.getLayoutIdByName(getActivity(),"kakalib_one_text_msg_dialog", R.layout.debug_activity_frame), container, false);
        TextView textView = (TextView) v.findViewById(KakaLibResourceUtil.getIdByName(getActivity(),"aaa", R.id.button));
        // ARGB colours with full alpha are negative, so only 0 means "not set"
        if (textColor != 0) {
            textView.setTextColor(textColor);
        }
        // A size of zero or less keeps the layout's own size. TextView.setTextSize reads the value
        // in sp units.
        if (textSize > 0) {
            textView.setTextSize(textSize);
        }
        textView.setText(msg);
        return v;
    }
    
    /**
     * Zero, the default, means no colour override; onCreateView checks for it.
     */
    private int textColor;
    /**
     * Zero, the default, means no size override; only positive values are applied.
     */
    private int textSize;
    
    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }
    
    public void setTextSize(int size) {
        textSize = size;
    }
  


}
