package com.velnenor.androidapp.cameraaddon.infoeye.application.tile.productinfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import javax.annotation.concurrent.Immutable;

/**
 * Class that represents a product.
 *
 */
@Immutable
public class Product implements Serializable {

    /**
     * Keep this value unchanged while the serialized form stays compatible, or older serialized
     * instances will fail to deserialize.
     */
    private static final long serialVersionUID = 643827910567349568L;

    /**
     * The JSON key is the SerializedName value, not the field name, so renaming fields does not
     * change the format. Changing a key does.
     */
    @Expose
    @SerializedName("productName")
    private String mProductName;

    @Expose
    @SerializedName("description")
    private String mDescription;

    @Expose
    @SerializedName("brand")
    private String mBrand;

    @Expose
    @SerializedName("price")
    private String mPrice;

    @Expose
    @SerializedName("productNumber")
    private String mProductNumber;

    @Expose
    @SerializedName("photoUrl")
    private String mPhotoUrl;

    @Expose
    @SerializedName("link")
    private String mLink;

    @Expose
    @SerializedName("detailsLink")
    private String mDetailsLink;

    @Expose
    @SerializedName("seller")
    private String mSeller;

    /**
     * Copies the builder's values at build time. Later builder calls do not affect this instance,
     * and any value never set stays null.
     */
    private Product(Builder builder) {
        this.mProductName = builder.mProductName;
        this.mDescription = builder.mDescription;
        this.mBrand = builder.mBrand;
        this.mPrice = builder.mPrice;
        this.mProductNumber = builder.mProductNumber;
        this.mPhotoUrl = builder.mPhotoUrl;
        this.mLink = builder.mLink;
        this.mDetailsLink = builder.mDetailsLink;
        this.mSeller = builder.mSeller;
    }

    /**
     * Gets product name.
     *
     * @return {@link String} value which represent product name.
     */
    public String getProductName() {
        return mProductName;
    }

    /**
     * Gets product description.
     *
     * @return {@link String} value which represent product description.
     */
    public String getDescription() {
        return mDescription;
    }

    /**
     * Gets product brand.
     *
     * @return {@link String} value which represent product brand.
     */
    public String getBrand() {
        return mBrand;
    }

    /**
     * Gets product price.
     *
     * @return {@link String} value which represent product price.
     */
    public String getPrice() {
        // Kept as the string that was supplied. It is never parsed as a number.
        return mPrice;
    }

    /**
     * Gets product number.
     *
     * @return {@link String} value which represent product number.
     */
    public String getProductNumber() {
        // When the Amazon lookup fails or finds nothing, this is the only value set, and it holds
        // the scanned barcode.
        return mProductNumber;
    }

    /**
     * Gets product photo url.
     *
     * @return {@link String} value which represent product photo url.
     */
    public String getPhotoUrl() {
        return mPhotoUrl;
    }

    /**
     * Gets product external link.
     *
     * @return {@link String} value which represent product external link.
     */
    public String getLink() {
        return mLink;
    }

    /**
     * Gets product details link.
     *
     * @return {@link String} value which represent product details link.
     */
    public String getDetailsLink() {
        return mDetailsLink;
    }

    /**
     * Gets product seller.
     *
     * @return {@link String} value which represent product seller name.
     */
    public String getSeller() {
        return mSeller;
    }

    /**
     * Builder used to create new {@link Product} objects.
     *
     */
    public static class Builder {

        /**
         * All fields start as null. One builder can build several products, and each build takes
         * the values current at that moment.
         */
        private String mProductName;
        private String mDescription;
        private String mBrand;
        private String mPrice;
        private String mProductNumber;
        private String mPhotoUrl;
        private String mLink;
        private String mDetailsLink;
        private String mSeller;

        /**
         * Method sets product name.
         *
         * @param productName {@link String} value which specify product name.
         * @return {@link Builder} This is chaining method and it returns {@link Builder}.
         */
        public Builder withProductName(String productName) {
            this.mProductName = productName;
            return this;
        }

        /**
         * Method sets product description.
         *
         * @param description {@link String} value which specify product description.
         * @return {@link Builder} This is chaining method and it returns {@link Builder}.
         */
        public Builder withDescription(String description) {
            this.mDescription = description;
            return this;
        }

        /**
         * Method sets product brand.
         *
         * @param brand {@link String} value which specify product brand.
         * @return {@link Builder} This is chaining method and it returns {@link Builder}.
         */
        public Builder withBrand(String brand) {
            this.mBrand = brand;
            return this;
        }

        /**
         * Method sets product price.
         *
         * @param price {@link String} value which specify product price.
         * @return {@link Builder} This is chaining method and it returns {@link Builder}.
         */
        public Builder withPrice(String price) {
            this.mPrice = price;
            return this;
        }

        /**
         * Method sets product number.
         *
         * @param productNumber {@link String} value which specify product number.
         * @return {@link Builder} This is chaining method and it returns {@link Builder}.
         */
        public Builder withProductNumber(String productNumber) {
            this.mProductNumber = productNumber;
            return this;
        }

        /**
         * Method sets product photo url.
         *
         * @param photoUrl {@link String} value which specify product photo url.
         * @return {@link Builder} This is chaining method and it returns {@link Builder}.
         */
        public Builder withPhotoUrl(String photoUrl) {
            this.mPhotoUrl = photoUrl;
            return this;
        }

        /**
         * Method sets product external link.
         *
         * @param link {@link String} value which specify product external link.
         * @return {@link Builder} This is chaining method and it returns {@link Builder}.
         */
        public Builder withLink(String link) {
            this.mLink = link;
            return this;
        }

        /**
         * Method sets product detail page.
         *
         * @param detailPageURL {@link String} value which specify product detail page.
         * @return {@link Builder} This is chaining method and it returns {@link Builder}.
         */
        public Builder withDetailsPageURL(String detailPageURL) {
            // Stored in the field serialized as "detailsLink" and read back through
            // getDetailsLink.
            this.mDetailsLink = detailPageURL;
            return this;
        }

        /**
         * Method sets product seller.
         *
         * @param seller {@link String} value which specify product seller.
         * @return {@link Builder} This is chaining method and it returns {@link Builder}.
         */
        public Builder withSeller(String seller) {
            this.mSeller = seller;
            return this;
        }

        /**
         * Method which builds new instance of {@link Product}.
         *
         * @return {@link Product} freshly created instance of {@link Product}
         */
        public Product build() {
            // Performs no validation, so a product with every field null is allowed.
            return new Product(this);
        }
    }
}
