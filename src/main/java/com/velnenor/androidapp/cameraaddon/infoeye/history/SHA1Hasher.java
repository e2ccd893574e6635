/*
 * Hashes a string with SHA-1 over its UTF-8 bytes and returns 40 lowercase hex characters.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.history;

import org.apache.commons.codec.binary.Hex;
import org.apache.commons.codec.digest.DigestUtils;

public class SHA1Hasher implements Hasher {
    @Override
    public String hash(String target) {
        return new String(Hex.encodeHex(DigestUtils.sha(target)));
    }
}
