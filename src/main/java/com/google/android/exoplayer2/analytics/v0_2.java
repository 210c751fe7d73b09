/*
 * Wraps PackageManager.requestChecksums, which asks for the checksums of an installed package and
 * delivers them to the given listener.
 */
package com.google.android.exoplayer2.analytics;

import android.content.pm.PackageManager;

import com.google.android.gms.internal.ads.zzaxf;

import java.security.cert.CertificateEncodingException;
import java.util.ArrayList;

public final class v0_2 {
    public static void b() {
    }

    public static void c(
            PackageManager pm,
            String packageName,
            ArrayList installers,
            zzaxf callback
    ) throws PackageManager.NameNotFoundException, CertificateEncodingException {
        // Passing false leaves split APKs out, and 8 is passed as the required checksum-type mask.
        pm.requestChecksums(packageName, false, 8, installers, callback);
    }
}
