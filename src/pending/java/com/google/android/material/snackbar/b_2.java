package com.google.android.material.snackbar;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import app.ui.listeners.MediaUtils;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.ui.settings.SettingsActivity;

import java.io.File;

/**
 * Click listener shared by several screens: b picks the branch and the types of c and d.
 */
public final class b_2 implements View.OnClickListener {
    public final int b;
    public final Object c;
    public final Object d;

    public b_2(int i, Object o, Object o2) {
        b = i;
        c = o;
        d = o2;
    }

    @Override
    public final void onClick(View view) {
        switch (b) {
            case 3: {
                // Confirms clearing the cache: the app's cache directory is emptied.
                SettingsActivity activity = (SettingsActivity) c;
                delete(activity.getCacheDir());
                activity.binding.cacheSize.setText(MediaUtils.formatSize(0));
                Toast.makeText(activity, R.string.cache_cleared, Toast.LENGTH_SHORT).show();
                ((Dialog) d).dismiss();
                return;
            }
        }
    }

    private static void delete(File directory) {
        File[] children = directory.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            delete(child);
            child.delete();
        }
    }
}
