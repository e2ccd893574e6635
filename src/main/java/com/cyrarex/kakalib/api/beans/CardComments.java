package com.cyrarex.kakalib.api.beans;

/**
 * Card 2: buyers' comments. The library keeps the card but reads nothing from it.
 */
public class CardComments extends Card {
    private static final long serialVersionUID = 1L;
}
