/*
 * Matches list entries that are OptionItem instances, ignoring the list and position.
 */
package app.playback.ui

internal object OptionItemPredicate : (Any?, List<*>, Int) -> Boolean {

    override operator fun invoke(source: Any?, currentList: List<*>, position: Int): Boolean {
        return source is OptionItem<*>
    }
}
