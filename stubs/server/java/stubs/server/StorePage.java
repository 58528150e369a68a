// Part of the stand-in for the shop's backend (see StubServer).
package stubs.server;

import java.nio.charset.StandardCharsets;

/**
 * The app store's page of the app (store/apps/details), which the start's update check reads: the
 * element that its selector names holds the version kept in the store's "storeApp" record.
 */
class StorePage {
    static void register(StubServer server) {
        server.route("GET store/apps/details", request -> {
            String version = server.store.data.getAsJsonObject("storeApp").get("version").getAsString();
            String html = "<html><body><div>"
                    + "<div class=\"hAyfc\">Updated</div><div class=\"hAyfc\">Size</div><div class=\"hAyfc\">Installs</div>"
                    + "<div class=\"hAyfc\"><div>Current Version</div><span><div><span>" + version + "</span></div></span></div>"
                    + "</div></body></html>";
            return new StubServer.Reply(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        });
    }
}
