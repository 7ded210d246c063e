/*
 * Reads an ItemData from a safe-parcel stream. Each field header carries its field id, and that id
 * decides how the value is read. Every id that is read is also recorded in a set, so the object
 * knows which fields were present. Unknown ids are skipped, and the read must end exactly at the
 * object's declared end.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.HashSet;

public final class ItemDataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Returns the absolute end position of this object's data and leaves the parcel positioned
        // after the header.
        int v = SafeParcelReader.validateObjectHeader(parcel);
        HashSet hashSet = new HashSet();
        String str = null;
        String str2 = null;
        String str3 = null;
        ItemInfo itemInfo = null;
        int i = 0;
        while (parcel.dataPosition() < v) {
            int readInt = parcel.readInt();
            // The field id is the low 16 bits of the header int. A header with low bits 3 reads a
            // string into str and adds 3 to the set.
            char c = (char) readInt;
            if (c == 1) {
                i = SafeParcelReader.readInt(parcel, readInt);
                hashSet.add(1);
            } else if (c == 2) {
                itemInfo = SafeParcelReader.createParcelable(parcel, readInt, ItemInfo.CREATOR);
                hashSet.add(2);
            } else if (c == 3) {
                str = SafeParcelReader.createString(parcel, readInt);
                hashSet.add(3);
            } else if (c == 4) {
                str2 = SafeParcelReader.createString(parcel, readInt);
                hashSet.add(4);
            } else if (c != 5) {
                // Skipping unknown fields keeps the reader in step with newer writers.
                SafeParcelReader.skipUnknownField(parcel, readInt);
            } else {
                str3 = SafeParcelReader.createString(parcel, readInt);
                hashSet.add(5);
            }
        }
        // Reading past the end means the field sizes were inconsistent.
        if (parcel.dataPosition() != v) {
            throw new SafeParcelReader.ParseException("Overread allowed size end=" + v, parcel);
        }
        // Fields that never appear stay null or 0 and are missing from the set.
        return new ItemData(hashSet, i, itemInfo, str, str2, str3);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ItemData[i];
    }
}
