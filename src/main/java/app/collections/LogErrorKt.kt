package app.collections

import app.log.Logger2

/**
 * Logs an error line; the calling class names it (inline, so Logger2 sees the caller's frame).
 * The receiver only marks what the line is about.
 */
@Suppress("UnusedReceiverParameter", "NOTHING_TO_INLINE")
inline fun Any?.logError(noinline message: () -> String?) = Logger2.e(message)
