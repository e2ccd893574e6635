package com.cyrarex.kakalib.api.beans;

import java.io.Serializable;

/**
 * One card of a product lookup answer. type is the card number for the auction cards (7 Tmall,
 * 8 Taobao, 9 other shops, 4 offline shops).
 */
public class Card implements Serializable {
    private static final long serialVersionUID = 1L;

    public int type;
}
