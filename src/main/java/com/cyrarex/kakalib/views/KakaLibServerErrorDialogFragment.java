/*
 * Shows a server-error dialog with an error message and the scanned product code, plus a button
 * that opens a search list and closes the dialog. Both strings travel in the argument Bundle from
 * newInstance to onCreateView. Each lifecycle step and the button tap are reported to
 * UserTrackHelper under one page name.
 */
package com.cyrarex.kakalib.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyrarex.kakalib.util.KakaLibCallTaoBaoClientUtil;
import com.cyrarex.kakalib.util.KakaLibResourceUtil;
import com.cyrarex.kakalib.util.UserTrackHelper;
import com.velnenor.androidapp.cameraaddon.infoeye.R;

public class KakaLibServerErrorDialogFragment extends KaDialogFragment{

    /**
     * The keys "Error" and "productCode" must match those read in onCreateView. Storing them as
     * arguments lets them survive re-creation of the fragment.
     */
    public static KakaLibServerErrorDialogFragment newInstance(String msg,String productCode) {
        KakaLibServerErrorDialogFragment dialog = new KakaLibServerErrorDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("Error", msg);
        bundle.putString("productCode", productCode);
        dialog.setArguments(bundle);
        return dialog;
    }

    
    /**
     * Page key for all tracking calls in this class. The button event appends "_search" to it,
     * giving "huoyansdk_barcode_nobarcode_search".
     */
    private String pageName = "huoyansdk_barcode_nobarcode";
    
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
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        String msg = getArguments().getString("Error");
        String productCode = getArguments().getString("productCode");
        View v = inflater.inflate(KakaLibResourceUtil.getLayoutIdByName(getActivity(),"kakalib_product_server_error_dialog", R.layout.food_info_tile), container, false);
        TextView textViewProductErrorTitle = (TextView) v.findViewById(KakaLibResourceUtil.getIdByName(getActivity(),"textViewProductErrorTitle", R.id.captureTipTextView));
        textViewProductErrorTitle.setText(msg);
        TextView textViewProductErrorBarcode = (TextView) v.findViewById(KakaLibResourceUtil.getIdByName(getActivity(),"textViewProductErrorBarcode", R.id.categoryGrid));
        textViewProductErrorBarcode.setText(productCode);
        // Looked up as a plain View because only its click listener is needed.
        View buttonProductError2Search = v.findViewById(KakaLibResourceUtil.getIdByName(getActivity(),"buttonProductError2Search", R.id.viewMoreButton));
        buttonProductError2Search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Records the tap first, then opens the search list with a null second argument.
                // It then dismisses the dialog, so the error dialog closes once the search starts.
                UserTrackHelper.onButtonClick(pageName + "_search");
                KakaLibCallTaoBaoClientUtil.goTaobaoClientSearchListActivity(getActivity(),null);
                dismiss();
            }
        });
        return v;
    }

    /**
     * Empty; only the search button's listener acts on clicks.
     */
    @Override
    public void onClick(View v) {
        
        
    }
    
    
  


}
