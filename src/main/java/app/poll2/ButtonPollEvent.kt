/*
 * Gson model of a button-poll notification. The outer event carries the lock and result-sharing
 * flags and the surface, and nests a ButtonPoll. Each of that poll's options places one control by
 * a PollRect within the PollSize screen. Every field is mutable and defaults to null, false or 0,
 * so a key missing from the JSON leaves that default rather than failing.
 */
package app.poll2

import com.google.gson.annotations.SerializedName
import app.presentation.SessionDataPresentationScreen as ScreenType

class ButtonPollEvent {

    @SerializedName("buttonPoll")
    var buttonPoll: ButtonPoll? = null

    @SerializedName("notificationType")
    var notificationType: String? = null

    @SerializedName("isPollLocked")
    var isPollLocked = false

    @SerializedName("isSharingResultsWithStudents")
    var isSharingResultsWithStudents = false

    @SerializedName("surface")
    var surface: ScreenType? = null

    class ButtonPoll {
        @SerializedName("options")
        var options: List<ButtonPollControl>? = null

        @SerializedName("pollOperation")
        var pollOperation: PollType? = null

        @SerializedName("screen")
        var screen: PollSize? = null

        @SerializedName("uid")
        var uid: String? = null

        @SerializedName("pollId")
        var pollId = 0
    }

    class ButtonPollControl {
        @SerializedName("controllerType")
        var controllerType: ControllerType? = null

        @SerializedName("rect")
        var rect: PollRect? = null
    }

    /**
     * A control's position and size, given by x and y plus width and height; any absent key reads
     * as 0.
     */
    class PollRect {
        @SerializedName("height")
        var height = 0

        @SerializedName("width")
        var width = 0

        @SerializedName("x")
        var x = 0

        @SerializedName("y")
        var y = 0
    }

    class PollSize {
        @SerializedName("height")
        var height = 0

        @SerializedName("width")
        var width = 0
    }
}
