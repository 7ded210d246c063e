/*
 * Supplies the ScopeRegistry that ReleasableLazy adds itself to on first access.
 */
package app.util4

import app.debugui.ScopeRegistry

interface RegistryHolder {
    val registry: ScopeRegistry
}
