// Stand-in for the Mobile Ads SDK's internal checksum listener (the SDK's merged code hands it to
// PackageManager.requestChecksums); no checksums are read here.
package com.google.android.gms.internal.ads;

import android.content.pm.ApkChecksum;
import android.content.pm.PackageManager;

import java.util.List;

public final class zzaxf implements PackageManager.OnChecksumsReadyListener {
    @Override
    public void onChecksumsReady(List<ApkChecksum> checksums) {
    }
}
