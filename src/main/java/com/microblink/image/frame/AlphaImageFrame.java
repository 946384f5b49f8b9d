/*
 * Wraps a single-plane ALPHA_8 image as a frame for native processing. The constructor rejects
 * images of any other format. initializeNativePart hands native code the image size, orientation,
 * region of interest, and the first plane's buffer and row stride. recycle releases the native
 * side. initializeNativePart only proceeds while the inherited native context is zero.
 */
package com.microblink.image.frame;

import android.graphics.Rect;

import com.microblink.hardware.camera.CameraDataFormat;
import com.microblink.image.Image;
import com.microblink.image.ImageFormat;
import com.microblink.util.Log;

import java.nio.ByteBuffer;

/**
 * ImageFrame with {@link CameraDataFormat#ALPHA_8} camera data format.
 */
public class AlphaImageFrame extends ImageFrame {

    public AlphaImageFrame( Image image, long frameID ) {
        super(image, frameID);
        // The format check can only run after the base constructor, because Java requires the
        // super call first. A mismatched image still throws before the frame is returned.
        if (image.getImageFormat() != ImageFormat.ALPHA_8) {
            throw new IllegalStateException("AlphaImageFrame expects image in ALPHA_8 format!");
        }
    }

    @Override
    public CameraDataFormat getFormat() {
        return CameraDataFormat.ALPHA_8;
    }

    @Override
    public void recycle() {
        Log.v( this, "Recycling frame ID: {}", getFrameID() );
        terminateNativeAlphaImageFrame();
    }

    @Override
    public boolean initializeNativePart(long nativeFrameID) {
        if (mNativeContext != 0) {
            throw new IllegalStateException("Native part is already initialized!");
        }

        // The region goes out as origin plus size: a Rect of left 10, top 20, right 110, bottom 70
        // becomes origin (10, 20), width 100, height 50.
        Rect roi = image.getROI();

        return initializeNativeAlphaImageFrame(
                nativeFrameID,
                image.getWidth(),
                image.getHeight(),
                image.getImageOrientation().intValue(),
                roi.left,
                roi.top,
                roi.right - roi.left,
                roi.bottom - roi.top,
                image.getImagePlanes()[0].getBuffer(),
                image.getImagePlanes()[0].getRowStride());
    }

    private native boolean initializeNativeAlphaImageFrame( long nativeFrameID,
                                                            int width,
                                                            int height,
                                                            int imageOrientation,
                                                            int originX,
                                                            int originY,
                                                            int roiWidth,
                                                            int roiHeight,
                                                            ByteBuffer imageData,
                                                            int rowSize);

    private native void terminateNativeAlphaImageFrame();
}
