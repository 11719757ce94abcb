package hotelstub;

/**
 * The stand-in's operations for in-house guests and departure.
 */
class InHouseOps {

    static void register(final StubServer s) {
    }
}
