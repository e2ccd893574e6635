/*
 * Null-tolerant string tests, plus joining, word limiting and title casing of strings. Throughout
 * the checks, null and zero-length sequences count as the same empty value.
 */
package com.velnenor.common.util;

/**
 * Util String class.
 */
public class StringUtil {

    public static final String EMPTY_STRING = "";

    public static boolean isEmpty(CharSequence charSequence) {
        return ((charSequence == null) || (charSequence.length() == 0));
    }

    public static boolean isEmpty(CharSequence... charSequences) {
        // True when no sequences are given or when every given one is empty; a single non-empty
        // sequence makes it false.
        if ((charSequences == null) || (charSequences.length == 0)) {
            return true;
        }

        for (CharSequence charSequence : charSequences) {
            if (!isEmpty(charSequence)) {
                return false;
            }
        }

        return true;
    }

    public static boolean isNotEmpty(CharSequence charSequence) {
        return (charSequence != null && charSequence.length() > 0);
    }

    public static boolean areEqual(CharSequence s1, CharSequence s2) {
        return !areNotEqual(s1, s2);
    }

    public static boolean areNotEqual(CharSequence s1, CharSequence s2) {
        // Null and empty compare as equal, so areEqual(null, "") is true; only when both have text
        // does equals decide.
        return isEmpty(s1) ? isNotEmpty(s2) : isEmpty(s2) ? isNotEmpty(s1) : !s1.equals(s2);
    }

    /**
     *
     * @param delimeter the delimeter to be used for joining strings.
     * @param strings to be joined.
     * @return resulting string from joining.
     */
    public static String join(String delimeter, String... strings) {
        if (strings == null || delimeter == null) {
            throw new IllegalArgumentException("You pass null, I throw exception");
        }
        // The delimiter goes only between elements, so join(",", "a", "b", "c") gives "a,b,c" and
        // a single element comes back alone; a null element is appended as the text null.
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < strings.length; i++) {
            builder.append(strings[i]);
            if (i < strings.length - 1) {
                builder.append(delimeter);
            }
        }
        return builder.toString();
    }

    /**
     * Limits the words by a certain value.
     * @param inputString inputString.
     * @param maxNumberOfWords max number of words to return.
     * @return String with a maximum number of words.
     */
    public static String limitWords(String inputString, int maxNumberOfWords) {
        StringBuilder stringBuilder = new StringBuilder();
        // Splits on single spaces, so runs of spaces yield empty tokens that count toward the
        // limit; "a b c" with 2 gives "a b", and trim drops the trailing space.
        String[] stringArray = inputString.split(" ");

        for (int i = 0; i < stringArray.length && i < maxNumberOfWords; i++) {
            stringBuilder.append(stringArray[i] + " ");
        }

        return stringBuilder.toString().trim();
    }

    /**
     * Converts a string into title case based on delimiters.
     */
    public static String convertToTitleCase(String input, char... delimiters) {
        // Calling with no delimiters passes an empty array and returns the input unchanged;
        // whitespace splitting needs an explicit null array.
        int delimiterCount = (delimiters == null) ? -1 : delimiters.length; // null is whitespace

        if (StringUtil.isEmpty(input) || (delimiterCount == 0)) {
            return input;
        }

        char[] chars = input.toCharArray();
        boolean isNextCharCapitalize = true;

        for (int i = 0; i < chars.length; i++) {
            char ch = chars[i];
            if (isDelimiter(ch, delimiters)) {
                isNextCharCapitalize = true;
            } else if (isNextCharCapitalize) {
                // Only the first character after each delimiter changes, so with '-' "hello-world"
                // becomes "Hello-World" and all other letters keep their case.
                chars[i] = Character.toTitleCase(ch);
                isNextCharCapitalize = false;
            }
        }
        return new String(chars);
    }

    private static boolean isDelimiter(char ch, char[] delimiters) {
        if (delimiters == null) {
            return Character.isWhitespace(ch);
        }

        for (char delimiter : delimiters) {
            if (ch == delimiter) {
                return true;
            }
        }

        return false;
    }
}
