/*
 * A dialog fragment that carries one ProductInfo in its arguments, put there by newInstance. It
 * reads the product back on view creation and on every tap rather than holding it in a field. The
 * picture loader is optional and is set from outside after construction; this fragment destroys it
 * when the fragment itself is destroyed. Text views are found by resource names resolved at run
 * time.
 */
package com.cyrarex.kakalib.views;

import android.content.ActivityNotFoundException;
import android.os.Bundle;
import android.taobao.imagebinder.ImagePoolBinder;
import android.taobao.util.TaoLog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrarex.kakalib.api.beans.ProductInfo;
import com.cyrarex.kakalib.util.KakaLibCallTaoBaoClientUtil;
import com.cyrarex.kakalib.util.KakaLibResourceUtil;

/**
 * Shows a product found for a barcode: picture, name and the online and offline prices. A tap
 * searches the product in the shop client; the dialog stays when the client is missing.
 */
public class KakaLibProductDialogFragment extends KaDialogFragment {
    private static final String TAG = "KakaLibProductDialogFragment";
    private ImagePoolBinder imageBinder;

    public static KakaLibProductDialogFragment newInstance(ProductInfo productInfo) {
        KakaLibProductDialogFragment f = new KakaLibProductDialogFragment();
        Bundle bundle = new Bundle();
        // The product is kept in the arguments so it stays with the fragment if the fragment
        // manager recreates it. The image binder set later is only a field and is not saved this
        // way.
        bundle.putSerializable("product", productInfo);
        f.setArguments(bundle);
        return f;
    }

    /** Loads the product picture; without one no picture is shown. */
    public void setImageBinder(ImagePoolBinder imageBinder) {
        this.imageBinder = imageBinder;
    }

    private ProductInfo product() {
        return (ProductInfo) getArguments().getSerializable("product");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ProductInfo p = product();
        View v = inflater.inflate(KakaLibResourceUtil.getLayoutIdByName(getActivity(),
                "kakalib_product_dialog", 0), container, false);
        ImageView pic = (ImageView) v.findViewById(id("imageViewProductPic"));
        // The binder has an effect only if it is set before the view is created. Otherwise the
        // picture view keeps its layout default.
        if (imageBinder != null) {
            imageBinder.setImageDrawable(p.pic, pic);
        }
        ((TextView) v.findViewById(id("textViewProductName")))
                .setText(TextUtils.isEmpty(p.title) ? p.keyWord : p.title);
        setPrice((TextView) v.findViewById(id("textViewProductOnLinePrice")),
                "kakalib_price_online", p.onLinePrice);
        setPrice((TextView) v.findViewById(id("textViewProductOffLinePrice")),
                "kakalib_price_offline", p.offLinePrice);
        return v;
    }

    /**
     * The price goes through the named format string as its single argument only when it is above
     * zero. For example, 12.5 is formatted, but a price of 0 or below hides the view with GONE, so
     * the layout closes the gap.
     */
    private void setPrice(TextView view, String formatName, float price) {
        if (price > 0) {
            view.setText(getString(KakaLibResourceUtil.getStringIdByName(getActivity(), formatName, 0),
                    price));
        } else {
            view.setVisibility(View.GONE);
        }
    }

    private int id(String name) {
        return KakaLibResourceUtil.getIdByName(getActivity(), name, 0);
    }

    @Override
    public void onClick(View v) {
        try {
            // The search runs before super.onClick. When no activity can handle it, the exception
            // skips super.onClick, so neither the tap listener nor the dismissal happens and the
            // error is only logged.
            KakaLibCallTaoBaoClientUtil.goTaobaoClientSearchListActivity(getActivity(), product().keyWord);
            super.onClick(v);
        } catch (ActivityNotFoundException e) {
            TaoLog.Loge(TAG, e.getLocalizedMessage());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The binder set on this fragment is released here. A dialog without a binder has nothing
        // to free.
        if (imageBinder != null) {
            imageBinder.destroy();
        }
    }
}
