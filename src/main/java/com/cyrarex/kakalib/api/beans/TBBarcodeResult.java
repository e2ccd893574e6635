package com.cyrarex.kakalib.api.beans;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * The shop API's answer for a barcode ("data" of mtop.etao.kaka.barcode4tb.search), e.g.
 * {"barcode":"6901234567892","keyword":"...","title":"...","pic":"http://...","price":12.5}.
 */
public class TBBarcodeResult implements Serializable {
    private static final long serialVersionUID = 1L;

    public String barcode;
    public String keyword;
    public String title;
    public String pic;
    /** The lowest price in the shop; 0 when the shop does not sell the product. */
    public float price;

    public String getKeyword() {
        return keyword;
    }

    public String getBarcode() {
        return barcode;
    }

    public boolean hasKeyWord() {
        return !TextUtils.isEmpty(keyword);
    }

    public boolean hasAnyPrice() {
        return price > 0;
    }
}
