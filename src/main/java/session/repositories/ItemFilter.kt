package session.repositories

/**
 * A test on one item as a Kotlin function; FunctionPredicate hands it to Java's Predicate users (removeIf).
 */
interface ItemFilter<T> : (T) -> Boolean
