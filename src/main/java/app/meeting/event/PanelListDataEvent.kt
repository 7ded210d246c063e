/*
 * Reports the current set of panel entries together with whether panel mode is active; two events
 * are equal only when both the set and the flag match.
 */
package app.meeting.event

class PanelListDataEvent(
    val panelList: Set<String>,
    val panelModeActive: Boolean
) {
    /**
     * Set equality ignores order, so the same entries added differently still compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PanelListDataEvent) return false

        if (panelList != other.panelList) return false
        if (panelModeActive != other.panelModeActive) return false

        return true
    }

    override fun hashCode(): Int {
        var result = panelList.hashCode()
        result = 31 * result + panelModeActive.hashCode()
        return result
    }

    override fun toString(): String {
        return "PanelListDataEvent(panelList=$panelList, panelModeActive=$panelModeActive)"
    }
}
