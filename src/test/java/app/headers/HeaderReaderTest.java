/*
 * Tests HeaderReader over an okio Buffer. It splits header lines into a flat name/value array,
 * stops at the first empty line and leaves the body unread. A byte budget set before reading
 * covers all header lines together, and running out of budget or input throws EOFException.
 */
package app.headers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.io.EOFException;
import java.io.IOException;
import okio.Buffer;
import org.junit.Test;

public class HeaderReaderTest {
    private static HeaderReader reader(String text) {
        return new HeaderReader(new Buffer().writeUtf8(text));
    }

    @Test
    public void readsNamesAndValuesUpToTheBlankLine() throws IOException {
        // Traced lines: value spaces are trimmed ("text/plain"); a leading colon stays in the name
        // (":path"); ":lone" gives an empty name and value "lone"; a line with no colon gives an
        // empty name and the trimmed text. Both \r\n and \n endings are accepted.
        HeaderReader reader = reader("Content-Type:  text/plain \r\n:path: /calls\n:lone\n no colon \nX-Id:7\n\nbody");
        assertArrayEquals(new String[]{"Content-Type", "text/plain", ":path", "/calls", "", "lone", "", "no colon", "X-Id", "7"},
                reader.readHeaders().namesAndValues);
        // The reader stops after the blank line, so the body is still in the source.
        assertEquals("body", reader.getSource().readUtf8());
    }

    @Test
    public void budgetIsSharedByAllLinesAndEndOfInputFails() throws IOException {
        HeaderReader one = reader("A: 1234567\n\n");
        one.setByteCount(16);
        assertArrayEquals(new String[]{"A", "1234567"}, one.readHeaders().namesAndValues);
        HeaderReader two = reader("A: 1234567\nB: 1234567\n\n");
        // Here the two header lines alone take 22 bytes, over the budget of 16, so reading fails
        // although the input itself is complete.
        two.setByteCount(16);
        assertThrows(EOFException.class, two::readHeaders);
        // Input that ends before a blank line fails with the same exception.
        assertThrows(EOFException.class, () -> reader("A: 1\nB: 2\n").readHeaders());
    }
}
