/*
 * Decodes a GIF InputStream into a GifDrawable resource by handing the work to a ByteBuffer
 * decoder. handles accepts a stream only when animation is not disabled in the options and the
 * header check with the registered parsers gives GIF. decode reads the entire stream into memory,
 * wraps the bytes as a ByteBuffer and passes them, with the requested size and options, to the
 * buffer decoder.
 */
package app.gif.decode;

import android.util.Log;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class StreamGifDecoder implements ResourceDecoder {
    public final ResourceDecoder<ByteBuffer, GifDrawable> byteBufferDecoder;
    public final ArrayPool byteArrayPool;
    public final List<ImageHeaderParser> parsers;

    public StreamGifDecoder(List<ImageHeaderParser> list, GifBufferDecoder resourceDecoder, ArrayPool byteArrayPool) {
        this.parsers = list;
        this.byteBufferDecoder = resourceDecoder;
        this.byteArrayPool = byteArrayPool;
    }

    @Override
    public final boolean handles(Object source, Options options) throws IOException {
        // The disable flag is tested first, so the stream header is not examined at all when
        // animation is off.
        return !((Boolean) options.get(GifOptions.disableAnimation)).booleanValue() && ImageHeaderParserUtils.c(this.byteArrayPool, (InputStream) source, this.parsers) == ImageHeaderParser.ImageType.GIF;
    }

    @Override
    public final Resource<GifDrawable> decode(Object source, int width, int height, Options options) throws IOException {
        Resource<GifDrawable> resource;
        InputStream inputStream = (InputStream) source;
        // Copies the stream in 16384-byte chunks until read returns -1; the output stream grows
        // past its initial 16384-byte capacity as needed.
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(16384);
        byte[] byteArray = null;
        try {
            byte[] buffer = new byte[16384];
            while (true) {
                int read = inputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                byteArrayOutputStream.write(buffer, 0, read);
            }
            byteArrayOutputStream.flush();
            byteArray = byteArrayOutputStream.toByteArray();
        } catch (IOException e) {
            if (Log.isLoggable("StreamGifDecoder", 5)) {
                Log.w("StreamGifDecoder", "Error reading data from stream", e);
            }
        }
        if (byteArray == null) {
            resource = null;
        } else {
            // Width, height and options pass through unchanged, so any sizing is left to the
            // buffer decoder.
            resource = this.byteBufferDecoder.decode(ByteBuffer.wrap(byteArray), width, height, options);
        }
        return resource;
    }
}
