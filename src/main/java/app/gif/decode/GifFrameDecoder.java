/*
 * Turns the next frame held by a GifDecoder source into a Glide bitmap resource backed by the
 * bitmap pool given at construction, so the bitmap can go back to that pool when the resource is
 * released.
 */
package app.gif.decode;

import android.graphics.Bitmap;

import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import java.io.IOException;

public final class GifFrameDecoder implements ResourceDecoder {
    public final BitmapPool bitmapPool;

    public GifFrameDecoder(BitmapPool bitmapPool) {
        this.bitmapPool = bitmapPool;
    }

    @Override
    public final boolean handles(Object source, Options options) throws IOException {
        // Always true, so every source is accepted; decode then casts each source to GifDecoder.
        return true;
    }

    @Override
    public final Resource<Bitmap> decode(Object source, int width, int height, Options options) throws IOException {
        // Width, height and options are not used; the frame is whatever getNextFrame returns for
        // the decoder's current state.
        return BitmapResource.obtain(((GifDecoder) source).getNextFrame(), this.bitmapPool);
    }
}
