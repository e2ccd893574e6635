package com.cyrarex.kakalib.api.beans;

/**
 * The safety check's answer for a URL ("data" of mtop.etao.dbarcode.search), e.g.
 * {"security":"W"}: "B" a black-listed (harmful) URL, "W" a white-listed (trusted) one, anything
 * else (the library uses "U") unknown.
 */
public class DBarcodeSafeResult {
    private String security;

    public void setSecurity(String security) {
        this.security = security;
    }

    public boolean isUrlBlack() {
        return "B".equals(security);
    }

    public boolean isUrlWhite() {
        return "W".equals(security);
    }

    @Override
    public String toString() {
        return "DBarcodeSafeResult{security=" + security + "}";
    }
}
