/*
 * One callback the player screen exposes for a chosen subtitle.
 */
package app.listeners;

/** The player screen as its panels' adapters and its subtitle observers see it. */
public interface PlayerActivity {

    void onSubtitleSelected();
}
