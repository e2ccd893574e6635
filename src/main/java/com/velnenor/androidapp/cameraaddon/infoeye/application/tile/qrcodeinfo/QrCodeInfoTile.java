/*
 * Shows a decoded QR code as a tile: the raw value as linkified text, plus an icon and an action
 * label chosen by the kind of details the code carries. On attach, the details accept the tile as
 * a visitor, and the matching visit overload sets the drawable and string through setQrResources.
 * A click on the action text hands the same details to the action visitor given to the
 * constructor. The data and visitor are fixed at construction and read again on every attach.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.tile.qrcodeinfo;

import android.content.Context;
import android.text.util.Linkify;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.velnenor.androidapp.cameraaddon.infoeye.R;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.QRCodeResult;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.details.AddressDetails;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.details.CalendarDetails;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.details.EmailDetails;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.details.GeoDetails;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.details.PhoneDetails;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.details.QRDetails;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.details.QRDetailsActionVisitor;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.details.SMSDetails;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.details.TextDetails;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.details.URIDetails;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.details.WifiDetails;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.details.visitor.QRCodeResultVisitor;
import com.velnenor.androidapp.cameraaddon.infoeye.util.Clock;
import com.velnenor.androidapp.cameraaddon.infoeye.util.ElapsedTimer;
import com.velnenor.androidapp.cameraaddon.infoeye.view.TileView;
import com.velnenor.androidapp.cameraaddon.infoeye.view.TileVisitor;
import com.velnenor.androidapp.cameraaddon.infoeye.view.TimedClickListener;

/**
 * Tile that displays info and actions for qr codes.
 */
public class QrCodeInfoTile extends TileView implements QRCodeResultVisitor {

    /**
     * Bound from the tile's layout by ButterKnife; onAttachedToWindow dereferences all three, so
     * they must be bound before it runs.
     */
    @InjectView(R.id.qrGeneralIcon)
    ImageView mQrTypeIcon;

    @InjectView(R.id.qrRawText)
    TextView mQrRawTextView;

    @InjectView(R.id.qrGenericActionText)
    TextView mQrTakeActionView;

    /**
     * A QRCodeResult with null details shows only the text, with no action.
     */
    private final QRCodeResult mData;
    private final QRDetailsActionVisitor mActionVisitor;

    /**
     * Usually created through {@link QrCodeInfoTileProvider}.
     *
     * @param context       the context.
     * @param data          data to display in the card.
     * @param actionVisitor visitor that handles the actions for the qr code.
     */
    public QrCodeInfoTile(Context context, QRCodeResult data, QRDetailsActionVisitor actionVisitor) {
        super(context, R.layout.qr_generic_view);
        mData = data;
        mActionVisitor = actionVisitor;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Runs on each attach, so attaching the tile again resets the text and installs a new
        // click listener.
        mQrRawTextView.setText(mData.getValue());
        // Linkify.ALL turns web addresses, email addresses, phone numbers and map addresses in the
        // raw value into clickable spans.
        Linkify.addLinks(mQrRawTextView, Linkify.ALL);
        QRDetails details = mData.getDetails();
        if (details != null) {
            // Double dispatch: the details object is expected to call back the visit overload for
            // its own type, which picks the icon and label.
            details.accept(this);
            // With null details no listener is set, and the icon and action text keep whatever the
            // layout defines.
            mQrTakeActionView.setOnClickListener(new QRTakeGeneralAction(details, mActionVisitor));
        }
    }

    /**
     * Change the icon and the label on the take action text.
     *
     * @param iconId  the id of the icon.
     * @param labelId the id of the label.
     */
    void setQrResources(int iconId, int labelId) {
        // getText keeps any styling in the string resource, unlike getString.
        mQrTypeIcon.setImageResource(iconId);
        mQrTakeActionView.setText(getResources().getText(labelId));
    }

    @Override
    public void visit(EmailDetails emailDetails) {
        setQrResources(R.drawable.imod_qr_icon_launch_email, R.string.labelQRSendEmail);
    }

    @Override
    public void visit(SMSDetails smsDetails) {
        setQrResources(R.drawable.imod_qr_icon_launch_sms, R.string.labelQRSendSms);
    }

    @Override
    public void visit(URIDetails uriDetails) {
        setQrResources(R.drawable.imod_qr_icon_launch_url, R.string.labelQROpenUrl);
    }

    @Override
    public void visit(PhoneDetails phoneDetails) {
        setQrResources(R.drawable.imod_qr_icon_launch_tel, R.string.labelQRDialNumber);
    }

    @Override
    public void visit(TextDetails textDetails) {
        setQrResources(R.drawable.imod_qr_icon_launch_text, R.string.labelQRCopyToClipboard);
    }

    @Override
    public void visit(GeoDetails geoDetails) {
        setQrResources(R.drawable.imod_qr_icon_launch_map, R.string.labelQROpenMaps);
    }

    @Override
    public void visit(AddressDetails addressDetails) {
        setQrResources(R.drawable.imod_qr_icon_launch_address, R.string.labelQRSaveToContacts);
    }

    @Override
    public void visit(CalendarDetails calendarDetails) {
        setQrResources(R.drawable.imod_qr_icon_launch_cal, R.string.labelQRSaveToCalendar);
    }

    @Override
    public void visit(WifiDetails wifiDetails) {
        // Wifi codes pair their own icon with labelQRActionText, a label that no other overload
        // here uses.
        setQrResources(R.drawable.imod_qr_icon_launch_wifi, R.string.labelQRActionText);
    }

    @Override
    public void accept(TileVisitor tileVisitor) {
        tileVisitor.visit(this);
    }

    /**
     * Click listener for the qr code general action.
     */
    static class QRTakeGeneralAction extends TimedClickListener {
        /**
         * As a static nested class, the listener holds only the details and the visitor, not the
         * tile or its views.
         */
        private QRDetails mQrDetails;
        private QRDetailsActionVisitor mVisitor;

        public QRTakeGeneralAction(QRDetails details, QRDetailsActionVisitor visitor) {
            // Each listener gets its own timer, built on a new Clock with 500L, unlike
            // RecipesTile, where all rows share one timer.
            super(new ElapsedTimer(new Clock(), 500L));
            mQrDetails = details;
            mVisitor = visitor;
        }

        @Override
        public void clicked(View view) {
            // The action visitor's overload for the concrete details type handles the click; the
            // tile's own visit methods play no part here.
            mQrDetails.accept(mVisitor);
        }
    }
}
