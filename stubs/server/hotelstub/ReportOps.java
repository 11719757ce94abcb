package hotelstub;

/**
 * The stand-in's operations for reports, room control, room status change.
 */
class ReportOps {

    static void register(final StubServer s) {
    }
}
