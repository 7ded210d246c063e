/*
 * Wraps any non-null object as an image cache key. The disk key is the bytes of its toString in
 * Key.CHARSET, while equals and hashCode defer to the object itself.
 */
package cachekey;

import java.security.MessageDigest;

import com.bumptech.glide.load.Key;

public final class ObjectKey implements Key {

  public final Object object;

  public ObjectKey(Object object) {
    if (object == null) {
      throw new NullPointerException("Argument must not be null");
    }
    this.object = object;
  }

  @Override
  public void updateDiskCacheKey(MessageDigest messageDigest) {
    // Equal objects should also print the same text, or memory lookups and disk lookups will
    // disagree.
    messageDigest.update(object.toString().getBytes(Key.CHARSET));
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof ObjectKey) {
      ObjectKey other = (ObjectKey) o;
      return object.equals(other.object);
    }
    return false;
  }

  @Override
  public int hashCode() {
    int result = object.hashCode();
    return result;
  }

  @Override
  public String toString() {
    return "ObjectKey{" + "object=" + object + '}';
  }


}
