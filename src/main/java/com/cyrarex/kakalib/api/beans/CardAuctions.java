package com.cyrarex.kakalib.api.beans;

import java.util.List;

/**
 * A card listing the shops that sell the product; list is null when the answer has no
 * "auctionList".
 */
public class CardAuctions extends Card {
    private static final long serialVersionUID = 1L;

    public List<Auction> list;
}
