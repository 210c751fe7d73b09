/*
 * Combines callbacks over a target and an extra argument. onResponse parses a JSON response, takes
 * its dlink field and hands it to a CastHelper callback as a single 720p Version, and shows a
 * toast when the link is missing. run deletes an Animes entity through the view model's
 * repository. a passes the stored exception to r0_2.n.
 */
package app.callbacks;

import android.content.Context;
import android.widget.Toast;

import com.calmenix.makkitvseries.data.local.entity.Animes;
import com.calmenix.makkitvseries.ui.viewmodels.AnimeViewModel;
import com.applovin.impl.hc;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import io.reactivex.rxjava3.functions.Action;
import timber.log.Timber;
import com.android.volley.Response;
import repositories.CommentRepository;
import app.bundles.CastHelper;
import app.version.Version;

import java.util.ArrayList;

public final class ResponseAdapter implements Action, hc.a_2, Response.Listener {
    public final Object target;
    public final Object arg;

    public ResponseAdapter(Object target, Object arg) {
        this.target = target;
        this.arg = arg;
    }

    @Override
    public void a(Object value) {
        com.applovin.impl.s0_2.a_2 listener = (com.applovin.impl.s0_2.a_2) target;
        Exception error = (Exception) arg;
        com.applovin.impl.r0_2.n(listener, error, ((com.applovin.impl.s0_2) value));
    }

    @Override
    public void onResponse(Object value) {
        // The response must be a JSON object string, and arg must be a Context because both toast
        // paths use it.
        JsonObject response = new Gson().fromJson(((String) value), JsonObject.class);
        JsonElement link = response.get("dlink");
        Context context = (Context) arg;
        // A missing key and an explicit JSON null both count as no link. A toast duration of 0 is
        // Toast.LENGTH_SHORT.
        if ((link instanceof JsonNull) || link == null) {
            Toast.makeText(context, "Error loading trailer", 0).show();
        } else {
            String url = link.getAsString();
            if (url != null && !url.isEmpty()) {
                CastHelper.CastCallback callback = ((CastHelper) target).callback;
                if (!url.isEmpty()) {
                    Version version = new Version();
                    // The quality text goes in value and the link in label. The callback therefore
                    // gets a one-element list whose version has value 720p and the dlink string as
                    // its label, with false as the second argument.
                    version.value = "720p";
                    version.label = url;
                    ArrayList<Version> versions = new ArrayList<>();
                    versions.add(version);
                    callback.onResult(versions, false);
                    return;
                }
                callback.onError();
                return;
            }
            Toast.makeText(context, "Error loading trailer", 0).show();
        }
    }

    @Override
    public void run() {
        AnimeViewModel viewModel = (AnimeViewModel) target;
        Animes anime = (Animes) arg;
        CommentRepository repository = viewModel.repository;
        repository.getClass();
        Timber.Tree logger = Timber.Forest;
        Object[] args = new Object[1];
        args[0] = anime.getName();
        // The anime's name is logged as a warning before the DAO delete removes the entity.
        logger.w("Removing %s to database", args);
        repository.animesDao.delete(anime);
    }
}
