package hotelstub;

/**
 * The stand-in's operations for the start: login and the main tabs.
 */
class StartOps {

    static void register(final StubServer s) {
    }
}
