/*
 * Asks a list of ImageHeaderParser instances, one at a time in list order, for an image's
 * orientation or type, read from a file descriptor, an InputStream or a ByteBuffer. Each public
 * method wraps its source in a callback and passes it to applyOrientationParsers or
 * applyImageTypeParsers, which return the first answer other than -1 or UNKNOWN. Around every
 * parser attempt, the callback restores the source for the next parser: descriptor paths open a
 * new stream per attempt, stream paths reset to a mark set beforehand, and buffer paths call
 * ByteBuffers.rewind. A null stream or buffer returns -1 or UNKNOWN without consulting any parser.
 */
package com.bumptech.glide.load;

import bitmaprecycle.ArrayPool;

import bufferutil.ByteBuffers;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import io.sentry.instrumentation.file.SentryFileInputStream;

import resourcebitmap.RecyclableBufferedInputStream;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public abstract class ImageHeaderParserUtils {

  public static int getOrientationFromDescriptor(
      List<ImageHeaderParser> parsers,
      final ParcelFileDescriptorRewinder rewinder,
      final ArrayPool byteArrayPool) throws IOException {
    return applyOrientationParsers(
        parsers,
        new OrientationCallback() {
          @Override
          public int parseOrientation(ImageHeaderParser parser)
              throws IOException {
            RecyclableBufferedInputStream is = null;
            try {
              // Each parser gets a new FileInputStream over the descriptor from rewinder.a(),
              // wrapped by Sentry's factory and buffered with arrays from byteArrayPool.
              FileDescriptor fileDescriptor = rewinder.a().getFileDescriptor();
              is = new RecyclableBufferedInputStream(
                  SentryFileInputStream.Factory.create(new FileInputStream(fileDescriptor), fileDescriptor),
                  byteArrayPool);
              return parser.getOrientation(is, byteArrayPool);
            } finally {
              // is stays null if opening threw, and this check keeps that failure from turning
              // into a NullPointerException. rewinder.a() is then called whether parsing returned
              // or threw.
              if (is != null) {
                is.r();
              }
              rewinder.a();
            }
          }
        });
  }

  public static int getOrientationFromStream(
      List<ImageHeaderParser> parsers,
      final InputStream is,
      final ArrayPool byteArrayPool) throws IOException {
    if (is == null) {
      return -1;
    }
    final InputStream stream;
    // Parsers are replayed with mark and reset, so a stream without mark support is first wrapped
    // in a pool-backed RecyclableBufferedInputStream.
    if (!is.markSupported()) {
      stream = new RecyclableBufferedInputStream(is, byteArrayPool);
    } else {
      stream = is;
    }
    // Marks with a read limit of 5242880 bytes (5 MiB). Under the InputStream contract, reset may
    // fail if a parser reads past that many bytes.
    stream.mark(5242880);

    return applyOrientationParsers(
        parsers,
        new OrientationCallback() {
          @Override
          public int parseOrientation(ImageHeaderParser parser)
              throws IOException {
            try {
              return parser.getOrientation(stream, byteArrayPool);
            } finally {
              // reset runs in finally, so the stream returns to the mark after every attempt,
              // including one that throws.
              stream.reset();
            }
          }
        });
  }

  public static int getOrientationFromBuffer(
      List<ImageHeaderParser> parsers,
      final ByteBuffer buffer,
      final ArrayPool byteArrayPool) throws IOException {
    if (buffer == null) {
      return -1;
    }
    return applyOrientationParsers(
        parsers,
        new OrientationCallback() {
          @Override
          public int parseOrientation(ImageHeaderParser parser)
              throws IOException {
            try {
              return parser.getOrientation(buffer, byteArrayPool);
            } finally {
              ByteBuffers.rewind(buffer);
            }
          }
        });
  }

  private interface OrientationCallback {
    int parseOrientation(ImageHeaderParser parser) throws IOException;
  }

  /**
   * Returns on the first result other than -1, and later parsers never run: for [A gives -1, B
   * gives 6, C], the answer is 6 from B. An empty list gives -1, and an IOException from any
   * parser ends the loop and propagates.
   */
  private static int applyOrientationParsers(
      List<ImageHeaderParser> parsers, OrientationCallback callback) throws IOException {
    for (int i = 0, size = parsers.size(); i < size; i++) {
      ImageHeaderParser parser = parsers.get(i);
      int result = callback.parseOrientation(parser);
      if (result != -1) {
        return result;
      }
    }
    return -1;
  }

  public static ImageHeaderParser.ImageType getImageTypeFromDescriptor(
      List<ImageHeaderParser> parsers,
      final ParcelFileDescriptorRewinder rewinder,
      final ArrayPool byteArrayPool) throws IOException {
    return applyImageTypeParsers(
        parsers,
        new ImageTypeCallback() {
          @Override
          public ImageHeaderParser.ImageType parseImageType(ImageHeaderParser parser)
              throws IOException {
            RecyclableBufferedInputStream is = null;
            try {
              FileDescriptor fileDescriptor = rewinder.a().getFileDescriptor();
              is = new RecyclableBufferedInputStream(
                  SentryFileInputStream.Factory.create(new FileInputStream(fileDescriptor), fileDescriptor),
                  byteArrayPool);
              return parser.getType(is);
            } finally {
              if (is != null) {
                is.r();
              }
              rewinder.a();
            }
          }
        });
  }

  public static ImageHeaderParser.ImageType getImageTypeFromStream(
      List<ImageHeaderParser> parsers,
      final InputStream is,
      final ArrayPool byteArrayPool) throws IOException {
    if (is == null) {
      return ImageHeaderParser.ImageType.UNKNOWN;
    }
    final InputStream stream;
    if (!is.markSupported()) {
      stream = new RecyclableBufferedInputStream(is, byteArrayPool);
    } else {
      stream = is;
    }
    stream.mark(5242880);

    return applyImageTypeParsers(
        parsers,
        new ImageTypeCallback() {
          @Override
          public ImageHeaderParser.ImageType parseImageType(ImageHeaderParser parser)
              throws IOException {
            try {
              return parser.getType(stream);
            } finally {
              stream.reset();
            }
          }
        });
  }

  /**
   * Takes no ArrayPool, because getType(buffer) is called without one.
   */
  public static ImageHeaderParser.ImageType getImageTypeFromBuffer(
      List<ImageHeaderParser> parsers,
      final ByteBuffer buffer) throws IOException {
    if (buffer == null) {
      return ImageHeaderParser.ImageType.UNKNOWN;
    }
    return applyImageTypeParsers(
        parsers,
        new ImageTypeCallback() {
          @Override
          public ImageHeaderParser.ImageType parseImageType(ImageHeaderParser parser)
              throws IOException {
            try {
              return parser.getType(buffer);
            } finally {
              ByteBuffers.rewind(buffer);
            }
          }
        });
  }

  private interface ImageTypeCallback {
    ImageHeaderParser.ImageType parseImageType(ImageHeaderParser parser)
        throws IOException;
  }

  /**
   * Uses the same first-answer rule as applyOrientationParsers, with UNKNOWN as the no-answer
   * value, so an empty list yields UNKNOWN.
   */
  private static ImageHeaderParser.ImageType applyImageTypeParsers(
      List<ImageHeaderParser> parsers,
      ImageTypeCallback callback) throws IOException {
    for (int i = 0, size = parsers.size(); i < size; i++) {
      final ImageHeaderParser parser = parsers.get(i);
      final ImageHeaderParser.ImageType type = callback.parseImageType(parser);
      if (type != ImageHeaderParser.ImageType.UNKNOWN) {
        return type;
      }
    }
    return ImageHeaderParser.ImageType.UNKNOWN;
  }

}
