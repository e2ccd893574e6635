/*
 * Shows plain text decoded from a QR code in a dialog, with a type icon and a copy button.
 * newInstance stores the text in the argument Bundle, and onCreateView reads it into mText and
 * displays it through KaKaLibUtils.setTextViewFilterUrl. The copy button's listener copies that
 * same mText to the clipboard and shows a success or failure toast. The class's own onClick does
 * nothing.
 */
package com.cyrarex.kakalib.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrarex.kakalib.util.KaKaLibUtils;
import com.cyrarex.kakalib.util.KakaLibResourceUtil;
import com.cyrarex.kakalib.util.ToastUtil;
import com.velnenor.androidapp.cameraaddon.infoeye.R;

public class KakaLibQrTextDialogFragment extends KaDialogFragment implements
        View.OnClickListener {

    /**
     * Text read from the arguments in onCreateView. The copy listener reads this field, so the
     * field is set only once the view exists.
     */
    private String mText;

    public static KakaLibQrTextDialogFragment newInstance(String text) {
        KakaLibQrTextDialogFragment f = new KakaLibQrTextDialogFragment();

        // Supply the text as an argument.
        Bundle args = new Bundle();
        args.putString("text", text);
        f.setArguments(args);

        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        mText = getArguments().getString("text");
        View v = inflater.inflate(KakaLibResourceUtil.getLayoutIdByName(getActivity(),"kakalib_dialog_qr_text_result", R.layout.camera_button_layer), container, false);
        ImageView qrTypeImg = (ImageView) v.findViewById(KakaLibResourceUtil.getIdByName(getActivity(),"qr_product_img", R.id.bookInfoDescription));
        qrTypeImg.setImageResource(KakaLibResourceUtil.getDrawableIdByName(getActivity(),"kakalib_text_icon", com.google.android.gms.R.drawable.common_signin_btn_icon_focus_dark));

        TextView qrContent = (TextView) v.findViewById(KakaLibResourceUtil.getIdByName(getActivity(),"dailog_qr_content", R.id.bookPublisherLabel));
        // Uses setTextViewFilterUrl rather than a plain setText, so that helper, not this class,
        // decides how the text is shown.
        KaKaLibUtils.setTextViewFilterUrl(getActivity(), qrContent, mText);
        ImageButton qrTextCopy = (ImageButton) v.findViewById(KakaLibResourceUtil.getIdByName(getActivity(),"qr_text_copy", R.id.bookInfoPublisher));
        
        qrTextCopy.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Copies mText, the raw argument, rather than what the text view displays. The
                // toast reports whether the copy worked.
                if (KaKaLibUtils.copyTextToClipboard(getActivity(), mText)) {
                    ToastUtil.toastShortMsg(
                            getActivity(), KakaLibResourceUtil.getStringIdByName(getActivity(),"copyed", 2131165201));
                } else {
                    ToastUtil.toastShortMsg(
                            getActivity(), KakaLibResourceUtil.getStringIdByName(getActivity(),"copyError", 2131165202));
                }
            }
        });
        
        return v;
    }

    /**
     * Does nothing; the only action in this dialog is the copy button's own listener.
     */
    @Override
    public void onClick(View v) {
         
    }

}
