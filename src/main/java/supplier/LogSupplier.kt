package supplier

/** Supplies the log sink on demand (a javax.inject provider). */
typealias LogSupplier<T> = javax.inject.Provider<T>
