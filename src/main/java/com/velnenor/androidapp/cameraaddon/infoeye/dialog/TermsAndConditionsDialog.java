/*
 * Shows a full-screen terms dialog whose summary pages sit in an injected view pager, and reports
 * the user's choice both to the event bus and to analytics. When the activity is created,
 * performABTesting picks a starting page from the device id and reorders the adapter so that page
 * comes first; later events read page 0 as the starting category. Accept, decline and cancel each
 * post a TermsAndConditionsAcceptanceEvent and store an exit event. onPause reports that event
 * with the time elapsed since startTime. The bus registration made in onResume is undone in
 * onPause.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.dialog;

import android.app.Dialog;
import android.app.Fragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.InjectView;

import com.velnenor.androidapp.cameraaddon.infoeye.R;
import com.velnenor.androidapp.cameraaddon.infoeye.activity.TermsAndConditionsPagerAdapter;
import com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics;
import com.velnenor.androidapp.cameraaddon.infoeye.analytics.event.AnalyticsEvent;
import com.velnenor.androidapp.cameraaddon.infoeye.analytics.event.TCAcceptEvent;
import com.velnenor.androidapp.cameraaddon.infoeye.analytics.event.TCDeclineEvent;
import com.velnenor.androidapp.cameraaddon.infoeye.analytics.event.TCExitEvent;
import com.velnenor.androidapp.cameraaddon.infoeye.analytics.event.TCPageChangedEvent;
import com.velnenor.androidapp.cameraaddon.infoeye.analytics.event.TCSimpleEvent;
import com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.RroConfiguration;
import com.velnenor.androidapp.cameraaddon.infoeye.cloud.sync.DeviceId;
import com.velnenor.androidapp.cameraaddon.infoeye.dagger.DaggerDialogFragment;
import com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.TermsAndConditionsDialogModule;
import com.velnenor.androidapp.cameraaddon.infoeye.datetime.DateFactory;
import com.velnenor.androidapp.cameraaddon.infoeye.event.TermsAndConditionsAcceptanceEvent;
import com.velnenor.androidapp.cameraaddon.infoeye.fragment.TCPreviewFragment;
import com.velnenor.androidapp.cameraaddon.infoeye.settings.ApplicationSettings;
import com.velnenor.androidapp.cameraaddon.infoeye.util.Logger;
import com.squareup.otto.Bus;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

/**
 * A dialog containing information about the data collection Info-eye is doing as well as
 * the terms and conditions of Info-eye. These two documents are summarized with info screens
 * which the user can navigate between.
 */
public class TermsAndConditionsDialog extends DaggerDialogFragment {

    /**
     * Fragment tag under which the personal-data dialog is shown.
     */
    private static final String TERMS_PERSONAL_DIALOG = "Personal Data";

    @InjectView(R.id.acceptButton) TextView acceptButton;
    @InjectView(R.id.declineButton) TextView declineButton;
    @InjectView(R.id.privacyPolicyView) TextView privacyPolicyView;
    @InjectView(R.id.termsOfUseView) TextView termsOfUseView;
    @InjectView(R.id.termsLeftArrowButton) ImageButton termsLeftArrowButton;
    @InjectView(R.id.termsRightArrowButton) ImageButton termsRightArrowButton;
    @InjectView(R.id.tcScrollView) ScrollView scrollView;
    @Inject Analytics analytics;
    @Inject ApplicationSettings applicationSettings;
    @Inject DateFactory dateFactory;
    @Inject Bus eventBus;
    @Inject TermsAndConditionsPagerAdapter pagerAdapter;
    @Inject ViewPager tcViewPager;
    @Inject CirclePageIndicator pagerIndicator;
    @DeviceId @Inject String deviceId;
    @Inject RroConfiguration rroConfiguration;

    /**
     * Exit event that onPause reports; the accept, decline and cancel handlers replace it.
     */
    private AnalyticsEvent analyticsExitEvent;
    /**
     * Clock reading taken in onActivityCreated, which timeSinceStart subtracts from the current
     * time.
     */
    private long startTime;

    /**
     * Supplies the module for this dialog's injection, built from the dialog itself and its child
     * fragment manager.
     */
    @Override
    public List<Object> getModules() {
        return Arrays.asList(
                new Object[] {new TermsAndConditionsDialogModule(this, getChildFragmentManager())});
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.debug("OnCreate");
        // Sets no title bar and the full-screen style; DialogFragment applies the style only if it
        // is set before the dialog is created, which is why it is called in onCreate.
        setStyle(STYLE_NO_TITLE, R.style.fullscreenDialog);
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.debug("OnResume");
        // Registered only while resumed; onPause unregisters, so bus events are not delivered to a
        // paused dialog.
        eventBus.register(this);
    }

    @Override
    public void onStart() {
        super.onStart();

        Logger.debug("OnStart");
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Touches outside the dialog no longer cancel it, so onCancel is not reached that way.
            dialog.setCanceledOnTouchOutside(false);
            ViewGroup.LayoutParams params = scrollView.getLayoutParams();
            scrollView.setLayoutParams(params);
        }

        // Runs on every start, so both texts are rebuilt and replaced each time.
        setupPolicyStrings();
    }

    @Override
    public void onPause() {
        super.onPause();
        eventBus.unregister(this);

        // If no button or cancel has stored an event, a TCExitEvent with true is built; it then
        // stays stored and is reported again on later pauses.
        if (analyticsExitEvent == null) {
            analyticsExitEvent = new TCExitEvent(true, getStartingPageCategory());
        }
        // Reported with the milliseconds since startTime on every pause, not only the last one.
        analytics.event(analyticsExitEvent, timeSinceStart());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        Logger.debug("OnCreateView");
        return inflater.inflate(R.layout.terms_and_conditions, container, true);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Must run before the events and listeners below. It reorders the adapter so that
        // getStartingPageCategory reads the chosen page at index 0, and it sets the pager's
        // adapter.
        performABTesting();
        analytics.event(TCSimpleEvent.TC_SHOWN);
        // Starts the timing used by onPause and by the personal-data link.
        startTime = dateFactory.nowMillis();

        acceptButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stored before dismiss, so the onPause that follows the dismissal reports
                // acceptance instead of the default exit event. The setting is saved before the
                // synchronous bus post, so subscribers that read it already see the terms as
                // accepted.
                analyticsExitEvent = new TCAcceptEvent(getStartingPageCategory());

                applicationSettings.setTermsAndConditionsAccepted(true);
                dismiss();
                eventBus.post(new TermsAndConditionsAcceptanceEvent(true));
            }
        });

        declineButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts the rejection and stores the decline event, but does not dismiss the
                // dialog itself.
                eventBus.post(new TermsAndConditionsAcceptanceEvent(false));
                analyticsExitEvent = new TCDeclineEvent(getStartingPageCategory());
            }
        });

        termsLeftArrowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pageNum = tcViewPager.getCurrentItem();
                // Wraps around: from page 0 it jumps to the last page, for example to index 3 when
                // there are 4 pages.
                tcViewPager.setCurrentItem(pageNum > 0 ? pageNum - 1 : pagerAdapter.getCount() - 1);
            }
        });

        termsRightArrowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pageNum = tcViewPager.getCurrentItem();
                // Wraps the other way: from the last page, index 3 of 4, it goes back to 0.
                tcViewPager.setCurrentItem(
                        pageNum < pagerAdapter.getCount() - 1 ? pageNum + 1 : 0);
            }
        });

        pagerIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Hides the arrow that would wrap at either end.
                setArrowButtonVisibility(position);
                // Each page change is reported with the starting page's category, not the category
                // of the newly selected page.
                analytics.event(new TCPageChangedEvent(getStartingPageCategory()));
            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                    int positionOffsetPixels) {
                // do nothing
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // do nothing
            }
        });
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // Cancelling counts as a rejection on the bus and stores a TCExitEvent with false, which
        // onPause then reports.
        eventBus.post(new TermsAndConditionsAcceptanceEvent(false));
        analyticsExitEvent = new TCExitEvent(false, getStartingPageCategory());
    }

    private String getStartingPageCategory() {
        // Index 0 holds the page that performABTesting moved to the front, so this returns the
        // starting page's category; the cast requires that page to be a TCPreviewFragment.
        return ((TCPreviewFragment) pagerAdapter.getItem(0)).getCategoryTag();
    }

    /**
     * Sets the visibility of the arrow buttons. At the first page
     * there is no left arrow to click. In the same way there is no
     * right arrow at the last page.
     *
     * @param position
     *            The current index in the view pager.
     */
    private void setArrowButtonVisibility(int position) {
        // With a single page both checks match position 0, so both arrows are hidden.
        if (position == pagerAdapter.getCount() - 1) {
            termsRightArrowButton.setVisibility(View.GONE);
        } else {
            termsRightArrowButton.setVisibility(View.VISIBLE);
        }

        if (position == 0) {
            termsLeftArrowButton.setVisibility(View.GONE);
        } else {
            termsLeftArrowButton.setVisibility(View.VISIBLE);
        }
    }

    private void setupPolicyStrings() {
        // Set up the data collection consent text with a clickable personal data link
        String policyos = getResources().getString(R.string.disclaimerDataCollectionNew2);
        // The placeholder must be present, and the span assumes its first occurrence. For example,
        // "See %1$s here" with a 13-character title gives a span from 4 to 17, covering the title
        // in the replaced text.
        int startOfPersonalData = policyos.indexOf("%1$s");
        String replacament = getResources().getString(R.string.disclaimerPersonalDataTitle);
        int endOfPersonalData = startOfPersonalData + replacament.length();
        String disclaimerString1 = policyos.replace("%1$s", replacament);
        SpannableString ss = new SpannableString(disclaimerString1 + " ");
        ClickableSpan cs = new ClickableSpan() {
            @Override
            public void onClick(View v) {
                analytics.event(TCSimpleEvent.PERSONAL_DATA, timeSinceStart());
                // Opens the personal-data dialog under the tag above, after logging the click with
                // the elapsed time.
                new PersonalDataDialog().show(getFragmentManager(), TERMS_PERSONAL_DIALOG);
            }
        };
        ss.setSpan(cs, startOfPersonalData, endOfPersonalData,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        CharSequence disclaimerString2 = getResources().getText(
                R.string.disclaimerTermsAndPrivacyConsentNew2);
        privacyPolicyView.setText(ss);
        // getText keeps any styling spans of the second text, which is appended after the
        // clickable part. LinkMovementMethod makes the spans in both parts respond to taps.
        privacyPolicyView.append(disclaimerString2);
        privacyPolicyView.setMovementMethod(LinkMovementMethod.getInstance());

        // Set up the text for the terms of use warning about data traffic charges
        if (!rroConfiguration.shouldShowDataChargesDisclaimer()) {
            // The text is replaced only when the configuration says not to show the data-charges
            // disclaimer; otherwise the layout's own text stays.
            termsOfUseView.setText(getText(R.string.disclaimerDataChargesTouNew2Rro));
        }
        termsOfUseView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private long timeSinceStart() {
        // Milliseconds since onActivityCreated recorded startTime.
        return dateFactory.nowMillis() - startTime;
    }

    /**
     * Selects a starting page in the terms view pager from the decoded device id modulo the
     * page count. The pages are reordered so that the selected one comes first, and analytics
     * records which page was shown first.
     */
    private void performABTesting() {
        // Decodes the device id as Base64 and folds its bytes, high byte first, into a long. Each
        // step shifts by 8 bits, so only the last eight bytes affect the sum. For example, bytes
        // 0x01 0x02 give 258, and with 4 pages 258 % 4 = 2.
        byte[] bytes = Base64.decode(deviceId, Base64.DEFAULT);
        long sum = 0;
        for (byte b : bytes) {
            sum = (sum << Byte.SIZE) + (b & 0xFF);
        }
        // The remainder is negative when the sum's sign bit is set, and abs turns it back into a
        // valid index below the page count.
        final int startingFragment = Math.abs((int) (sum % pagerAdapter.getCount()));

        // Records which page comes first, labelled by that page's category tag.
        analytics.event(new AnalyticsEvent() {
            @Override
            public String getCategory() {
                return "New_Welcome_Terms";
            }

            @Override
            public String getAction() {
                return "First_Page";
            }

            @Override
            public String getLabel() {
                return "Page_" + ((TCPreviewFragment) pagerAdapter.getItem(startingFragment))
                        .getCategoryTag();
            }
        });
        // Rebuilds the page order as a rotation that begins at the chosen page. With start 2 of 4,
        // the loop adds page 3, wraps i to 0, then adds pages 0 and 1, giving 2, 3, 0, 1.
        ArrayList<Fragment> pages = new ArrayList<>();
        pages.add(pagerAdapter.getItem(startingFragment));
        for (int i = startingFragment + 1; pages.size() < pagerAdapter.getCount(); i++) {
            if (i >= pagerAdapter.getCount()) {
                i = 0;
            }
            pages.add(pagerAdapter.getItem(i));
        }
        pagerAdapter.setPagesTo(pages);
        // The adapter is attached to the pager only after its pages have been reordered.
        tcViewPager.setAdapter(pagerAdapter);
    }
}
