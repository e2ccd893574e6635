/*
 * Shows the fields read from a business card and lets the user save them as a contact. The
 * constructor only stores the result, analytics and timer; the text views are filled later in
 * onAttachedToWindow, which needs the annotated fields already bound by the view injector. Each
 * value is written into its TextView, phone, mobile, address, email and web values become tappable
 * links, and an empty value hides its view and label. Tapping the save view calls addToContact,
 * which logs an analytics event and builds an insert-or-edit contact intent from every non-empty
 * value.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.tile.businesscardinfo;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.provider.ContactsContract;
import android.text.util.Linkify;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import com.velnenor.androidapp.cameraaddon.infoeye.R;
import com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics;
import com.velnenor.androidapp.cameraaddon.infoeye.analytics.event.BusinessCardEvent;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.BusinessCardResult;
import com.velnenor.androidapp.cameraaddon.infoeye.util.ElapsedTimer;
import com.velnenor.androidapp.cameraaddon.infoeye.util.IntentLauncher;
import com.velnenor.androidapp.cameraaddon.infoeye.util.Logger;
import com.velnenor.androidapp.cameraaddon.infoeye.view.TileView;
import com.velnenor.androidapp.cameraaddon.infoeye.view.TileVisitor;
import com.velnenor.androidapp.cameraaddon.infoeye.view.TimedClickListener;
import com.velnenor.common.util.StringUtil;

import java.util.ArrayList;

/**
 * A business card info view.
 */
public class BusinessCardInfoTile extends TileView {

    /**
     * Filled only by the injector through these annotations. Each label is hidden together with
     * its value, and the phone, mobile and fax labels also supply contact phone types.
     */
    @InjectView(R.id.bcrName)
    TextView mBcrNameView;
    @InjectView(R.id.bcrNameLabel)
    TextView nameLabelView;
    @InjectView(R.id.bcrPhone)
    TextView mBcrPhoneView;
    @InjectView(R.id.bcrFax)
    TextView mBcrFaxView;
    @InjectView(R.id.bcrMobile)
    TextView mBcrMobileView;
    @InjectView(R.id.bcrCompany)
    TextView mBcrCompanyView;
    @InjectView(R.id.bcrCompanyLabel)
    TextView companyLabelView;
    @InjectView(R.id.bcrAddress)
    TextView mBcrAddressView;
    @InjectView(R.id.bcrEmail)
    TextView mBcrEmailView;
    @InjectView(R.id.bcrWeb)
    TextView mBcrWebView;
    @InjectView(R.id.bcrSave)
    TextView mBcrSaveView;
    @InjectView(R.id.bcrPhoneLabel)
    TextView mBcrPhoneLabel;
    @InjectView(R.id.bcrMobileLabel)
    TextView mBcrMobileLabel;
    @InjectView(R.id.bcrFaxLabel)
    TextView mBcrFaxLabel;
    @InjectView(R.id.bcrAddressLabel)
    TextView mBcrAddressLabel;
    @InjectView(R.id.bcrEmailLabel)
    TextView mBcrEmailLabel;
    @InjectView(R.id.bcrWebLabel)
    TextView mBcrWebLabel;

    private final Analytics analytics;
    private final ElapsedTimer elapsedTimer;
    /**
     * Stored so onAttachedToWindow can fill the views and the save handler can build the contact
     * from the same values.
     */
    private final BusinessCardResult mBusinessCardResult;

    public BusinessCardInfoTile(final Context context,
                                Analytics analytics,
                                ElapsedTimer elapsedTimer,
                                BusinessCardResult bcr) {
        super(context, R.layout.businesscard_info);
        this.analytics = analytics;
        this.elapsedTimer = elapsedTimer;
        mBusinessCardResult = bcr;
    }

    /**
     * Runs on every attach, so a tile detached and attached again has its texts reset and its save
     * listener replaced, not added twice.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        String name = mBusinessCardResult.getName();
        mBcrNameView.setText(name);
        // Name, fax and company use the helper, which sets VISIBLE or GONE on both views. Phone,
        // mobile, address, email and web only set GONE when empty and otherwise keep the layout's
        // visibility.
        setVisibility(name, mBcrNameView, nameLabelView);

        String phone = mBusinessCardResult.getPhone();
        mBcrPhoneView.setText(phone);
        if (!StringUtil.isEmpty(phone)) {
            // Linkify must follow setText because it scans the current text; name, fax and company
            // get no links.
            Linkify.addLinks(mBcrPhoneView, Linkify.PHONE_NUMBERS);
        } else {
            mBcrPhoneLabel.setVisibility(View.GONE);
            mBcrPhoneView.setVisibility(View.GONE);
        }

        String fax = mBusinessCardResult.getFax();
        mBcrFaxView.setText(fax);
        // The order of label and value does not matter here, because the helper gives every view
        // the same visibility.
        setVisibility(fax, mBcrFaxLabel, mBcrFaxView);

        String mobile = mBusinessCardResult.getMobile();
        mBcrMobileView.setText(mobile);
        if (!StringUtil.isEmpty(mobile)) {
            Linkify.addLinks(mBcrMobileView, Linkify.PHONE_NUMBERS);
        } else {
            mBcrMobileLabel.setVisibility(View.GONE);
            mBcrMobileView.setVisibility(View.GONE);
        }

        String company = mBusinessCardResult.getCompany();
        mBcrCompanyView.setText(company);
        setVisibility(company, companyLabelView, mBcrCompanyView);

        String address = mBusinessCardResult.getAddress();
        mBcrAddressView.setText(address);
        if (!StringUtil.isEmpty(address)) {
            Linkify.addLinks(mBcrAddressView, Linkify.MAP_ADDRESSES);
        } else {
            mBcrAddressLabel.setVisibility(View.GONE);
            mBcrAddressView.setVisibility(View.GONE);
        }

        String email = mBusinessCardResult.getEmail();
        mBcrEmailView.setText(email);
        if (!StringUtil.isEmpty(email)) {
            Linkify.addLinks(mBcrEmailView, Linkify.EMAIL_ADDRESSES);
        } else {
            mBcrEmailLabel.setVisibility(View.GONE);
            mBcrEmailView.setVisibility(View.GONE);
        }

        String web = mBusinessCardResult.getWeb();
        mBcrWebView.setText(web);
        if (!StringUtil.isEmpty(web)) {
            Linkify.addLinks(mBcrWebView, Linkify.WEB_URLS);
        } else {
            mBcrWebLabel.setVisibility(View.GONE);
            mBcrWebView.setVisibility(View.GONE);
        }

        // The click goes through a TimedClickListener built with the shared timer; clicked passes
        // the stored result, not values read back from the views.
        mBcrSaveView.setOnClickListener(new TimedClickListener(elapsedTimer) {
            @Override
            public void clicked(View v) {
                addToContact(mBusinessCardResult);
            }
        });
    }

    /**
     * Static and varargs so that one call can hide a value with its label. Text that StringUtil
     * treats as empty gives GONE for all views, otherwise VISIBLE; no views means no effect.
     */
    static void setVisibility(String text, View... views) {
        int visibility = View.VISIBLE;
        if (StringUtil.isEmpty(text)) {
            visibility = View.GONE;
        }
        for (View v : views) {
            v.setVisibility(visibility);
        }
    }

    /**
     * Maps the card onto the contacts insert-or-edit screen; each non-empty value becomes an
     * extra, so an empty field sends no extra at all.
     */
    void addToContact(BusinessCardResult businessCardResult) {
        // Logged before the intent is built, so the event is recorded even if no activity can
        // handle the intent.
        analytics.event(BusinessCardEvent.ADD_TO_CONTACTS);

        Intent intent = new Intent(Intent.ACTION_INSERT_OR_EDIT);
        intent.setType(ContactsContract.Contacts.CONTENT_ITEM_TYPE);

        if (!StringUtil.isEmpty(businessCardResult.getName())) {
            intent.putExtra(ContactsContract.Intents.Insert.NAME, businessCardResult.getName());
            Logger.verbose("businessCardResult.getName() =  " + businessCardResult.getName());
        }

        // Mobile fills the primary phone slot, office phone the secondary and fax the tertiary.
        // Each slot's type is the current text of the matching label view, so changing a label's
        // text changes the saved type.
        if (!StringUtil.isEmpty(businessCardResult.getMobile())) {
            intent.putExtra(ContactsContract.Intents.Insert.PHONE, businessCardResult.getMobile());
            intent.putExtra(ContactsContract.Intents.Insert.PHONE_TYPE, mBcrMobileLabel.getText());
            Logger.verbose("businessCardResult.getMobile() =  " + businessCardResult.getMobile());
        }
        if (!StringUtil.isEmpty(businessCardResult.getPhone())) {
            intent.putExtra(ContactsContract.Intents.Insert.SECONDARY_PHONE,
                    businessCardResult.getPhone());
            intent.putExtra(ContactsContract.Intents.Insert.SECONDARY_PHONE_TYPE,
                    mBcrPhoneLabel.getText());
            Logger.verbose("businessCardResult.getPhone() =  " + businessCardResult.getPhone());
        }
        if (!StringUtil.isEmpty(businessCardResult.getFax())) {
            intent.putExtra(ContactsContract.Intents.Insert.TERTIARY_PHONE,
                    businessCardResult.getFax());
            intent.putExtra(ContactsContract.Intents.Insert.TERTIARY_PHONE_TYPE,
                    mBcrFaxLabel.getText());
            Logger.verbose("businessCardResult.getFax() =  " + businessCardResult.getFax());
        }
        if (!StringUtil.isEmpty(businessCardResult.getEmail())) {
            intent.putExtra(ContactsContract.Intents.Insert.EMAIL, businessCardResult.getEmail());
            Logger.verbose("businessCardResult.getEmail() =  " + businessCardResult.getEmail());
        }
        if (!StringUtil.isEmpty(businessCardResult.getCompany())) {
            intent.putExtra(ContactsContract.Intents.Insert.COMPANY, businessCardResult.getCompany());
            Logger.verbose("businessCardResult.getCompany() =  " + businessCardResult.getCompany());
        }

        // The website is passed as one data row of the Website kind in the DATA list rather than
        // as a plain extra.
        if (!StringUtil.isEmpty(businessCardResult.getWeb())) {
            ArrayList<ContentValues> data = new ArrayList<ContentValues>();
            ContentValues website = new ContentValues();
            website.put(ContactsContract.Data.MIMETYPE,
                    ContactsContract.CommonDataKinds.Website.CONTENT_ITEM_TYPE);
            website.put(ContactsContract.CommonDataKinds.Website.URL, businessCardResult.getWeb());
            data.add(website);
            intent.putParcelableArrayListExtra(ContactsContract.Intents.Insert.DATA, data);
            Logger.verbose("businessCardResult.getWeb() =  " + businessCardResult.getWeb());
        }

        if (!StringUtil.isEmpty(businessCardResult.getAddress())) {
            intent.putExtra(ContactsContract.Intents.Insert.POSTAL,
                    businessCardResult.getAddress());
            Logger.verbose(
                    "businessCardResult.getAddress() =  " + businessCardResult.getAddress());
        }
        // The job title is saved although the tile shows no view for it.
        if (!StringUtil.isEmpty(businessCardResult.getJob())) {
            intent.putExtra(ContactsContract.Intents.Insert.JOB_TITLE, businessCardResult.getJob());
            Logger.verbose("businessCardResult.getJob() =  " + businessCardResult.getJob());
        }

        IntentLauncher.startActivityIfPossible(getContext(), intent);
    }

    /**
     * Double dispatch: the call resolves to the visitor's overload for this tile type.
     */
    @Override
    public void accept(TileVisitor visitor) {
        visitor.visit(this);
    }
}
