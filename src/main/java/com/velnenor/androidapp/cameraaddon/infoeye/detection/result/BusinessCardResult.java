/*
 * Holds fields read from a business card, one string per JSON key, plus the raw value given to the
 * String constructor. Only the name gets null handling and derived parts: getName turns null into
 * "", and firstName and lastName split it on single spaces. toString prints the raw value, and
 * accept dispatches to the visitor's BusinessCardResult overload.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.detection.result;

import com.google.gson.annotations.SerializedName;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.visitor.DetectionResultVisitor;
import com.velnenor.common.util.StringUtil;

public class BusinessCardResult extends DetectionResult {

    @SerializedName("value")
    protected String value;

    @SerializedName("text")
    protected String text;

    @SerializedName("name")
    protected String name;

    @SerializedName("company")
    protected String company;

    @SerializedName("job")
    protected String job;

    @SerializedName("address")
    protected String address;

    @SerializedName("streetAddress")
    protected String streetAddress;

    @SerializedName("city")
    protected String city;

    @SerializedName("zipCode")
    protected String zipCode;

    @SerializedName("country")
    protected String country;

    @SerializedName("web")
    protected String web;

    @SerializedName("phone")
    protected String phone;

    @SerializedName("mobile")
    protected String mobile;

    @SerializedName("fax")
    protected String fax;

    @SerializedName("email")
    protected String email;

    public BusinessCardResult() {
        super();
    }

    /**
     * Sets only value; every other field stays null.
     */
    public BusinessCardResult(String result) {
        super();
        this.value = result;
    }

    public String getWeb() {
        return web;
    }

    public String getFax() {
        return fax;
    }

    public String getJob() {
        return job;
    }

    public String getMobile() {
        return mobile;
    }

    public String getText() {
        return text;
    }

    public String getName() {
        return name != null ? name : "";
    }

    /**
     * The length check covers a name made only of spaces, which splits into an empty array.
     * Otherwise the first part is returned: "Ann Lee" gives "Ann", and a null name gives ""
     * because "".split(" ") yields [""].
     */
    public String firstName() {
        String[] nameParts = getName().split(" ");
        return nameParts.length >= 1 ? nameParts[0] : "";
    }

    /**
     * Returns the second part when there are two parts and the third when there are three, each
     * only if StringUtil.isNotEmpty accepts it; any other count gives "". Examples: "Ann Lee"
     * gives "Lee", "Ann B Lee" gives "Lee", and "Ann Marie Van Lee" gives "". A double space adds
     * a part: "Ann  Lee" splits into three with an empty middle and gives "Lee".
     */
    public String lastName() {
        String[] nameParts = getName().split(" ");
        return nameParts.length == 2 && StringUtil.isNotEmpty(nameParts[1]) ?
                nameParts[1] : nameParts.length == 3 && StringUtil.isNotEmpty(nameParts[2]) ?
                nameParts[2] : "";
    }

    public String getCompany() {
        return company;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddress() {
        return address;
    }

    public String getCountry() {
        return country;
    }

    public String getZipCode() {
        return zipCode;
    }

    public String getCity() {
        return city;
    }

    public String getStreetAddress() {
        return streetAddress;
    }

    @Override
    public void accept(DetectionResultVisitor visitor) {
        visitor.visit(this);
    }

    @Override
    public String toString() {
        return "{ " + BusinessCardResult.class.getSimpleName() + " : " + value + " }";
    }
}
