package com.velnenor.androidapp.cameraaddon.infoeye.net;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.velnenor.androidapp.cameraaddon.infoeye.util.Logger;
import com.velnenor.common.util.ObjectUtil;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * Class for managing the Internet status of this device
 */
public class Internet {

    private ConnectivityManager mConnectivityManager;
    private WifiManager mWifiManager;

    /**
     * Creates a new Internet object
     *
     * @param connectivityManager Connectivity manager
     * @param wifiManager Wifi manager
     */
    public Internet(ConnectivityManager connectivityManager, WifiManager wifiManager) {
        mConnectivityManager = connectivityManager;
        mWifiManager = wifiManager;
    }

    /**
     * Retrieves the connection state.
     *
     * @return A boolean indicating whether any network is in the connected state
     */
    public boolean isConnected() {
        // Returns true at the first network reported as CONNECTED. A null array from the manager
        // counts as not connected.
        NetworkInfo[] networkInfos = mConnectivityManager.getAllNetworkInfo();
        if (!ObjectUtil.isNull(networkInfos)) {
            for (NetworkInfo networkInfo : networkInfos) {
                if (networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Retrieves the IP address of the connected Wi-Fi network.
     *
     * @return The IP v4 address of the connected network, or an empty string if unavailable
     */
    public String getIPAddress() {
        String addrString = "";

        // Without connection info there is nothing to convert, so the empty string is returned.
        WifiInfo info = mWifiManager.getConnectionInfo();
        if (ObjectUtil.isNull(info)) {
            return addrString;
        }

        // The platform reports the address as a little-endian int, so the lowest byte is the
        // first octet. 0 means no address.
        int ip = info.getIpAddress();
        if (ip == 0) {
            return addrString;
        }
        byte[] ipAddress = new byte[] {(byte) ip, (byte) (ip >>> 8), (byte) (ip >>> 16), (byte) (ip >>> 24)};
        try {
            InetAddress inetAddress = InetAddress.getByAddress(ipAddress);

            addrString = inetAddress.getHostAddress();
        } catch (UnknownHostException e) {
            Logger.debug("Couldn't get IP address: " + e.getMessage());
        }

        return addrString;
    }
}
