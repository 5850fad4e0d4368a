/*
 * Wraps one back camera for torch control: openCamera fills the camera field, attachPreview gives
 * it a surface, toggleFlash switches the flash mode together with the preview, and release frees
 * it. Every method tolerates a null camera, so a failed open turns the later calls into no-ops or
 * false results. The order the class expects is open, attach, toggle as often as needed, then
 * release.
 */
package flash.camera;

import android.hardware.Camera;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.util.List;

/**
 * Drives the torch through android.hardware.Camera. This camera API lights the torch only while a
 * preview runs on a surface, so the caller hands in a preview surface with attachPreview.
 */
@SuppressWarnings("deprecation")
public class FlashController {
    /** The open back camera, or null when the device has none or it could not be opened. */
    public Camera camera;
    /** The torch state as the camera has it. */
    public boolean torchOn;

    public void openCamera() {
        try {
            // Opens the first back-facing camera, or gives null when there is none.
            camera = Camera.open();
        } catch (RuntimeException e) {
            // Opening throws a RuntimeException when the camera is busy or not permitted; the null
            // left here makes the other methods return early.
            camera = null;
        }
    }

    public void attachPreview(SurfaceHolder holder) {
        if (camera == null) {
            return;
        }
        try {
            camera.setPreviewDisplay(holder);
        } catch (IOException e) {
            // toggleFlash still sets the flash mode; the torch may then stay dark.
        }
    }

    /**
     * Sets the flash mode to torch and starts the preview, or sets it off and stops the preview.
     * Returns true and records the new state when that worked. The last two flags are false at
     * every call and have no effect.
     */
    public boolean toggleFlash(boolean on, boolean unusedFlag1, boolean unusedFlag2) {
        if (camera == null) {
            return false;
        }
        try {
            Camera.Parameters parameters = camera.getParameters();
            List<String> modes = parameters.getSupportedFlashModes();
            // A null list means the camera reports no flash at all; either way nothing is changed
            // and torchOn keeps its old value.
            if (modes == null || !modes.contains(Camera.Parameters.FLASH_MODE_TORCH)) {
                return false;
            }
            // The mode is applied before the preview starts or stops, since the torch shows only
            // while the preview runs.
            parameters.setFlashMode(on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
            camera.setParameters(parameters);
            if (on) {
                camera.startPreview();
            } else {
                camera.stopPreview();
            }
            // Reached only after every camera call succeeded, so torchOn never records a state
            // that failed to apply.
            torchOn = on;
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    public void release() {
        if (camera != null) {
            camera.release();
            // Nulling the field makes a second release a no-op and makes later toggles return
            // false.
            camera = null;
        }
    }
}
