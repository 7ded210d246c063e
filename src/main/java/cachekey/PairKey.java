/*
 * Digests the inner key and then the position, and compares and hashes on both parts, so the same
 * key at two positions gives two distinct cache entries.
 */
package cachekey;

import common.HashUtil;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

import com.bumptech.glide.load.Key;

// This class merges a key and an integer index
public final class PairKey implements Key {
  public final Key key;
  public final int position;

  public PairKey(int position, Key key) {
    this.position = position;
    this.key = key;
  }

  @Override
  public void updateDiskCacheKey(MessageDigest messageDigest) {
    key.updateDiskCacheKey(messageDigest);
    // ByteBuffer writes the int big-endian in four bytes, so position 1 adds 00 00 00 01 after the
    // inner key's bytes.
    messageDigest.update(ByteBuffer.allocate(4).putInt(position).array());
  }

  @Override
  public boolean equals(Object o) {
    boolean equal;
    if (o instanceof PairKey) {
      PairKey other = (PairKey) o;
      if (position == other.position && key.equals(other.key)) {
        equal = true;
        return equal;
      }
    }

    equal = false;
    return equal;
  }

  @Override
  public int hashCode() {
    return HashUtil.hash(position, key);
  }


}
