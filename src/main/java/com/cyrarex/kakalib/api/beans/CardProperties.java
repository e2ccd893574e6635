package com.cyrarex.kakalib.api.beans;

/**
 * Card 6: the product's properties. The library keeps the card but reads nothing from it.
 */
public class CardProperties extends Card {
    private static final long serialVersionUID = 1L;
}
