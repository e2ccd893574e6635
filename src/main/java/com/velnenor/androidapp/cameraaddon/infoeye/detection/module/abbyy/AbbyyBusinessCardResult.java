/*
 * Converts an ABBYY MocrBusinessCard into the inherited BusinessCardResult fields while it is
 * being constructed. Each recognized field gets a confidence score, the share of its characters
 * the engine did not mark uncertain, and only fields scoring at least CONFIDENCE_LEVEL are copied
 * into the matching inherited field by type. Address fields also fill city, country, zip code and
 * street from their components. isAcceptable then decides whether the caller should use the
 * result.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.detection.module.abbyy;

import com.abbyy.mobile.ocr4.layout.MocrBcrComponent;
import com.abbyy.mobile.ocr4.layout.MocrBcrField;
import com.abbyy.mobile.ocr4.layout.MocrBusinessCard;
import com.abbyy.mobile.ocr4.layout.MocrCharacter;
import com.abbyy.mobile.ocr4.layout.MocrTextLine;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.BusinessCardResult;
import com.velnenor.androidapp.cameraaddon.infoeye.util.Logger;
import com.velnenor.common.util.StringUtil;

import java.util.List;

/**
 * Holds the result of a ABBYY business card detection and recognition.
 */
public class AbbyyBusinessCardResult extends BusinessCardResult {

    /**
     * Minimum fraction of certain characters for a field to be kept; for example 7 certain of 10
     * characters gives 0.7 and passes, while 5 of 10 gives 0.5 and fails.
     */
    private static final float CONFIDENCE_LEVEL = 0.6f;

    /**
     * Private so instances come only from the from factory; all parsing happens here after the
     * base class receives the card's raw text.
     */
    private AbbyyBusinessCardResult(MocrBusinessCard result) {
        super(result.getText());
        processResult(result);
    }

    public static AbbyyBusinessCardResult from(MocrBusinessCard result) {
        return new AbbyyBusinessCardResult(result);
    }

    /**
     * Checks if the result is acceptable.
     *
     * @return true, if it is acceptable, otherwise false.
     */
    public boolean isAcceptable() {
        // A card counts as usable only when both a name and an email survived the confidence and
        // format checks.
        return !StringUtil.isEmpty(name) && hasSecondaryResult();
    }

    private boolean hasSecondaryResult() {
        return !StringUtil.isEmpty(email);
    }

    private void processResult(MocrBusinessCard result) {
        // These flags keep the first accepted phone and mobile numbers; for Name, Fax, Web, Job,
        // Text and the other types, a later accepted field of the same type overwrites an earlier
        // one.
        boolean foundPhoneNumber = false;
        boolean foundMobileNumber = false;
        for (MocrBcrField mocBcrField : result.getBcrFields()) {
            MocrBcrResult mocrBcrResult = processMocrBcrField(mocBcrField);
            Logger.debug("\n\nText total characters: " + mocrBcrResult.getTotalCharNum());
            Logger.debug("Text confidence: " + mocrBcrResult.getConfidence());
            String textResult = mocrBcrResult.getText();
            Logger.debug("Text: " + textResult);

            // A field with no characters scores 0 and is always excluded.
            if (mocrBcrResult.getConfidence() >= CONFIDENCE_LEVEL) {
                switch (mocBcrField.getType()) {
                    case Name:
                        name = textResult;
                        break;
                    case Phone:
                        if (!foundPhoneNumber) {
                            phone = textResult;
                            foundPhoneNumber = true;
                        }
                        break;
                    case Fax:
                        fax = textResult;
                        break;
                    case Mobile:
                        if (!foundMobileNumber) {
                            mobile = textResult;
                            foundMobileNumber = true;
                        }
                        break;
                    case Email:
                        // In some cases, the OCR could classify a text as email erroneously.
                        // The email should contain at least one "@" and at least one "."
                        if (textResult.indexOf('@') > 0 && textResult.lastIndexOf(".") > 2) {
                            email = textResult;
                        }
                        break;
                    case Web:
                        web = textResult;
                        break;
                    case Address:
                        // Address and company are rebuilt from the field's text lines rather than
                        // textResult, because textResult joins the characters of all lines with no
                        // separator between them.
                        address = separateMultipleFieldsWithSeparator(mocBcrField.getTextLines(), "\n");
                        setAddressDetail(mocBcrField);
                        break;
                    case Company:
                        company = separateMultipleFieldsWithSeparator(mocBcrField.getTextLines(), " ");
                        break;
                    case Job:
                        job = textResult;
                        break;
                    case Text:
                        text = textResult;
                        break;
                    default:
                        break;
                }
            } else {
                Logger.debug("Excluding text: " + textResult);
            }
        }
    }

    /**
     * Joins the line texts with the separator between, not after, the lines: lines "12 Main St"
     * and "Springfield" with "\n" give "12 Main St\nSpringfield". Expects at least one line, since
     * the last line is read unconditionally.
     */
    private String separateMultipleFieldsWithSeparator(List<MocrTextLine> textLines, String separator) {
        StringBuilder address = new StringBuilder();
        for (int i = 0; i < textLines.size() - 1; i++) {
            address.append(textLines.get(i).getText());
            address.append(separator);
        }
        address.append(textLines.get(textLines.size() - 1).getText());

        return address.toString();
    }

    private MocrBcrResult processMocrBcrField(MocrBcrField mocBcrField) {
        // Counts characters not flagged uncertain; its ratio to the total becomes the field's
        // confidence in MocrBcrResult.
        int confidence = 0;
        int totalCharNum = 0;
        StringBuilder textBuffer = new StringBuilder();

        List<MocrTextLine> textLines = mocBcrField.getTextLines();
        for (MocrTextLine textLine : textLines) {
            for (MocrCharacter character : textLine.getCharacters()) {
                if (!character.isUncertain()) {
                    confidence++;
                }
                textBuffer.append(character.getUnicode());
                totalCharNum++;
            }
        }

        return new MocrBcrResult(textBuffer.toString(), totalCharNum, confidence);
    }

    private void setAddressDetail(MocrBcrField mocBcrField) {
        List<MocrBcrComponent> mOcrBcrComponents = mocBcrField.getComponents();
        for (MocrBcrComponent mOcrBcrComponent : mOcrBcrComponents) {
            String textResult = mOcrBcrComponent.getText();
            // Components without text leave the matching inherited field untouched, so a value set
            // by an earlier address field is kept.
            if (textResult == null) { // skipping components that have no value.
                continue;
            }

            Logger.verbose("Setting text result = " + textResult + " for type = " + mOcrBcrComponent.getType());
            switch (mOcrBcrComponent.getType()) {
                case CITY:
                    city = textResult;
                    break;
                case COUNTRY:
                    country = textResult;
                    break;
                case ZIP_CODE:
                    zipCode = textResult;
                    break;
                case STREET_ADDRESS:
                    streetAddress = textResult;
                    break;
                default:
                    Logger.debug("Ignoring Unknown mOcrBcrComponent value");
                    break;
            }
        }
    }

    /**
     * Per-field recognition summary holding the concatenated text, the character count and the
     * count of certain characters.
     */
    private static class MocrBcrResult {

        private int confidence = 0;
        private int totalCharacters = 0;
        private String text = "";

        public MocrBcrResult(String text, int totalNum, int confidence) {
            this.text = text;
            this.totalCharacters = totalNum;
            this.confidence = confidence;
        }

        public int getTotalCharNum() {
            return totalCharacters;
        }

        public String getText() {
            return text;
        }

        public float getConfidence() {
            // Returns 0 for fields without characters instead of dividing by zero.
            return totalCharacters > 0 ? (float) confidence / totalCharacters : 0f;
        }
    }
}
