/*
 * Reads a header block line by line from an okio source until an empty line. Each line is split
 * into a name and a value, appended in alternating order to one list that is passed to v_2. A byte
 * budget shared across calls shrinks with each line and caps every later read.
 */
package app.headers

import java.io.EOFException
import okio.BufferedSource
import x7.v_2

class HeaderReader(val source: BufferedSource) {
    var byteCount = HEADER_LIMIT.toLong()

    @Throws(EOFException::class)
    fun readHeaders(): v_2 {
        val result = mutableListOf<String>()
        while (true) {
            val line = readLine()
            if (line.isEmpty()) {
                break
            }

            // The search starts at 1 so a leading colon stays in the name. For example, ":path:
            // /x" gives ":path" and "/x".
            val index = line.indexOf(':', startIndex = 1)
            if (index != -1) {
                result.add(line.substring(0, index))
                result.add(line.substring(index + 1).trim())
            } else if (line[0] == ':') {
                result.add("")
                result.add(line.substring(1).trim())
            } else {
                result.add("")
                result.add(line.trim())
            }
        }
        return v_2(result.toTypedArray())
    }

    @Throws(EOFException::class)
    fun readLine(): String {
        // Throws EOFException if the source ends before a line break is found within the remaining
        // budget.
        val line = source.readUtf8LineStrict(byteCount)
        byteCount -= line.length.toLong()
        return line
    }

    companion object {
        private const val HEADER_LIMIT = 256 * 1024
    }
}
