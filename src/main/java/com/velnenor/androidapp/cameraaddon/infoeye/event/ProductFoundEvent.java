package com.velnenor.androidapp.cameraaddon.infoeye.event;

import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.productinfo.Product;

/**
 * Event triggered when the user has captured a barcode.
 */
public class ProductFoundEvent {

    /**
     * Holds the product as given; fixed after construction, with no null check on it.
     */
    private final Product product;

    /**
     * Publishes the contained product.
     *
     * @param product
     *            the product to publish
     */
    public ProductFoundEvent(Product product) {
        this.product = product;
    }

    public Product getProduct() {
        return product;
    }
}
