package hotelstub;

/**
 * The stand-in's operations for guest accounts.
 */
class AccountOps {

    static void register(final StubServer s) {
    }
}
