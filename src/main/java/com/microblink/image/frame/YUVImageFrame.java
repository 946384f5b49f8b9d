/*
 * Wraps an NV21 YUV image as a frame for native processing. initializeNativePart sends native code
 * the image size, orientation, region of interest, and the first plane's buffer. recycle logs the
 * frame ID and releases the native side. The constructor does not check the image format, and
 * initialization throws if the inherited native context is already set.
 */
package com.microblink.image.frame;

import android.graphics.Rect;

import com.microblink.hardware.camera.CameraDataFormat;
import com.microblink.image.Image;
import com.microblink.util.Log;

import java.nio.ByteBuffer;

/**
 * ImageFrame with {@link CameraDataFormat#YUV_NV21} camera data format.
 */
public class YUVImageFrame extends ImageFrame {

    public YUVImageFrame( Image image, long frameID ) {
        super(image, frameID);
    }

    @SuppressWarnings("deprecation")
    @Override
    public CameraDataFormat getFormat() {
        return CameraDataFormat.YUV_NV21;
    }

    @Override
    public void recycle() {
        Log.v( this, "Recycling frame ID: {}", getFrameID() );
        terminateNativeYUVImageFrame();
    }

    @Override
    public boolean initializeNativePart(long nativeFrameID) {
        if (mNativeContext != 0) {
            throw new IllegalStateException("Native part is already initialized!");
        }

        Rect roi = image.getROI();

        // Only plane 0 is passed, with neither row stride nor pixel stride. The region becomes
        // origin plus width and height: left 0, top 0, right 640, bottom 480 gives origin (0, 0)
        // and a 640 by 480 region.
        return initializeNativeYUVImageFrame(
                nativeFrameID,
                image.getWidth(),
                image.getHeight(),
                image.getImageOrientation().intValue(),
                roi.left,
                roi.top,
                roi.right - roi.left,
                roi.bottom - roi.top,
                image.getImagePlanes()[0].getBuffer());
    }

    private native boolean initializeNativeYUVImageFrame( long nativeFrameID,
                                                          int width,
                                                          int height,
                                                          int imageOrientation,
                                                          int originX,
                                                          int originY,
                                                          int roiWidth,
                                                          int roiHeight,
                                                          ByteBuffer imageData);

    private native void terminateNativeYUVImageFrame();
}
