package entities

import app.socket2.SocketEvent
import com.google.gson.annotations.SerializedName

/** Class socket event: the instructor removes a user, or ends the class for everyone. */
object ForceExitEventType : SocketEvent("ForceExit")

/** Class socket event: the class ends and the students are asked to rate it. */
object ReviewOnExitEventType : SocketEvent("ReviewOnExit")

/** Payload of ReviewOnExit: whether the class asks for a review as it ends. */
class ReviewOnExitEvent(
    @SerializedName("reviewOnExit") val review: Boolean,
)

/** A review the class asked for on exit, handed to the meeting's reviews. */
data class ExitReview(val review: Boolean, val roomId: String = "")
