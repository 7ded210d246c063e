/*
 * Defines the closed set of engagement messages, grouped by channel: Rest messages carry type,
 * subType and options, Socket messages add a role and an exclusive flag, and Action messages carry
 * a type and options. Each group compares by concrete class plus its fields, so two separately
 * built messages of the same kind and content are equal, while the poll variants compare on poll
 * identifiers only. Subclasses with fixed payloads build their type, subType and options in the
 * constructor, and Rest.toMap flattens a message into one map.
 */
package engagement2

/**
 * Being sealed, a when over Engagement can list Rest, Socket and Action without an else branch.
 */
sealed interface Engagement {
    sealed class Rest(
        val type: String?,
        val subType: String?,
        val options: Map<String, Any?> = emptyMap()
    ) : Engagement {
        /**
         * A null type or subType becomes an empty string, and options are added after them, so an
         * options key named type or subType overwrites it; MicRest(true) gives {type=mic,
         * subType=on}.
         */
        fun toMap() = linkedMapOf<String, Any?>(
            "type" to (type ?: ""),
            "subType" to (subType ?: "")
        ).apply { putAll(options) }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Comparing javaClass makes equality per concrete subclass: an OptionsRest and a
            // MappedRest with identical fields are not equal.
            if (javaClass != other?.javaClass) return false

            other as Rest

            if (type != other.type) return false
            if (subType != other.subType) return false
            if (options != other.options) return false

            return true
        }

        /**
         * Built from the same three fields as equals, so equal messages hash alike; different
         * subclasses with the same fields also hash alike but stay unequal.
         */
        override fun hashCode(): Int {
            var result = type?.hashCode() ?: 0
            result = 31 * result + (subType?.hashCode() ?: 0)
            result = 31 * result + options.hashCode()
            return result
        }

        override fun toString(): String {
            // Every subclass prints as Engagement.Rest, so the concrete kind does not show in this
            // text.
            return "Engagement.Rest(type=$type, subType=$subType, options=$options)"
        }

        class ActionRest(type: String?, subType: String?) : Rest(type, subType)
        class OptionsRest(type: String?, subType: String?, options: Map<String, Any?>) : Rest(type, subType, options)
        class MappedRest(type: String?, subType: String?, options: Map<String, Any?>) : Rest(type, subType, options)
        /**
         * Playback variants get type playback from PlaybackRest, which puts recordingId ahead of
         * the given options.
         */
        class PlaybackRestartRest(subType: String?, recordingId: String?, options: Map<String, Any?>) : PlaybackRest(subType, recordingId, options)
        class UpdateRest(type: String?, subType: String?, options: Map<String, Any?>) : Rest(type, subType, options)
        /**
         * TimerEndRest(true) maps to {type=timer, subType=end, interrupted=true}.
         */
        class TimerEndRest(interrupted: Boolean) : Rest(
            "timer", "end", mapOf(
                "interrupted" to interrupted
            )
        )
        class PlaybackRecordRest(subType: String?, recordingId: String?, options: Map<String, Any?>) : PlaybackRest(subType, recordingId, options)
        class BasicRest(type: String?, subType: String?) : Rest(type, subType)
        class EventRest(type: String?, subType: String?) : Rest(type, subType)
        class ParamsRest(type: String?, subType: String?, options: Map<String, Any?>) : Rest(type, subType, options)
        class PlaybackStartRest(subType: String?, recordingId: String?, options: Map<String, Any?>) : PlaybackRest(subType, recordingId, options)
        class PlaybackPauseRest(subType: String?, recordingId: String?, options: Map<String, Any?>) : PlaybackRest(subType, recordingId, options)
        class PlaybackSeekRest(subType: String?, recordingId: String?, options: Map<String, Any?>) : PlaybackRest(subType, recordingId, options)
        class PlaybackStopRest(subType: String?, recordingId: String?, options: Map<String, Any?>) : PlaybackRest(subType, recordingId, options)
        class ContextRest(type: String?, subType: String?, options: Map<String, Any?>) : Rest(type, subType, options)
        class WrapperRest(type: String?, subType: String?, options: Map<String, Any?>) : Rest(type, subType, options)
        class TypedRest(type: String?, subType: String?) : Rest(type, subType)
        class ScopedRest(type: String?, subType: String?, options: Map<String, Any?>) : Rest(type, subType, options)
        class ValueRest(type: String?, subType: String?, options: Map<String, Any?>) : Rest(type, subType, options)
        /**
         * The effect sits one level down, so toMap holds more={backgroundEffect=...} rather than a
         * top-level key.
         */
        class CameraEffectRest(backgroundEffect: String) : Rest(
            "camera",
            "applyEffect",
            mapOf("more" to mapOf("backgroundEffect" to backgroundEffect))
        )
        /**
         * JoinTableRest(7) maps to {type=tableChange, subType=join, vtgId=7}.
         */
        class JoinTableRest(vtgId: Int) : Rest(
            "tableChange",
            "join",
            mapOf(
                "vtgId" to vtgId
            )
        )
        class PollRest(type: String?, subType: String?, options: Map<String, Any?>) : Rest(type, subType, options) {
            // polls compare by type, subType, pollId and pollType only
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (javaClass != other?.javaClass) return false

                // The class check above guarantees other is a PollRest, so casting to Rest is
                // enough to read the compared fields.
                other as Rest

                if (type != other.type) return false
                if (subType != other.subType) return false
                // A missing key and a key mapped to null both read as null, so they count as the
                // same poll id.
                if (options["pollId"] != other.options["pollId"]) return false
                if (options["pollType"] != other.options["pollType"]) return false

                return true
            }

            // Hashes the same four values equals compares, so option entries beyond pollId and
            // pollType affect neither.
            override fun hashCode(): Int {
                var result = type?.hashCode() ?: 0
                result = 31 * result + (subType?.hashCode() ?: 0)
                result = 31 * result + (options["pollId"]?.hashCode() ?: 0)
                result = 31 * result + (options["pollType"]?.hashCode() ?: 0)
                return result
            }
        }

        class TransitionRest(type: String?, subType: String?, options: Map<String, Any?>) : Rest(type, subType, options)
        /**
         * Carries no options; RaiseHandRest(false) maps to {type=raiseHand, subType=down}.
         */
        class RaiseHandRest(raised: Boolean) : Rest("raiseHand", if (raised) "up" else "down")
        class MicRest(enabled: Boolean) : Rest("mic", if (enabled) "on" else "off")
        class SettingRest(type: String?, subType: String?, options: Map<String, Any?>) : Rest(type, subType, options)
        class CustomRest(type: String?, subType: String?, options: Map<String, Any?>) : Rest(type, subType, options)

        /**
         * recordingId is inserted before options, so an options entry named recordingId replaces
         * it: recordingId r1 with options {recordingId=r2} stores r2. A null recordingId is still
         * stored as a key with a null value.
         */
        sealed class PlaybackRest(subType: String?, recordingId: String?, options: Map<String, Any?>) : Rest(
            "playback",
            subType,
            linkedMapOf<String, Any?>(
                "recordingId" to recordingId
            ).apply { putAll(options) }
        )
    }

    /**
     * If no role is given, the role is "staff" and isExclusive is false. StaffSocket and
     * WelviMexSocket rely on these defaults.
     */
    sealed class Socket(
        val type: String,
        val options: Map<String, Any?> = emptyMap(),
        val role: String? = "staff",
        val isExclusive: Boolean = false
    ) : Engagement {
        /**
         * Unlike toString below, equality also weighs role and isExclusive, and only within one
         * concrete subclass.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as Socket

            if (type != other.type) return false
            if (options != other.options) return false
            if (role != other.role) return false

            return isExclusive == other.isExclusive
        }

        override fun hashCode(): Int {
            var result = type.hashCode()
            result = 31 * result + options.hashCode()
            result = 31 * result + (role?.hashCode() ?: 0)
            result = 31 * result + isExclusive.hashCode()
            return result
        }

        /**
         * Role and isExclusive are left out, so two unequal sockets can print the same text.
         */
        override fun toString(): String {
            return "Engagement.Socket(type=$type, options=$options)"
        }

        class StaffSocket(
            type: String,
            options: Map<String, Any?> = emptyMap()
        ) : Socket(type, options)

        /**
         * true sends type RAISED_HAND, false sends LOWERED_HAND, both with no options.
         */
        class WelviMexSocket(
            raised: Boolean
        ) : Socket(if (raised) "RAISED_HAND" else "LOWERED_HAND")

        /**
         * Role may be null here; two null roles compare equal and hash as zero.
         */
        class PlainSocket(
            type: String,
            options: Map<String, Any?>,
            role: String?,
            isExclusive: Boolean,
        ) : Socket(type, options, role, isExclusive)

        class PollSocket(
            type: String,
            options: Map<String, Any?>,
            role: String?,
            isExclusive: Boolean,
        ) : Socket(type, options, role, isExclusive) {
            // polls compare by role, exclusivity, type, pollId and pollType only
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (javaClass != other?.javaClass) return false

                // The class check guarantees a PollSocket, so the cast to Socket is enough to read
                // the compared fields.
                other as Socket

                if (role != other.role) return false
                if (isExclusive != other.isExclusive) return false

                if (type != other.type) return false
                if (options["pollId"] != other.options["pollId"]) return false
                if (options["pollType"] != other.options["pollType"]) return false

                return true
            }

            /**
             * Starts from role and isExclusive, then type and the two poll keys, matching the
             * fields equals reads.
             */
            override fun hashCode(): Int {
                var result = role?.hashCode() ?: 0
                result = 31 * result + isExclusive.hashCode()
                result = 31 * result + type.hashCode()
                result = 31 * result + (options["pollId"]?.hashCode() ?: 0)
                result = 31 * result + (options["pollType"]?.hashCode() ?: 0)
                return result
            }
        }

        /**
         * A single instance with the defaults, role staff and not exclusive; the identity check in
         * equals returns true for it.
         */
        object SpeakSocket : Socket("SPEAK")

        object EmojiReactionSocket : Socket("EMOJI_REACTION")
    }

    sealed class Action(
        val type: String,
        val options: Map<String, Any?> = emptyMap()
    ) : Engagement {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as Action

            if (type != other.type) return false
            if (options != other.options) return false

            return true
        }

        override fun hashCode(): Int {
            var result = type.hashCode()
            result = 31 * result + options.hashCode()
            return result
        }

        /**
         * Type CHAT with empty options; as an object it is the only ChatAction.
         */
        object ChatAction : Action("CHAT")
    }

    /** Events the student's screens report over REST (the quiz page's "viewed"). */
    object Event {
        /**
         * As a subclass of Engagement.Rest it shares toMap and field equality, but the javaClass
         * check keeps it unequal to other Rest subclasses with the same fields.
         */
        class Rest(type: String?, subType: String?, options: Map<String, Any?>) : Engagement.Rest(type, subType, options)
    }
}
