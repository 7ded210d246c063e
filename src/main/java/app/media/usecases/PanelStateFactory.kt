/*
 * Exposes a function value that builds Data, imported here as SubscriberGroups, from five id lists
 * in argument order.
 */
package app.media.usecases

import app.media.usecases.Data as SubscriberGroups

class PanelStateFactory {
    companion object {
    val FACTORY: (List<String>, List<String>, List<String>, List<String>, List<String>) -> SubscriberGroups = { instructors, screens, podium, students, panel ->
        SubscriberGroups(instructors, screens, podium, students, panel)
    }
    }
}
