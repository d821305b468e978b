/*
 * Walks a DNS response in wire format. It checks the header, skips every question and then scans
 * the answer records until one holds an IPv4 or IPv6 address. A malformed or failed response
 * throws IllegalArgumentException from require, and DnsResolver3.query catches that.
 */
package app.dns

import java.net.InetAddress

/** Reads a DoH answer: a DNS message in wire format (RFC 1035). */
object ServiceConstants {
    private const val TYPE_A = 1
    private const val TYPE_AAAA = 28

    /** The first A or AAAA address of the answer section, or null when it holds none. */
    @JvmStatic
    fun parse(data: ByteArray): String? {
        require(data.size >= 12) { "DNS message too short: ${data.size} bytes" }
        // The low four bits of header byte 3 hold the response code, and only 0 (no error) passes.
        val rcode = data[3].toInt() and 0x0F
        require(rcode == 0) { "DNS error code $rcode" }
        val questions = u16(data, 4)
        val answers = u16(data, 6)
        var offset = 12
        // Each question is a name followed by a 2-byte type and a 2-byte class, hence the +4.
        repeat(questions) { offset = skipName(data, offset) + 4 }
        repeat(answers) {
            offset = skipName(data, offset)
            val type = u16(data, offset)
            // After the name come the type (2 bytes), class (2), TTL (4) and then the data length
            // at +8, so the data starts at +10.
            val length = u16(data, offset + 8)
            val start = offset + 10
            require(start + length <= data.size) { "DNS record past the end of the message" }
            if ((type == TYPE_A && length == 4) || (type == TYPE_AAAA && length == 16)) {
                return InetAddress.getByAddress(data.copyOfRange(start, start + length)).hostAddress
            }
            offset = start + length
        }
        return null
    }

    private fun u16(data: ByteArray, offset: Int): Int {
        require(offset + 2 <= data.size) { "DNS message truncated" }
        return ((data[offset].toInt() and 0xFF) shl 8) or (data[offset + 1].toInt() and 0xFF)
    }

    /** The offset after the (possibly compressed) name at [offset]. */
    private fun skipName(data: ByteArray, offset: Int): Int {
        var position = offset
        while (true) {
            require(position < data.size) { "DNS name past the end of the message" }
            val length = data[position].toInt() and 0xFF
            when {
                length == 0 -> return position + 1
                // When the top two bits are set, this is a 2-byte pointer to an earlier name, and
                // the name ends there.
                length and 0xC0 == 0xC0 -> return position + 2
                else -> position += length + 1
            }
        }
    }
}
