/*
 * Computes an MD5 digest of a file or an input stream and renders it as a lowercase hexadecimal
 * string. Each public getter calls the matching private createChecksum; the file version opens a
 * stream and hands it to the stream version, which reads it in 2048-byte chunks into a
 * MessageDigest and closes it in its finally block. On any read or algorithm failure the digest is
 * null and the getters return an empty string rather than throwing.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.util;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.apache.commons.io.IOUtils;

public class MD5ChecksumUtils {

    /**
     * A missing or unreadable file raises an IOException, which is logged here and turned into a
     * null result.
     */
    private static byte[] createChecksum(String filename) {
        InputStream fis = null;
        try {
            try {
                fis = new FileInputStream(filename);
                byte[] result = createChecksum(fis);
                fis.close();

                return result;
            } catch (IOException e) {
                Logger.debug("IOException while creating md5sum: " + e);
                return null;
            }
        } finally {
            IOUtils.closeQuietly(fis);
        }
    }

    private static byte[] createChecksum(InputStream fis) {
        try {

            byte[] buffer = new byte[2048];
            MessageDigest complete = MessageDigest.getInstance("MD5");

            int numRead;
            // The loop ends only when read returns -1; a read of zero bytes is skipped rather than
            // passed to update.
            do {
                numRead = fis.read(buffer);
                if (numRead > 0) {
                    complete.update(buffer, 0, numRead);
                }
            } while (numRead != -1);

            return complete.digest();
        } catch (NoSuchAlgorithmException e) {
            Logger.debug("NoSuchAlgorithmException while creating md5sum: " + e);
        } catch (IOException e) {
            Logger.debug("IOException while creating md5sum:" + e);
        } finally {
            IOUtils.closeQuietly(fis);
        }
        // Reached only after one of the caught exceptions, so callers see null instead of an
        // exception.
        return null;
    }

    public static String getMD5Checksum(String filename) {
        byte[] b = createChecksum(filename);
        StringBuffer buf = new StringBuffer("");
        if (b != null) {
            for (int i = 0; i < b.length; i++) {
                // Adding 0x100 forces a three-digit hex value, so substring(1) keeps exactly two
                // digits with any leading zero: byte 10 gives 266, then "10a", then "0a".
                buf.append(Integer.toString((b[i] & 0xff) + 0x100, 16).substring(1));
            }
        }
        return buf.toString();
    }

    public static String getMD5Checksum(InputStream fis) {
        byte[] b = createChecksum(fis);
        StringBuffer buf = new StringBuffer("");
        if (b != null) {
            for (int i = 0; i < b.length; i++) {
                buf.append(Integer.toString((b[i] & 0xff) + 0x100, 16).substring(1));
            }
        }
        return buf.toString();
    }
}
