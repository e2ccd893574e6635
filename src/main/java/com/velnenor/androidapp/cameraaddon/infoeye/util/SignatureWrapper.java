/*
 * Thin delegate around a java.security.Signature that forwards initVerify, update and verify
 * unchanged; SignatureUtil creates it in createSignatureWrapper. initVerify must run before update
 * and verify.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.util;

import java.security.InvalidKeyException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;

public class SignatureWrapper {

    private Signature mSignature;

    public SignatureWrapper(Signature signature) {
        mSignature = signature;
    }

    public void initVerify(PublicKey publicKey) throws InvalidKeyException {
        mSignature.initVerify(publicKey);
    }

    public void update(byte[] bunBytes) throws SignatureException {
        mSignature.update(bunBytes);
    }

    public boolean verify(byte[] sigBytes) throws SignatureException {
        return mSignature.verify(sigBytes);
    }

}
