/*
 * Serializes any object to JSON text, creating a new Gson on every call.
 */
package app.json;

import com.google.gson.Gson;

public final class JsonUtils {
    public static String toJson(Object o) {
        return new Gson().toJson(o);
    }
}
