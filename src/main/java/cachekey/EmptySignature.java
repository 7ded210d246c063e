/*
 * A cache key that adds nothing to the disk cache digest, shared through INSTANCE. Since equals is
 * not overridden, equality is object identity.
 */
package cachekey;

import java.security.MessageDigest;

import com.bumptech.glide.load.Key;

public final class EmptySignature implements Key {

    public static final EmptySignature INSTANCE = new EmptySignature();
    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Do nothing.
    }

    @Override
    public String toString() {
        return "EmptySignature";
     }
}
