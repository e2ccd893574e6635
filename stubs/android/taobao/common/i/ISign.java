/*
 * Stand-in for the shop SDK's android.taobao.common.i.ISign: a signer plugged in through
 * TaoApiRequest.setISign.
 */
package android.taobao.common.i;

import java.util.Map;

public interface ISign {
    String getSign(Map<String, String> params);
}
