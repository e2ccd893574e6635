package com.velnenor.androidapp.cameraaddon.infoeye.detection.result.details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.details.visitor.QRCodeResultVisitor;

import javax.annotation.concurrent.Immutable;

/**
 * Details about an Wifi information found in the scanned QR code.
 */
@Immutable
public class WifiDetails extends QRDetails {

    @SerializedName("ssid")
    @Expose
    private final String mSsid;
    @SerializedName("networkEncryption")
    @Expose
    private final String mNetworkEncryption;
    @SerializedName("password")
    @Expose
    private final String mPassword;
    @SerializedName("isHidden")
    @Expose
    private final boolean mIsHidden;

    public WifiDetails(String ssid, String networkEncryption, String password, boolean isHidden) {
        mSsid = ssid;
        mNetworkEncryption = networkEncryption;
        mPassword = password;
        mIsHidden = isHidden;
    }

    /**
     * @return A string containing the ssid.
     */
    public String getSsid() {
        return mSsid;
    }

    /**
     * @return A string containing the network encryption value.
     */
    public String getNetworkEncryption() {
        return mNetworkEncryption;
    }

    /**
     * @return A string containing the password.
     */
    public String getPassword() {
        return mPassword;
    }

    /**
     * @return A boolean value that indicates whether the wifi network is hidden.
     */
    public boolean isHidden() {
        return mIsHidden;
    }

    @Override
    public void accept(QRCodeResultVisitor visitor) {
        visitor.visit(this);
    }

}
