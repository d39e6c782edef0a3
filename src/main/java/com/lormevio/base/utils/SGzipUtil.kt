/*
 * Gzip-compresses text into bytes and inflates gzip bytes back into text or raw bytes, all in
 * memory. compress encodes the text with a charset the caller names. The public uncompressToString
 * always decodes as UTF-8 through a private overload that takes the charset. unCompress takes a
 * string whose ISO-8859-1 bytes are the gzip stream, since that charset maps each char to one
 * byte. The first two paths catch IOException and print it, while unCompress lets it propagate.
 */
package com.lormevio.base.utils

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

/**
 * 描述：gzip工具
 */
 object SGzipUtil {

    const val GZIP_ENCODE_UTF_8 = "UTF-8"
    const val GZIP_ENCODE_ISO_8859_1 = "ISO-8859-1"


    /**
     * 文本压缩
     * @param encoding ISO-8859-1 UTF-8
     */
    fun compress(str: String, encoding: String): ByteArray? {
        // Empty text returns null instead of a gzip stream with no payload.
        if (str.isEmpty()) {
            return null
        }
        val out = ByteArrayOutputStream()
        var gzip: GZIPOutputStream
        try {
            gzip = GZIPOutputStream(out)
            gzip.write(str.toByteArray(charset(encoding)))

            // Closing writes the last deflated data and the gzip trailer, so the buffer is
            // complete only after this call.
            gzip.close()
        } catch (e: IOException) {
           // After a failure the method still returns whatever bytes reached the buffer.
           println("gzip compress error: ${e.message}")
        }

        return out.toByteArray()
    }

    /**
     * 解压成字符串
     */
    private fun uncompressToString(bytes: ByteArray,
                                  encoding: String): String? {
        // Empty input returns null before any stream is opened.
        if (bytes == null || bytes.isEmpty()) {
            return null
        }
        val out = ByteArrayOutputStream()
        val `in` = ByteArrayInputStream(bytes)
        val ungzip: GZIPInputStream
        try {
            ungzip = GZIPInputStream(`in`)
            val buffer = ByteArray(1024)
            var offset: Int
             // read returns up to 1024 inflated bytes per call and -1 at the end, which ends the
             // loop; for example, 2500 bytes could arrive as 1024, 1024 and 452, then -1.
             offset = ungzip.read(buffer)
            do {
                if (offset < 0) {
                    break
                }
                out.write(buffer, 0, offset)
                offset = ungzip.read(buffer)
            } while (true)

            // The collected bytes are decoded only here, once the whole stream has been read,
            // using the given charset name.
            return out.toString(encoding)
        } catch (e: IOException) {
            println("gzip compress error:${e.message}")
            return null
        }

    }

    /**
     * 解压成字符串，使用UTF-8编码
     */
    fun uncompressToString(bytes: ByteArray): String? {
        return uncompressToString(bytes, GZIP_ENCODE_UTF_8)
    }

    // 按ISO-8859-1字节解压字符串
    @Throws(IOException::class)
    fun unCompress(str: String): ByteArray? {
        if (str.isEmpty()) {
            return null
        }
        val out = ByteArrayOutputStream()
        // The string's ISO-8859-1 bytes must form a gzip stream, or the constructor throws IOException.
        val `in` = ByteArrayInputStream(str.toByteArray(charset(GZIP_ENCODE_ISO_8859_1)))
        var ungzip: GZIPInputStream
        ungzip = GZIPInputStream(`in`)
        val buffer = ByteArray(1024)
        var offset: Int
        // Same read loop as the string variant, but the raw bytes are returned without decoding.
        offset = ungzip.read(buffer)
        do {
            if (offset < 0) {
                break
            }
           out.write(buffer,0,offset)
            offset = ungzip.read(buffer)
        }while (true)

        return out.toByteArray()
    }


}
