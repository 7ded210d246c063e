/*
 * A class entry with a name, an active flag and schedules, sent through an Android Parcel.
 * writeToParcel writes the name, then active as an int 0 or 1, then the schedule count, then each
 * schedule. ClassListCreator reads the fields back in exactly that order, so both sides must
 * change together.
 */
package api.rsp

import android.os.Parcel
import android.os.Parcelable

data class ClassListEntry(
    val name: String,
    val active: Boolean,
    val schedule: List<ClassSchedule>
) : Parcelable {

    class ClassListCreator : Parcelable.Creator<ClassListEntry> {
        override fun createFromParcel(parcel: Parcel): ClassListEntry {
            return ClassListEntry(
                name = parcel.readString()!!,
                active = parcel.readInt() != 0,
                schedule = mutableListOf<ClassSchedule>().apply {
                    // Reads the count that writeToParcel wrote, then that many schedules through
                    // ClassSchedule's creator. A count of zero gives an empty list.
                    repeat(parcel.readInt()) { add(ClassSchedule.CREATOR.createFromParcel(parcel)) }
                }
            )
        }

        /**
         * Returns an array of the requested size with every slot null, as Parcelable.Creator
         * expects.
         */
        override fun newArray(p0: Int): Array<ClassListEntry?> {
            return Array(p0) { null }
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeInt(if (active) 1 else 0)
        out.writeInt(schedule.size)
        schedule.forEach { it.writeToParcel(out, flags) }
    }

    companion object {
        @JvmField
        val CREATOR = ClassListCreator()
    }
}
