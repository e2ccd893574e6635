/*
 * Wraps raw OCR text read from the JSON key "text" and turns it into a search string; accept
 * routes it to the visitor's OcrResult overload, and toString shows the class name with the raw
 * text.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.detection.result;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.velnenor.androidapp.cameraaddon.infoeye.R;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.visitor.DetectionResultVisitor;
import com.velnenor.androidapp.cameraaddon.infoeye.util.StringEditor;
import com.velnenor.androidapp.cameraaddon.infoeye.util.TextUtil;

public class OcrResult extends DetectionResult {

    @SerializedName("text")
    private String text;

    public OcrResult(String result) {
        this.text = result;
    }

    public String getText() {
        return text;
    }

    public String getCleanedValue(Context context) {
        final String ocrText = getText();
        String searchText = "";
        // Null or empty text yields an empty string rather than null.
        if (TextUtil.isEmpty(ocrText)) {
            searchText = "";
        } else {
            //remove all new line, space, tabs...
            searchText = ocrText.replaceAll("\\s+", " ").trim();
            // The limit comes from an integer resource and is applied after whitespace is
            // collapsed, so it counts visible characters plus single spaces; for example "
            // Big\n\tSale " becomes "Big Sale" before truncation.
            int limit = context.getResources().getInteger(R.integer.ocrSearchCharacterLimit);
            StringEditor stringEditor = new StringEditor(searchText);
            searchText = stringEditor.truncate(limit, null).toString();
        }
        return searchText;
    }

    @Override
    public void accept(DetectionResultVisitor visitor) {
        visitor.visit(this);
    }

    @Override
    public String toString() {
        return "{ "
                + OcrResult.class.getSimpleName()
                + " : "
                + this.getText()
                + " }";
    }
}
