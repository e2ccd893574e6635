package com.velnenor.androidapp.cameraaddon.infoeye.util;

/**
 * Editor for String objects in a chained command fashion.
 * The object is a wrapper for a string, and each method will apply a edit to the string.
 * The string can be fetched using the toString() method.
 */
public class StringEditor {

    /**
     * The string used for editing.
     */
    private String mText;

    /**
     * Creates an instance with a string to edit. The String objects may not be null.
     * @throws NullPointerException On null input.
     */
    public StringEditor(String str) {
        if (str == null) {
            throw new NullPointerException("String can't be null.");
        }
        mText = str;
    }

    /**
     * Fetches the edited String. Never null.
     */
    public String toString() {
        return mText;
    }

    /**
     * Truncates the string to a certain length. If the cut string contains a period after its
     * first character, the string is cut right after the last period.
     * If no period is found the ellipsis string will be appended instead.
     * @param length Length of the final String. (Set to < 1 or > mText.length() to disregard.)
     * @param ellipsis String that will indicate a truncated string.
     * @return StringEditor object with the truncated string contents.
     */
    public StringEditor truncate(int length, String ellipsis) {
        // A length of 0 or less, or one at or above the text length, leaves the text unchanged.
        if (length > 0 && mText.length() > length) {
            // substring is exclusive at end index, so this keeps exactly length characters.
            mText = mText.substring(0, length);

            // Find the last dot
            int index = mText.lastIndexOf(".");
            // A dot at index 0 does not count, so the text falls through to the ellipsis.
            if (index > 0) {
                mText = mText.substring(0, index + 1);
            } else if (ellipsis != null) {
                mText = mText + ellipsis;
            }
        }
        return this;
    }

    /**
     * Truncates the string, using "..." as ellipsis.
     * @param length length of truncated string.
     * @see #truncate(int, String)
     */
    public StringEditor truncate(int length) {
        return truncate(length, "...");
    }

    /**
     * Replaces all newlines and other return escapes (\r \n etc.) with a supplied string.
     * Note: if argument it null the return escapes will be left unchanged.
     * @param replacement The string to replace the return escapes with, pass null to disregard.
     * @return The StringEditor.
     */
    public StringEditor replaceReturns(String replacement) {
        if (replacement != null) {
            // A run of mixed \r and \n characters becomes a single replacement, so "a\r\nb"
            // becomes "a" + replacement + "b".
            mText = mText.replaceAll("[\r\n]+", replacement);
        }
        return this;
    }

    /**
     * Replaces all whitespaces (including \n \t & \r) with a supplied string (or empty string).
     * Note: if argument it null the whitespaces will be left unchanged.
     * @param replacement The string to replce the whitespaces with, pass null to disregard.
     * @return The StringEditor.
     */
    public StringEditor replaceWhitespace(String replacement) {
        if (replacement != null) {
            // A run of any whitespace becomes a single replacement.
            mText = mText.replaceAll("\\s+", replacement);
        }
        return this;
    }
}
