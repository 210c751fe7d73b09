package intents;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Opens a link (e.g. a player's store page) with the given VIEW intent. */
public final class IntentHelper {
    private IntentHelper() {
    }

    // R8 passes the intent twice: once to fill in, once to start.
    public static void launchUri(String uri, Intent intent, Context context, Intent started) {
        intent.setData(Uri.parse(uri));
        context.startActivity(started);
    }
}
