/*
 * Holds five string lists, one per group, read by VideoSubscribersCollector.
 */
package app.media.usecases

data class Data(
    val instructors: List<String>,
    val screens: List<String>,
    val podium: List<String>,
    val students: List<String>,
    val panel: List<String>
)
