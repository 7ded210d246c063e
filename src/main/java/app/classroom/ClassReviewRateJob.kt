package app.classroom

import com.brilaro.student.viewmodel.ClassReviewViewModel
import exit.review.rate

/**
 * Job that sends the class rating, if one is set
 */
class ClassReviewRateJob(val model: ClassReviewViewModel) {
    /**
     * Does nothing when no rating has been set, since a null reviewCount skips the rate call.
     */
    public suspend fun run() {
        model.reviewCount.value?.let { model.reviewRepository.rate(it) }
    }
}
