package com.velnenor.androidapp.cameraaddon.infoeye.util;

import android.graphics.Paint;

/**
 * Helpers for text.
 */
public final class TextUtil {

    private TextUtil() {
    }

    /**
     * @return true when the text is null or has no characters
     */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /**
     * Wraps text so that no line is wider than maxWidth when drawn with paint. Lines break at spaces
     * where possible; a word wider than maxWidth is broken inside. Existing line breaks are kept.
     *
     * @return the text with line breaks inserted
     */
    public static String breakText(Paint paint, String text, float maxWidth) {
        if (isEmpty(text)) {
            return text;
        }
        StringBuilder result = new StringBuilder();
        String[] paragraphs = text.split("\n", -1);
        for (int p = 0; p < paragraphs.length; p++) {
            if (p > 0) {
                result.append('\n');
            }
            String rest = paragraphs[p];
            while (rest.length() > 0) {
                int count = paint.breakText(rest, true, maxWidth, null);
                if (count >= rest.length()) {
                    result.append(rest);
                    break;
                }
                count = Math.max(count, 1);
                int space = rest.lastIndexOf(' ', count);
                int end = space > 0 ? space : count;
                result.append(rest, 0, end).append('\n');
                rest = rest.substring(space > 0 ? space + 1 : count);
            }
        }
        return result.toString();
    }
}
