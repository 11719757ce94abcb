package com.mc.app.mshotel.zxing.camera;

/**
 * Camera helpers for the scanner.
 */
public class CommonUtil {

    /**
     * Opens the camera and lets it go again: false when it can't be opened (no camera, or the app
     * may not use it).
     */
    public static boolean isCameraCanUse() {
        boolean canUse = true;
        CameraManager camera = null;
        try {
            camera = CameraManager.open();
        } catch (Exception e) {
            canUse = false;
        }
        if (camera != null) {
            camera.release();
        }
        return canUse;
    }
}
