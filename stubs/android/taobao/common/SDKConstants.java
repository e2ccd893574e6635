/*
 * Stand-in for the shop SDK's android.taobao.common.SDKConstants: the statistics event id of
 * the signing report.
 */
package android.taobao.common;

public class SDKConstants {
    public static final int ID_PAGE_SIGN_STAT = 65000;
}
