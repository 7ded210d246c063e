/*
 * A schedule with a start DateTime, an end DateTime and a list of weekdays, sent through an
 * Android Parcel. Both DateTimes are written as Serializable objects. The weekdays are written as
 * a count followed by each enum name. createFromParcel must read in the same order that
 * writeToParcel writes.
 */
package api.rsp

import android.os.Parcel
import android.os.Parcelable
import org.joda.time.DateTime
import java.time.DayOfWeek

data class ClassSchedule(
    val start: DateTime,
    val end: DateTime,
    val daysOfWeek: List<DayOfWeek>
) : Parcelable {

    class ClassScheduleCreator : Parcelable.Creator<ClassSchedule> {
        override fun createFromParcel(parcel: Parcel): ClassSchedule {
            return ClassSchedule(
                start = parcel.readSerializable() as DateTime,
                end = parcel.readSerializable() as DateTime,
                daysOfWeek = mutableListOf<DayOfWeek>().apply {
                    // Each day comes back through DayOfWeek.valueOf, so "MONDAY" becomes
                    // DayOfWeek.MONDAY. A name that is not an enum constant throws
                    // IllegalArgumentException.
                    repeat(parcel.readInt()) { add(DayOfWeek.valueOf(parcel.readString()!!)) }
                }
            )
        }

        override fun newArray(p0: Int): Array<ClassSchedule?> {
            return Array(p0) { null }
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeSerializable(start)
        out.writeSerializable(end)
        out.writeInt(daysOfWeek.size)
        // Writes the enum name rather than the ordinal, so the read side can use valueOf.
        daysOfWeek.forEach { out.writeString(it.name) }
    }

    companion object {
        @JvmField
        val CREATOR = ClassScheduleCreator()
    }
}
