/*
 * Turns camera preview frames into scan results and drives the dialogs and network lookups that
 * follow each result. A frame goes from decodeCodeData or decodeCodeYuvImage to
 * BarcodeDecodeManager, whose result comes back through defaultBarcodeDecodeCallback, which pauses
 * preview and routes the code by type: barcodes start a product lookup, QR codes become a URL
 * check, an app launch or a text dialog. Network replies arrive in listener fields and are
 * switched onto the UI thread before any dialog is shown. Dialogs are found by fragment tag, and
 * hasAnyDialog over those tags gates new decoding, so no frame is decoded while a result is on
 * screen. Cancelling or dismissing a dialog calls requestReceptFramePreviewCallback to resume
 * scanning, and the camera-opening dialog lives in a static field shared by all instances.
 */
package com.cyrarex.kakalib;

import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.taobao.apirequest.ApiID;
import android.taobao.apirequest.ApiRequestMgr;
import android.taobao.apirequest.ApiResult;
import android.taobao.apirequest.AsyncDataListener;
import android.taobao.imagebinder.ImagePoolBinder;
import android.taobao.util.NetWork;
import android.taobao.util.TaoLog;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyrarex.kaka.decode.DecodeResult;
import com.cyrarex.kaka.decode.KakaDecode;
import com.cyrarex.kakalib.api.KaKaLibApiProcesser;
import com.cyrarex.kakalib.api.KaKaLibAsyncDataListener;
import com.cyrarex.kakalib.api.KaKaLibTaoBaoAsyncDataListener;
import com.cyrarex.kakalib.api.beans.DBarcodeSafeResult;
import com.cyrarex.kakalib.api.beans.ProductInfo;
import com.cyrarex.kakalib.api.beans.TBBarcodeResult;
import com.cyrarex.kakalib.decode.BarcodeDecodeCallback;
import com.cyrarex.kakalib.decode.BarcodeDecodeManager;
import com.cyrarex.kakalib.util.KaKaLibConfig;
import com.cyrarex.kakalib.util.KaKaLibUtils;
import com.cyrarex.kakalib.util.KakaLibCallTaoBaoClientUtil;
import com.cyrarex.kakalib.util.KakaLibResourceUtil;
import com.cyrarex.kakalib.util.UserTrackHelper;
import com.cyrarex.kakalib.views.IKaDialogCallback;
import com.cyrarex.kakalib.views.KaDialogFragment;
import com.cyrarex.kakalib.views.KakaLibHuoyanADDialogFragment;
import com.cyrarex.kakalib.views.KakaLibInitAnimDialogFragment;
import com.cyrarex.kakalib.views.KakaLibLoadingDialogFragment;
import com.cyrarex.kakalib.views.KakaLibProductDialogFragment;
import com.cyrarex.kakalib.views.KakaLibProductNotInServerErrorDialogFragment;
import com.cyrarex.kakalib.views.KakaLibQRUrlDialogFragment;
import com.cyrarex.kakalib.views.KakaLibQrTextDialogFragment;
import com.cyrarex.kakalib.views.KakaLibScanHelpDialogFragment;
import com.cyrarex.kakalib.views.KakaLibServerErrorDialogFragment;
import com.cyrarex.kakalib.views.KakaLibTextDialogFragment;
import com.cyrarex.kakalib.views.UgcWillUpdateDialog;

public class DecodeResultHandler {
	/**
	 * Fragment tags: each show method first removes any fragment under the same tag, so each tag
	 * holds at most one dialog; REQUEST_PRODUCT is shared by the loading, network-error and QR URL
	 * dialogs, and CODE_RESULT_FRAGMENT by the result dialogs.
	 */
	private static final String CODE_RESULT_FRAGMENT = "CODE_RESULT_FRAGMENT";
	private static final String REQUEST_PRODUCT = "requestProduct";
	static final String CAMERA_OPENING = "CAMERA_OPENING";
	static final String CAMERA_OPENING_ERROR = "CAMERA_OPENING_ERROR";
	private static final String SCAN_HELP = "SCAN_HELP";
	private static final String TAG_HUOYAN_AD = "tag_huoyan_ad";
	private static final String TAG = "DecodeResultHandler";
	/**
	 * Optional hooks asked before the built-in handling; a true return stops the handler from
	 * doing anything more with that result.
	 */
	private CodeRawContentIntercept qrCodeRawContentIntercept;
	private CodeRawContentIntercept barCodeRawContentIntercept;
	/**
	 * Caller's per-decode callback, replaced on every decodeCodeYuvImage call, and told about each
	 * start, success and failure before the handler acts.
	 */
	private BarcodeDecodeCallback<DecodeResult> barcodeDecodeCallback;
	/**
	 * Host that owns the camera; every resume, new-frame and pause request goes through it and is
	 * skipped while it is null.
	 */
	private DecodeResultHandlerCallback decodeResultHandlerCallback;// 这个是解码之后的回调

	/**
	 * 这个是解码之前的回调
	 * 
	 * @param barcodeDecodeCallback
	 */
	public void setBarcodeDecodeCallback(
			BarcodeDecodeCallback<DecodeResult> barcodeDecodeCallback) {
		this.barcodeDecodeCallback = barcodeDecodeCallback;
	}

	public void setQrCodeRawContentParseCallback(
			CodeRawContentIntercept qrCodeRawContentIntercept) {
		this.qrCodeRawContentIntercept = qrCodeRawContentIntercept;
	}

	public void setBarCodeRawContentParseCallback(
			CodeRawContentIntercept barCodeRawContentIntercept) {
		this.barCodeRawContentIntercept = barCodeRawContentIntercept;
	}

	public void setDecodeResultHandlerCallback(DecodeResultHandlerCallback decodeResultHandlerCallback) {
		this.decodeResultHandlerCallback = decodeResultHandlerCallback;
	}

	public void onPageCreate() {
	}

	public void onPageStart() {

	}

	public void onPagePause() {
		// Drops queued decode work so no result arrives after the page has paused.
		mBarcodeDecodeManager.cancelAllDecodeTask();
	}

	public void onPageStop() {

	}

	/**
	 * All three are called only from this class: requestNewFrame after a failed decode,
	 * requestPausePreview before a result is handled, requestReceptFramePreviewCallback when a
	 * dialog closes or a result needs no dialog.
	 */
	public interface DecodeResultHandlerCallback {
		void requestReceptFramePreviewCallback();// 请求接收预览回调
		void requestNewFrame();// 请求新帧
		void requestPausePreview();//暂停预览
	}

	/**
	 * Both the QR and the barcode interceptor use this type; a null interceptor counts as
	 * returning false.
	 */
	public interface CodeRawContentIntercept {
		/**
		 * 拦截图像数据处理成功时的 内容,返回true表示拦截,false表示不拦截
		 * 
		 * @param decodeResult
		 * @return
		 */
		public boolean handleParseSuccess(DecodeResult decodeResult);
	}

	private FragmentActivity mContext;
	private BarcodeDecodeManager mBarcodeDecodeManager;
	private KakaLibQRUrlDialogFragment qrUrlMsgDialogFragment;
	/**
	 * Static and shared by every instance, so the show and dismiss methods for the camera-opening
	 * dialog work across handlers.
	 */
	private static KakaLibInitAnimDialogFragment inintCameraDialogFragment;

	/**
	 * 用dialog的api一定要用FragmentActivity，不能用Activity
	 * 
	 * @param context
	 */
	public DecodeResultHandler(FragmentActivity context) {
		this.mBarcodeDecodeManager = new BarcodeDecodeManager();
		this.mContext = context;
	}

	public void decodeCodeData(byte[] data, Camera camera,
			Rect decodeRectInImage,
			BarcodeDecodeCallback<DecodeResult> barcodeDecodeCallback,
			KakaDecode.KaKaDecodeSupportType decodeSupportType) {
		// Frames are ignored while any tracked dialog is open, which keeps a result on screen from
		// being replaced by a newer scan.
		if (!hasAnyDialog()) {
			try {
				Camera.Size size = camera.getParameters().getPreviewSize();

				TaoLog.Logi(TAG, "previewSize=" + size.width + "," + size.height);

				// The frame buffer is wrapped with the camera's own preview size and format, for
				// example 640x480 in the camera's preview format; any exception here, including
				// from getParameters, is logged and the frame is dropped.
				YuvImage image = new YuvImage(data, camera.getParameters()
						.getPreviewFormat(), size.width, size.height, null);
				decodeCodeYuvImage(image, decodeRectInImage, barcodeDecodeCallback, decodeSupportType);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public void decodeCodeYuvImage(YuvImage image, Rect decodeRectInImage,
			BarcodeDecodeCallback<DecodeResult> barcodeDecodeCallback,
			KakaDecode.KaKaDecodeSupportType decodeSupportType) {
		if (!hasAnyDialog()) {
			// Stores the caller's callback even when it is null, which clears an earlier one.
			setBarcodeDecodeCallback(barcodeDecodeCallback);
			// The manager always reports to defaultBarcodeDecodeCallback, which then forwards to
			// the stored caller callback.
			mBarcodeDecodeManager.decodeYuvImage(image, decodeRectInImage,
					defaultBarcodeDecodeCallback, decodeSupportType);
		}
	}

	public void handleDecodeResult(DecodeResult result) {
		TaoLog.Logi(TAG, "result:" + result);
		// Type 0 is a barcode and type 1 a QR code; defaultBarcodeDecodeCallback only passes these
		// two types, but a direct call with another type just resumes scanning.
		switch (result.type) {
		case 0:// 条形码
			handleBarCodeDecodeResult(result);
			break;
		case 1:// 二维码
			handleQRCodeDecodeResult(result);
			break;
		default:
			requestReceptFramePreviewCallback();
			break;
		}

	}

	private void handleQRCodeDecodeResult(DecodeResult result) {
		TaoLog.Logi(TAG, "result.type == CodeType.QR");
		String qrCode = result.strCode;
		UserTrackHelper.onButtonClick("huoyansdk_qr", "Text=", qrCode);
		// A QR interceptor returning true takes over completely: no dialog is shown and scanning
		// is not resumed here.
		if (!handleQRCodeParseSuccess(result)) {// 拦截器没有返回true时
			if (KaKaLibUtils.isHttpUrl(qrCode)) {//是网址
				// With the server check enabled, any earlier REQUEST_PRODUCT dialog is removed
				// before the URL is checked or opened.
				if(KaKaLibConfig.needQRSafeCheckFromKakaServer){
					dismissDialog(REQUEST_PRODUCT);
					// The server check runs when isJar is set or the URL fails the local isSafeUrl
					// test; otherwise the URL goes straight to goTaobaoClientItemDetailActivity.
					if (KaKaLibConfig.isJar || !KaKaLibUtils.isSafeUrl(qrCode, mContext)) {
						if (!NetWork.isNetworkAvailable(mContext)) {
							showNetWorkErrorDialog();
						}else{
							// The URL dialog is shown at once and gets its status later from
							// qrRequestAsyncDataListener; the returned ApiID lets cancelling the
							// dialog stop the request.
							ApiID apiID = KaKaLibApiProcesser.asyncCheckUrlIsSafe(mContext, qrCode, qrRequestAsyncDataListener);
							showQRUrlDialog(apiID, qrCode);
						}
					}else{
						// When the activity cannot be launched the scan is dropped and frames are
						// requested again.
						boolean goTaobaoClientItemDetailActivity = KakaLibCallTaoBaoClientUtil.goTaobaoClientItemDetailActivity(mContext, qrCode);
						if(!goTaobaoClientItemDetailActivity){//没有启动淘宝终端,则重新扫描
							requestReceptFramePreviewCallback();
						}
					}
				}else{
					// With the server check turned off, an http URL gets no dialog and scanning
					// resumes straight away.
					requestReceptFramePreviewCallback();
				}
			}else{
				// Any decoded text that isHttpUrl rejects is shown as plain text.
				showQRText(result);
			}
		}
	}

	/**
	 * QRCode解析出内容请求code 安全性url接口返回后,展示dialog
	 */
	private AsyncDataListener qrRequestAsyncDataListener = new KaKaLibAsyncDataListener() {
		@Override
		public void onDataArrive(ApiResult apiResult) {
			super.onDataArrive(apiResult);
			// The response data is mapped onto DBarcodeSafeResult, then handed to the current URL
			// dialog on the UI thread, since this callback may run off it.
			JSONObject jsonObj = this.getApiResponse().data;
			final DBarcodeSafeResult dBarcodeSafeResult = JSON.toJavaObject(jsonObj,
					DBarcodeSafeResult.class);
			TaoLog.Logi(TAG, "isSafeResult"
					+ dBarcodeSafeResult);
			if (mContext != null) {
				mContext.runOnUiThread(new Runnable() {

					@Override
					public void run() {
						qrUrlMsgDialogFragment
								.updateStatusUrlResult(dBarcodeSafeResult);
					}
				});
			}
		}
	};

	private void handleBarCodeDecodeResult(DecodeResult result) {
		// A barcode interceptor returning true takes over; otherwise a lookup starts, but only
		// when the network is up.
		if (!handleBarCodeParseSuccess(result)) {
			// 拦截器没有返回true时
			// 如果网络不可用,就不请求
			if (!NetWork.isNetworkAvailable(mContext)) {
				showNetWorkErrorDialog();
			}else{
				// A 13- or 8-digit code starting with 0 loses that digit: 0123456789012 becomes
				// 123456789012 and 01234565 becomes 1234565; a 12-digit code is sent unchanged.
				if (((result.strCode.length() == 13) || result.strCode.length() == 8)
						&& result.strCode.indexOf("0") == 0) {
					result.strCode = result.strCode.substring(1);// 不包括第一位0
				}
				// isJar selects the request and listener pair: asyncSearchBarCode with
				// productMessageAsyncDataListener, or asyncSearchBarCode4Taobao with
				// productMessage4TaobaoAsyncDataListener; in both cases the code is first stored
				// on that shared listener.
				if(KaKaLibConfig.isJar){
					productMessageAsyncDataListener.setStrCode(result.strCode);
					TaoLog.Logi(TAG, "prepare createKakaLibTextDialogFragment:");
					// 请求商品信息
					ApiID apiID = KaKaLibApiProcesser.asyncSearchBarCode(mContext,
							result.type, result.strCode, productMessageAsyncDataListener);
					showRequestDialog(apiID);
				}else{
					// 请求商品信息
					productMessage4TaobaoAsyncDataListener.setStrCode(result.strCode);
					TaoLog.Logi(TAG, "prepare createKakaLibTextDialogFragment:");
					ApiID apiID = KaKaLibApiProcesser.asyncSearchBarCode4Taobao(mContext,
							result.type, result.strCode, productMessage4TaobaoAsyncDataListener);
					showRequestDialog(apiID);
				}	
			}

		}
	}

	private boolean handleQRCodeParseSuccess(DecodeResult result) {
		return (qrCodeRawContentIntercept != null) && qrCodeRawContentIntercept.handleParseSuccess(result);
	}

	private boolean handleBarCodeParseSuccess(DecodeResult result) {
		return (barCodeRawContentIntercept != null) && barCodeRawContentIntercept.handleParseSuccess(result);
	}

	/**
	 * Receives the asyncSearchBarCode reply: a failed or null ApiResult shows the network error;
	 * otherwise the response is handled on the UI thread.
	 */
	private KaKaLibAsyncDataListener productMessageAsyncDataListener = new KaKaLibAsyncDataListener() {
		@Override
		public void onDataArrive(ApiResult apiResult) {
			super.onDataArrive(apiResult);
			if (apiResult == null || !apiResult.isSuccess()) {
				showNetWorkErrorDialog();
				return;
			}
			if (mContext != null) {
				TaoLog.Logi(TAG, "asyncDataListener onDataArrive");
				mContext.runOnUiThread(new Runnable() {
					public void run() {
						if (getApiResponse().success) {
							TaoLog.Logi(TAG, "asyncDataListener onDataArrive success");
							dismissDialog(REQUEST_PRODUCT);
							// After the loading dialog is removed, resultCode 0 carries a parsed
							// ProductInfo, 2 shows the will-update dialog, and any other code
							// shows nothing more.
							switch (getApiResponse().resultCode) {
							case 0:
								ProductInfo productInfo = (ProductInfo) getApiResponse().parseObj;
								if (productInfo != null) {
									// A product with a keyword and a price gets the product
									// dialog, one with a keyword but no price gets the search
									// dialog, and one without a keyword gets the unknown-barcode
									// message.
									if (productInfo.hasKeyWord()) {
										if (productInfo.hasAnyPrice()) {
											if (mContext != null) {
												showProductMsgDialog(productInfo);
											}
										} else {
											showHasNoPriceDialog(productInfo.keyWord, productInfo.code);
										}
									} else {
										showRequestProductMsgError("发现未知商品条码，我们会尽快收录 ", getApiResponse().strCode);
									}
								} else {
									TaoLog.Loge(TAG, "decodeResult 竟然空了？");
									showNetWorkErrorDialog();
								}
								break;
							case 2:
								showWillUpdateDialog(getApiResponse().strCode);
								break;
							default:
								break;
							}
						} else {
							TaoLog.Logi(TAG, "asyncDataListener onDataArrive failed");
							dismissDialog(REQUEST_PRODUCT);
							// With no errInfo from the server, the server_error string resource is
							// shown; otherwise the server's own errInfo text.
							if (TextUtils.isEmpty(getApiResponse().errInfo)) {
								showRequestProductMsgError(
										mContext.getResources().getString(
												KakaLibResourceUtil.getStringIdByName(
														mContext,
														"server_error",
														R.string.server_error)),
										getApiResponse().strCode);
							} else {
								showRequestProductMsgError(getApiResponse().errInfo, getApiResponse().strCode);
							}
						}
					}
				});
			}
		}
	};
	
	/**
	 * Same branching as productMessageAsyncDataListener, but a priced TBBarcodeResult opens
	 * KakaLibProductResultActivity instead of a dialog.
	 */
	private KaKaLibTaoBaoAsyncDataListener productMessage4TaobaoAsyncDataListener = new KaKaLibTaoBaoAsyncDataListener() {
		@Override
		public void onDataArrive(ApiResult apiResult) {
			super.onDataArrive(apiResult);
			if (apiResult == null || !apiResult.isSuccess()) {
				showNetWorkErrorDialog();
				return;
			}
			if (mContext != null) {
				TaoLog.Logi(TAG, "asyncDataListener onDataArrive");
				mContext.runOnUiThread(new Runnable() {
					public void run() {
						if (getApiResponse().success) {
							TaoLog.Logi(TAG, "asyncDataListener onDataArrive success");
							dismissDialog(REQUEST_PRODUCT);
							switch (getApiResponse().resultCode) {
							case 0:
								TBBarcodeResult barcodeResult = (TBBarcodeResult) getApiResponse().parseObj;
								if (barcodeResult != null) {
									if (barcodeResult.hasKeyWord()) {
										if (barcodeResult.hasAnyPrice()) {
											// 跳到商品结果页
											if (mContext != null) {
												try {
													// The result is passed in the intent under
													// KEY_OF_PRODUCT; any exception while starting the
													// activity is swallowed.
													Intent intent = new Intent(mContext,KakaLibProductResultActivity.class);
													intent.putExtra("KEY_OF_PRODUCT", barcodeResult);
													if(mContext != null){
														mContext.startActivity(intent);
													}
												} catch (Exception e) {
												}
												
											}
										} else {
											showHasNoPriceDialog(barcodeResult.getKeyword(), barcodeResult.getBarcode());
										}
									} else {
										showRequestProductMsgError("发现未知商品条码，我们会尽快收录 ", getApiResponse().strCode);
									}
								} else {
									TaoLog.Loge(TAG, "decodeResult 竟然空了？");
									showNetWorkErrorDialog();
								}
								break;
							case 2:
								showWillUpdateDialog(getApiResponse().strCode);
								break;
							default:
								break;
							}
						} else {
							TaoLog.Logi(TAG, "asyncDataListener onDataArrive failed");
							dismissDialog(REQUEST_PRODUCT);
							if (TextUtils.isEmpty(getApiResponse().errInfo)) {
								showRequestProductMsgError(
										mContext.getResources().getString(
												KakaLibResourceUtil.getStringIdByName(
														mContext,
														"server_error",
														R.string.server_error)),
										getApiResponse().strCode);
							} else {
								showRequestProductMsgError(getApiResponse().errInfo, getApiResponse().strCode);
							}
						}
					}
				});
			}
		}
	};

	/**
	 * Single callback given to BarcodeDecodeManager; it forwards each event to the caller's
	 * callback and drives preview pause, resume and new-frame requests.
	 */
	BarcodeDecodeCallback<DecodeResult> defaultBarcodeDecodeCallback = new BarcodeDecodeCallback<DecodeResult>() {
		@Override
		public void decodeSuccess(DecodeResult result) {
			TaoLog.Logi(TAG, "decodeSuccess" + result);
			// 只支持条形码(0)和二维码(1)
			if (result != null && (result.type == 0 || result.type == 1)) {
				// The caller's callback runs before the result is handled, and preview is paused
				// before handleDecodeResult runs so that it can resume scanning.
				if (barcodeDecodeCallback != null) {// 先执行前置回调
					barcodeDecodeCallback.decodeSuccess(result);
				}
				requestPausePreview();//暂停预览
				handleDecodeResult(result);
			} else {
				// A null result or an unsupported type follows the same path as a real decode
				// failure, so a new frame is requested.
				decodeFailed(new Exception("codeType不支持"));
			}
		}

		@Override
		public void decodeStart() {
			if (barcodeDecodeCallback != null) {// 先执行前置回调
				barcodeDecodeCallback.decodeStart();
			}
			TaoLog.Logi(TAG, "decodeStart");
		}

		@Override
		public void decodeFailed(Exception e) {
			TaoLog.Logi(TAG, "decodeFailed");
			// A new frame is requested before the caller's callback runs, so the decode loop keeps
			// going.
			requestNewFrame();// 解码失败请求新帧
			if (barcodeDecodeCallback != null) {// 先执行前置回调
				barcodeDecodeCallback.decodeFailed(e);
			}
		}
	};

	/**
	 * 请求新帧
	 */
	private void requestNewFrame() {
		if (decodeResultHandlerCallback != null) {
			decodeResultHandlerCallback.requestNewFrame();
		}
	}
	
	private void requestPausePreview() {
		if (decodeResultHandlerCallback != null) {
			decodeResultHandlerCallback.requestPausePreview();
		}
	}

	/**
	 * dialog dismiss 请求接收帧 回调函数
	 */
	private void requestReceptFramePreviewCallback() {
		if (decodeResultHandlerCallback != null) {
			decodeResultHandlerCallback.requestReceptFramePreviewCallback();
		}
	}
	/**
	 * 展示二维码网址的弹窗
	 */
	private void showQRUrlDialog(final ApiID apiID, String qrurl) {
		// Clears the REQUEST_PRODUCT slot before the URL dialog takes that tag;
		// qrUrlMsgDialogFragment keeps the dialog for the pending safety reply.
		dismissDialog(REQUEST_PRODUCT);
		qrUrlMsgDialogFragment = KakaLibQRUrlDialogFragment
				.newInstance(qrurl);
		qrUrlMsgDialogFragment.setKaCallback(new IKaDialogCallback() {
			
			@Override
			public void onDismiss() {
				
			}
			
			@Override
			public void onCancel() {
				// Cancelling stops the pending safety check and resumes scanning; plain dismissal
				// does neither.
				ApiRequestMgr.getInstance().cancelConnect(apiID);
				requestReceptFramePreviewCallback();
			}
		});
		qrUrlMsgDialogFragment.show(mContext.getSupportFragmentManager(),REQUEST_PRODUCT);
	}
	
	/**
	 * 网络错误
	 */
	private void showNetWorkErrorDialog() {
		// Resumes scanning only when the error dialog is dismissed; the cancel callback does
		// nothing.
		dismissDialog(REQUEST_PRODUCT);
		KakaLibTextDialogFragment kakaLibTextDialogFragment = KakaLibTextDialogFragment
				.newInstance("网络不可用，请设置网络");
		kakaLibTextDialogFragment.setKaCallback(new IKaDialogCallback() {
			@Override
			public void onDismiss() {
				requestReceptFramePreviewCallback();
			}

			@Override
			public void onCancel() {
			}
		});
		kakaLibTextDialogFragment.show(mContext.getSupportFragmentManager(),
				REQUEST_PRODUCT);
	}

	/**
	 * 展示等待请求的弹窗
	 */
	private void showRequestDialog(final ApiID apiID) {
		// The loading dialog occupies REQUEST_PRODUCT, which the reply listeners clear with
		// dismissDialog once a response arrives.
		dismissDialog(REQUEST_PRODUCT);
		KakaLibLoadingDialogFragment loadingDialogFragment = KakaLibLoadingDialogFragment
				.newInstance();

		// Both the click and cancel paths stop the request through its ApiID and resume scanning.
		loadingDialogFragment.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ApiRequestMgr.getInstance().cancelConnect(apiID);
				requestReceptFramePreviewCallback();
			}
		});

		loadingDialogFragment.setKaCallback(new IKaDialogCallback() {
			@Override
			public void onDismiss() {
			}

			@Override
			public void onCancel() {
				ApiRequestMgr.getInstance().cancelConnect(apiID);
				requestReceptFramePreviewCallback();
			}
		});
		loadingDialogFragment.show(mContext.getSupportFragmentManager(),
				REQUEST_PRODUCT);
	}

	/**
	 * 展示扫描二维码的弹窗
	 * 
	 * @param result
	 */
	private void showQRText(DecodeResult result) {
		// 需要dismiss 这个dialog
		dismissDialog(CODE_RESULT_FRAGMENT);
		// The QR text dialog resumes scanning on cancel only.
		KakaLibQrTextDialogFragment qrTextDialogFragment = KakaLibQrTextDialogFragment
				.newInstance(result.strCode);
		qrTextDialogFragment.setKaCallback(new IKaDialogCallback() {
			@Override
			public void onDismiss() {

			}

			@Override
			public void onCancel() {
				requestReceptFramePreviewCallback();
				TaoLog.Logi(TAG,
						"kakaLibProductMsgDialogFragment cancel");
			}
		});

		qrTextDialogFragment.show(mContext
				.getSupportFragmentManager(), CODE_RESULT_FRAGMENT);
	}

	/**
	 * 根据 tag名字关闭
	 * 
	 * @param dismissTag
	 */
	private void dismissDialog(String dismissTag) {
		// Finds the fragment by tag and removes it; commitAllowingStateLoss lets this run after
		// the activity's state is saved, and nothing is committed when no fragment holds the tag.
		FragmentTransaction ft = mContext.getSupportFragmentManager()
				.beginTransaction();
		Fragment prev = mContext.getSupportFragmentManager()
				.findFragmentByTag(dismissTag);
		if (prev != null) {
			TaoLog.Logd(TAG, "#####find dialog" + dismissTag);
			ft.remove(prev);// 删除引用dialog
			ft.commitAllowingStateLoss();
		}
	}

	/**
	 * Static so that dismissOpenCameraDialogWithOutAnim can remove the shared camera dialog
	 * without an instance.
	 */
	private static void removeDialog(FragmentTransaction ft, Fragment fragment) {
		if (fragment != null) {
			TaoLog.Logd(TAG, "#####find fragment" + fragment);
			ft.remove(fragment);// 删除引用fragment
			ft.commitAllowingStateLoss();
		}
	}

	/**
	 * 展示条码即将收录的弹层
	 * 
	 * @param msg
	 */
	private void showWillUpdateDialog(String msg) {
		// 需要dismiss 这个dialog
		dismissDialog(CODE_RESULT_FRAGMENT);
		// Used for resultCode 2; msg is the scanned code string, and both the button click and
		// cancel resume scanning.
		UgcWillUpdateDialog ugcWillUpdateDialog = UgcWillUpdateDialog
				.newInstance(msg);
		ugcWillUpdateDialog.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				requestReceptFramePreviewCallback();

			}
		});
		ugcWillUpdateDialog.setKaCallback(new IKaDialogCallback() {
			@Override
			public void onDismiss() {

			}

			@Override
			public void onCancel() {
				requestReceptFramePreviewCallback();
			}
		});
		ugcWillUpdateDialog.show(mContext.getSupportFragmentManager(),
				CODE_RESULT_FRAGMENT);
	}

	/**
	 * 显示开启相机的动画弹层
	 * 
	 * @param fragmentManager
	 */
	public synchronized static void showOpenCameraDialog(
			FragmentManager fragmentManager) {
		TaoLog.Logd(TAG, "####showOpenCameraDialog call");
		// A new camera-opening dialog is made only when none exists or the current one is neither
		// shown nor visible, which keeps repeated calls from stacking dialogs.
		if (inintCameraDialogFragment == null
				|| (!inintCameraDialogFragment.isShow() && !inintCameraDialogFragment
						.isVisible())) {
			inintCameraDialogFragment = KakaLibInitAnimDialogFragment
					.newInstance();
			// Not cancellable and with no callback, so it stays until one of the dismiss methods
			// removes it.
			inintCameraDialogFragment.setCancelable(false);
			inintCameraDialogFragment.setKaCallback(null);
			inintCameraDialogFragment.show(fragmentManager, CAMERA_OPENING);
			TaoLog.Logd(TAG, "####showOpenCameraDialog showed");
		}
	}

	/**
	 * 关闭打开相机的dialog,如果成功打开,播放动画后,请求预览
	 */
	void dismissOpenCameraDialog() {
		TaoLog.Logd("ScanFragment", "dismissOpenCameraDialog");
		// Runs on the UI thread because the dialog animation and fragment state must be touched
		// there.
		mContext.runOnUiThread(new Runnable() {
			public void run() {
				TaoLog.Logd("ScanFragment", "dismissOpenCameraDialog ,inintCameraDialogFragment ="
						+ inintCameraDialogFragment);
				if (inintCameraDialogFragment != null) {
					// The new callback clears the shared field once the animation has dismissed
					// the dialog, so the next showOpenCameraDialog call creates a fresh one.
					inintCameraDialogFragment.setKaCallback(new IKaDialogCallback() {

						@Override
						public void onDismiss() {
							TaoLog.Logd("ScanFragment",
									"dismissOpenCameraDialog,hasAnyDialog="
											+ hasAnyDialog());
							inintCameraDialogFragment = null;
						}

						@Override
						public void onCancel() {
						}
					});
					inintCameraDialogFragment.startAnimAndDismisDialog();
				}
				// CAMERA_OPENING is not among the tags hasAnyDialog checks, so the closing
				// animation does not hold back the first frame request.
				if (mContext != null) {
					if (!hasAnyDialog()) {
						// 没有任何dialog显示,则请求接收帧
						requestReceptFramePreviewCallback();
					}
				}
			}

		});
	}

	static void dismissOpenCameraDialogWithOutAnim(
			FragmentManager fragmentManager) {
		TaoLog.Logd("ScanFragment",
				"dismissOpenCameraDialogWithOutAnim ,inintCameraDialogFragment ="
						+ inintCameraDialogFragment);
		// Removes the dialog at once and clears the shared field, with no animation and no frame
		// request.
		if (inintCameraDialogFragment != null && fragmentManager != null) {
			removeDialog(fragmentManager.beginTransaction(),
					inintCameraDialogFragment);
			inintCameraDialogFragment = null;
		}
	}

	public void showOpenCameraErrorDialog() {
		mContext.runOnUiThread(new Runnable() {
			public void run() {
				// Removes any earlier camera-error dialog before a new one is shown; when this
				// dialog is dismissed the activity is finished.
				dismissDialog(CAMERA_OPENING_ERROR);
				KakaLibTextDialogFragment kakaLibTextDialogFragment = KakaLibTextDialogFragment
						.newInstance(mContext
								.getString(KakaLibResourceUtil
										.getStringIdByName(
												mContext,
												"kakalib_msg_camera_framework_bug",
												R.string.kakalib_msg_camera_framework_bug)));
				kakaLibTextDialogFragment
						.setKaCallback(new IKaDialogCallback() {
							@Override
							public void onDismiss() {
								mContext.finish();
							}

							@Override
							public void onCancel() {
							}
						});
				kakaLibTextDialogFragment.show(
						mContext.getSupportFragmentManager(),
						CAMERA_OPENING_ERROR);
			}

		});
	}

	void showScanHelpDialog() {
		// Clears the result, request and help slots first so the help dialog is the only tracked
		// dialog, then pauses preview until it is dismissed.
		dismissDialog(CODE_RESULT_FRAGMENT);
		dismissDialog(REQUEST_PRODUCT);
		dismissDialog(SCAN_HELP);
		requestPausePreview();//暂停预览
		KakaLibScanHelpDialogFragment kakaLibScanHelpDialogFragment = KakaLibScanHelpDialogFragment
				.newInstance();
		kakaLibScanHelpDialogFragment.setKaCallback(new IKaDialogCallback() {
			@Override
			public void onDismiss() {
				requestReceptFramePreviewCallback();
			}

			@Override
			public void onCancel() {
			}
		});
		kakaLibScanHelpDialogFragment.show(mContext
				.getSupportFragmentManager(), SCAN_HELP);
	}

	void showHuoYanAD() {
		// Pauses preview and shows the dialog under TAG_HUOYAN_AD; a click or cancel resumes
		// scanning.
		requestPausePreview();//暂停预览
		KakaLibHuoyanADDialogFragment kakaLibHuoyanADDialogFragment = new KakaLibHuoyanADDialogFragment();
		kakaLibHuoyanADDialogFragment.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				requestReceptFramePreviewCallback();
			}
		});
		kakaLibHuoyanADDialogFragment.setKaCallback(new IKaDialogCallback() {

			@Override
			public void onDismiss() {

			}

			@Override
			public void onCancel() {
				requestReceptFramePreviewCallback();
			}
		});
		kakaLibHuoyanADDialogFragment.show(mContext.getSupportFragmentManager(),
				TAG_HUOYAN_AD);
	}

	public boolean hasAnyDialog() {
		// Gates decoding in decodeCodeData and decodeCodeYuvImage; the five tags checked are every
		// tag this class shows dialogs under except CAMERA_OPENING.
		return (hasDialog(CODE_RESULT_FRAGMENT) || hasDialog(REQUEST_PRODUCT)
				|| hasDialog(SCAN_HELP) || hasDialog(TAG_HUOYAN_AD) || hasDialog(CAMERA_OPENING_ERROR));
	}

	/**
	 * 展示商品信息
	 * 
	 * @param productInfo
	 */
	private void showProductMsgDialog(ProductInfo productInfo) {
		// 需要dimiss 这个dialog
		dismissDialog(CODE_RESULT_FRAGMENT);
		// The image binder is created per dialog and handed to it for loading product images, with
		// its progress display turned on.
		ImagePoolBinder imageBinder = new ImagePoolBinder(this.getClass()
				.getName(), (Application) mContext.getApplicationContext(), 1,
				0);
		imageBinder.showProgress(true);
		KakaLibProductDialogFragment kakaLibProductMsgDialogFragment = KakaLibProductDialogFragment
				.newInstance(productInfo);
		kakaLibProductMsgDialogFragment.setImageBinder(imageBinder);
		kakaLibProductMsgDialogFragment
				.setKaCallback(new IKaDialogCallback() {

					@Override
					public void onDismiss() {

					}

					@Override
					public void onCancel() {
						requestReceptFramePreviewCallback();

					}
				});

		kakaLibProductMsgDialogFragment.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				UserTrackHelper.onButtonClick("huoyansdk_barcode_nobarcode_search");
			}
		});
		
		kakaLibProductMsgDialogFragment.show(mContext
				.getSupportFragmentManager(), CODE_RESULT_FRAGMENT);
	}

	/*
	 * 商品未知，去淘宝搜索弹层
	 */
	private void showHasNoPriceDialog(final String keyWord,String code) {
		// 需要dimiss 这个dialog
		dismissDialog(CODE_RESULT_FRAGMENT);

		// Cancelling resumes scanning; the button sends the keyword to
		// goTaobaoClientSearchListActivity and leaves scanning paused.
		KakaLibProductNotInServerErrorDialogFragment kakaLibProductNotInServerErrorDialogFragment = KakaLibProductNotInServerErrorDialogFragment
				.newInstance(keyWord,code);

		kakaLibProductNotInServerErrorDialogFragment
				.setKaCallback(new IKaDialogCallback() {

					@Override
					public void onDismiss() {

					}

					@Override
					public void onCancel() {
						requestReceptFramePreviewCallback();
					}
				});
		kakaLibProductNotInServerErrorDialogFragment.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				UserTrackHelper.onButtonClick("huoyansdk_barcode_nobarcode_search");
				KakaLibCallTaoBaoClientUtil.goTaobaoClientSearchListActivity(mContext,keyWord);
			}
		});
		kakaLibProductNotInServerErrorDialogFragment.show(mContext
				.getSupportFragmentManager(), CODE_RESULT_FRAGMENT);
	}

	/**
	 * 显示请求服务器失败后,给用户提示信息.
	 * 
	 * @param msg
	 */
	private void showRequestProductMsgError(String msg,String code) {
		// 需要dimiss 这个dialog
		dismissDialog(CODE_RESULT_FRAGMENT);

		// Used for unknown barcodes and server failures; msg is the text shown and code is the
		// scanned barcode.
		KakaLibServerErrorDialogFragment serverErrorDialogFragment = KakaLibServerErrorDialogFragment
				.newInstance(msg,code);

		serverErrorDialogFragment
				.setKaCallback(new IKaDialogCallback() {

					@Override
					public void onDismiss() {

					}

					@Override
					public void onCancel() {
						requestReceptFramePreviewCallback();
					}
				});
		serverErrorDialogFragment.show(mContext
				.getSupportFragmentManager(), CODE_RESULT_FRAGMENT);
	}

	/**
	 * 判断是否有Dialog
	 * 
	 * @param tag
	 * @return
	 */
	private boolean hasDialog(String tag) {
		try {
			// A fragment under the tag that is not a DialogFragment throws ClassCastException,
			// which the catch turns into false.
			DialogFragment fragment = (DialogFragment) mContext
					.getSupportFragmentManager()
					.findFragmentByTag(tag);
			TaoLog.Logd("DecodeResultHandler", tag + "=" + fragment);
			if (fragment != null) {
				// KaDialogFragment reports its own shown state through isShow; any other
				// DialogFragment counts only while isVisible is true.
				if (fragment instanceof KaDialogFragment) {
					TaoLog.Logd(
							"DecodeResultHandler",
							tag
									+ ", ((KaDialogFragment) dialogFragment).isShow()"
									+ ((KaDialogFragment) fragment).isShow());
					return ((KaDialogFragment) fragment).isShow();
				}else if(fragment.isVisible()){
					return true;
				}
			}
		} catch (Exception e) {

		}
		// No fragment for the tag, an invisible one, or any exception all mean no dialog.
		return false;
	}
}
