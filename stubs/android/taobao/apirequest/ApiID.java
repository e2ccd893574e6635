/*
 * Stand-in for the shop SDK's android.taobao.apirequest.ApiID: the handle of one asynchronous
 * request made by ApiRequestMgr, used to cancel it.
 */
package android.taobao.apirequest;

import java.util.concurrent.Future;

public class ApiID {
    volatile boolean cancelled;
    volatile Future<?> future;
    final String url;

    ApiID(String url) {
        this.url = url;
    }
}
