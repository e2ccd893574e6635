/*
 * Stand-in for the shop SDK's android.taobao.apirequest.AsyncDataListener: receives the answer of
 * ApiRequestMgr.asyncConnect, on the request's worker thread.
 */
package android.taobao.apirequest;

public interface AsyncDataListener {
    void onDataArrive(ApiResult apiResult);
}
