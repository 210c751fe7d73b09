/*
 * Reads the app's own signing certificates through the package manager, parses each one, and
 * checks its validity dates against the current time. A failure at any step calls finishAffinity,
 * which ends this activity and those below it in the task with the same affinity. A null
 * signatures array, or a null from parseX509Certificate, is skipped, and the app keeps running in
 * those cases.
 */
package security;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import security.certificates.CertificateUtils;

/**
 * Closes the app when the certificate it is signed with is not a valid X.509 certificate, or is
 * expired or not yet valid.
 */
public final class CertificateChecker {

    private CertificateChecker() {
    }

    @SuppressLint("PackageManagerGetSignatures")
    public static void verify(Activity activity) {
        try {
            PackageInfo info = activity.getPackageManager().getPackageInfo(activity.getPackageName(), PackageManager.GET_SIGNATURES);
            if (info.signatures == null) {
                return;
            }
            for (Signature signature : info.signatures) {
                X509Certificate certificate = CertificateUtils.parseX509Certificate(signature.toByteArray());
                if (certificate != null) {
                    // Expired or not-yet-valid certificates throw CertificateExpiredException or
                    // CertificateNotYetValidException. Both are CertificateExceptions, so the
                    // catch below ends the activities.
                    certificate.checkValidity();
                }
            }
        } catch (PackageManager.NameNotFoundException | CertificateException e) {
            activity.finishAffinity();
        }
    }
}
