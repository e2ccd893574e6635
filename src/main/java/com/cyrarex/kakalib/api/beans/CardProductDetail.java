package com.cyrarex.kakalib.api.beans;

/**
 * Card 1: the product's name, picture URL and properties text.
 */
public class CardProductDetail extends Card {
    private static final long serialVersionUID = 1L;

    public String title;
    public String pic;
    public String propStr;
}
