package hotelstub;

/**
 * The stand-in's operations for breakfast.
 */
class BreakfastOps {

    static void register(final StubServer s) {
    }
}
