/*
 * One method, release, frees the held value when its owning scope ends.
 */
package app.util4

/** A value held until its scope ends ([ReleasableLazy]); the owner's [app.debugui.ScopeRegistry] collects it. */
interface Releasable {
    fun release()
}
