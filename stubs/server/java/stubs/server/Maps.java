package stubs.server;

/**
 * The map calls (Constant.MAP_URL): place search and directions.
 */
class Maps {
    static void register(StubServer server) {
    }
}
