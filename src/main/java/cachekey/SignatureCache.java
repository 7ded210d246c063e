/*
 * A single process-wide concurrent map with no type parameters, held in a static field.
 */
package cachekey;

import java.util.concurrent.ConcurrentHashMap;

public final class SignatureCache {

    public static final ConcurrentHashMap cache = new ConcurrentHashMap<>();
}
