/*
 * Reads a MultiFieldData from a safe-parcel stream, including a typed list of ItemData and a
 * nested ListsData, and records which field ids appeared. Nested values are read through the
 * ItemData and ListsData creators, so their own headers and end checks apply inside each field.
 * Unknown ids are skipped, and the read must end at the declared end.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;
import java.util.HashSet;

public final class MultiFieldDataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Returns the end offset of this object.
        int v = SafeParcelReader.validateObjectHeader(parcel);
        HashSet hashSet = new HashSet();
        ListsData listsData = null;
        ArrayList arrayList = null;
        int i = 0;
        int i2 = 0;
        while (parcel.dataPosition() < v) {
            int readInt = parcel.readInt();
            char c = (char) readInt;
            if (c == 1) {
                i = SafeParcelReader.readInt(parcel, readInt);
                hashSet.add(1);
            } else if (c == 2) {
                // Each element is read with ItemData.CREATOR, which checks its own header and end.
                arrayList = SafeParcelReader.createTypedList(parcel, readInt, ItemData.CREATOR);
                hashSet.add(2);
            } else if (c == 3) {
                i2 = SafeParcelReader.readInt(parcel, readInt);
                hashSet.add(3);
            } else if (c != 4) {
                // Any id other than 1 to 4 is skipped, not rejected.
                SafeParcelReader.skipUnknownField(parcel, readInt);
            } else {
                // The nested object must fit within this field's size, because its own end check
                // runs inside it.
                listsData = SafeParcelReader.createParcelable(parcel, readInt, ListsData.CREATOR);
                hashSet.add(4);
            }
        }
        // Overreading past v throws with v in the message.
        if (parcel.dataPosition() != v) {
            throw new SafeParcelReader.ParseException("Overread allowed size end=" + v, parcel);
        }
        // The set lets the object tell missing fields from fields written with 0 or null.
        return new MultiFieldData(hashSet, i, arrayList, i2, listsData);
    }

    @Override
    public final Object[] newArray(int i) {
        return new MultiFieldData[i];
    }
}
