/*
 * Inflates the browser settings layout and wires its two rows to the cookie-clearing and
 * web-storage-clearing listeners, building a new listener bound to this fragment on every click.
 */
package com.calmenix.makkitvseries.ui.downloadmanager.ui.settings.sections;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.calmenix.makkitvseries.R;

import app.callbacks.CookieClearListener;
import app.callbacks.WebStorageClearListener;

/**
 * The download manager's browser settings: clearing the browser's cookies and its web storage.
 */
public class BrowserSettingsFragment extends Fragment {

    public static final int INIT_MARKER = 0;

    public View rootView;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dm_settings_browser, container, false);
        // The rows are plain views, so the preference listeners run without a Preference.
        rootView.findViewById(R.id.pref_delete_cookies).setOnClickListener(v -> new CookieClearListener(this).onPreferenceClick(null));
        // Each click builds a fresh listener object, so nothing carries over from one click to the
        // next.
        rootView.findViewById(R.id.pref_clear_web_storage).setOnClickListener(v -> new WebStorageClearListener(this).onPreferenceClick(null));
        return rootView;
    }
}
