/*
 * Converts one class's values to JSON with Gson and back; a null text reads as null.
 */
package cache;

import com.google.gson.Gson;

/** Turns cached values into JSON text and back. */
public final class GsonSerializer<T> {
    public final Gson gson;
    public final Class<T> type;

    public GsonSerializer(Gson gson, Class<T> type) {
        this.gson = gson;
        this.type = type;
    }

    public String toString(T value) {
        return gson.toJson(value, type);
    }

    public T fromString(String text) {
        return gson.fromJson(text, type);
    }
}
