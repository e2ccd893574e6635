package com.velnenor.androidapp.cameraaddon.infoeye.detection.result.details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.details.visitor.QRCodeResultVisitor;
import com.velnenor.common.util.CollectionUtil;

import java.util.List;

import javax.annotation.concurrent.Immutable;

/**
 * Details about an address found in the scanned QR code.
 */
@Immutable
public class AddressDetails extends QRDetails {

    @SerializedName("names")
    @Expose
    private final List<String> mNames;
    @SerializedName("addresses")
    @Expose
    private final List<String> mAddresses;
    @SerializedName("addressesTypes")
    @Expose
    private final List<String> mAddressesTypes;
    @SerializedName("phoneNumbers")
    @Expose
    private final List<String> mPhoneNumbers;
    @SerializedName("phoneTypes")
    @Expose
    private final List<String> mPhoneTypes;
    @SerializedName("emails")
    @Expose
    private final List<String> mEmails;
    @SerializedName("emailTypes")
    @Expose
    private final List<String> mEmailTypes;
    @SerializedName("note")
    @Expose
    private final String mNote;
    @SerializedName("organization")
    @Expose
    private final String mOrganization;
    @SerializedName("title")
    @Expose
    private final String mTitle;

    /**
     * Takes the builder's list references as they are, so two instances built from one builder
     * share the same lists. Any field the builder never set stays null.
     */
    private AddressDetails(Builder builder) {
        mNames = builder.mNames;
        mAddresses = builder.mAddresses;
        mAddressesTypes = builder.mAddressesTypes;
        mPhoneNumbers = builder.mPhoneNumbers;
        mPhoneTypes = builder.mPhoneTypes;
        mEmails = builder.mEmails;
        mEmailTypes = builder.mEmailTypes;
        mNote = builder.mNote;
        mOrganization = builder.mOrganization;
        mTitle = builder.mTitle;
    }

    /**
     * @return A list of common names
     */
    public List<String> getNames() {
        // The stored list is returned without copying, so callers must not modify it.
        return mNames;
    }

    /**
     * @return A list of address information
     */
    public List<String> getAddresses() {
        return mAddresses;
    }

    /**
     * @return A list of address types
     */
    public List<String> getAddressesTypes() {
        return mAddressesTypes;
    }

    /**
     * @return A list of numbers
     */
    public List<String> getPhoneNumbers() {
        return mPhoneNumbers;
    }

    /**
     * @return A list of phone types
     */
    public List<String> getPhoneTypes() {
        return mPhoneTypes;
    }

    /**
     * @return A list of emails
     */
    public List<String> getEmails() {
        return mEmails;
    }

    /**
     * @return A list of email types
     */
    public List<String> getEmailTypes() {
        return mEmailTypes;
    }

    /**
     * @return A string representing a note
     */
    public String getNote() {
        return mNote;
    }

    /**
     * @return A string representing an organization
     */
    public String getOrganization() {
        return mOrganization;
    }

    /**
     * @return A string representing a title
     */
    public String getTitle() {
        return mTitle;
    }

    @Override
    public void accept(QRCodeResultVisitor visitor) {
        visitor.visit(this);
    }

    /**
     * Builder for {@link AddressDetails}
     */
    public static class Builder {

        /**
         * All fields start null. QRDetailsActionVisitor calls size() on the phone and email lists
         * without a null check. Set phoneNumbers, phoneTypes, emails and emailTypes before
         * building an instance that will be visited for actions.
         */
        private List<String> mNames;
        private List<String> mAddresses;
        private List<String> mAddressesTypes;
        private List<String> mPhoneNumbers;
        private List<String> mPhoneTypes;
        private List<String> mEmails;
        private List<String> mEmailTypes;
        private String mNote;
        private String mOrganization;
        private String mTitle;

        /**
         * Sets names
         *
         * @param names A list of names
         * @return Builder instance
         */
        public Builder names(String[] names) {
            // Each setter replaces the previous value. Calling names twice keeps only the second
            // array.
            mNames = CollectionUtil.asList(names);
            return this;
        }

        /**
         * Sets addresses
         *
         * @param addresses A list of addresses
         * @return Builder instance
         */
        public Builder addresses(String[] addresses) {
            mAddresses = CollectionUtil.asList(addresses);
            return this;
        }

        /**
         * Sets addresses types
         *
         * @param addressesTypes A list of addresses types
         * @return Builder instance
         */
        public Builder addressesTypes(String[] addressesTypes) {
            mAddressesTypes = CollectionUtil.asList(addressesTypes);
            return this;
        }

        /**
         * Sets phone numbers
         *
         * @param phoneNumbers A list of phone numbers
         * @return Builder instance
         */
        public Builder phoneNumbers(String[] phoneNumbers) {
            mPhoneNumbers = CollectionUtil.asList(phoneNumbers);
            return this;
        }

        /**
         * Sets phone types
         *
         * @param phoneTypes A list of phone types
         * @return Builder instance
         */
        public Builder phoneTypes(String[] phoneTypes) {
            mPhoneTypes = CollectionUtil.asList(phoneTypes);
            return this;
        }

        /**
         * Sets emails
         *
         * @param emails A list of emails
         * @return Builder instance
         */
        public Builder emails(String[] emails) {
            mEmails = CollectionUtil.asList(emails);
            return this;
        }

        /**
         * Sets email types
         *
         * @param emailTypes A list of email types
         * @return Builder instance
         */
        public Builder emailTypes(String[] emailTypes) {
            mEmailTypes = CollectionUtil.asList(emailTypes);
            return this;
        }

        /**
         * Sets note
         *
         * @param note note
         * @return Builder instance
         */
        public Builder note(String note) {
            mNote = note;
            return this;
        }

        /**
         * Sets organization
         *
         * @param organization organization
         * @return Builder instance
         */
        public Builder organization(String organization) {
            mOrganization = organization;
            return this;
        }

        /**
         * Sets title
         *
         * @param title title
         * @return Builder instance
         */
        public Builder title(String title) {
            mTitle = title;
            return this;
        }

        /**
         * Creates {@link AddressDetails} instance
         *
         * @return {@link AddressDetails} with provided information.
         */
        public AddressDetails build() {
            // Reads the builder's current state. Later setter calls do not affect an instance
            // already built, because setters assign new references rather than changing the fields
            // the instance copied.
            return new AddressDetails(this);
        }
    }
}
