package com.cyrarex.kakalib.api.beans;

import java.io.Serializable;

/**
 * One shop's offer of the product. lowest is 1 for the cheapest online offer.
 */
public class Auction implements Serializable {
    private static final long serialVersionUID = 1L;

    public float price;
    public String title;
    public String seller;
    public String link;
    public int lowest;
}
