package hotelstub;

/**
 * The stand-in's operations for linen and room check.
 */
class LinenOps {

    static void register(final StubServer s) {
    }
}
