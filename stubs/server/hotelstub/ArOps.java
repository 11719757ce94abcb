package hotelstub;

/**
 * The stand-in's operations for accounts receivable.
 */
class ArOps {

    static void register(final StubServer s) {
    }
}
