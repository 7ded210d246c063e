/*
 * Holds the tips to show for one tutorial page. The list is empty when the page's tips should stay
 * hidden.
 */
package app.tips

data class CurrentTip(
    val page: TutorialPage,
    val entries: List<TipEntity>
)
