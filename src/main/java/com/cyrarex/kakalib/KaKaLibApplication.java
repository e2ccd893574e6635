/*
 * At process start, begins library setup on a background thread. It sets logging from the release
 * flag and optionally starts user tracking. When enabled, it configures HTTP access, a save-file
 * root under external storage and an image pool memory cap. It then fetches a host white list and
 * a message through KaKaLibApiProcesser and stores them with KaKaLibUtils; network failures are
 * only printed.
 */
package com.cyrarex.kakalib;

import android.app.Application;
import android.content.Context;
import android.os.Environment;
import android.taobao.common.SDKConfig;
import android.taobao.util.MemoryManager;
import android.taobao.util.TaoLog;
import android.text.TextUtils;

import com.cyrarex.kakalib.api.KaKaLibApiProcesser;
import com.cyrarex.kakalib.util.KaKaLibConfig;
import com.cyrarex.kakalib.util.KaKaLibUtils;
import com.cyrarex.kakalib.util.ToastUtil;
import com.cyrarex.kakalib.util.UserTrackHelper;
import com.taobao.tao.imagepool.ImagePool;

import java.io.IOException;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpResponseException;

public class KaKaLibApplication extends Application {
	@Override
	public void onCreate() {
		super.onCreate();
		TaoLog.Logd("TAG", "@_@ huoyan application create"
				+ System.currentTimeMillis());
		init(this.getApplicationContext());
		TaoLog.Logd("TAG", "@_@ huoyan application create end"
				+ System.currentTimeMillis());
	}

	/**
	 * Static so a host app can run the same setup without using this Application class; all work
	 * happens off the calling thread.
	 */
	public static void init(final Context context) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				TaoLog.setLogSwitcher(!KaKaLibConfig.isReleaseMode);
				if (KaKaLibConfig.needInitUsertrack) {
					UserTrackHelper.init(context);
				}
				if (KaKaLibConfig.needInitTaosdk) {
					String appsecret = KaKaLibApiProcesser.getAppsecret();
					String appKey = KaKaLibApiProcesser.getAPPKey();
					// An empty key or secret shows a toast and returns, which also skips the
					// white-list and message fetches below.
					if (TextUtils.isEmpty(appKey)
							|| TextUtils.isEmpty(appsecret)) {
						ToastUtil.toastLongMsg(context,
								"MTOP的APPKEY 或 APPSECRET 为空，请在KaKaLibApiProcesser中设置访问权限");
						return;
					}
					KaKaLibApiProcesser.initHttpConfig(context, appKey,
							appsecret);
					SDKConfig.getInstance()
							.setGlobalSaveFileRootDir(
									Environment.getExternalStorageDirectory()
											.getAbsolutePath() + "/taobao/"
											+ context.getPackageName());

					// init imagepool
					int maxMemorySize = MemoryManager.getInstance()
							.getMemoryInfo().getLimitSize() / 3;
					// The cap is a third of the memory limit clamped to 1 to 5 MiB, e.g. a 24 MiB
					// limit gives 8 MiB, which is cut to 5 MiB, while a 6 MiB limit keeps 2 MiB.
					if (maxMemorySize > 1024 * 1024 * 5) {
						maxMemorySize = 1024 * 1024 * 5;
					} else if (maxMemorySize < 1024 * 1024) {
						maxMemorySize = 1024 * 1024;
					}
					ImagePool.instance().setMaxMemory(maxMemorySize);
				}

				try {
					// 读取白名单
					String whiteListMsg = KaKaLibApiProcesser.readWhiteHosts();
					// An empty reply leaves any stored white list untouched.
					if (!TextUtils.isEmpty(whiteListMsg)) {
						KaKaLibUtils.writeWhiteHosts(context, whiteListMsg);
					}
				} catch (HttpResponseException e1) {
					e1.printStackTrace();
				} catch (ClientProtocolException e1) {
					e1.printStackTrace();
				} catch (IOException e1) {
					e1.printStackTrace();
				}

				// This fetch has its own try block, so a white-list failure does not stop it.
				try {
					String prmsgString = KaKaLibApiProcesser
							.readHuoyanPrMsg();
					// Unlike the white list, the message is written even when the reply is empty.
					KaKaLibUtils.writeHuoyanPRMsg(context,
							prmsgString);
				} catch (HttpResponseException e) {
					e.printStackTrace();
				} catch (ClientProtocolException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}).start();
	}

}
