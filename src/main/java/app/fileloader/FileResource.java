/*
 * Holds one File as a decoded resource: get returns it unchanged, the resource class is that
 * File's runtime class, the size counts as one unit, and recycle releases nothing. A null File is
 * refused at construction.
 */
package app.fileloader;

import java.io.File;

import com.bumptech.glide.load.engine.Resource;

public final class FileResource implements Resource<File> {

    public final Object file;

    public FileResource(File file) {
        if (file == null) {
            throw new NullPointerException("Argument must not be null");
        }
        this.file = file;
    }

    @Override
    public final void recycle() {}

    @Override
    public final int getSize() {
        return 1;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final Class<File> getResourceClass() {
        return (Class<File>) file.getClass();
    }

    @Override
    public final File get() {
        return (File) file;
    }
}
