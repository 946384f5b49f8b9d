/*
 * Wraps a BGRA image as a frame for native processing. initializeNativePart passes native code the
 * size, orientation, region of interest, and the first plane's buffer and row stride. recycle logs
 * the frame ID and releases the native side. Unlike the alpha frame, the constructor does not
 * check the image format. The caller must therefore supply an image whose first plane holds BGRA
 * data.
 */
package com.microblink.image.frame;

import android.graphics.Rect;

import com.microblink.hardware.camera.CameraDataFormat;
import com.microblink.image.Image;
import com.microblink.util.Log;

import java.nio.ByteBuffer;

public class BGRAImageFrame extends ImageFrame {

    public BGRAImageFrame( Image image, long frameID ) {
        super(image, frameID);
    }

    @Override
    public CameraDataFormat getFormat() {
        return CameraDataFormat.BGRA;
    }

    @Override
    public void recycle() {
        Log.v( this, "Recycling frame ID: {}", getFrameID() );
        terminateNativeBGRAImageFrame();
    }

    @Override
    public boolean initializeNativePart(long nativeFrameID) {
        // A frame whose inherited native context is already non-zero throws here rather than
        // reaching the native call again.
        if (mNativeContext != 0) {
            throw new IllegalStateException("Native part is already initialized!");
        }

        // Width and height are computed from the corners, so left 0, right 640 gives a width of
        // 640.
        Rect roi = image.getROI();

        return initializeNativeBGRAImageFrame(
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

    private native boolean initializeNativeBGRAImageFrame( long nativeFrameID,
                                                                     int width,
                                                                     int height,
                                                                     int imageOrientation,
                                                                     int originX,
                                                                     int originY,
                                                                     int roiWidth,
                                                                     int roiHeight,
                                                                     ByteBuffer imageData,
                                                                     int rowSize);

    private native void terminateNativeBGRAImageFrame();
}
