package stubs.server;

/**
 * Product pages: detail, description, options, wish list, item feedback and adding to the cart.
 */
class Products {
    static void register(StubServer server) {
    }
}
