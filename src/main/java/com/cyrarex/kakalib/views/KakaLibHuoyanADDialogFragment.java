/*
 * A dialog fragment that advertises a separate app. Both the label of its action text and the
 * target of a tap depend on whether the package named by the string resource
 * kakalib_kaka_package_name is installed. The layout, view id and strings are looked up by name at
 * run time through KakaLibResourceUtil, so they must exist under exactly those names.
 */
package com.cyrarex.kakalib.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyrarex.kakalib.util.KaKaLibUtils;
import com.cyrarex.kakalib.util.KakaLibResourceUtil;

/**
 * Presents the full scanner app. A tap opens it when it is installed, else its download page.
 */
public class KakaLibHuoyanADDialogFragment extends KaDialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(KakaLibResourceUtil.getLayoutIdByName(getActivity(),
                "kakalib_huoyan_ad_dialog", 0), container, false);
        TextView action = (TextView) v.findViewById(KakaLibResourceUtil.getIdByName(getActivity(),
                "textViewHuoyanAdAction", 0));
        // The label is chosen once, when the view is created. If the app is installed or removed
        // while the dialog is open, the label can disagree with what a tap does, because onClick
        // checks again.
        action.setText(KakaLibResourceUtil.getStringIdByName(getActivity(),
                isHuoyanInstalled() ? "kakalib_huoyan_ad_open" : "kakalib_huoyan_ad_download", 0));
        return v;
    }

    @Override
    public void onClick(View v) {
        // The install check and both strings are read before super.onClick runs the tap listener
        // and dismisses the dialog, so the branch below follows the state at tap time.
        boolean installed = isHuoyanInstalled();
        String packageName = string("kakalib_kaka_package_name");
        String downloadUrl = string("kakalib_url_huoyan_apk_download");
        super.onClick(v);
        if (installed) {
            KaKaLibUtils.openApp(getActivity(), packageName);
        } else {
            KaKaLibUtils.openAnUrlByBrowser(getActivity(), downloadUrl);
        }
    }

    private boolean isHuoyanInstalled() {
        return KaKaLibUtils.isAppInstalled(getActivity(), string("kakalib_kaka_package_name"));
    }

    private String string(String name) {
        return getString(KakaLibResourceUtil.getStringIdByName(getActivity(), name, 0));
    }
}
