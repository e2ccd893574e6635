/*
 * Builds the terms screen each time the activity resumes. The privacy text comes from a disclaimer
 * string whose placeholder is swapped for a clickable title that opens PersonalDataDialog,
 * followed by a consent text. onCreate must run first, since it sets the layout and lets
 * ButterKnife fill the two view fields used later. The object graph built from getModules supplies
 * rroConfiguration, which decides whether the terms view keeps its layout text.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.activity;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.velnenor.androidapp.cameraaddon.infoeye.R;
import com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.RroConfiguration;
import com.velnenor.androidapp.cameraaddon.infoeye.dagger.DaggerActivity;
import com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.TermsAndConditionsActivityModule;
import com.velnenor.androidapp.cameraaddon.infoeye.dialog.PersonalDataDialog;
import com.velnenor.androidapp.cameraaddon.infoeye.util.Logger;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

/**
 * Shows the terms of use and the privacy policy, with a link to the personal data dialog.
 */
public class TermsAndConditionsActivity extends DaggerActivity {

    @Inject RroConfiguration rroConfiguration;

    @InjectView(R.id.privacyPolicyView) TextView privacyPolicyView;
    @InjectView(R.id.termsOfUseView) TextView termsOfUseView;

    private static final String TERMS_PERSONAL_DIALOG = "Personal Data";

    @Override
    public List<Object> getModules() {
        return Arrays.<Object>asList(new TermsAndConditionsActivityModule());
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.terms_and_conditions_preference);
        ButterKnife.inject(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, but setText in the helper replaces the earlier content, so the
        // consent text is not appended twice.
        setupPolicyStringSpannable();
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        boolean returnValue;
        // The action bar home button closes the screen; other items go to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
            returnValue = true;
        } else {
            returnValue = super.onOptionsItemSelected(item);
        }
        return returnValue;
    }

    private void setupPolicyStringSpannable() {
        final String disclaimerBody = getResources().getString(R.string.disclaimerDataCollectionNew2);
        // Span bounds come from the raw string, and the title replaces the placeholder at the same
        // start index, so the end is start plus title length. For example, a placeholder at 10 and
        // a 13-character title give the span 10 to 23.
        final int startIndexOfLink = disclaimerBody.indexOf("%1$s");
        final String text1 = getResources().getString(R.string.disclaimerPersonalDataTitle);
        final int endIndexOfLink = startIndexOfLink + text1.length();
        // replace swaps every occurrence, but only the first receives the span.
        final String substring = disclaimerBody.replace("%1$s", text1);
        final SpannableString ss = new SpannableString(substring + " ");
        final ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Logger.debug("Personal Data was Clicked");
                new PersonalDataDialog().show(getFragmentManager(), TERMS_PERSONAL_DIALOG);
            }
        };
        ss.setSpan(clickableSpan, startIndexOfLink, endIndexOfLink, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        final CharSequence text2 = getResources().getText(R.string.disclaimerTermsAndPrivacyConsentNew2);
        privacyPolicyView.setText(ss);
        privacyPolicyView.append(text2);
        // The link movement method routes touches to the clickable span; without it the title
        // would not respond.
        privacyPolicyView.setMovementMethod(LinkMovementMethod.getInstance());

        // When shouldShowDataChargesDisclaimer is true, the terms view keeps whatever text the
        // layout gave it.
        if (!rroConfiguration.shouldShowDataChargesDisclaimer()) {
            termsOfUseView.setText(getText(R.string.disclaimerDataChargesTouNew2Rro));
        }
        termsOfUseView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
