package app.media.usecases

class PanelStateFactory {
    companion object {
    /**
     * Argument order fixes which list fills each SubscriberGroups field.
     */
    val FACTORY: (List<String?>, List<String?>, List<String?>, List<String?>, List<String?>) -> SubscriberGroups = { instructors, screens, podium, students, panel ->
        SubscriberGroups(instructors, screens, podium, students, panel)
    }
    }
}
