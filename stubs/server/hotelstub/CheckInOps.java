package hotelstub;

/**
 * The stand-in's operations for reservations and check-in.
 */
class CheckInOps {

    static void register(final StubServer s) {
    }
}
