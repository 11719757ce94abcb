package es.voghdev.pdfviewpager.library.util;

/**
 * Replacement for the pdfviewpager library (not served): file name helpers.
 */
public class FileUtil {

    /**
     * The part of the address after its last '/', which names the downloaded file.
     */
    public static String extractFileNameFromURL(String url) {
        return url.substring(url.lastIndexOf('/') + 1);
    }
}
