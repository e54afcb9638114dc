// Stands in for the log upload's reply decoder: reads a JSON object whose "nextRequestMillis" (number or
// numeric string, 0 when absent) is the wait before the next request.
package payload;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.Reader;

public final class LogReplyReader {
    private LogReplyReader() {
    }

    public static LogReply read(Reader reader) {
        JsonElement wait = JsonParser.parseReader(reader).getAsJsonObject().get("nextRequestMillis");
        return new LogReply(wait == null || wait.isJsonNull() ? 0L : wait.getAsLong());
    }
}
