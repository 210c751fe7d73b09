package browse;

import app.home.AdController2;

/**
 * A home "see all" pane as customviews.l_2 kind 1 reaches it: the home tab, whose list adapter takes
 * the pane's pages.
 */
public final class CommonPaneView {
    public final AdController2 fragment;

    public CommonPaneView(AdController2 fragment) {
        this.fragment = fragment;
    }
}
