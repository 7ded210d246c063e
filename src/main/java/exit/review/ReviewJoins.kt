package exit.review

/** Sends the class rating (the review dialog's jobs call it by this name). */
suspend fun SendClassRatingUseCase.rate(stars: Int) = review(stars)
