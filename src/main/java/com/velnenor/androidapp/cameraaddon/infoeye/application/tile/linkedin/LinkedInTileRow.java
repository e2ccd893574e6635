/*
 * Builds one expandable row for a LinkedIn Person: the constructor inflates linkedin_row into
 * itself, injects the views, fills the always-visible header (picture, name, title and company,
 * location and industry) and the detail section (summary, past positions, full-profile link), then
 * hides the detail container. Every text view whose source data is empty is set to GONE, and
 * canExpand later reads those visibility flags to decide whether expanding shows anything. expand
 * and collapse flip isExpanded, swap the arrow icon and animate contactDetails' height. The
 * connect button opens LinkedInConnectDialog with this row as listener, so a completed connection
 * hides the button through onConnect.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.tile.linkedin;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.code.linkedinapi.schema.Person;
import com.google.code.linkedinapi.schema.Position;
import com.velnenor.androidapp.cameraaddon.infoeye.R;
import com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics;
import com.velnenor.androidapp.cameraaddon.infoeye.analytics.event.LinkedInEvent;
import com.velnenor.androidapp.cameraaddon.infoeye.util.ElapsedTimer;
import com.velnenor.androidapp.cameraaddon.infoeye.util.IntentLauncher;
import com.velnenor.androidapp.cameraaddon.infoeye.util.Logger;
import com.velnenor.androidapp.cameraaddon.infoeye.view.TimedClickListener;
import com.velnenor.common.util.ObjectUtil;
import com.velnenor.common.util.StringUtil;
import com.squareup.picasso.Picasso;

import java.net.URISyntaxException;

/**
 * Show LinkedIn profiles in a row.
 */
public class LinkedInTileRow extends LinearLayout implements LinkedInConnectDialog.OnConnectListener {
    /**
     * Constructor arguments kept for later clicks: authentication and person go to the connect
     * dialog, the timer to every TimedClickListener, analytics to the click events.
     */
    private final LinkedInAuthentication linkedInAuthentication;
    private final Person person;
    private final ElapsedTimer elapsedTimer;
    private final Analytics analytics;

    @InjectView(R.id.contactImage)
    ImageView contactImage;
    @InjectView(R.id.contactName)
    TextView contactName;
    @InjectView(R.id.contactTitleCompany)
    TextView contactTitleCompany;
    @InjectView(R.id.contactCityIndustry)
    TextView contactCityIndustry;
    @InjectView(R.id.connect)
    Button connectButton;

    @InjectView(R.id.contactDetails)
    ViewGroup contactDetails;
    @InjectView(R.id.contactSummaryLabel)
    TextView summaryLabel;
    @InjectView(R.id.contactSummary)
    TextView summaryText;
    @InjectView(R.id.contactPastPositionsLabel)
    TextView pastPositionsLabel;
    @InjectView(R.id.contactPastPositions)
    TextView pastPositionsText;
    @InjectView(R.id.contactEducationLabel)
    TextView educationLabel;
    @InjectView(R.id.contactEducation)
    TextView educationText;
    @InjectView(R.id.viewFullProfile)
    TextView fullProfileButton;
    @InjectView(R.id.expandCollapseArrow)
    ImageView expandCollapseArrow;

    /**
     * Starts false, matching the detail container being hidden at the end of the constructor.
     */
    private boolean isExpanded;

    public LinkedInTileRow(final Context context, final LinkedInAuthentication linkedInAuthentication,
            Person person, final ElapsedTimer elapsedTimer, Analytics analytics) {
        super(context);

        this.linkedInAuthentication = linkedInAuthentication;
        this.person = person;
        this.elapsedTimer = elapsedTimer;
        this.analytics = analytics;

        // Inflation must come before ButterKnife.inject, because injection looks the ids up among
        // this view's children and throws if they are not there yet.
        LayoutInflater.from(context).inflate(R.layout.linkedin_row, this);
        ButterKnife.inject(this);

        // Loads the picture asynchronously into contactImage, bypassing Picasso's memory cache for
        // this request.
        Picasso.with(getContext()).load(person.getPictureUrl()).skipMemoryCache().into(contactImage);

        // Joins the non-empty parts with a single space: "Jane" and "Doe" give "Jane Doe", only
        // "Doe" gives "Doe", and neither hides the name view.
        StringBuilder name = new StringBuilder();
        if (StringUtil.isNotEmpty(person.getFirstName())) {
            name.append(person.getFirstName());
        }
        if (StringUtil.isNotEmpty(person.getLastName())) {
            if (name.length() > 0) {
                name.append(" ");
            }
            name.append(person.getLastName());
        }
        if (name.length() > 0) {
            contactName.setText(name);
        } else {
            contactName.setVisibility(GONE);
        }

        // Collected in two steps, location here and industry inside the current-position block,
        // and shown only further down, e.g. location "Berlin" and industry "Software" give "Berlin
        // <delimiter> Software".
        StringBuilder cityIndustry = new StringBuilder();
        if (person.getLocation() != null && StringUtil.isNotEmpty(person.getLocation().getName())) {
            cityIndustry.append(person.getLocation().getName());
        }

        Position position = getCurrentPosition(person);
        if (position != null) {
            StringBuilder titleCompany = new StringBuilder();
            if (StringUtil.isNotEmpty(position.getTitle())) {
                titleCompany.append(position.getTitle());
            }
            // The delimiter is added only when a title came first, so title "Engineer" with
            // company "Acme" gives "Engineer <delimiter> Acme", while a company alone gives just
            // "Acme".
            if (position.getCompany() != null && StringUtil.isNotEmpty(position.getCompany().getName())) {
                if (titleCompany.length() > 0) {
                    titleCompany.append(" ").append(getContext().getString(R.string.linkedInTitleCompanyDelimiter))
                            .append(" ");
                }
                titleCompany.append(position.getCompany().getName());
            }
            if (titleCompany.length() > 0) {
                contactTitleCompany.setText(titleCompany);
            } else {
                contactTitleCompany.setVisibility(GONE);
            }
            if (position.getCompany() != null && StringUtil.isNotEmpty(position.getCompany().getIndustry())) {
                if (cityIndustry.length() > 0) {
                    cityIndustry.append(" ").append(getContext().getString(R.string.linkedInIndustryCityDelimiter))
                            .append(" ");
                }
                cityIndustry.append(position.getCompany().getIndustry());
            }
        } else {
            contactTitleCompany.setVisibility(GONE);
        }

        // The connect button stays only when a relation exists and its distance is neither 0 nor
        // 1; every other distance wires the click to connectToContact.
        if (!ObjectUtil.isNotNull(person.getRelationToViewer()) ||
                person.getRelationToViewer().getDistance() == 1 ||
                person.getRelationToViewer().getDistance() == 0) {
            connectButton.setVisibility(GONE);
        } else {
            connectButton.setOnClickListener(new TimedClickListener(elapsedTimer) {
                @Override
                public void clicked(View v) {
                    connectToContact();
                }
            });
        }
        if (cityIndustry.length() > 0) {
            contactCityIndustry.setText(cityIndustry);
        } else {
            contactCityIndustry.setVisibility(GONE);
        }

        // The label is hidden together with the text, so an empty summary leaves no dangling
        // heading and makes canExpand see summaryLabel as GONE.
        if (StringUtil.isNotEmpty(person.getSummary())) {
            summaryText.setText(person.getSummary());
        } else {
            summaryLabel.setVisibility(GONE);
            summaryText.setVisibility(GONE);
        }

        // Lists earlier positions one per line, skipping current ones and any with neither title
        // nor company; e.g. a current job plus a past "Analyst" at "Acme" gives the single line
        // "Analyst <delimiter> Acme".
        StringBuilder positions = new StringBuilder();
        if (person.getThreePastPositions() != null && person.getThreePastPositions().getPositionList() != null) {
            for (Position pos : person.getThreePastPositions().getPositionList()) {
                if (!pos.isIsCurrent()) {
                    String pastTitle = pos.getTitle();
                    String pastCompany = pos.getCompany() != null ? pos.getCompany().getName() : null;
                    if (StringUtil.isEmpty(pastTitle) && StringUtil.isEmpty(pastCompany)) {
                        continue;
                    }
                    if (positions.length() > 0) {
                        positions.append("\n");
                    }
                    if (StringUtil.isNotEmpty(pastTitle)) {
                        positions.append(pastTitle);
                    }
                    if (StringUtil.isNotEmpty(pastCompany)) {
                        if (StringUtil.isNotEmpty(pastTitle)) {
                            positions.append(" ")
                                    .append(getContext().getString(R.string.linkedInTitleCompanyDelimiter))
                                    .append(" ");
                        }
                        positions.append(pastCompany);
                    }
                }
            }
        }
        if (positions.length() > 0) {
            pastPositionsText.setText(positions);
        } else {
            pastPositionsLabel.setVisibility(GONE);
            pastPositionsText.setVisibility(GONE);
        }

        // Also decides whether the full-profile link stays visible, which canExpand takes into
        // account.
        setupFullProfileButton(person);

        // Hidden last, after all the child visibility choices; getVisibility reports each view's
        // own flag, so hiding this container does not change what canExpand reads.
        contactDetails.setVisibility(GONE);
    }

    /**
     * Turns the public profile URL into an Intent and wires the click to launch it; an empty URL
     * or a URISyntaxException falls through to hiding the link, while success returns early and
     * keeps it visible.
     */
    void setupFullProfileButton(Person person) {
        if (!StringUtil.isEmpty(person.getPublicProfileUrl())) {
            try {
                final Intent intent = Intent.parseUri(person.getPublicProfileUrl(), 0);
                // Adding BROWSABLE and clearing component and selector leaves the intent resolved
                // only by its action, data and categories, never by an explicit component the
                // parsed URI may have named.
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setComponent(null);
                intent.setSelector(null);
                fullProfileButton.setOnClickListener(new TimedClickListener(elapsedTimer) {
                    @Override
                    public void clicked(View v) {
                        // The analytics event is recorded on every click, even when no activity
                        // can handle the intent and nothing is started.
                        analytics.event(LinkedInEvent.VIEW_FULL_PROFILE);

                        if (IntentLauncher.isIntentStartable(getContext(), intent)) {
                            getContext().startActivity(intent);
                        }
                    }
                });
                return;
            } catch (URISyntaxException e) {
                Logger.error("Error parsing LinkedIn URI", e);
            }
        }
        fullProfileButton.setVisibility(GONE);
    }

    /**
     * Returns the first position flagged current, or null when the positions or their list are
     * absent or none is current; the header uses only this one.
     */
    Position getCurrentPosition(Person person) {
        if (person.getPositions() != null && person.getPositions().getPositionList() != null) {
            for (Position position : person.getPositions().getPositionList()) {
                if (position.isIsCurrent()) {
                    return position;
                }
            }
        }
        return null;
    }

    /**
     * True when at least one of the checked views is still visible, so expanding would reveal
     * something; every check is on the view's own flag, which the hidden container does not
     * affect.
     */
    public boolean canExpand() {
        return connectButton.getVisibility() == VISIBLE
                || summaryLabel.getVisibility() == VISIBLE
                || pastPositionsLabel.getVisibility() == VISIBLE
                || educationLabel.getVisibility() == VISIBLE
                || fullProfileButton.getVisibility() == VISIBLE;
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    /**
     * Does nothing when already expanded or when canExpand is false, so a row with no details
     * never opens; the flag is set before animating so repeated calls during the animation are
     * ignored.
     */
    public void expand() {
        if (!isExpanded() && canExpand()) {
            isExpanded = true;
            expandCollapseArrow.setImageDrawable(
                    getResources().getDrawable(R.drawable.icn_linkedin_arrow_up));
            expandVertically(contactDetails);
        }
    }

    /**
     * Only acts when expanded; the arrow switches back to pointing down before the height
     * animation starts.
     */
    public void collapse() {
        if (isExpanded()) {
            isExpanded = false;
            expandCollapseArrow.setImageDrawable(
                    getResources().getDrawable(R.drawable.icn_linkedin_arrow_down));
            collapseVertically(contactDetails);
        }
    }

    /**
     * This row registers as listener before the dialog is shown, so a successful connection
     * reaches onConnect.
     */
    void connectToContact() {
        analytics.event(LinkedInEvent.START_CONNECT);
        LinkedInConnectDialog connectDialog = new LinkedInConnectDialog(getContext(), linkedInAuthentication, person,
                analytics);
        connectDialog.setOnConnectListener(this);
        connectDialog.show();
    }

    @Override
    public void onConnect(LinkedInConnectDialog dialog) {
        connectButton.setVisibility(GONE);
    }

    /**
     * Measures v at its current width with an unspecified height to get its natural height, then
     * grows layoutParams.height from 0 to it. On the final frame the height becomes WRAP_CONTENT
     * instead of the fixed pixel value, so later content changes can still resize the view. The
     * duration is one millisecond per dp: 300 px at density 2.0 lasts 150 ms.
     */
    static void expandVertically(final View v) {
        int widthSpec = View.MeasureSpec.makeMeasureSpec(v.getWidth(), View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(v.getHeight(), View.MeasureSpec.UNSPECIFIED);
        v.measure(widthSpec, heightSpec);
        final int targetHeight = v.getMeasuredHeight();

        // Height is zeroed before the view is made visible, so the first frame does not flash at
        // full size.
        v.getLayoutParams().height = 0;
        v.setVisibility(View.VISIBLE);
        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                v.getLayoutParams().height = interpolatedTime == 1
                        ? ViewGroup.LayoutParams.WRAP_CONTENT
                        : (int) (targetHeight * interpolatedTime);
                v.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        a.setDuration((int) (targetHeight / v.getContext().getResources().getDisplayMetrics().density));
        v.startAnimation(a);
    }

    /**
     * Shrinks layoutParams.height from the measured height towards 0 and sets v to GONE on the
     * final frame instead of writing a height of 0. The near-zero height left behind is harmless,
     * because expandVertically resets it to 0 before growing. The duration follows the same
     * one-millisecond-per-dp rule as expanding.
     */
    static void collapseVertically(final View v) {
        int widthSpec = View.MeasureSpec.makeMeasureSpec(v.getWidth(), View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(v.getHeight(), View.MeasureSpec.AT_MOST);
        v.measure(widthSpec, heightSpec);
        final int initialHeight = v.getMeasuredHeight();

        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                if (interpolatedTime == 1) {
                    v.setVisibility(View.GONE);
                } else {
                    v.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                    v.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        a.setDuration((int) (initialHeight / v.getContext().getResources().getDisplayMetrics().density));
        v.startAnimation(a);
    }
}
