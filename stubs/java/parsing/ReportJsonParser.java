// Stands in for the crash-report JSON reader: the element-parser type and the readers for plain
// objects, key/value records, arrays and stack frames.
package parsing;

import android.util.JsonReader;

import java.io.IOException;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import model.Frame;
import model.ReadOnlyList;

import serialization.ReportSerializer;

public final class ReportJsonParser {
    /** The encoder that writes what these parsers read. */
    public static final ReportSerializer ENCODER = ReportSerializer.JSON;

    private ReportJsonParser() {
    }

    /** Reads one JSON object into a value. */
    public interface ObjectParser<T> {
        T parse(JsonReader reader) throws IOException;
    }

    /** Reads any JSON object: names to strings, Long or Double numbers, booleans, null, maps and lists. */
    public static Map<String, Object> parseObject(JsonReader reader) throws IOException {
        Map<String, Object> result = new LinkedHashMap<>();
        reader.beginObject();
        while (reader.hasNext()) {
            result.put(reader.nextName(), readValue(reader));
        }
        reader.endObject();
        return result;
    }

    /** Reads a {"key": ..., "value": ...} record; other names are skipped, both are required. */
    public static Map.Entry<String, String> parseRecord(JsonReader reader) throws IOException {
        String key = null;
        String value = null;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("key")) {
                key = reader.nextString();
            } else if (name.equals("value")) {
                value = reader.nextString();
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        requireAll(key == null ? " key" : "", value == null ? " value" : "");
        return new AbstractMap.SimpleImmutableEntry<>(key, value);
    }

    /** Reads a JSON array, each element with {@code parser}. */
    public static <T> ReadOnlyList<T> parseArray(JsonReader reader, ObjectParser<T> parser) throws IOException {
        List<T> items = new ArrayList<>();
        reader.beginArray();
        while (reader.hasNext()) {
            items.add(parser.parse(reader));
        }
        reader.endArray();
        return new ReadOnlyList<>(items);
    }

    /** Reads a stack frame; pc and symbol are required, file, offset and importance optional. */
    public static Frame parseFrame(JsonReader reader) throws IOException {
        Long pc = null;
        String symbol = null;
        String file = null;
        long offset = 0;
        int importance = 0;
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.nextName()) {
                case "pc": pc = reader.nextLong(); break;
                case "symbol": symbol = reader.nextString(); break;
                case "file": file = reader.nextString(); break;
                case "offset": offset = reader.nextLong(); break;
                case "importance": importance = reader.nextInt(); break;
                default: reader.skipValue();
            }
        }
        reader.endObject();
        requireAll(pc == null ? " pc" : "", symbol == null ? " symbol" : "");
        return new Frame(pc, symbol, file, offset, importance);
    }

    private static void requireAll(String... missing) {
        String names = String.join("", missing);
        if (!names.isEmpty()) {
            throw new IllegalStateException("Missing required properties:" + names);
        }
    }

    private static Object readValue(JsonReader reader) throws IOException {
        switch (reader.peek()) {
            case BEGIN_OBJECT:
                return parseObject(reader);
            case BEGIN_ARRAY: {
                List<Object> items = new ArrayList<>();
                reader.beginArray();
                while (reader.hasNext()) {
                    items.add(readValue(reader));
                }
                reader.endArray();
                return items;
            }
            case NUMBER: {
                String number = reader.nextString();
                try {
                    return Long.parseLong(number);
                } catch (NumberFormatException e) {
                    return Double.parseDouble(number);
                }
            }
            case BOOLEAN:
                return reader.nextBoolean();
            case NULL:
                reader.nextNull();
                return null;
            default:
                return reader.nextString();
        }
    }
}
