/*
 * Models the three ways an avatar can be given: a URL with a fallback string and an optional map,
 * initials, or a single anonymous value.
 */
package avatar

sealed interface UserAvatarInfo {

    class Url(
        val data: String,
        val fallback: String,
        val map: Map<String, String>?
    ) : UserAvatarInfo {

        // The map is not part of equality
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
            other as Url
            if (data != other.data) return false
            return fallback == other.fallback
        }

        /**
         * Combines only data and fallback, matching equals, so values that equals treats as equal
         * always hash alike.
         */
        override fun hashCode(): Int {
            var result = data.hashCode()
            result = 31 * result + fallback.hashCode()
            return result
        }
    }

    data class Initials(val data: String) : UserAvatarInfo

    data object Anonymous : UserAvatarInfo
}
