package app.poll2

import json.JsonFieldName
import screen.ScreenType

class ButtonPollEvent {

    /**
     * Null when the payload carries no button poll.
     */
    @JsonFieldName("buttonPoll")
    var buttonPoll: ButtonPoll? = null

    @JsonFieldName("notificationType")
    var notificationType: String? = null

    @JsonFieldName("isPollLocked")
    var isPollLocked = false

    @JsonFieldName("isSharingResultsWithStudents")
    var isSharingResultsWithStudents = false

    /**
     * Surface on which the poll is shown; null if absent.
     */
    @JsonFieldName("surface")
    var surface: ScreenType? = null

    class ButtonPoll {
        @JsonFieldName("options")
        var options: List<ButtonPollControl>? = null

        @JsonFieldName("pollOperation")
        var pollOperation: PollType? = null

        /**
         * Holds only width and height, not a position.
         */
        @JsonFieldName("screen")
        var screen: PollSize? = null

        @JsonFieldName("uid")
        var uid: String? = null

        /**
         * Defaults to zero when the field is missing.
         */
        @JsonFieldName("pollId")
        var pollId = 0
    }

    class ButtonPollControl {
        @JsonFieldName("controllerType")
        var controllerType: ControllerType? = null

        /**
         * Null when the control arrives without a rectangle.
         */
        @JsonFieldName("rect")
        var rect: PollRect? = null
    }

    class PollRect {
        @JsonFieldName("height")
        var height = 0

        @JsonFieldName("width")
        var width = 0

        @JsonFieldName("x")
        var x = 0

        @JsonFieldName("y")
        var y = 0
    }

    class PollSize {
        @JsonFieldName("height")
        var height = 0

        @JsonFieldName("width")
        var width = 0
    }
}
