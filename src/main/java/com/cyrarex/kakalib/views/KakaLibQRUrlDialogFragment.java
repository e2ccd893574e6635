/*
 * Shows a scanned URL in a dialog, lets the user copy it, and shows a safety verdict that arrives
 * later from the caller. onCreateView builds the view and at once puts it into the checking state,
 * with a running loading animation. A caller later passes the check result to
 * updateStatusUrlResult, which stops the animation and shows one of three verdicts: black, white,
 * or neither. The destroyView flag is cleared in onCreateView and set in onDestroyView, so a late
 * result is dropped once the view is gone. The onClick override opens the URL in a browser after
 * the base class handles the click.
 */
package com.cyrarex.kakalib.views;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.taobao.util.TaoLog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrarex.kakalib.api.beans.DBarcodeSafeResult;
import com.cyrarex.kakalib.util.KaKaLibUtils;
import com.cyrarex.kakalib.util.KakaLibResourceUtil;
import com.cyrarex.kakalib.util.ToastUtil;
import com.velnenor.androidapp.cameraaddon.infoeye.R;

public class KakaLibQRUrlDialogFragment extends KaDialogFragment {

    /**
     * View references captured in onCreateView and reused by both status methods. They refer to
     * the current view only while destroyView is false.
     */
    private TextView qrURlSafeStatusTextView;
    private ImageView qrUrlSafeStatusImageView;
    private ImageView loadingImageView;
    private String   url;
    private ImageView qrUrlImg;

    /**
     * The URL goes into the argument Bundle under "url", the same key onCreateView reads, so it
     * survives re-creation of the fragment.
     */
    public static KakaLibQRUrlDialogFragment newInstance(String text) {
        KakaLibQRUrlDialogFragment f = new KakaLibQRUrlDialogFragment();

        // Supply the url as an argument.
        Bundle args = new Bundle();
        args.putString("url", text);
        f.setArguments(args);

        return f;
    }

    
    
    /**
     * True from onDestroyView until the next onCreateView. updateStatusUrlResult checks it so that
     * a result arriving after teardown does not touch views that are no longer shown.
     */
    private boolean destroyView;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        destroyView = false;
        url = getArguments().getString("url");
        View v = inflater.inflate(KakaLibResourceUtil.getLayoutIdByName(getActivity(),"kakalib_dialog_qr_url_result", R.layout.capture_tip_row), container, false);
        qrUrlImg = (ImageView) v.findViewById(KakaLibResourceUtil.getIdByName(getActivity(),"qr_url_icon", R.id.bookYearLabel));
        // Starts with the text icon; updateStatusChecking, called at the end of this method,
        // replaces it with the web icon straight away.
        qrUrlImg.setImageResource(KakaLibResourceUtil.getDrawableIdByName(getActivity(),"kakalib_text_icon", com.google.android.gms.R.drawable.common_signin_btn_icon_focus_dark));
        qrUrlSafeStatusImageView = (ImageView)v.findViewById(KakaLibResourceUtil.getIdByName(getActivity(),"qr_url_icon_safe_status", R.id.bookInfoYear));
        // The safe-status badge stays hidden until a result that is not black arrives.
        qrUrlSafeStatusImageView.setVisibility(View.INVISIBLE);
        loadingImageView = (ImageView)v.findViewById(KakaLibResourceUtil.getIdByName(getActivity(),"loadingImageView", R.id.shoppingInfoContainer));
        TextView qrUrlTextView = (TextView) v.findViewById(KakaLibResourceUtil.getIdByName(getActivity(),"dailog_qr_content", R.id.bookPublisherLabel));
        qrUrlTextView.setText(url);
        qrUrlTextView.setTextColor(Color.BLUE);
        qrURlSafeStatusTextView = (TextView) v.findViewById(KakaLibResourceUtil.getIdByName(getActivity(),"dailog_qr_url_status", R.id.bookExpandCollapseArrow));
        ImageButton qrTextCopy = (ImageButton) v.findViewById(KakaLibResourceUtil.getIdByName(getActivity(),"qr_text_copy", R.id.bookInfoPublisher));
        qrTextCopy.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                // Copies the url field read from the arguments, not the text view's contents. The
                // toast reports whether the clipboard copy succeeded.
                if (KaKaLibUtils.copyTextToClipboard(getActivity(), url)) {
                    ToastUtil.toastShortMsg(
                            getActivity(), KakaLibResourceUtil.getStringIdByName(getActivity(),"copyed", 2131165201));
                } else {
                    ToastUtil.toastShortMsg(
                            getActivity(), KakaLibResourceUtil.getStringIdByName(getActivity(),"copyError", 2131165202));
                }
            }
        });
        // The checking state is entered here because the views it changes exist only after
        // inflation; calling it earlier would dereference null fields.
        updateStatusChecking();
        return v;

    }

    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        destroyView = true;
    }
    
    @SuppressLint("ResourceAsColor")
    public void updateStatusChecking() {
        qrURlSafeStatusTextView.setText("正在检测网址是否安全");
        qrURlSafeStatusTextView.setTextColor(KakaLibResourceUtil.getColorByName(getActivity(),"kakalib_color_gray", R.raw.food));
        loadingImageView.setVisibility(View.VISIBLE);
        AnimationDrawable animationDrawable = (AnimationDrawable)loadingImageView.getDrawable();
        animationDrawable.start();
        qrUrlImg.setImageResource(KakaLibResourceUtil.getDrawableIdByName(getActivity(),"kakalib_url_web_icon", com.google.android.gms.R.drawable.common_signin_btn_text_disabled_light));
        qrUrlSafeStatusImageView.setVisibility(View.INVISIBLE);
    }
    
    
    @SuppressLint("ResourceAsColor")
    public void updateStatusUrlResult(DBarcodeSafeResult dBarcodeSafeResult) {
        // Drops the result when the view has been destroyed or the fragment has no activity,
        // because the view fields and the resource lookups below need both.
        if (destroyView || getActivity() == null || this == null || this.isDetached()) {
            return;
        }
        // Hides and stops the loading animation before any verdict is shown, undoing what
        // updateStatusChecking started.
        loadingImageView.setVisibility(View.GONE);
        AnimationDrawable animationDrawable = (AnimationDrawable)loadingImageView.getDrawable();
        animationDrawable.stop();
        // A null result is replaced by one whose security is "U", so a verdict is still shown and
        // the dialog does not stay in the loading state.
        if (dBarcodeSafeResult == null) {
            dBarcodeSafeResult = new DBarcodeSafeResult();
            dBarcodeSafeResult.setSecurity("U");
        }
        // The black verdict shows red warning text and the black icon, with no badge. Every other
        // result goes to the else branch, which shows the badge and chooses between the white and
        // the unknown text and image.
        if (dBarcodeSafeResult.isUrlBlack()) {
            qrURlSafeStatusTextView.setText("该网址是恶意网址，会带来安全风险，请不要访问。");
            qrURlSafeStatusTextView.setTextColor(Color.RED);
            qrUrlImg.setImageResource(KakaLibResourceUtil.getDrawableIdByName(getActivity(),"kakalib_url_black_icon", com.google.android.gms.R.drawable.common_signin_btn_text_disabled_focus_dark));
            qrUrlSafeStatusImageView.setVisibility(View.INVISIBLE);
        } else {
            
            qrUrlImg.setImageResource(KakaLibResourceUtil.getDrawableIdByName(getActivity(),"kakalib_url_web_icon", com.google.android.gms.R.drawable.common_signin_btn_text_disabled_light));
            qrUrlSafeStatusImageView.setVisibility(View.VISIBLE);
            TaoLog.Logd("TAG", "getActivity() ==" + getActivity());
            qrURlSafeStatusTextView.setTextColor(KakaLibResourceUtil.getColorByName(getActivity(),"kakalib_color_gray", R.raw.food));
            if (dBarcodeSafeResult.isUrlWhite()) {
                qrURlSafeStatusTextView.setText("可信任安全网址");
                qrUrlSafeStatusImageView.setImageResource(KakaLibResourceUtil.getDrawableIdByName(getActivity(),"kakalib_url_white", com.google.android.gms.R.drawable.common_signin_btn_text_focus_dark));
            } else {
                qrURlSafeStatusTextView.setText("非淘宝网址，请谨慎访问");
                qrUrlSafeStatusImageView.setImageResource(KakaLibResourceUtil.getDrawableIdByName(getActivity(),"kakalib_url_unknown", com.google.android.gms.R.drawable.common_signin_btn_text_disabled_focus_light));
            }
        }
    }

    /**
     * Runs the base class click handling first, then opens the stored URL in a browser.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        KaKaLibUtils.openAnUrlByBrowser(getActivity(), url);
    }
    
}
