/*
 * Performs blocking HTTP calls through OkHttp and maps file extensions to MIME types. Each request
 * method builds a Request and gets a fresh client from createHttpClient, which reads the three
 * shared timeout fields at that moment. It then runs the call synchronously on the calling thread
 * and returns the reply body as text. getZipRequest instead asks for gzip and inflates the raw
 * bytes through SGzipUtil, while getObject and postObject sit on top of getRequest and
 * postRequest, turning objects into JSON with toJson and replies back into typed values with
 * SJsonUtil. contentType does no networking and only looks up a fixed table.
 */
package com.lormevio.base.utils

import com.alibaba.fastjson.PropertyNamingStrategy
import com.lormevio.base.extensions.toJson
import java.util.concurrent.TimeUnit
import okhttp3.FormBody
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody

/**
 * Because this is an object, its timeout fields are process-wide: a value set by one caller
 * applies to every later request made by any caller.
 */
object SHttpUtil {

    /**
     * Timeouts are in seconds, because createHttpClient passes them with TimeUnit.SECONDS. They
     * are read again on each request, so a new value takes effect from the next call without
     * rebuilding anything. In OkHttp, 0 means no timeout, and a negative value makes the client
     * builder throw IllegalArgumentException when the next request is made.
     */
    var connectTimeout: Long = 10
    var readTimeout: Long = 10
    var writeTimeout: Long = 10

    /**
     * MediaType.parse returns null for a string it cannot parse, so these five values are typed
     * MediaType?. A caller passing one of them to postRequest, which takes a non-null MediaType,
     * must unwrap it first.
     */
    val MIXED = MediaType.parse("multipart/mixed")
    val ALTERNATIVE = MediaType.parse("multipart/alternative")
    val DIGEST = MediaType.parse("multipart/digest")
    val PARALLEL = MediaType.parse("multipart/parallel")
    val FORM = MediaType.parse("multipart/form-data")

    /**
     * The !! makes JSON a non-null MediaType, which lets it serve as postRequest's default type.
     * Its charset parameter is what RequestBody.create uses to encode the string body.
     */
    val JSON = MediaType.parse("application/json; charset=utf-8")!!

    /**
     * Maps a file extension, given without the leading dot, to a MIME type string. For example
     * "PNG" is lowercased to "png" and returns "image/png". Both ".png" and an unknown extension
     * such as "xyz" fall through to "application/octet-stream".
     */
    fun contentType(extensionName: String): String {
        // The map is rebuilt on every call. mapOf keeps the last pair for a repeated key, so "eps"
        // yields "application/postscript", "mdb" yields "application/x-mdb" and "rtf" yields
        // "application/x-rtf". The repeated "tif" entry has the same value both times.
        val contentTypeMap = mapOf(
                "tif" to "image/tiff",
                "001" to "application/x-001",
                "301" to "application/x-301",
                "323" to "text/h323",
                "906" to "application/x-906",
                "907" to "drawing/907",
                "a11" to "application/x-a11",
                "acp" to "audio/x-mei-aac",
                "ai" to "application/postscript",
                "aif" to "audio/aiff",
                "aifc" to "audio/aiff",
                "aiff" to "audio/aiff",
                "anv" to "application/x-anv",
                "asa" to "text/asa",
                "asf" to "video/x-ms-asf",
                "asp" to "text/asp",
                "asx" to "video/x-ms-asf",
                "au" to "audio/basic",
                "avi" to "video/avi",
                "awf" to "application/vnd.adobe.workflow",
                "biz" to "text/xml",
                "bmp" to "application/x-bmp",
                "bot" to "application/x-bot",
                "c4t" to "application/x-c4t",
                "c90" to "application/x-c90",
                "cal" to "application/x-cals",
                "cat" to "application/vnd.ms-pki.seccat",
                "cdf" to "application/x-netcdf",
                "cdr" to "application/x-cdr",
                "cel" to "application/x-cel",
                "cer" to "application/x-x509-ca-cert",
                "cg4" to "application/x-g4",
                "cgm" to "application/x-cgm",
                "cit" to "application/x-cit",
                "class" to "java/*",
                "cml" to "text/xml",
                "cmp" to "application/x-cmp",
                "cmx" to "application/x-cmx",
                "cot" to "application/x-cot",
                "crl" to "application/pkix-crl",
                "crt" to "application/x-x509-ca-cert",
                "csi" to "application/x-csi",
                "css" to "text/css",
                "cut" to "application/x-cut",
                "dbf" to "application/x-dbf",
                "dbm" to "application/x-dbm",
                "dbx" to "application/x-dbx",
                "dcd" to "text/xml",
                "dcx" to "application/x-dcx",
                "der" to "application/x-x509-ca-cert",
                "dgn" to "application/x-dgn",
                "dib" to "application/x-dib",
                "dll" to "application/x-msdownload",
                "doc" to "application/msword",
                "dot" to "application/msword",
                "drw" to "application/x-drw",
                "dtd" to "text/xml",
                "dwf" to "Model/vnd.dwf",
                "dwg" to "application/x-dwg",
                "dxb" to "application/x-dxb",
                "dxf" to "application/x-dxf",
                "edn" to "application/vnd.adobe.edn",
                "emf" to "application/x-emf",
                "eml" to "message/rfc822",
                "ent" to "text/xml",
                "epi" to "application/x-epi",
                "eps" to "application/x-ps",
                "eps" to "application/postscript",
                "etd" to "application/x-ebx",
                "exe" to "application/x-msdownload",
                "fax" to "image/fax",
                "fdf" to "application/vnd.fdf",
                "fif" to "application/fractals",
                "fo" to "text/xml",
                "frm" to "application/x-frm",
                "g4" to "application/x-g4",
                "gbr" to "application/x-gbr",
                "gif" to "image/gif",
                "gl2" to "application/x-gl2",
                "gp4" to "application/x-gp4",
                "hgl" to "application/x-hgl",
                "hmr" to "application/x-hmr",
                "hpg" to "application/x-hpgl",
                "hpl" to "application/x-hpl",
                "hqx" to "application/mac-binhex40",
                "hrf" to "application/x-hrf",
                "hta" to "application/hta",
                "htc" to "text/x-component",
                "htm" to "text/html",
                "html" to "text/html",
                "htt" to "text/webviewhtml",
                "htx" to "text/html",
                "icb" to "application/x-icb",
                "ico" to "image/x-icon",
                "iff" to "application/x-iff",
                "ig4" to "application/x-g4",
                "igs" to "application/x-igs",
                "iii" to "application/x-iphone",
                "img" to "application/x-img",
                "ins" to "application/x-internet-signup",
                "isp" to "application/x-internet-signup",
                "ivf" to "video/x-ivf",
                "java" to "java/*",
                "jfif" to "image/jpeg",
                "jpe" to "image/jpeg",
                "jpeg" to "image/jpeg",
                "jpg" to "image/jpeg",
                "js" to "application/x-javascript",
                "jsp" to "text/html",
                "la1" to "audio/x-liquid-resources",
                "lar" to "application/x-laplayer-reg",
                "latex" to "application/x-latex",
                "lavs" to "audio/x-liquid-secure",
                "lbm" to "application/x-lbm",
                "lmsff" to "audio/x-la-lms",
                "ls" to "application/x-javascript",
                "ltr" to "application/x-ltr",
                "m1v" to "video/x-mpeg",
                "m2v" to "video/x-mpeg",
                "m3u" to "audio/mpegurl",
                "m4e" to "video/mpeg4",
                "mac" to "application/x-mac",
                "man" to "application/x-troff-man",
                "math" to "text/xml",
                "mdb" to "application/msaccess",
                "mdb" to "application/x-mdb",
                "mfp" to "application/x-shockwave-flash",
                "mht" to "message/rfc822",
                "mhtml" to "message/rfc822",
                "mi" to "application/x-mi",
                "mid" to "audio/mid",
                "midi" to "audio/mid",
                "mil" to "application/x-mil",
                "mml" to "text/xml",
                "mnd" to "audio/x-musicnet-download",
                "mns" to "audio/x-musicnet-stream",
                "mocha" to "application/x-javascript",
                "movie" to "video/x-sgi-movie",
                "mp1" to "audio/mp1",
                "mp2" to "audio/mp2",
                "mp2v" to "video/mpeg",
                "mp3" to "audio/mp3",
                "mp4" to "video/mp4",
                "mpa" to "video/x-mpg",
                "mpd" to "application/vnd.ms-project",
                "mpe" to "video/x-mpeg",
                "mpeg" to "video/mpg",
                "mpg" to "video/mpg",
                "mpga" to "audio/rn-mpeg",
                "mpp" to "application/vnd.ms-project",
                "mps" to "video/x-mpeg",
                "mpt" to "application/vnd.ms-project",
                "mpv" to "video/mpg",
                "mpv2" to "video/mpeg",
                "mpw" to "application/vnd.ms-project",
                "mpx" to "application/vnd.ms-project",
                "mtx" to "text/xml",
                "mxp" to "application/x-mmxp",
                "net" to "image/pnetvue",
                "nrf" to "application/x-nrf",
                "nws" to "message/rfc822",
                "odc" to "text/x-ms-odc",
                "out" to "application/x-out",
                "p10" to "application/pkcs10",
                "p12" to "application/x-pkcs12",
                "p7b" to "application/x-pkcs7-certificates",
                "p7c" to "application/pkcs7-mime",
                "p7m" to "application/pkcs7-mime",
                "p7r" to "application/x-pkcs7-certreqresp",
                "p7s" to "application/pkcs7-signature",
                "pc5" to "application/x-pc5",
                "pci" to "application/x-pci",
                "pcl" to "application/x-pcl",
                "pcx" to "application/x-pcx",
                "pdf" to "application/pdf",
                "pdx" to "application/vnd.adobe.pdx",
                "pfx" to "application/x-pkcs12",
                "pgl" to "application/x-pgl",
                "pic" to "application/x-pic",
                "pko" to "application/vnd.ms-pki.pko",
                "pl" to "application/x-perl",
                "plg" to "text/html",
                "pls" to "audio/scpls",
                "plt" to "application/x-plt",
                "png" to "image/png",
                "pot" to "application/vnd.ms-powerpoint",
                "ppa" to "application/vnd.ms-powerpoint",
                "ppm" to "application/x-ppm",
                "pps" to "application/vnd.ms-powerpoint",
                "ppt" to "application/vnd.ms-powerpoint",
                "pr" to "application/x-pr",
                "prf" to "application/pics-rules",
                "prn" to "application/x-prn",
                "prt" to "application/x-prt",
                "ps" to "application/x-ps",
                "ptn" to "application/x-ptn",
                "pwz" to "application/vnd.ms-powerpoint",
                "r3t" to "text/vnd.rn-realtext3d",
                "ra" to "audio/vnd.rn-realaudio",
                "ram" to "audio/x-pn-realaudio",
                "ras" to "application/x-ras",
                "rat" to "application/rat-resources",
                "rdf" to "text/xml",
                "rec" to "application/vnd.rn-recording",
                "red" to "application/x-red",
                "rgb" to "application/x-rgb",
                "rjs" to "application/vnd.rn-realsystem-rjs",
                "rjt" to "application/vnd.rn-realsystem-rjt",
                "rlc" to "application/x-rlc",
                "rle" to "application/x-rle",
                "rm" to "application/vnd.rn-realmedia",
                "rmf" to "application/vnd.adobe.rmf",
                "rmi" to "audio/mid",
                "rmj" to "application/vnd.rn-realsystem-rmj",
                "rmm" to "audio/x-pn-realaudio",
                "rmp" to "application/vnd.rn-rn_music_package",
                "rms" to "application/vnd.rn-realmedia-secure",
                "rmvb" to "application/vnd.rn-realmedia-vbr",
                "rmx" to "application/vnd.rn-realsystem-rmx",
                "rnx" to "application/vnd.rn-realplayer",
                "rp" to "image/vnd.rn-realpix",
                "rpm" to "audio/x-pn-realaudio-plugin",
                "rsml" to "application/vnd.rn-rsml",
                "rt" to "text/vnd.rn-realtext",
                "rtf" to "application/msword",
                "rtf" to "application/x-rtf",
                "rv" to "video/vnd.rn-realvideo",
                "sam" to "application/x-sam",
                "sat" to "application/x-sat",
                "sdp" to "application/sdp",
                "sdw" to "application/x-sdw",
                "sit" to "application/x-stuffit",
                "slb" to "application/x-slb",
                "sld" to "application/x-sld",
                "slk" to "drawing/x-slk",
                "smi" to "application/smil",
                "smil" to "application/smil",
                "smk" to "application/x-smk",
                "snd" to "audio/basic",
                "sol" to "text/plain",
                "sor" to "text/plain",
                "spc" to "application/x-pkcs7-certificates",
                "spl" to "application/futuresplash",
                "spp" to "text/xml",
                "ssm" to "application/streamingmedia",
                "sst" to "application/vnd.ms-pki.certs  tore",
                "stl" to "application/vnd.ms-pki.stl",
                "stm" to "text/html",
                "sty" to "application/x-sty",
                "svg" to "text/xml",
                "swf" to "application/x-shockwave-flash",
                "tdf" to "application/x-tdf",
                "tg4" to "application/x-tg4",
                "tga" to "application/x-tga",
                "tif" to "image/tiff",
                "tiff" to "image/tiff",
                "tld" to "text/xml",
                "top" to "drawing/x-top",
                "torrent" to "application/x-bittorrent",
                "tsd" to "text/xml",
                "txt" to "text/plain",
                "uin" to "application/x-icq",
                "uls" to "text/iuls",
                "vcf" to "text/x-vcard",
                "vda" to "application/x-vda",
                "vdx" to "application/vnd.visio",
                "vml" to "text/xml",
                "vpg" to "application/x-vpeg005",
                "vsd" to "application/vnd.visio",
                "vss" to "application/vnd.visio",
                "vst" to "application/vnd.visio",
                "vsw" to "application/vnd.visio",
                "vsx" to "application/vnd.visio",
                "vtx" to "application/vnd.visio",
                "vxml" to "text/xml",
                "wav" to "audio/wav",
                "wax" to "audio/x-ms-wax",
                "wb1" to "application/x-wb1",
                "wb2" to "application/x-wb2",
                "wb3" to "application/x-wb3",
                "wbmp" to "image/vnd.wap.wbmp",
                "wiz" to "application/msword",
                "wk3" to "application/x-wk3",
                "wk4" to "application/x-wk4",
                "wkq" to "application/x-wkq",
                "wks" to "application/x-wks",
                "wm" to "video/x-ms-wm",
                "wma" to "audio/x-ms-wma",
                "wmd" to "application/x-ms-wmd",
                "wmf" to "application/x-wmf",
                "wml" to "text/vnd.wap.wml",
                "wmv" to "video/x-ms-wmv",
                "wmx" to "video/x-ms-wmx",
                "wmz" to "application/x-ms-wmz",
                "wp6" to "application/x-wp6",
                "wpd" to "application/x-wpd",
                "wpg" to "application/x-wpg",
                "wpl" to "application/vnd.ms-wpl",
                "wq1" to "application/x-wq1",
                "wr1" to "application/x-wr1",
                "wri" to "application/x-wri",
                "wrk" to "application/x-wrk",
                "ws" to "application/x-ws",
                "ws2" to "application/x-ws",
                "wsc" to "text/scriptlet",
                "wsdl" to "text/xml",
                "wvx" to "video/x-ms-wvx",
                "xdp" to "application/vnd.adobe.xdp",
                "xdr" to "text/xml",
                "xfd" to "application/vnd.adobe.xfd",
                "xfdf" to "application/vnd.adobe.xfdf",
                "xhtml" to "text/html",
                "xls" to "application/vnd.ms-excel",
                "xlw" to "application/x-xlw",
                "xml" to "text/xml",
                "xpl" to "audio/scpls",
                "xq" to "text/xml",
                "xql" to "text/xml",
                "xquery" to "text/xml",
                "xsd" to "text/xml",
                "xsl" to "text/xml",
                "xslt" to "text/xml",
                "xwd" to "application/x-xwd",
                "x_b" to "application/x-x_b",
                "sis" to "application/vnd.symbian.install",
                "sisx" to "application/vnd.symbian.install",
                "x_t" to "application/x-x_t",
                "ipa" to "application/vnd.iphone",
                "apk" to "application/vnd.android.package-archive",
                "xap" to "application/x-silverlight-app")
        // Lowercasing lets callers pass an extension in any case, since every key in the table is
        // lowercase.
        val extension = extensionName.toLowerCase()
        // containsKey followed by getValue means getValue never throws here; anything absent from
        // the table gets the generic binary type.
        return if (contentTypeMap.containsKey(extension)) contentTypeMap.getValue(extension) else "application/octet-stream"
    }

    /**
     * Sends a GET and returns the whole body as a String, blocking the caller until the reply is
     * read or a timeout fires. The status code is not examined, so a 404 reply's body comes back
     * the same way a 200's would.
     */
    fun getRequest(url: String): String {
        // Request.Builder.url throws IllegalArgumentException for a string that is not a valid
        // http or https URL, before any client is built.
        val request = Request.Builder().url(url).get().build()
        val httpClient = createHttpClient()
        // execute runs the call on the current thread and throws IOException if the connection
        // fails or a timeout expires; nothing here catches it.
        val response = httpClient.newCall(request).execute()
        // body() is nullable in this OkHttp API, so !! turns a missing body into a
        // NullPointerException. string() reads the remaining body and decodes it with the charset
        // from the response Content-Type, defaulting to UTF-8.
        return response.body()!!.string()
    }

    /**
     * Fetches a gzip-encoded resource and returns it decompressed as text.
     */
    fun getZipRequest(url: String): String {
        // Setting Accept-Encoding explicitly turns off OkHttp's transparent gzip handling, so the
        // body arrives still compressed. That is why the bytes are inflated by hand below instead
        // of being read with string().
        val request = Request.Builder().url(url).get().header("Accept-Encoding", "gzip").build()
        val httpClient = createHttpClient()
        val response = httpClient.newCall(request).execute()
        // bytes() loads the whole compressed body into memory before it is inflated. When
        // SGzipUtil.uncompressToString returns null, the empty string is returned instead of null.
        return SGzipUtil.uncompressToString(response.body()!!.bytes()) ?: ""
    }

    /**
     * Posts body as a string entity and returns the reply text. With the default JSON type, the
     * caller passes an already serialized JSON string. With another MediaType, the same text is
     * sent unchanged under that Content-Type.
     */
    fun postRequest(url: String, body: String, type: MediaType = JSON): String {
        // FormBody.create resolves to the static RequestBody.create that FormBody inherits, so no
        // form fields are encoded. The string is written as-is in the charset named by type, and
        // in UTF-8 when type names none.
        val request = this.createPostRequest(url, FormBody.create(type, body))
        val httpClient = this.createHttpClient()
        // Runs with the same blocking execution and exception behaviour as getRequest; the
        // response status is not examined here either.
        val response = httpClient.newCall(request).execute()
        return response.body()!!.string()
    }

    /**
     * Fetches url with getRequest and parses the reply into T. The function is inline with a
     * reified T so the call site's concrete type reaches SJsonUtil.fromJson. A public inline
     * function may only call public members, which is why getRequest and postRequest must stay
     * public.
     */
    inline fun <reified T> getObject(url: String, namingStrategy: PropertyNamingStrategy? = null): T {
        val string = this.getRequest(url)
        return SJsonUtil.fromJson(string)
    }

    /**
     * Serializes requestBody to JSON with toJson, applying namingStrategy to its property names.
     * It then posts the result with postRequest's default JSON media type and parses the reply
     * into T. Network errors from postRequest and parse errors from SJsonUtil.fromJson reach the
     * caller unchanged, since nothing here catches them.
     */
    inline fun <reified T> postObject(url: String, requestBody: Any, namingStrategy: PropertyNamingStrategy? = null): T {
        val string = this.postRequest(url, requestBody.toJson(namingStrategy))
        return SJsonUtil.fromJson(string)
    }

    /**
     * Builds a POST when a body is given. With jsonBody null no method is set, so
     * Request.Builder's default GET is used; postRequest always passes a body.
     */
    private fun createPostRequest(url: String, jsonBody: RequestBody? = null): Request {
        val builder = Request.Builder().url(url)
        if (jsonBody != null) {
            builder.post(jsonBody)
        }
        return builder.build()
    }

    /**
     * Builds a new OkHttpClient on every call, so each request gets its own connection pool and
     * dispatcher rather than sharing them. The current values of the three timeout fields are
     * captured at this point, which is why changing them affects only later requests.
     */
    private fun createHttpClient(): OkHttpClient {
        return OkHttpClient.Builder()
                .connectTimeout(connectTimeout, TimeUnit.SECONDS)
                .readTimeout(readTimeout, TimeUnit.SECONDS)
                .writeTimeout(writeTimeout, TimeUnit.SECONDS)
                .build()
    }

    fun downloadFile(url: String) {

    }

    fun uploadFile(url: String) {

    }

}
