// Stands in for the crash-report JSON encoder: writes a report's entries, and the report model's
// threads, frames, files and binary images in them, as JSON.
package serialization;

import android.util.Base64;
import android.util.JsonWriter;

import java.io.IOException;
import java.io.StringWriter;
import java.io.UncheckedIOException;
import java.util.Map;

import model.BinaryImage;
import model.Frame;
import model.Report;
import model.ReportFile;
import model.ThreadData;

public final class ReportSerializer {
    public static final ReportSerializer JSON = new ReportSerializer();

    private ReportSerializer() {
    }

    public String encode(Report report) {
        StringWriter out = new StringWriter();
        try (JsonWriter writer = new JsonWriter(out)) {
            write(writer, report.entries);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toString();
    }

    private void write(JsonWriter writer, Object value) throws IOException {
        if (value == null) {
            writer.nullValue();
        } else if (value instanceof String) {
            writer.value((String) value);
        } else if (value instanceof Boolean) {
            writer.value((Boolean) value);
        } else if (value instanceof Number) {
            writer.value((Number) value);
        } else if (value instanceof byte[]) {
            writer.value(Base64.encodeToString((byte[]) value, Base64.NO_WRAP));
        } else if (value instanceof Iterable) {
            writer.beginArray();
            for (Object item : (Iterable<?>) value) {
                write(writer, item);
            }
            writer.endArray();
        } else if (value instanceof Map) {
            writer.beginObject();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                writer.name(String.valueOf(entry.getKey()));
                write(writer, entry.getValue());
            }
            writer.endObject();
        } else if (value instanceof ThreadData) {
            ThreadData thread = (ThreadData) value;
            writer.beginObject().name("name").value(thread.name).name("importance").value(thread.importance).name("frames");
            write(writer, thread.frames);
            writer.endObject();
        } else if (value instanceof Frame) {
            Frame frame = (Frame) value;
            writer.beginObject().name("pc").value(frame.pc).name("symbol").value(frame.symbol);
            if (frame.file != null) {
                writer.name("file").value(frame.file);
            }
            writer.name("offset").value(frame.offset).name("importance").value(frame.importance).endObject();
        } else if (value instanceof ReportFile) {
            ReportFile file = (ReportFile) value;
            writer.beginObject().name("filename").value(file.filename).name("contents");
            write(writer, file.contents);
            writer.endObject();
        } else if (value instanceof BinaryImage) {
            BinaryImage image = (BinaryImage) value;
            writer.beginObject().name("baseAddress").value(image.baseAddress).name("size").value(image.size).name("name").value(image.name);
            if (image.uuid != null) {
                writer.name("uuid");
                write(writer, image.uuid.getBytes(Report.UTF_8));
            }
            writer.endObject();
        } else {
            throw new IllegalArgumentException("Cannot encode " + value.getClass().getName());
        }
    }
}
