/*
 * Adds the app's menu to the controller's own. The base menu is built first, the app items are
 * inflated into the same menu, and the route item is wired as the Cast button; returning true
 * shows the menu.
 */
package com.calmenix.makkitvseries.ui.player.cast;

import android.view.Menu;

import com.calmenix.makkitvseries.R;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.media.widget.ExpandedControllerActivity;

/**
 * The full-screen controls of what plays on the Cast device, with the Cast button to leave it.
 */
public class ExpandedControlsActivity extends ExpandedControllerActivity {

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.expanded_controller, menu);
        CastButtonFactory.setUpMediaRouteButton(this, menu, R.id.media_route_menu_item);
        return true;
    }
}
