package com.cyrarex.kakalib.api.beans;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A product found for a barcode: its name and picture, the cheapest online offer, the first
 * offline price and all cards of the answer.
 */
public class ProductInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    public String code;
    public String epid;
    public String keyWord;
    public String title;
    public String pic;
    public String onLineTitle;
    public float onLinePrice;
    public float offLinePrice;
    public List<Card> list = new ArrayList<Card>();

    /** True when the product has a name to search by, i.e. the code is known. */
    public boolean hasKeyWord() {
        return !TextUtils.isEmpty(keyWord);
    }

    /** True when an online or an offline price above 0 was found. */
    public boolean hasAnyPrice() {
        return onLinePrice > 0 || offLinePrice > 0;
    }
}
