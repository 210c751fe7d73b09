/*
 * Gson type token that keeps HashMap<String, String> as a runtime generic type.
 */
package json;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class HashMapTypeToken extends TypeToken<HashMap<String, String>> {
    public HashMapTypeToken() {
    }
}
