/*
 * Computes a certificate fingerprint for any installed package by hashing the first signature's
 * bytes with a java.security digest and formatting the digest as hex.
 */
package com.obnenor.helper;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class AppSigning {
    /**
     * Fingerprint of the package's first signing certificate with the given digest algorithm
     * ("SHA1", "MD5", "SHA256"), as upper-case hex pairs joined by colons; null if the package or
     * the algorithm is unknown.
     */
    public static String getSingInfo(Context c, String packageName, String algorithm) {
        try {
            Signature[] signatures = c.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
            // Only signatures[0] is hashed; other signers are not included.
            byte[] digest = MessageDigest.getInstance(algorithm).digest(signatures[0].toByteArray());
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // The colon goes before every pair except the first, so a 20-byte SHA1 digest
                // gives 20 pairs and 19 colons.
                if (sb.length() > 0)
                    sb.append(':');
                // %02X keeps the leading zero and treats the byte as unsigned, so 0x0A gives "0A"
                // and -1 gives "FF".
                sb.append(String.format("%02X", b));
            }
            return sb.toString();
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
            return null;
        }
    }
}
