/*
 * Checks what DecodeResultHandler and the scan screen do with decoded codes: the dialogs they
 * show, the activity they start, the clipboard and the gateway request they send. Each test gets a
 * fresh StandIn, a FragmentActivity host and a handler built after the SDK's HTTP config is set.
 * tearDown closes these and restores the static isJar flag. Results are built by code(), and the
 * tests then wait for a fragment of the expected class under a tag and read its TextViews by
 * resource-id name. SentRequests is active for one stretch of a test and is uninstalled in a
 * finally block.
 */
package com.cyrarex.kakalib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyrarex.kaka.decode.DecodeResult;
import com.cyrarex.kakalib.api.KaKaLibApiProcesser;
import com.cyrarex.kakalib.api.beans.TBBarcodeResult;
import com.cyrarex.kakalib.util.KaKaLibConfig;
import com.cyrarex.kakalib.views.KakaLibProductDialogFragment;
import com.cyrarex.kakalib.views.KakaLibProductNotInServerErrorDialogFragment;
import com.cyrarex.kakalib.views.KakaLibQRUrlDialogFragment;
import com.cyrarex.kakalib.views.KakaLibQrTextDialogFragment;
import com.cyrarex.kakalib.views.KakaLibServerErrorDialogFragment;
import com.cyrarex.kakalib.views.KakaLibTextDialogFragment;
import com.google.zxing.BarcodeFormat;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.Callable;

import standin.server.StandIn;

/**
 * What a decoded barcode or QR code leads to, with the shop gateway and the
 * library's texts served by the stand-in servers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DecodeResultHandlerTest {
    /**
     * Fragment tags for looking up results: product and QR text dialogs sit under CODE_RESULT,
     * while the QR address check and the network-error text sit under REQUEST.
     */
    private static final String CODE_RESULT = "CODE_RESULT_FRAGMENT";
    private static final String REQUEST = "requestProduct";

    private StandIn standIn;
    private ActivityController<FragmentActivity> host;
    private FragmentActivity activity;
    private DecodeResultHandler handler;

    @Before
    public void setUp() throws IOException {
        standIn = StandIn.start();
        standIn.mapForThisRun();
        host = Robolectric.buildActivity(FragmentActivity.class).setup();
        activity = host.get();
        // As the library's start-up does (KaKaLibApplication): its key and secret for the SDK.
        KaKaLibApiProcesser.initHttpConfig(activity, KaKaLibApiProcesser.getAPPKey(),
                KaKaLibApiProcesser.getAppsecret());
        // The handler is created only after initHttpConfig has run.
        handler = new DecodeResultHandler(activity);
    }

    @After
    public void tearDown() {
        // isJar is a static field that shopLookupOpensResultScreen sets to false; putting it back
        // to true here keeps later tests from inheriting false.
        KaKaLibConfig.isJar = true;
        host.pause().stop().destroy();
        standIn.close();
    }

    /**
     * A scanned barcode is looked up through the gateway, in a request signed with the
     * library's secret that does not carry the secret, and the product is shown.
     */
    @Test
    public void scannedBarcodeShowsProductFromGateway() {
        // Requests are recorded only between install and uninstall; the finally block uninstalls
        // even when the wait for the dialog fails.
        SentRequests sent = SentRequests.install();
        ScanScreen screen = new ScanScreen();
        try {
            screen.openCamera();
            // The EAN-13 frame goes through the real scan screen instead of calling the handler
            // directly.
            screen.showCode("6901234567892", BarcodeFormat.EAN_13);
            waitForDialog(screen.activity, CODE_RESULT, KakaLibProductDialogFragment.class);
        } finally {
            sent.uninstall();
        }
        View product = dialog(screen.activity, CODE_RESULT).getView();
        assertEquals("Jasmine green tea, 500ml bottle", text(product, "textViewProductName"));
        assertEquals("网上最低价：¥3.50", text(product, "textViewProductOnLinePrice"));
        screen.close();

        Map<String, String> request = sent.api(KaKaLibApiProcesser.BAR_API);
        assertEquals("2.0", request.get("v"));
        assertEquals(KaKaLibApiProcesser.getAPPKey(), request.get("appKey"));
        // The signature must be 32 upper-case hex digits, and the secret itself must not be among
        // the sent parameters.
        assertTrue(request.get("sign").matches("[0-9A-F]{32}"));
        assertNull(request.get("appSecret"));
        // The code and its kind travel as a JSON string in the data parameter.
        JSONObject data = JSON.parseObject(request.get("data"));
        assertEquals("6901234567892", data.getString("content"));
        assertEquals("barcode", data.getString("type"));
    }

    /** The shop lookup (library not built in) opens the result screen with the product. */
    @Test
    public void shopLookupOpensResultScreen() {
        // With isJar false, the lookup starts an activity instead of showing a dialog; tearDown
        // sets the flag back.
        KaKaLibConfig.isJar = false;
        handler.handleDecodeResult(code(0, "6901234567892"));
        ScanScreen.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return shadowOf(activity).peekNextStartedActivity() != null;
            }
        });
        // The product travels in the intent as a Serializable extra under KEY_OF_PRODUCT, which
        // the result screen also uses as its fragment tag.
        Intent next = shadowOf(activity).getNextStartedActivity();
        TBBarcodeResult result = (TBBarcodeResult) next.getSerializableExtra("KEY_OF_PRODUCT");
        assertEquals("Jasmine green tea 500ml", result.getKeyword());

        // The result screen is built from that same intent, so what it shows comes from the passed
        // product.
        KakaLibProductResultActivity screen =
                Robolectric.buildActivity(KakaLibProductResultActivity.class, next).setup().get();
        View product = screen.getSupportFragmentManager().findFragmentByTag("KEY_OF_PRODUCT").getView();
        assertEquals("Jasmine green tea, 500ml bottle", text(product, "textViewProductName"));
        assertEquals("网上最低价：¥3.50", text(product, "textViewProductPrice"));
    }

    /**
     * A known code without prices, an unknown code (its leading 0 dropped), a lookup the gateway
     * does not answer and one without a network each get their own dialog.
     */
    @Test
    public void barcodeRepliesLeadToTheirDialogs() throws IOException {
        // 6907654321096 is a known product without prices, so the not-in-server dialog shows its
        // title.
        handler.handleDecodeResult(code(0, "6907654321096"));
        waitForDialog(activity, CODE_RESULT, KakaLibProductNotInServerErrorDialogFragment.class);
        assertEquals("Paper notebook A5", text(dialog(activity, CODE_RESULT).getView(), "textViewProductTitle"));

        // An unknown code: the error dialog shows it without its leading 0, so 0123456789012
        // becomes 123456789012.
        handler.handleDecodeResult(code(0, "0123456789012"));
        waitForDialog(activity, CODE_RESULT, KakaLibServerErrorDialogFragment.class);
        View error = dialog(activity, CODE_RESULT).getView();
        assertTrue(text(error, "textViewProductErrorTitle").startsWith("发现未知商品条码"));
        assertEquals("123456789012", text(error, "textViewProductErrorBarcode"));

        // While unanswered is installed, the lookup gets no reply and a text dialog appears under
        // REQUEST.
        SentRequests unanswered = SentRequests.unanswered();
        try {
            handler.handleDecodeResult(code(0, "6901234567892"));
            waitForDialog(activity, REQUEST, KakaLibTextDialogFragment.class);
        } finally {
            unanswered.uninstall();
        }
        // The unanswered lookup shows the same message that the offline case below is checked
        // against.
        assertEquals("网络不可用，请设置网络", text(dialog(activity, REQUEST).getView(), "aaa"));

        // The earlier REQUEST dialog is removed first; otherwise the instanceof check below could
        // pass on the old one.
        activity.getSupportFragmentManager().beginTransaction().remove(dialog(activity, REQUEST)).commit();
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the active network info leaves the ConnectivityManager reporting no network.
        shadowOf(cm).setActiveNetworkInfo(null);
        handler.handleDecodeResult(code(0, "6901234567892"));
        ScanScreen.idle();
        assertTrue(dialog(activity, REQUEST) instanceof KakaLibTextDialogFragment);
        assertEquals("网络不可用，请设置网络", text(dialog(activity, REQUEST).getView(), "aaa"));
    }

    /** A QR web address is checked first; a harmful one is warned about in red. */
    @Test
    public void qrUrlIsCheckedAndWarnedAbout() {
        // Type 1 marks QR content; an http address goes to the URL dialog.
        handler.handleDecodeResult(code(1, "http://malware.example/x"));
        // Only one main-looper task is run, so the dialog is still in its checking state when it
        // is inspected.
        shadowOf(Looper.getMainLooper()).runOneTask();
        View url = dialog(activity, REQUEST).getView();
        assertTrue(dialog(activity, REQUEST) instanceof KakaLibQRUrlDialogFragment);
        assertEquals("http://malware.example/x", text(url, "dailog_qr_content"));
        assertEquals("正在检测网址是否安全", text(url, "dailog_qr_url_status"));
        // The loading image is visible while the check runs and is gone once the verdict is shown.
        assertEquals(View.VISIBLE, url.findViewById(id("loadingImageView")).getVisibility());

        final TextView status = (TextView) url.findViewById(id("dailog_qr_url_status"));
        // The red text colour marks the verdict as harmful; the test waits for it and then checks
        // the warning text.
        ScanScreen.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return status.getCurrentTextColor() == Color.RED;
            }
        });
        assertEquals("该网址是恶意网址，会带来安全风险，请不要访问。", status.getText().toString());
        assertEquals(View.GONE, url.findViewById(id("loadingImageView")).getVisibility());
    }

    /** Without the server check, a scanned QR web address leaves the scanner scanning. */
    @Test
    public void qrUrlWithoutServerCheckGoesOnScanning() {
        // Static flag, put back to true in the finally block so that the other tests still check
        // addresses.
        KaKaLibConfig.needQRSafeCheckFromKakaServer = false;
        ScanScreen screen = new ScanScreen();
        try {
            screen.openCamera();
            screen.showCode("http://www.example.com/", BarcodeFormat.QR_CODE);
            // The lock view's private frameRect being set shows the code was outlined.
            final View lock = screen.fragment().getView().findViewById(screen.id("imageViewLock"));
            ScanScreen.waitFor(new Callable<Boolean>() {
                public Boolean call() {
                    return ScanScreen.field(lock, "frameRect") != null;
                }
            });
            // A visible scan window shows the screen is still scanning.
            View scanWindow = screen.fragment().getView().findViewById(screen.id("barCodeScanView"));
            assertEquals(View.VISIBLE, scanWindow.getVisibility());
        } finally {
            KaKaLibConfig.needQRSafeCheckFromKakaServer = true;
            screen.close();
        }
    }

    /** QR text is shown in a dialog whose button copies it. */
    @Test
    public void qrTextIsShownAndCopied() {
        handler.handleDecodeResult(code(1, "Meet at gate 4"));
        ScanScreen.idle();
        View text = dialog(activity, CODE_RESULT).getView();
        assertTrue(dialog(activity, CODE_RESULT) instanceof KakaLibQrTextDialogFragment);
        assertEquals("Meet at gate 4", text(text, "dailog_qr_content"));

        // The copy button puts the text on the clipboard and confirms with a toast.
        text.findViewById(id("qr_text_copy")).performClick();
        ScanScreen.idle();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Meet at gate 4", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制到剪贴板", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Builds a decode result by hand; these tests use type 0 for barcodes and 1 for QR content.
     */
    private static DecodeResult code(int type, String text) {
        DecodeResult result = new DecodeResult();
        result.type = type;
        result.strCode = text;
        return result;
    }

    /**
     * isInstance is false for null, so the wait ends only when a fragment under the tag exists and
     * has the expected class, not while an earlier dialog of another class sits there.
     */
    private static void waitForDialog(final FragmentActivity activity, final String tag, final Class<?> type) {
        ScanScreen.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return type.isInstance(dialog(activity, tag));
            }
        });
    }

    private static Fragment dialog(FragmentActivity activity, String tag) {
        return activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /**
     * Resolves an id by its resource name at run time; getIdentifier returns 0 for an unknown
     * name.
     */
    private static int id(String name) {
        Context c = RuntimeEnvironment.getApplication();
        return c.getResources().getIdentifier(name, "id", c.getPackageName());
    }

    private static String text(View root, String id) {
        TextView view = (TextView) root.findViewById(id(id));
        // The id name is the failure message, so a misspelled or missing view is named in the
        // report.
        assertNotNull(id, view);
        return view.getText().toString();
    }
}
