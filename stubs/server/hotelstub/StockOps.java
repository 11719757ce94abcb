package hotelstub;

/**
 * The stand-in's operations for stock.
 */
class StockOps {

    static void register(final StubServer s) {
    }
}
