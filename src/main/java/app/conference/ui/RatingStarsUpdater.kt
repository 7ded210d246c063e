/*
 * Redraws the five rating stars of a review dialog for a given rating, and enables confirm only
 * once at least one star is chosen.
 */
package app.conference.ui

import com.brilaro.students.R
import app.ui.util.setEnabledWithAlpha

class RatingStarsUpdater(
    private val dialog: ReviewClassDialog,
) : (Int) -> Unit {
    override fun invoke(rating: Int) {
        dialog.binding.apply {
            // Star n is active when the rating is at least n. For example, rating 3 fills stars 1
            // to 3 and leaves 4 and 5 inactive. Zero or a negative rating leaves all five
            // inactive, and anything above 5 fills all five.
            rating1.setImageResource(
                when {
                    rating >= 1 -> R.drawable.ic_star_active
                    else -> R.drawable.ic_star_inactive
                }
            )
            rating2.setImageResource(
                when {
                    rating >= 2 -> R.drawable.ic_star_active
                    else -> R.drawable.ic_star_inactive
                }
            )
            rating3.setImageResource(
                when {
                    rating >= 3 -> R.drawable.ic_star_active
                    else -> R.drawable.ic_star_inactive
                }
            )
            rating4.setImageResource(
                when {
                    rating >= 4 -> R.drawable.ic_star_active
                    else -> R.drawable.ic_star_inactive
                }
            )
            rating5.setImageResource(
                when {
                    rating >= 5 -> R.drawable.ic_star_active
                    else -> R.drawable.ic_star_inactive
                }
            )
            // At rating 0 or below, confirm is disabled and its alpha is changed to match.
            confirm.setEnabledWithAlpha(rating > 0)
        }
    }
}
