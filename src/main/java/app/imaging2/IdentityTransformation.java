package app.imaging2;

import com.bumptech.glide.f_2;

import java.security.MessageDigest;

import load.Transformation;

import engine.Resource;

/**
 * A no-op transformation that is shared through IDENTITY.
 */
public final class IdentityTransformation<T> implements Transformation<T> {
    public static final IdentityTransformation IDENTITY = new IdentityTransformation<>();

    /**
     * Writes nothing to the digest, so the disk cache key is not changed.
     */
    @Override // load.Transformation
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
    }

    @Override // load.Transformation
    public final Resource transform(f_2 glideContext, Resource resource, int width, int height) {
        // Returns the same resource whatever the width and height.
        return resource;
    }
}
