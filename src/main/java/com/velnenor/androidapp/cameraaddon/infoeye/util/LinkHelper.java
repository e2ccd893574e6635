/*
 * Turns a tagged stretch of a TextView's text into a link that starts a given intent. linkify
 * copies the current text into a SpannableStringBuilder, addSpan strips each startTag/endTag pair
 * and attaches the span to the text between them, and the view then gets LinkMovementMethod so
 * that taps are delivered to the span.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.util;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.velnenor.androidapp.cameraaddon.infoeye.R;

public class LinkHelper {

    private final Context context;

    public LinkHelper(Context context) {
        this.context = context;
    }

    public void linkify(TextView textView, String startTag, String endTag, Intent intent) {
        ClickableSpan span = new IntentLaunchingSpan(context, intent);

        // Building from the view's current text keeps any spans it already carries.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(
                textView.getText());
        addSpan(spannableStringBuilder, span, startTag, endTag);

        textView.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * For "Read [terms] now" with tags [ and ], the start tag is found at 5 and the end tag at 11;
     * "[terms]" is replaced by "terms", the span covers 5 to 10, and i becomes 9, so after i++ the
     * scan resumes at 10, just past the link text.
     */
    private void addSpan(SpannableStringBuilder spannableStringBuilder, ClickableSpan span,
            String startTag, String endTag) {

        // Only compare where a whole tag still fits in the remaining text
        for (int i = 0; i + startTag.length() <= spannableStringBuilder.length(); i++) {
            String startSpan = spannableStringBuilder.subSequence(i, i + startTag.length())
                    .toString();
            if (startSpan.equals(startTag)) {
                // The end tag is searched from one past the start tag, and the break keeps only
                // the nearest end tag.
                for (int j = i + 1; j + endTag.length() <= spannableStringBuilder.length(); j++) {
                    String endSpan = spannableStringBuilder.subSequence(j, j + endTag.length())
                            .toString();
                    if (endSpan.equals(endTag)) {
                        CharSequence spanText = spannableStringBuilder.subSequence(i,
                                j + endTag.length());
                        spanText = spanText.subSequence(startTag.length(),
                                spanText.length() - endTag.length());
                        spannableStringBuilder.replace(i, j + endTag.length(), spanText);
                        spannableStringBuilder.setSpan(span, i, i + spanText.length(),
                                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        i += spanText.length() - 1;
                        break;
                    }
                }
            }
        }
    }

    /**
     * Link span that draws underlined text in R.color.pressedColor and, when tapped, starts its
     * intent with the stored context.
     */
    private static class IntentLaunchingSpan extends ClickableSpan {
        private final Context mContext;

        private final Intent mIntent;

        private IntentLaunchingSpan(Context context, Intent intent) {
            this.mContext = context;
            this.mIntent = intent;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(true);
            ds.setColor(mContext.getResources().getColor(R.color.pressedColor));
        }

        @Override
        public void onClick(View widget) {
            mContext.startActivity(mIntent);
        }
    }
}
