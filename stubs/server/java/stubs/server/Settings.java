// Part of the stand-in for the shop's backend (see StubServer).
package stubs.server;

/**
 * The app's settings: api/setting/appearance lists the store's "settings" records
 * ({settingModule, settingValue, ...}).
 */
class Settings {
    static void register(StubServer server) {
        server.route("GET api/setting/appearance", request -> StubServer.ok(server.store.array("settings")));
    }
}
