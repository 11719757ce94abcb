package hotelstub;

/**
 * The stand-in's operations for cleaning orders and personal centre.
 */
class OrderOps {

    static void register(final StubServer s) {
    }
}
