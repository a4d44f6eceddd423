// Part of the REST server stand-in: control paths for tests and the start command (no app path).
package podcastserver;

/**
 * POST standin/reset: back to the seed. POST standin/expireTokens: every access token expires.
 * GET standin/table/{name}: the rows of one table (tests read what the app changed).
 */
final class AdminEndpoints implements PodcastServer.Endpoints {
    @Override
    public void register(PodcastServer server) {
        server.post("standin/reset", req -> {
            req.store.reset();
            return Json.obj("msg", "ok");
        });
        server.post("standin/expireTokens", req -> {
            req.store.expireAccessTokens();
            return Json.obj("msg", "ok");
        });
        server.get("standin/table/{name}", req -> req.store.table(req.param("name")));
    }
}
