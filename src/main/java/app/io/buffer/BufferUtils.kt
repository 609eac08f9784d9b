@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.io.buffer

import java.io.EOFException
import okio.Buffer
import okio.Options
import okio.Segment

/**
 * Lowercase hex digits as bytes, indexed by nibble value 0..15.
 */
val HEX_DIGITS = "0123456789abcdef".toByteArray(Charsets.UTF_8)

/**
 * Walks the trie of [options] over the bytes of this buffer and returns the index of the
 * longest matching option, or -1 if none matches. If the buffer runs out of bytes before the
 * match is decided, returns -2 when [reportTruncated] is set.
 */
fun Buffer.selectIndex(options: Options, reportTruncated: Boolean): Int {
    // An empty buffer cannot decide any match, so it counts as truncated when asked.
    val head = this.head
    if (head == null) {
        return if (reportTruncated) -2 else -1
    }
    var segment: Segment? = head
    var data = head.data
    var pos = head.pos
    var limit = head.limit
    val trie = options.trie
    var triePos = 0
    var prefixIndex = -1
    // Each trie node is either a run of bytes to scan (negative count) or a set of choices to select from.
    loop@ while (true) {
        // Each node starts with a header: a scan length (negative) or choice count, then the
        // option index matched on reaching this node, or -1.
        val scanOrSelect = trie[triePos++]
        val possiblePrefixIndex = trie[triePos++]
        if (possiblePrefixIndex != -1) {
            prefixIndex = possiblePrefixIndex
        }
        if (segment == null) {
            break
        }
        val nextStep: Int
        var nextPos: Int
        if (scanOrSelect < 0) {
            val scanLimit = triePos + scanOrSelect * -1
            while (true) {
                nextPos = pos + 1
                // Masked to 0..255 so bytes above 0x7f compare equal to the unsigned trie entries.
                val byte = data[pos].toInt() and 0xff
                if (byte != trie[triePos++]) {
                    return prefixIndex
                }
                val scanComplete = triePos == scanLimit
                if (nextPos == limit) {
                    // Segments form a circular list; arriving back at head means every byte has
                    // been consumed.
                    segment = segment!!.next!!
                    nextPos = segment.pos
                    data = segment.data
                    limit = segment.limit
                    if (segment === head) {
                        // Running out in the middle of a scan leaves the match undecided.
                        if (!scanComplete) {
                            break@loop
                        }
                        segment = null
                    }
                }
                if (scanComplete) {
                    // After a full scan, the entry right after the scanned bytes is the next step.
                    nextStep = trie[triePos]
                    break
                }
                pos = nextPos
            }
        } else {
            val selectChoiceCount = scanOrSelect
            nextPos = pos + 1
            val byte = data[pos].toInt() and 0xff
            val selectLimit = triePos + selectChoiceCount
            while (true) {
                if (triePos == selectLimit) {
                    return prefixIndex
                }
                if (byte == trie[triePos]) {
                    // Next steps sit selectChoiceCount entries after the choice bytes, in the same
                    // order.
                    nextStep = trie[triePos + selectChoiceCount]
                    if (nextPos == limit) {
                        segment = segment!!.next!!
                        nextPos = segment.pos
                        data = segment.data
                        limit = segment.limit
                        if (segment === head) {
                            segment = null
                        }
                    }
                    break
                }
                triePos++
            }
        }
        // A non-negative step is a final option index; a negative one is the negated trie offset
        // of the next node.
        if (nextStep >= 0) {
            return nextStep
        }
        triePos = -nextStep
        pos = nextPos
    }
    // Reached only after the last byte was consumed with the trie still expecting more input.
    return if (reportTruncated) -2 else prefixIndex
}

/** Reads [limit] bytes as a line and skips the line terminator, either LF or CRLF. */
@Throws(EOFException::class)
fun Buffer.readCrlfLine(limit: Long): String {
    val line: String
    // If limit is the index of the LF and the byte before it is CR (13), both are dropped. For
    // "ab\r\n" and limit 3, this returns "ab" and skips 2 bytes.
    if (limit <= 0 || this[limit - 1] != 13.toByte()) {
        val readUtf8 = this.readUtf8(limit)
        this.skip(1L)
        return readUtf8
    } else {
        line = this.readUtf8(limit - 1)
        this.skip(2L)
    }
    return line
}
