/*
 * Supplies a PublicKey for injection by opening a raw resource and passing the stream to
 * SignatureUtil.createPublicKey. Every get call reopens the resource and calls createPublicKey
 * again. The three checked failures are logged at debug level and make get return null instead of
 * throwing, so consumers must handle a null key.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.configuration;

import android.content.res.Resources;

import com.velnenor.androidapp.cameraaddon.infoeye.util.Logger;
import com.velnenor.androidapp.cameraaddon.infoeye.util.SignatureUtil;

import java.io.IOException;
import java.io.InputStream;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;

import javax.inject.Provider;

import org.apache.commons.io.IOUtils;

/**
 * Provides a PublicKey object by using public key from raw resources.
 */
public class PublicKeyProvider implements Provider<PublicKey> {

    /**
     * The resource source and id are fixed at construction, so one provider always reads the same
     * key resource.
     */
    private final Resources mResources;
    private final int mRawResourceId;
    private final SignatureUtil mSignatureUtil;

    /**
     * Constructor of a PublicKeyProvider.
     * @param resources Resources
     * @param rawResourceId Resource to use for key
     * @param signatureUtil SignatureUtil
     */
    public PublicKeyProvider(Resources resources, int rawResourceId, SignatureUtil signatureUtil) {
        mResources = resources;
        mRawResourceId = rawResourceId;
        mSignatureUtil = signatureUtil;
    }

    @Override
    public PublicKey get() {
        InputStream inputStream = null;
        PublicKey result = null;
        try {
            // For an unknown id, openRawResource throws the unchecked Resources.NotFoundException.
            // It is not caught here and propagates to the caller.
            inputStream = mResources.openRawResource(mRawResourceId);

            result = mSignatureUtil.createPublicKey(inputStream);
        } catch (NoSuchAlgorithmException e) {
            Logger.debug(e.getMessage());
        } catch (InvalidKeySpecException e) {
            Logger.debug(e.getMessage());
        } catch (IOException e) {
            Logger.debug(e.getMessage());
        } finally {
            // closeQuietly accepts null, so this line also works when opening the resource failed.
            IOUtils.closeQuietly(inputStream);
        }
        // Null if any of the caught exceptions occurred; otherwise it is the key built from the
        // resource.
        return result;
    }
}
