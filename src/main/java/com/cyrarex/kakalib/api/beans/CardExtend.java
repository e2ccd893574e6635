package com.cyrarex.kakalib.api.beans;

/**
 * Card 41: a further text about the product with a link.
 */
public class CardExtend extends Card {
    private static final long serialVersionUID = 1L;

    public String title;
    public String content;
    public String link;
}
