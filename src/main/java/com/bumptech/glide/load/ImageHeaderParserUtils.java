/*
 * Asks each header parser, in list order, for an image's orientation or type and returns the first
 * definite answer. It returns -1 or UNKNOWN when the input is null, the list is empty, or no
 * parser knows. Streams that cannot mark are wrapped in a MarkableInputStream. Each stream is
 * marked once before the loop and reset after every parser, so all parsers read from the same
 * start; a ByteBuffer is rewound instead.
 */
package com.bumptech.glide.load;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import recycle.ArrayPool;

import stream.MarkableInputStream;

import util.ByteBuffers;

public final class ImageHeaderParserUtils {
  public static int getOrientation(
      ArrayPool byteArrayPool, InputStream is, List parsers) throws IOException {
    // A null stream returns -1 without asking any parser.
    if (is == null) {
      return -1;
    }

    InputStream toUse = is;
    if (!is.markSupported()) {
      toUse = new MarkableInputStream(is, byteArrayPool);
    }

    // The mark limit is 5 * 1024 * 1024 = 5,242,880 bytes, which bounds how far a parser may read
    // before the stream is rewound.
    toUse.mark(5 * 1024 * 1024);

    for (int i = 0, size = parsers.size(); i < size; i++) {
      ImageHeaderParser parser = (ImageHeaderParser) parsers.get(i);
      try {
        int orientation = parser.getOrientation(toUse, byteArrayPool);
        if (orientation != -1) {
          return orientation;
        }
      } finally {
        // Runs in finally, so the stream is back at the mark after a parser returns, throws, or
        // gives the answer. The caller also gets the stream back at the mark.
        toUse.reset();
      }
    }

    return -1;
  }

  /**
   * Same first-answer loop for the image type, read from a buffer.
   */
  public static ImageHeaderParser.ImageType b(
      ByteBuffer byteBuffer, List parsers) throws IOException {
    if (byteBuffer == null) {
      return ImageHeaderParser.ImageType.UNKNOWN;
    }

    for (int i = 0, size = parsers.size(); i < size; i++) {
      ImageHeaderParser parser = (ImageHeaderParser) parsers.get(i);
      try {
        ImageHeaderParser.ImageType type = parser.getType(byteBuffer);
        if (type != ImageHeaderParser.ImageType.UNKNOWN) {
          return type;
        }
      } finally {
        // Rewound in finally, so the next parser, and the caller, see the buffer from its start.
        ByteBuffers.rewind(byteBuffer);
      }
    }

    return ImageHeaderParser.ImageType.UNKNOWN;
  }

  /**
   * Same image-type lookup for a stream, using the same mark and reset steps as getOrientation.
   */
  public static ImageHeaderParser.ImageType c(
      ArrayPool byteArrayPool, InputStream is, List parsers) throws IOException {
    if (is == null) {
      return ImageHeaderParser.ImageType.UNKNOWN;
    }

    InputStream toUse = is;
    if (!is.markSupported()) {
      toUse = new MarkableInputStream(is, byteArrayPool);
    }

    toUse.mark(5 * 1024 * 1024);

    for (int i = 0, size = parsers.size(); i < size; i++) {
      ImageHeaderParser parser = (ImageHeaderParser) parsers.get(i);
      try {
        ImageHeaderParser.ImageType type = parser.getType(toUse);
        if (type != ImageHeaderParser.ImageType.UNKNOWN) {
          return type;
        }
      } finally {
        toUse.reset();
      }
    }

    return ImageHeaderParser.ImageType.UNKNOWN;
  }
}
