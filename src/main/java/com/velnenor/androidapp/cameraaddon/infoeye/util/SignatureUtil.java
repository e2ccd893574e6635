package com.velnenor.androidapp.cameraaddon.infoeye.util;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;
import java.security.spec.X509EncodedKeySpec;

import org.apache.commons.io.IOUtils;

public class SignatureUtil {

    public enum Algorithm {
        SHA1("SHA1withRSA"),
        SHA256("SHA256withRSA");

        private final String mName;

        Algorithm(String name) {
            mName = name;
        }

        public String getName() {
            return mName;
        }
    }

    /**
     * Both streams are read fully into memory. manifestSig must hold raw signature bytes, so a hex
     * text file has to go through decodeHexSignature first.
     */
    public boolean isValidSignature(InputStream bundle, InputStream manifestSig, PublicKey pubKey,
            Algorithm algorithm) throws Exception {
        SignatureWrapper sig = createVerificationSignature(pubKey, algorithm);
        byte[] bunBytes = getByteArrayFrom(bundle);
        sig.update(bunBytes);

        byte[] sigBytes = getByteArrayFrom(manifestSig);
        return sig.verify(sigBytes);
    }

    /**
     * certKey must hold a base64 X.509 SubjectPublicKeyInfo for an RSA key.
     */
    public PublicKey createPublicKey(InputStream certKey) throws NoSuchAlgorithmException,
            InvalidKeySpecException, IOException {
        KeySpec keySpec = createKeySpec(certKey);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        return keyFactory.generatePublic(keySpec);
    }

    /**
     * The returned wrapper is already in verify mode; it is fed with update and then verify.
     */
    public SignatureWrapper createVerificationSignature(PublicKey publicKey, Algorithm algorithm)
            throws NoSuchAlgorithmException, InvalidKeyException {
        SignatureWrapper sig = createSignatureWrapper(algorithm.getName());
        sig.initVerify(publicKey);
        return sig;
    }

    SignatureWrapper createSignatureWrapper(String algorithm) throws NoSuchAlgorithmException {
        return new SignatureWrapper(Signature.getInstance(algorithm));
    }

    /*
     * Takes an ascii string representing a hex-encoded signature. Strips out the non-hex characters
     * including whitespace and returns an input stream with the decoded bytes in it.
     * The intent here is to allow for the following "gotchas" in the signature file:
     * 1. Extra (yet irrelevant) characters, for example SHA1: [1-9a-f]*\r\n
     * 2. Spaces may exist besides bytewise separating spaces, for example ab cd 00 rs\r\n
     */
    public InputStream decodeHexSignature(InputStream stringSig) throws IOException {
        // Only lowercase hex digits survive the second replace, so uppercase digits are dropped.
        // Example: "SHA1: ab cd\r\n" becomes "ab cd\r\n", then "abcd", then the bytes 0xab 0xcd.
        String sig = IOUtils.toString(stringSig);
        /* Remove all characters up to and including the first space, for instance the "SHA1: " part */
        sig = sig.replaceFirst("[^ ]* ", "");
        /* Remove all special characters, such as \r\n, etc */
        sig = sig.replaceAll("[^0-9a-f]", "");
        int len = sig.length();
        // An odd digit count makes charAt(i + 1) throw StringIndexOutOfBoundsException on the last
        // pair.
        byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            data[i / 2] = (byte) ((Character.digit(sig.charAt(i), 16) << 4)
                    + Character.digit(sig.charAt(i + 1), 16));
        }
        return new ByteArrayInputStream(data);
    }

    /*
     * Takes an ascii string representing a base64 encoded X.509 public key. Strips out the
     * "-----...-----" armor lines before decoding the base64 content.
     */
    protected KeySpec createKeySpec(InputStream certKey) throws IOException {
        String keyBase64 = IOUtils.toString(certKey);
        // Removes the BEGIN and END armor markers so only base64 text is left to decode.
        keyBase64 = keyBase64.replaceAll("-----[^-]*-----", "");
        byte[] key = android.util.Base64.decode(keyBase64, Base64.DEFAULT);
        return new X509EncodedKeySpec(key);
    }

    byte[] getByteArrayFrom(InputStream bundle) throws IOException {
        return IOUtils.toByteArray(bundle);
    }
}
