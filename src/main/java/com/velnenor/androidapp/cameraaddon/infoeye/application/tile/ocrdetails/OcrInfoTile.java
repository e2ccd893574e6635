/*
 * Shows the recognized OCR text in a tile and lets the user copy it to the clipboard. The
 * constructor only stores the result. Text, links, visibility and the save button's listener are
 * set in onAttachedToWindow, which reads the injected view fields. A click on the button calls
 * copyToClipboard, and accept lets a TileVisitor handle this tile type.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.tile.ocrdetails;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.text.util.Linkify;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.velnenor.androidapp.cameraaddon.infoeye.R;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.OcrResult;
import com.velnenor.androidapp.cameraaddon.infoeye.util.TextUtil;
import com.velnenor.androidapp.cameraaddon.infoeye.view.TileView;
import com.velnenor.androidapp.cameraaddon.infoeye.view.TileVisitor;

/**
 * Tile for the Ocr result.
 */

public class OcrInfoTile extends TileView {

    @InjectView(R.id.ocrTextResult)
    TextView mResultView;

    @InjectView(R.id.ocrSave)
    View mSaveButton;

    private OcrResult mResult;

    OcrInfoTile(Context context, OcrResult ocrResult) {
        super(context, R.layout.ocr_details);
        mResult = ocrResult;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // With empty text, the result view keeps its layout visibility and the save button gets no
        // listener here.
        if (!TextUtil.isEmpty(mResult.getText())) {
            mResultView.setText(mResult.getText().trim());
            // Linkify.ALL turns web addresses, email addresses, phone numbers and map addresses in
            // the text into clickable links.
            Linkify.addLinks(mResultView, Linkify.ALL);
            mResultView.setVisibility(View.VISIBLE);
            mSaveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The text is read from mResult when clicked and trimmed the same way as the
                    // displayed text.
                    copyToClipboard(mResult.getText().trim());
                }
            });
        }
    }

    void copyToClipboard(String text) {
        // Empty text is skipped, so no empty clip or toast appears. The clip is labelled with the
        // labelTitle string.
        if (!TextUtils.isEmpty(text)) {
            ClipboardManager clipboard = (ClipboardManager) getContext()
                    .getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText(
                    getResources().getText(R.string.labelTitle), text);
            clipboard.setPrimaryClip(clip);
            Toast.makeText(getContext(),
                    getResources().getText(R.string.copyToClipboard),
                    Toast.LENGTH_SHORT).show();

        }
    }

    @Override
    public void accept(TileVisitor visitor) {
        visitor.visit(this);
    }
}
