/*
 * Filter that keeps only ids absent from the excluded list.
 */
package session.repositories

import java.util.ArrayList

class NotInListPredicate(
    private val excluded: ArrayList<String>
) : ItemFilter<String> {
    override fun invoke(speakerId: String) = speakerId !in excluded
}
