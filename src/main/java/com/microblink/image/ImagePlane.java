package com.microblink.image;

import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * Wrapper class for an underlying plane of an {@link Image}.
 */
public class ImagePlane {

    private ByteBuffer buffer;
    private int pixelStride;
    private int rowStride;

    public ImagePlane( ByteBuffer buffer, int pixelStride, int rowStride ) {
        this.buffer = buffer;
        this.pixelStride = pixelStride;
        this.rowStride = rowStride;
    }

    /**
     * Returns the underlying byte buffer for a single image plane.
     * @return {@link ByteBuffer} for this plane.
     */
    public ByteBuffer getBuffer() {
        return buffer;
    }

    /**
     * Returns the stride in bytes between successive pixels in a row.
     * @return number of bytes between pixels.
     */
    public int getPixelStride() {
        return pixelStride;
    }

    /**
     * Returns the stride in bytes between successive rows of pixels in the buffer.
     * @return number of bytes between rows.
     */
    public int getRowStride() {
        return rowStride;
    }

    /**
     * Copies the plane's data into a new direct buffer, leaving the original buffer rewound.
     */
    @Override
    public ImagePlane clone() {
        // The copy is sized to the source's capacity, whatever its current position or limit.
        ByteBuffer copy = ByteBuffer.allocateDirect( buffer.capacity() );
        ((Buffer) buffer).rewind();
        // put copies from position to limit, so the source is rewound before the copy and again
        // after it, ending at position zero; flip then makes the copy readable from zero.
        copy.put( buffer );
        ((Buffer) buffer).rewind();
        ((Buffer) copy).flip();
        // The strides carry over unchanged because the byte layout is identical.
        return new ImagePlane( copy, pixelStride, rowStride );
    }
}
