/*
 * Stand-in for the shop SDK's android.taobao.apirequest.ApiResult: what one HTTP request to the
 * gateway gave back.
 */
package android.taobao.apirequest;

public class ApiResult {
    /** The response body; null when no answer came. */
    public byte[] bytedata;
    /** The HTTP status, or 0 when no connection was made. */
    public int resultCode;

    ApiResult(int resultCode, byte[] bytedata) {
        this.resultCode = resultCode;
        this.bytedata = bytedata;
    }

    /** True for an HTTP 200 answer with a body. */
    public boolean isSuccess() {
        return resultCode == 200 && bytedata != null;
    }
}
