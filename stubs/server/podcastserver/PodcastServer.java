// Stands for the app's REST server: a small HTTP server on 127.0.0.1, in-memory state seeded from seed.json.
package podcastserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HexFormat;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;

/**
 * Serves the paths of RestApi / RestApiExt under /api2/ (and the few that start at the host root).
 * Each area of the API is one {@link Endpoints} class listed in {@link #AREAS}.
 *
 * <p>Settings (Java system properties): {@value #BASE_URL} is set here to
 * http://127.0.0.1:PORT/api2/ (ApiUrls reads it); {@value #CLIENT_KEY} and {@value #CLIENT_SECRET}
 * are set to random values unless given (the pbconfig stand-in hands them to the app, and the
 * login paths must carry them as Basic auth); {@value #PORT} picks the port (default: any free one).
 */
public final class PodcastServer {
    public static final String BASE_URL = "podcast.api.baseUrl";
    public static final String CLIENT_KEY = "podcast.client.key";
    public static final String CLIENT_SECRET = "podcast.client.secret";
    public static final String PORT = "podcast.server.port";
    static final String RUNNING = "podcast.server.running";

    /** The areas: to add endpoints, write one Endpoints class and list it here. */
    static final List<Endpoints> AREAS = List.of(new AccountEndpoints(), new MediaEndpoints(), new AdminEndpoints(), new ShellEndpoints(), new ScreensEndpoints(), new ListeningEndpoints(), new CreatingEndpoints(), new LiveEndpoints(), new LiveScreensEndpoints(), new RelaxationEndpoints(), new FanClubEndpoints(),
            new SupportEndpoints(), new StatsEndpoints(), new BrowseEndpoints(), new CommentEndpoints(), new PlaylistEndpoints(),
            new UpdateEndpoints(), new LiveHostEndpoints());

    private static PodcastServer running;

    public final Store store;
    public final String root;
    private final HttpServer http;
    private final List<Route> routes = new ArrayList<>();

    private PodcastServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        root = "http://127.0.0.1:" + http.getAddress().getPort();
        store = new Store(root);
        for (Endpoints area : AREAS) area.register(this);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "podcast-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
    }

    /**
     * Starts the server and sets the system properties the app reads. Once per JVM: when one
     * already runs here (started through another class loader, e.g. by the test listener before
     * Robolectric's sandbox loaded this class again), this returns null and the app keeps using it.
     */
    public static synchronized PodcastServer start() {
        if (running == null && System.getProperty(RUNNING) != null) return null;
        if (running == null) {
            try {
                running = new PodcastServer(Integer.getInteger(PORT, 0));
            } catch (IOException e) {
                throw new IllegalStateException("server stand-in did not start", e);
            }
            SecureRandom random = new SecureRandom();
            for (String name : new String[] {CLIENT_KEY, CLIENT_SECRET}) {
                if (System.getProperty(name) == null) {
                    byte[] b = new byte[12];
                    random.nextBytes(b);
                    System.setProperty(name, HexFormat.of().formatHex(b));
                }
            }
            System.setProperty(BASE_URL, running.root + "/api2/");
            System.setProperty(RUNNING, running.root);
        }
        return running;
    }

    public void stop() {
        http.stop(0);
        synchronized (PodcastServer.class) {
            if (running == this) {
                running = null;
                System.clearProperty(RUNNING);
            }
        }
    }

    public void get(String pattern, Handler handler) {
        routes.add(new Route("GET", pattern, handler));
    }

    public void post(String pattern, Handler handler) {
        routes.add(new Route("POST", pattern, handler));
    }

    public void put(String pattern, Handler handler) {
        routes.add(new Route("PUT", pattern, handler));
    }

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        String method = exchange.getRequestMethod();
        try {
            String path = exchange.getRequestURI().getRawPath().replaceFirst("^/(api2/)?", "");
            reply = Reply.status(404, "Not found: " + path);
            for (Route route : routes) {
                Matcher m = route.pattern.matcher(path);
                if (!m.matches()) continue;
                if (!route.method.equals(method) && !(method.equals("HEAD") && route.method.equals("GET"))) {
                    reply = Reply.status(405, "Method not allowed");
                    continue;
                }
                reply = Reply.of(route.handler.handle(new Req(exchange, store, route.names, m)));
                break;
            }
        } catch (Reply.Failure failure) {
            reply = failure.reply;
        } catch (Exception e) {
            reply = Reply.status(500, String.valueOf(e));
        }
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        reply.headers.forEach((k, v) -> exchange.getResponseHeaders().set(k, v));
        byte[] body = method.equals("HEAD") ? new byte[0] : reply.body;
        exchange.sendResponseHeaders(reply.status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** One endpoint: answers with a JSON-able object (JsonElement, Map, List, String...) or a {@link Reply}. */
    public interface Handler {
        Object handle(Req req) throws Exception;
    }

    /** One area of the API: registers its paths with {@link #get} / {@link #post}. */
    public interface Endpoints {
        void register(PodcastServer server);
    }

    static final class Route {
        final String method;
        final java.util.regex.Pattern pattern;
        final List<String> names = new ArrayList<>();
        final Handler handler;

        Route(String method, String path, Handler handler) {
            this.method = method;
            this.handler = handler;
            StringBuilder regex = new StringBuilder();
            Matcher m = java.util.regex.Pattern.compile("\\{(\\w+)\\}").matcher(path);
            int last = 0;
            while (m.find()) {
                regex.append(java.util.regex.Pattern.quote(path.substring(last, m.start()))).append("([^/]+)");
                names.add(m.group(1));
                last = m.end();
            }
            regex.append(java.util.regex.Pattern.quote(path.substring(last))).append("/?");
            pattern = java.util.regex.Pattern.compile(regex.toString());
        }
    }
}
