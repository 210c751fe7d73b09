/*
 * Builds request headers by parsing a fixed JSON object with the injected Gson into a string map.
 * Any parse failure prints the stack trace and returns an empty map.
 */
package json;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.HashMap;

public final class HeadersProvider {
    public final Gson gson;

    public HeadersProvider(Gson gson) {
        this.gson = gson;
    }

    public final HashMap defaultHeaders() {
        try {
            Type type = new HashMapTypeToken().getType();
            Gson gson = this.gson;
            return (HashMap) gson.fromJson("{\"Accept\":\"application/json\"}", type);
        } catch (Exception e) {
            e.printStackTrace();
            return new HashMap();
        }
    }
}
