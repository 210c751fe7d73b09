/*
 * Receives a network response as text, reads request.files.progressive from it, and reports the
 * resulting versions or an error through the cast callback.
 */
package app.stream;

import com.androidnetworking.error.ANError;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;

import app.bundles.CastHelper;
import app.listener.ResponseListener;
import app.version.Version;

/**
 * Takes the progressive files of a Vimeo player config as versions: the quality as the value, the
 * file's address as the label, for the user to pick one.
 */
public final class MediaClickHandler implements ResponseListener {
    public final CastHelper.CastCallback callback;

    public MediaClickHandler(CastHelper.CastCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(ANError anError) {
        callback.onError();
    }

    @Override
    public void onResponse(String response) {
        ArrayList<Version> versions = new ArrayList<>();
        try {
            JsonObject files = JsonParser.parseString(response).getAsJsonObject()
                    .getAsJsonObject("request").getAsJsonObject("files");
            JsonArray progressive = files.getAsJsonArray("progressive");
            for (JsonElement element : progressive) {
                Version version = new Version(element.getAsJsonObject().get("quality").getAsString());
                version.label = element.getAsJsonObject().get("url").getAsString();
                versions.add(version);
            }
        } catch (RuntimeException e) {
            versions.clear();
        }
        // An empty progressive array also ends as an error rather than as an empty result.
        if (versions.isEmpty()) {
            callback.onError();
        } else {
            callback.onResult(versions, true);
        }
    }
}
