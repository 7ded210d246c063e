/*
 * Models a JSON class list read through Gson: an ok flag plus Class entries, each with a name, an
 * active flag and Schedule entries giving start, end and weekday numbers. Only className,
 * schedule, active and the Schedule fields are public; the other keys are parsed but kept private.
 */
package api.response

import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime

class ClassListResponse(
    @SerializedName("ok")
    private val ok: Boolean,
    @SerializedName("data")
    val data: List<Class>
) {
    data class Class(
        @SerializedName("tid")
        private val tid: Int,
        @SerializedName("classId")
        private val classId: Int,
        @SerializedName("className")
        val className: String?,
        @SerializedName("isAdHoc")
        private val isAdHoc: Boolean,
        @SerializedName("startDate")
        private val startDate: String?,
        @SerializedName("endDate")
        private val endDate: String?,
        @SerializedName("longName")
        private val longName: String?,
        @SerializedName("lmsId")
        private val lmsId: String?,
        @SerializedName("role")
        private val role: String?,
        @SerializedName("lmsPlatformId")
        private val lmsPlatformId: String?,
        @SerializedName("isArchived")
        private val isArchived: Boolean,
        @SerializedName("schedule")
        val schedule: List<Schedule>,
        @SerializedName("isActive")
        val active: Boolean
    )

    /**
     * Gson reads the start from either startTimestamp or start, and the end from endTimestamp or
     * end; if both names appear, the one read last wins.
     */
    data class Schedule(
        @SerializedName("startTimestamp", alternate = ["start"])
        val start: DateTime,
        @SerializedName("endTimestamp",alternate = ["end"])
        val end: DateTime,
        @SerializedName("daysOfWeek")
        val daysOfWeek: List<Int>
    )
}
