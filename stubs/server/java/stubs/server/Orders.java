package stubs.server;

/**
 * Orders: placing, listing, tracking, cancelling and receiving them, and order feedback.
 */
class Orders {
    static void register(StubServer server) {
    }
}
