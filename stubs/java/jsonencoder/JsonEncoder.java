// Stands in for the transport library's JSON data encoder: writes maps, lists, strings, numbers,
// booleans and nulls as JSON; any other type cannot be encoded.
package jsonencoder;

import com.google.gson.stream.JsonWriter;

import com.google.firebase.encoders.EncodingException;

import java.io.IOException;
import java.io.Writer;
import java.util.Map;

public final class JsonEncoder {
    public void encode(Object value, Writer writer) throws EncodingException, IOException {
        JsonWriter json = new JsonWriter(writer);
        write(value, json);
        json.flush();
    }

    private static void write(Object value, JsonWriter json) throws EncodingException, IOException {
        if (value == null) {
            json.nullValue();
        } else if (value instanceof String) {
            json.value((String) value);
        } else if (value instanceof Boolean) {
            json.value((Boolean) value);
        } else if (value instanceof Number) {
            json.value((Number) value);
        } else if (value instanceof Map) {
            json.beginObject();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                json.name(String.valueOf(entry.getKey()));
                write(entry.getValue(), json);
            }
            json.endObject();
        } else if (value instanceof Iterable) {
            json.beginArray();
            for (Object item : (Iterable<?>) value) {
                write(item, json);
            }
            json.endArray();
        } else {
            throw new EncodingException("No encoder for " + value.getClass().getName());
        }
    }
}
