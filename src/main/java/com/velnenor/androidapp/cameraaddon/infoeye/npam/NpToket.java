package com.velnenor.androidapp.cameraaddon.infoeye.npam;

import android.content.Context;

import com.velnenor.androidapp.cameraaddon.infoeye.datetime.DateFactory;
import com.velnenor.androidapp.cameraaddon.infoeye.util.Logger;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Date;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.io.IOUtils;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func2;

/**
 * Stores, reads and deletes the NPAM ticket and token files and tracks the ticket's expiration.
 */
public class NpToket {

    /**
     * Filename for storing the token ticket.
     */
    public static final String FILE_NAME_TICKET = "npam-ticket.txt";

    /**
     * Filename for storing the token for network presence communication.
     */
    public static final String FILE_NAME_TOKEN = "npam-token.txt";

    private final NpTicketTimestamp npTicketTimestamp;
    private DateFactory dateFactory;
    /**
     * Length of the validity window in milliseconds, added to the timestamp's epoch milliseconds.
     */
    private long expirationTime;

    /**
     * Constructor
     */
    public NpToket(NpTicketTimestamp npTicketTimestamp, DateFactory dateFactory,
                long expirationTime) {
        this.npTicketTimestamp = npTicketTimestamp;
        this.dateFactory = dateFactory;
        this.expirationTime = expirationTime;
    }

    /**
     * Checks whether the stored ticket timestamp is still within the expiration time.
     *
     * @return true if ticket is still valid. otherwise false.
     */
    public boolean hasNotExpired() {
        // Both bounds are strict. With a timestamp at 1000 ms and expirationTime 500, only now
        // from 1001 to 1499 counts. A timestamp in the future, e.g. after the clock moved back,
        // yields false.
        Date npTicketTimestamp = this.npTicketTimestamp.get();
        Date timeStampPlusExpiration = new Date(npTicketTimestamp.getTime() + expirationTime);
        Date now = dateFactory.now();

        Logger.debug("NPAM hasNotExpired() called."
                        + "\nnpTicketTimestamp: " + this.npTicketTimestamp.get()
                        + "\ntimeStampPlusExpiration: " + timeStampPlusExpiration
                        + "\nNow: " + now
        );
        return now.after(npTicketTimestamp) && now.before(timeStampPlusExpiration);
    }

    /**
     * Restarts the expiry window from the current time. Saving a ticket does not do this on its
     * own.
     */
    public void updateTimestamp() {
        Logger.debug("NPAM updateTimestamp called.");
        npTicketTimestamp.update();
    }

    /**
     * Saves the given token ticket to disk when the observers are subscribed.
     *
     * @return an observable. {@link rx.Observer#onNext} with {@code true} as parameter if saving
     * was successful, {@code false} if not.
     */
    public Observable<Boolean> saveTicket(final Context context, final byte[] ticketData) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                OutputStream outputStream = null;
                try {
                    Logger.debug("NPAM toket: " + ticketData.length + " bytes");
                    outputStream = getOutStream(context, FILE_NAME_TICKET);
                    // The ticket is stored Base64-encoded while the token is stored raw, so get()
                    // returns this Base64 text rather than the original bytes.
                    outputStream.write(Base64.encodeBase64(ticketData));
                    subscriber.onNext(true);
                    subscriber.onCompleted();
                } catch (IOException e) {
                    // An IO failure is emitted as false, not as onError. closeQuietly in finally
                    // also covers a stream that never opened.
                    Logger.debug("NPAM Error saving ticket: " + e.getMessage());
                    subscriber.onNext(false);
                    subscriber.onCompleted();
                }
                finally {
                    IOUtils.closeQuietly(outputStream);
                }
            }
        });
    }

    /**
     * Saves the given network presence communication token to disk when the observers are
     * subscribed.
     *
     * @return an observable. {@link rx.Observer#onNext} with {@code true} as parameter if saving
     * was successful, {@code false} if not.
     */
    public Observable<Boolean> saveToken(final Context context, final byte[] tokenData) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {

            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                OutputStream outputStream = null;
                try {
                    Logger.debug("NPAM toket: " + tokenData.length + " bytes");
                    outputStream = getOutStream(context, FILE_NAME_TOKEN);
                    // Raw bytes, unlike the Base64 ticket; getTokenObservable reads them back as
                    // UTF-8.
                    outputStream.write(tokenData);
                    subscriber.onNext(true);
                    subscriber.onCompleted();
                } catch (IOException e) {
                    Logger.debug("NPAM Error saving token: " + e.getMessage());
                    subscriber.onNext(false);
                    subscriber.onCompleted();
                }
                finally {
                    IOUtils.closeQuietly(outputStream);
                }
            }

        });
    }

    OutputStream getOutStream(Context context, final String fileName) throws FileNotFoundException {
        // MODE_PRIVATE replaces any existing file of that name.
        return context.openFileOutput(fileName, Context.MODE_PRIVATE);
    }

    /**
     * Checks if ticket or token data exists on the device.
     *
     * @return an Observable, subscribe to will receive {@code true} if ticket or token exists,
     * {@code false} otherwise.
     */
    public Observable<Boolean> toketExists(Context context) {
        // Zip emits once because each side emits once. ticketExists turns read errors into false,
        // but tokenExists forwards them, so a failing token read makes the whole result an error.
        return Observable.zip(
                ticketExists(context),
                tokenExists(context),
                new Func2<Boolean, Boolean, Boolean>() {
                    @Override
                    public Boolean call(Boolean ticketExists, Boolean tokenExists) {
                        return ticketExists || tokenExists;
                    }
                });
    }

    /**
     * Checks if ticket exists on the device.
     *
     * @return an Observable, subscribe to will receive {@code true} if ticket exists,
     * {@code false} otherwise.
     */
    public Observable<Boolean> ticketExists(final Context context) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                try {
                    byte[] ticket = getTicket(context);
                    // An empty file counts as absent, and so does a missing one, since getTicket
                    // returns an empty array for it.
                    subscriber.onNext(ticket.length > 0);
                    subscriber.onCompleted();
                } catch (IOException e) {
                    subscriber.onNext(false);
                    subscriber.onCompleted();
                }
            }
        });
    }

    /**
     * Checks if token exists on the device.
     *
     * @return an Observable, subscribe to will receive {@code true} if token exists,
     * {@code false} otherwise.
     */
    public Observable<Boolean> tokenExists(final Context context) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                try {
                    byte[] token = getToken(context);
                    subscriber.onNext(token.length > 0);
                    subscriber.onCompleted();
                } catch (IOException e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Gets the ticket when the returned observable is subscribed.
     *
     * @return an Observable, subscribe to gets the ticket as string.
     */
    public Observable<String> get(final Context context) {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                try {
                    // A missing ticket file gives an empty string here, not an error.
                    String ticket = new String(getTicket(context), "UTF8");
                    Logger.info("NPAM getTicket Ticket length: " + ticket.length());
                    subscriber.onNext(ticket);
                    subscriber.onCompleted();
                } catch (IOException e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Deletes the NPAM ticket, if there is one. This does not delete NPAM token files or stored
     * timestamp.
     *
     * @param context used for deleting the ticket file.
     *
     * @return an Observable.
     */
    public static Observable<Boolean> deleteTicket(final Context context) {
        // This is logged when the method is called, not on subscription. deleteFile yields false
        // when no file was removed. The timestamp is left alone, so hasNotExpired may still return
        // true.
        Logger.debug("NPAM: npTicket deleteTicket called.");
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                subscriber.onNext(context.deleteFile(FILE_NAME_TICKET));
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Deletes the NPAM token, if there is one. This does not delete NPAM ticket files or stored
     * timestamp.
     *
     * @param context used for deleting the token file.
     *
     * @return an Observable.
     */
    public static Observable<Boolean> deleteToken(final Context context) {
        // As with deleteTicket, this yields false when there was no token file, and the timestamp
        // is kept.
        Logger.debug("NPAM: npTicket delete called.");
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                subscriber.onNext(context.deleteFile(FILE_NAME_TOKEN));
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Retrieves ticket from disk storage.
     *
     * @return if ticket file doesn't exist, returns an empty array.
     *
     * @throws IOException if the file exists but cannot be read.
     */
    @SuppressWarnings("MethodWithMultipleReturnPoints")
    public byte[] getTicket(Context context) throws IOException {
        Logger.debug("NPAM getTicketCalled.");
        // Only a missing file maps to an empty array; other read errors propagate to the caller.
        try (FileInputStream fis = context.openFileInput(NpToket.FILE_NAME_TICKET)) {
            return IOUtils.toByteArray(fis);
        } catch (FileNotFoundException e) {
            Logger.debug("NPAM getTicket() failed. FileNotFoundException: " + e.getMessage());
            return new byte[0];
        }
    }

    /**
     * Gets the token when the returned observable is subscribed.
     *
     * @return an Observable, subscribe to receive token as a string.
     */
    public Observable<String> getTokenObservable(final Context context) {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                try {
                    String token = new String(getToken(context), "UTF8");
                    Logger.info("NPAM getTokenObservable Token length: " + token.length());
                    subscriber.onNext(token);
                    subscriber.onCompleted();
                } catch (IOException e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Retrieves token from disk storage.
     *
     * @return if token file doesn't exist, returns an empty array.
     *
     * @throws IOException if the file exists but cannot be read.
     */
    public byte[] getToken(Context context) throws IOException {
        Logger.debug("NPAM getToken() called.");
        // Same contract as getTicket: a missing file gives an empty array, and other errors
        // propagate.
        try (FileInputStream fis = context.openFileInput(NpToket.FILE_NAME_TOKEN)) {
            return IOUtils.toByteArray(fis);
        } catch (FileNotFoundException e) {
            Logger.debug("NPAM getToken() failed. FileNotFoundException: " + e.getMessage());
            return new byte[0];
        }
    }

}
