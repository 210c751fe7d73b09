/*
 * Keeps an activity and a package name so that a dialog button press can start the system
 * exemption request for that package.
 */
package com.calmenix.makkitvseries.ui.base;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
  Abre la solicitud del sistema para excluir la aplicación de las optimizaciones de batería.
 */
public final class BatteryOptimizationClickListener implements DialogInterface.OnClickListener {
    
    public final BaseActivity activity;

    public final String packageName;

    public BatteryOptimizationClickListener(BaseActivity activity, String packageName) {
        this.activity = activity;
        this.packageName = packageName;
    }
    
    @Override public void onClick(DialogInterface d, int which) {
        // The button index is ignored, so every button wired to this listener launches the
        // request; the data URI has the form "package:" followed by the name.
        activity.startActivity(new Intent()
            .setAction(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)
            .setData(Uri.parse("package:" + packageName)));
    }
}
