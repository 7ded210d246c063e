package exit.review

import java.io.Serializable

/**
 * What the review dialog is opened with (MainActivity passes it as the dialog's "arg"): who reviews,
 * the instructor's name the dialog asks about, and the user's sign-in token.
 */
data class ReviewRequest(
    val usersId: String,
    val comment: String,
    val googleToken: String?,
) : Serializable
