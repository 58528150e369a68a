package stubs.server;

/**
 * Carts: the user's cart lines, and deleting them.
 */
class Carts {
    static void register(StubServer server) {
    }
}
