/*
 * A fragment that shows one TBBarcodeResult, which newInstance passes through the arguments and
 * onCreateView reads back. The picture is loaded only when an ImagePoolBinder was set before the
 * view was created. Unlike KakaLibProductDialogFragment, this fragment does not destroy the binder
 * it was given. A tap goes through KaDialogFragment's handling unchanged.
 */
package com.cyrarex.kakalib.views;

import android.os.Bundle;
import android.taobao.imagebinder.ImagePoolBinder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrarex.kakalib.api.beans.TBBarcodeResult;
import com.cyrarex.kakalib.util.KakaLibResourceUtil;

/**
 * The shop's product on the result screen: picture, name, price and barcode. A tap goes to the
 * listener set with setOnClickListener.
 */
public class Product4TaobaoDialogFragment extends KaDialogFragment {
    private ImagePoolBinder imageBinder;

    public static Product4TaobaoDialogFragment newInstance(TBBarcodeResult result) {
        Product4TaobaoDialogFragment f = new Product4TaobaoDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("product", result);
        f.setArguments(bundle);
        return f;
    }

    public void setImageBinder(ImagePoolBinder imageBinder) {
        this.imageBinder = imageBinder;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The key matches the one newInstance writes. A fragment made with the plain constructor
        // has no arguments and fails here.
        TBBarcodeResult p = (TBBarcodeResult) getArguments().getSerializable("product");
        View v = inflater.inflate(KakaLibResourceUtil.getLayoutIdByName(getActivity(),
                "kakalib_product4taobao_fragment", 0), container, false);
        // Without a binder, the picture view keeps its layout default.
        if (imageBinder != null) {
            imageBinder.setImageDrawable(p.pic, (ImageView) v.findViewById(id("imageViewProductPic")));
        }
        ((TextView) v.findViewById(id("textViewProductName")))
                .setText(TextUtils.isEmpty(p.title) ? p.getKeyword() : p.title);
        ((TextView) v.findViewById(id("textViewProductPrice"))).setText(getString(
                KakaLibResourceUtil.getStringIdByName(getActivity(), "kakalib_price_online", 0), p.price));
        ((TextView) v.findViewById(id("textViewProductBarcode"))).setText(p.getBarcode());
        // The price is shown whatever its value, including zero, whereas the product dialog hides
        // prices of zero or less. An empty title falls back to the keyword.
        return v;
    }

    private int id(String name) {
        return KakaLibResourceUtil.getIdByName(getActivity(), name, 0);
    }
}
