/*
 * An AlertDialog whose only content is an EditText prefilled with the default invitation text. The
 * positive button sends whatever the field holds through sendInvitation; the negative button only
 * records a cancel event. Sending uses the client from LinkedInAuthentication. A success reaches
 * analytics and the optional OnConnectListener, while a failure is only logged.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.tile.linkedin;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;

import com.google.code.linkedinapi.schema.Person;
import com.velnenor.androidapp.cameraaddon.infoeye.R;
import com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics;
import com.velnenor.androidapp.cameraaddon.infoeye.analytics.event.LinkedInEvent;
import com.velnenor.androidapp.cameraaddon.infoeye.util.Logger;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Asks the user for an invitation text and sends the person a LinkedIn invitation to connect.
 */
public class LinkedInConnectDialog extends AlertDialog {

    /**
     * Hears of an invitation that was sent.
     */
    public interface OnConnectListener {
        /**
         * Called on the main thread after a send succeeded, with the dialog that sent it.
         */
        void onConnect(LinkedInConnectDialog dialog);
    }

    private final LinkedInAuthentication linkedInAuthentication;
    private final Person person;
    private final Analytics analytics;
    private final EditText messageText;
    private OnConnectListener onConnectListener;

    public LinkedInConnectDialog(Context context, LinkedInAuthentication linkedInAuthentication, Person person,
            Analytics analytics) {
        super(context);
        this.linkedInAuthentication = linkedInAuthentication;
        this.person = person;
        this.analytics = analytics;

        messageText = new EditText(context);
        messageText.setText(R.string.linkedInConnectMessage);
        setTitle(context.getString(R.string.linkedInConnectTitle));
        setView(messageText);
        setButton(BUTTON_POSITIVE, context.getString(R.string.linkedInConnectButton), new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The text is read when the button is pressed, so edits to the prefilled message
                // are sent. AlertDialog closes itself after a button click, so the send carries on
                // after the dialog is gone.
                sendInvitation(messageText.getText().toString());
            }
        });
        setButton(BUTTON_NEGATIVE, context.getString(android.R.string.cancel), new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                analytics.event(LinkedInEvent.CANCEL_CONNECT);
            }
        });
    }

    public void setOnConnectListener(OnConnectListener onConnectListener) {
        this.onConnectListener = onConnectListener;
    }

    /**
     * Sends on the io scheduler; the listener hears of it on the main thread.
     */
    void sendInvitation(final String message) {
        // Read on the calling thread before the work moves to the io scheduler; the dialog title
        // doubles as the invitation subject.
        final String subject = getContext().getString(R.string.linkedInConnectTitle);
        Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                try {
                    // Before login, getClient returns null. The call then throws a
                    // NullPointerException inside the try and reaches onError as a logged failure.
                    linkedInAuthentication.getClient().sendInviteToPerson(person, subject, message);
                    subscriber.onNext(true);
                    subscriber.onCompleted();
                } catch (RuntimeException e) {
                    subscriber.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed send is only logged, and both the finish event and the listener
                        // are skipped.
                        Logger.error("Error sending LinkedIn invitation: " + e);
                    }

                    @Override
                    public void onNext(Boolean sent) {
                        // The subscription is not kept, so it cannot be cancelled, and this
                        // callback can run after the dialog was dismissed.
                        analytics.event(LinkedInEvent.FINISH_CONNECT);
                        if (onConnectListener != null) {
                            onConnectListener.onConnect(LinkedInConnectDialog.this);
                        }
                    }
                });
    }
}
