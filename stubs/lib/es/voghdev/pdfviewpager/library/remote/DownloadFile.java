package es.voghdev.pdfviewpager.library.remote;

/**
 * Replacement for the pdfviewpager library (not served): what a file download reports.
 */
public interface DownloadFile {

    interface Listener {
        void onSuccess(String url, String destinationPath);

        void onFailure(Exception e);

        void onProgressUpdate(int progress, int total);
    }
}
