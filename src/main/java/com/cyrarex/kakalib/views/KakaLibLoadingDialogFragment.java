package com.cyrarex.kakalib.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyrarex.kakalib.util.KakaLibResourceUtil;

/**
 * Shown while a product is looked up. A tap or cancel stops the lookup (see DecodeResultHandler).
 */
public class KakaLibLoadingDialogFragment extends KaDialogFragment {

    public static KakaLibLoadingDialogFragment newInstance() {
        return new KakaLibLoadingDialogFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(KakaLibResourceUtil.getLayoutIdByName(getActivity(),
                "kakalib_loading_dialog", 0), container, false);
    }
}
