/*
 * Shows a single line in a TextView built in code: the connected text when qu_2.c returns a
 * session, otherwise the no-device text. The state is read once, when the screen opens.
 */
package com.calmenix.makkitvseries.ui.player.cast.settings;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.impl.qu_2;
import com.calmenix.makkitvseries.R;
import com.google.android.gms.cast.framework.CastSession;

/** The Cast settings: which receiver the app casts to, if any. */
public class CastPreference extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView state = new TextView(this);
        // These values are in pixels, not dp.
        state.setPadding(32, 32, 32, 32);
        CastSession session = qu_2.c(this);
        state.setText(session == null ? getString(R.string.cast_no_device) : getString(R.string.cast_connected));
        setContentView(state);
        setTitle(R.string.media_route_menu_title);
    }
}
