/*
 * Product lookup outcome events. Each constant stores an action naming the shop and a label of
 * Found or Not_Found, under one shared category.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.analytics.event;

/**
 * Define Product related analytics events
 */
public enum ProductEvent implements AnalyticsEvent {
    /**
     * Action and label are independent, so adding a shop takes one Found and one Not_Found
     * constant.
     */
    PRODUCT_AMAZON_FOUND("Amazon", "Found"),
    PRODUCT_AMAZON_NOT_FOUND("Amazon", "Not_Found"),

    PRODUCT_TAOBAO_FOUND("Taobao", "Found"),
    PRODUCT_TAOBAO_NOT_FOUND("Taobao", "Not_Found");

    private static final String CATEGORY = "Product";

    private String action;
    private String label;

    ProductEvent(String action, String label) {
        this.action = action;
        this.label = label;
    }

    @Override
    public String getCategory() {
        return CATEGORY;
    }

    @Override
    public String getAction() {
        return action;
    }

    @Override
    public String getLabel() {
        return label;
    }
}
