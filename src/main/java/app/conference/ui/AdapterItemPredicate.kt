package app.conference.ui

import tordador.DatabaseProvider

class AdapterItemPredicate:(Any?, List<*>, Int) -> Boolean{
    override fun invoke(item: Any?, list: List<*>, i: Int): Boolean {
        // Matches any DatabaseProvider.ListItem; list contents and position are ignored.
        return item is DatabaseProvider.ListItem
    }
}
