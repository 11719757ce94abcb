package android.support.v7.app;

import android.content.Context;

/**
 * Replacement for appcompat's AlertDialog (appcompat is not served): the platform's alert dialog,
 * with the members the app calls (a builder that creates one; title, message, icon and buttons are
 * the platform's own).
 */
public class AlertDialog extends android.app.AlertDialog {

    protected AlertDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Always an empty dialog, unlike appcompat's.
         */
        public AlertDialog create() {
            return new AlertDialog(context);
        }
    }
}
