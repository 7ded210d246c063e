/*
 * Glide transformation that leaves every resource as it is: transform returns its input unchanged
 * for any width and height, and updateDiskCacheKey writes nothing into the digest, so it adds
 * nothing to the cache key. The class holds no state, so the single IDENTITY instance can be
 * shared.
 */
package app.imaging2;

import android.content.Context;

import java.security.MessageDigest;

import com.bumptech.glide.load.Transformation;

import com.bumptech.glide.load.engine.Resource;

public final class IdentityTransformation<T> implements Transformation<T> {
    public static final IdentityTransformation IDENTITY = new IdentityTransformation<>();

    @Override // com.bumptech.glide.load.Transformation
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
    }

    @Override // com.bumptech.glide.load.Transformation
    public final Resource transform(Context glideContext, Resource resource, int width, int height) {
        return resource;
    }
}
