/*
 * Hashes the first signing certificate the package manager reports for this app with SHA-256 and
 * renders the digest as lowercase hex. A missing signature array, an unknown package name or an
 * unavailable algorithm yields an empty string rather than an exception.
 */
package app.ui.listeners;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The SHA-256 of the app's signing certificate, in lowercase hex, that the server checks.
 */
public final class SignatureHasher {

    private SignatureHasher() {
    }

    @SuppressLint("PackageManagerGetSignatures")
    public static String getSignatureHash(Context context) {
        try {
            Signature[] signatures = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            if (signatures == null || signatures.length == 0) {
                return "";
            }
            // Only the first certificate in the array is hashed.
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(signatures[0].toByteArray());
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Each byte prints as exactly two digits, so the 32-byte digest always gives 64
                // characters; byte -1 prints as ff and byte 10 as 0a.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
            return "";
        }
    }
}
