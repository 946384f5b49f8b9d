/*
 * Wraps an ARGB_8888 Bitmap as a recognition frame with fixed photo traits: always focused, never
 * moving, a photo, ARGB format and quality -1. Callers set the visible part and orientation, then
 * call initializeNativePart, which passes the bitmap, the orientation's int value and the
 * subwindow to native code. recycle tears down the native part and releases the bitmap.
 */
package com.microblink.directApi.frame;

import android.graphics.Bitmap;

import com.microblink.geometry.Rectangle;
import com.microblink.hardware.camera.CameraDataFormat;
import com.microblink.hardware.camera.frame.ICameraFrame;
import com.microblink.hardware.orientation.Orientation;
import com.microblink.recognition.NativeLibrary;

/**
 * An {@link com.microblink.hardware.camera.frame.ICameraFrame} implementation that uses
 * {@link Bitmap} as a source of scanning data.
 */
public class BitmapCameraFrame implements ICameraFrame {
    static {
        // Loads the native library when the class is first used, so the native methods below can
        // bind.
        NativeLibrary.loadLibrary();
    }

    /**
     * Native handle returned by getNativeCameraFrame; zero means no native part, and
     * initializeNativePart throws when it is nonzero.
     */
    private long mNativeContext = 0;
    private Bitmap bitmap = null;
    private Rectangle visiblePart;
    /**
     * Used unless setOrientation is called before initializeNativePart.
     */
    private Orientation orientation = Orientation.ORIENTATION_LANDSCAPE_RIGHT;

    private long frameId;

    public BitmapCameraFrame(Bitmap bitmap, long frameId) {
        this.bitmap = bitmap;
        if (this.bitmap == null) {
            throw new NullPointerException("Cannot use null bitmap!");
        }
        // Only ARGB_8888 is accepted, which matches the ARGB format reported by getFormat.
        if (this.bitmap.getConfig() != Bitmap.Config.ARGB_8888) {
            throw new UnsupportedOperationException("Cannot recognizer bitmaps that are not in ARGB_8888 config!");
        }
        this.frameId = frameId;
    }

    @Override
    public int getWidth() {
        return bitmap.getWidth();
    }

    @Override
    public int getHeight() {
        return bitmap.getHeight();
    }

    @Override
    public void setVisiblePart(Rectangle visiblePart) {
        this.visiblePart = visiblePart;
        // The rectangle is stored by reference and normalized in place, so the caller's object is
        // changed too.
        this.visiblePart.normalizeToUnitRectangle();
    }

    @Override
    public CameraDataFormat getFormat() {
        return CameraDataFormat.ARGB;
    }

    @Override
    public boolean isFocused() {
        return true;
    }

    @Override
    public boolean isDeviceMoving() {
        return false;
    }

    @Override
    public Rectangle getVisiblePart() {
        return visiblePart;
    }

    @Override
    public void recycle() {
        // make sure that library is loaded
        NativeLibrary.ensureInitialized();

        // terminate native part only
        terminateNativeBitmapFrame();

        // After this the bitmap field is null, so the frame cannot be used again.
        bitmap.recycle();
        bitmap = null;
    }

    @Override
    public boolean isPhoto() {
        return true;
    }

    @Override
    public boolean initializeNativePart(long nativeRecognizerHandle) {
        // make sure that library is loaded
        NativeLibrary.ensureInitialized();

        // allocate native part only
        if (mNativeContext != 0) {
            throw new IllegalStateException("Native part is already initialized!");
        }

        // setVisiblePart must be called first, since its rectangle supplies the four subwindow
        // values.
        return initializeNativeBitmapFrame(nativeRecognizerHandle, bitmap, orientation.intValue(),
                visiblePart.getX(), visiblePart.getY(), visiblePart.getWidth(), visiblePart.getHeight());
    }

    @Override
    public long getNativeCameraFrame() {
        return mNativeContext;
    }

    @Override
    public double getFrameQuality() {
        // A fixed -1 is returned; no quality is measured for bitmaps.
        return -1;
    }

    @Override
    public void setOrientation(Orientation orientation) {
        this.orientation = orientation;
    }

    @Override
    public Orientation getOrientation() {
        return orientation;
    }

    @Override
    public long getFrameID() {
        return this.frameId;
    }

    /**
     * Pool hooks do nothing, because all frame state is set by the constructor and setters.
     */
    @Override
    public void initializePoolObject() {
    }

    @Override
    public void finalizePoolObject() {
    }

    public void setFrameID(long frameId) {
        this.frameId = frameId;
    }

    private native boolean initializeNativeBitmapFrame(long cameraFrameHandle, Bitmap bitmap, int orientation, float subwindowX, float subwindowY, float subwindowWidth, float subwindowHeight);

    // specialized termination function for termination only native part
    private native void terminateNativeBitmapFrame();
}
