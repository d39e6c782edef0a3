// Stand-in for the app's server (the SaaS backend: saas, workorder, task, event, inventory, examine,
// message and image services). Not the real service: an HTTP server on 127.0.0.1 (random free port)
// that answers each request path with the JSON file kept for that path in the data folders it is given
// (<folder>/<path>.json, the first folder holding the file wins; none: 404), records every request,
// and does the image service's real work: file_upload keeps the posted bytes under their key,
// file_get and file_range give them back.
package stubserver;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

public class StubServer {

    /** One request as the app sent it. */
    public static class Request {
        public final String method, path, query, body;
        public final Map<String, List<String>> headers;
        public final int status;

        Request(String method, String path, String query, Map<String, List<String>> headers, String body, int status) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.headers = headers;
            this.body = body;
            this.status = status;
        }

        @Override
        public String toString() {
            return method + " /" + path + (query == null ? "" : "?" + query) + " -> " + status;
        }
    }

    private static final java.util.logging.Logger LOG = java.util.logging.Logger.getLogger(MockWebServer.class.getName());
    private final File[] dataDirs;
    private final MockWebServer server = new MockWebServer();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    public final List<Request> requests = Collections.synchronizedList(new ArrayList<>());

    public StubServer(File... dataDirs) {
        this.dataDirs = dataDirs;
        LOG.setLevel(java.util.logging.Level.WARNING);
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return answer(request);
            }
        });
    }

    public StubServer start() throws IOException {
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        // Any HTTP client of this JVM (image loading, downloads) that asks for another host goes through
        // this stand-in as its proxy, so no address named in the code is ever called from a run.
        java.net.Proxy self = new java.net.Proxy(java.net.Proxy.Type.HTTP,
                new java.net.InetSocketAddress("127.0.0.1", server.getPort()));
        java.net.ProxySelector.setDefault(new java.net.ProxySelector() {
            @Override
            public List<java.net.Proxy> select(java.net.URI uri) {
                boolean local = "127.0.0.1".equals(uri.getHost()) || "localhost".equals(uri.getHost());
                return Collections.singletonList(local ? java.net.Proxy.NO_PROXY : self);
            }

            @Override
            public void connectFailed(java.net.URI uri, java.net.SocketAddress sa, IOException e) {
            }
        });
        return this;
    }

    public void shutdown() throws IOException {
        server.shutdown();
    }

    /** host:port, the form the app's server setting takes. */
    public String address() {
        return "127.0.0.1:" + server.getPort();
    }

    /** The last recorded request whose path ends with the given text, or null. */
    public Request last(String pathEnd) {
        synchronized (requests) {
            for (int i = requests.size() - 1; i >= 0; i--) {
                if (requests.get(i).path.endsWith(pathEnd)) return requests.get(i);
            }
        }
        return null;
    }

    /**
     * Sends requests for any other host (the fixed addresses the code names, e.g. the update service)
     * to this server, same path and query, so that no run leaves the machine.
     */
    public Interceptor reroute() {
        return chain -> {
            okhttp3.Request r = chain.request();
            HttpUrl u = r.url();
            if (u.host().equals("127.0.0.1")) return chain.proceed(r);
            HttpUrl to = u.newBuilder().scheme("http").host("127.0.0.1").port(server.getPort()).build();
            return chain.proceed(r.newBuilder().url(to).header("X-Original-Host", u.host()).build());
        };
    }

    private MockResponse answer(RecordedRequest rr) {
        HttpUrl url = rr.getRequestUrl();
        String path = url.encodedPath().substring(1);
        String key = url.queryParameter("key");
        byte[] bytes = rr.getBody().readByteArray();
        MockResponse resp;
        try {
            if (path.startsWith("image-service/")) {
                resp = image(path, key, bytes, rr.getHeader("Range"));
            } else {
                File f = find(path);
                resp = f == null ? new MockResponse().setResponseCode(404)
                        : json(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8));
            }
        } catch (IOException e) {
            resp = new MockResponse().setResponseCode(500).setBody(String.valueOf(e));
        }
        String status = resp.getStatus();
        requests.add(new Request(rr.getMethod(), path, url.encodedQuery(), rr.getHeaders().toMultimap(),
                new String(bytes, StandardCharsets.UTF_8), Integer.parseInt(status.split(" ")[1])));
        return resp;
    }

    private File find(String path) {
        for (File d : dataDirs) {
            File f = new File(d, path + ".json");
            if (f.isFile()) return f;
        }
        return null;
    }

    private static MockResponse json(String s) {
        return new MockResponse().setHeader("Content-Type", "application/json;charset=UTF-8").setBody(s);
    }

    private MockResponse image(String path, String key, byte[] body, String range) {
        if (key == null) return new MockResponse().setResponseCode(400);
        if (path.endsWith("/file_upload")) {
            files.put(key, body);
            return json("{\"Result\":\"success\",\"key\":\"" + key + "\"}");
        }
        byte[] data = files.get(key);
        if (data == null) return new MockResponse().setResponseCode(404);
        Matcher m = range == null ? null : Pattern.compile("bytes=(\\d*)-(\\d*)").matcher(range);
        if (m != null && m.matches() && !m.group(1).isEmpty()) {
            int from = Integer.parseInt(m.group(1));
            int to = m.group(2).isEmpty() ? data.length - 1 : Math.min(Integer.parseInt(m.group(2)), data.length - 1);
            return new MockResponse().setResponseCode(206)
                    .setHeader("Content-Range", "bytes " + from + "-" + to + "/" + data.length)
                    .setBody(new Buffer().write(data, from, Math.max(0, to - from + 1)));
        }
        return new MockResponse().setHeader("Accept-Ranges", "bytes").setBody(new Buffer().write(data));
    }
}
