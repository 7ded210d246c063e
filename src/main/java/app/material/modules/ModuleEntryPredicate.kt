/*
 * Lets a delegate claim a list item only by its type.
 */
package app.material.modules

class ModuleEntryPredicate : (Any?, List<Any?>, Int) -> Boolean {
    override fun invoke(
        item: Any?,
        items: List<Any?>,
        position: Int,
    ): Boolean = item is UiModuleListEntry
}
