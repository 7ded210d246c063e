/*
 * Flattens a Data payload into one list of distinct strings.
 */
package app.media.usecases

class VideoSubscribersCollector() {

    fun collect(payload: Data): List<String> {
        val result = mutableListOf<String>()
        result.addAll(payload.instructors)
        result.addAll(payload.screens)
        result.addAll(payload.podium)
        result.addAll(payload.panel)
        result.addAll(payload.students)
        // toSet keeps the first occurrence in order, so instructors ["a"] and screens ["b","a"]
        // give ["a","b"].
        return result.toSet().toList().filterNotNull()
    }

}
