// Stand-in for the Facebook SDK's entry point: it makes Graph requests that are never sent.
package com.facebook;

import org.json.JSONObject;

public final class FacebookSdk {
    public interface GraphRequestCreator {
        GraphRequest createPostRequest(AccessToken accessToken, String graphPath, JSONObject graphObject,
                GraphRequest.Callback callback);
    }

    public static GraphRequest e(AccessToken accessToken, String graphPath, JSONObject graphObject,
            GraphRequest.Callback callback) {
        return new GraphRequest(accessToken, graphPath, graphObject, callback);
    }
}
