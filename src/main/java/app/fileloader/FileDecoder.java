/*
 * Decodes a File model into a File resource without reading it: handles accepts every input, and
 * decode ignores the requested size and options and wraps the same File in a FileResource.
 */
package app.fileloader;

import java.io.File;
import java.io.IOException;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.Options;
import load.ResourceDecoder;

/** Accepts any file and wraps it unchanged in a resource. */
public final class FileDecoder implements ResourceDecoder<File, File> {

    @Override
    public final boolean handles(File model, Options options) throws IOException {
        return true;
    }

    @Override
    public final Resource<File> decode(
            File model, int width, int height, Options options) throws IOException {
        return new FileResource(model);
    }
}
