package util

/**
 * The object's identity hash in hex, as the media logs name sinks and renderers (two objects that
 * are equal still get different names).
 */
val Any.memHash: String
    get() = Integer.toHexString(System.identityHashCode(this))
