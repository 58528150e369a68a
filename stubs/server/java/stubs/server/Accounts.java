package stubs.server;

/**
 * Accounts: sign-up, verification, login, profile and the order counts.
 */
class Accounts {
    static void register(StubServer server) {
    }
}
