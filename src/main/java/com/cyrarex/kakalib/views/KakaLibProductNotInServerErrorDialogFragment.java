/*
 * Shows a dialog saying a scanned product was not found, with the product title passed to
 * newInstance. Each lifecycle step of the dialog is reported to UserTrackHelper under one fixed
 * page name. The values travel in the fragment's argument Bundle from newInstance to onCreateView,
 * so they are still there when Android re-creates the fragment.
 */
package com.cyrarex.kakalib.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyrarex.kakalib.util.KakaLibResourceUtil;
import com.cyrarex.kakalib.util.UserTrackHelper;
import com.velnenor.androidapp.cameraaddon.infoeye.R;

public class KakaLibProductNotInServerErrorDialogFragment extends KaDialogFragment{

   
    /**
     * Page key passed to every UserTrackHelper call in this class, so the create, resume, pause
     * and destroy events are all grouped under the same page.
     */
    private String pageName = "huoyansdk_barcode_nosearch";
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UserTrackHelper.onCreatePage(pageName);
    }
    
    @Override
    public void onResume() {
        super.onResume();
        UserTrackHelper.onResumePage(pageName);
    };
    
    @Override
    public void onPause() {
        super.onPause();
        UserTrackHelper.onPausePage(pageName);
    };
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        UserTrackHelper.onDestroyPage(pageName);
    };
    
    /**
     * Builds the dialog through arguments rather than constructor parameters, because Android
     * re-creates fragments with the no-argument constructor and restores only the argument Bundle.
     */
    public static KakaLibProductNotInServerErrorDialogFragment newInstance(String productTitle,String productCode) {
        KakaLibProductNotInServerErrorDialogFragment dialog = new KakaLibProductNotInServerErrorDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("Title", productTitle);
        bundle.putString("productCode", productCode);
        dialog.setArguments(bundle);
        return dialog;
    }

    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
    	// The key "Title" must match the one written in newInstance. A null title leaves the text
    	// view empty, because TextView treats null text as empty.
    	String title = getArguments().getString("Title");
        View v = inflater.inflate(KakaLibResourceUtil.getLayoutIdByName(getActivity(),"kakalib_product_not_in_server_dialog", R.layout.feedback_icon), container, false);
        TextView textViewProductTitle = (TextView) v.findViewById(KakaLibResourceUtil.getIdByName(getActivity(),"textViewProductTitle", R.id.menuContainer));
        textViewProductTitle.setText(title);
        return v;
    }
    
    
  


}
