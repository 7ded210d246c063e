/*
 * Both aliases name the same ReviewRequest type and can be used interchangeably.
 */
package review

/** The review the class asks for, as the view model publishes it and the activity hands it to the dialog. */
typealias ReviewDetail = exit.review.ReviewRequest

typealias ClassReviewData = exit.review.ReviewRequest
