/*
 * Adapts an Android Parcel to the VersionedParcel read and write primitives, storing each field as
 * a header (a size int, then an id int) followed by its payload. On write, n records where a field
 * starts and writes a placeholder size, and closeField back-patches the size of the field still
 * open. On read, h uses those sizes to jump from header to header until it finds the wanted id. a
 * creates a child over the same Parcel for nested data, bounded by this reader's current field and
 * sharing the three caches inherited from VersionedParcel.
 */
package session.token;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import androidx.versionedparcelable.VersionedParcel;

import java.lang.reflect.Method;
import androidx.collection.ArrayMap;

public final class SessionParcel extends VersionedParcel {
    public final Parcel parcel;
    /**
     * Maps a field id to the Parcel offset of its size slot, so closeField can go back and fill it
     * in.
     */
    public final SparseIntArray offsets = new SparseIntArray();
    public final int startPosition;
    public final int endPosition;
    public final String prefix;
    /**
     * Read cursor: the offset of the next unread field header, starting at startPosition.
     */
    public int position;
    /**
     * Id of the field being written, or -1 before the first n call, in which case closeField does
     * nothing.
     */
    public int currentField = -1;
    /**
     * Id from the most recent header read by h, or -1 until one is read.
     */
    public int nextField = -1;

    public SessionParcel(Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new ArrayMap<String, Method>(),
                new ArrayMap<String, Method>(), new ArrayMap<String, Class>());
    }

    /**
     * The child starts at the Parcel's current position. Its end is this reader's position, which
     * h has moved to the next field header, or this reader's own end if nothing has been read yet.
     * Its prefix is two spaces longer than this one.
     */
    @Override // androidx.versionedparcelable.VersionedParcel
    public final SessionParcel a() {
        Parcel parcel = this.parcel;
        return new SessionParcel(parcel, parcel.dataPosition(), this.position == this.startPosition ? this.endPosition : this.position, new StringBuilder().append(this.prefix).append("  ").toString(), this.a, this.b, this.c);
    }

    /**
     * A boolean is stored as an int, and any nonzero value reads as true; o writes 1 or 0.
     */
    @Override // androidx.versionedparcelable.VersionedParcel
    public final boolean e() {
        return this.parcel.readInt() != 0;
    }

    @Override // androidx.versionedparcelable.VersionedParcel
    public final byte[] f() {
        Parcel parcel = this.parcel;
        int readInt = parcel.readInt();
        // A length of -1 is the null marker that p writes; a length of 0 gives an empty array
        // rather than null.
        if (readInt < 0) {
            return null;
        }
        byte[] bArr = new byte[readInt];
        parcel.readByteArray(bArr);
        return bArr;
    }

    @Override // androidx.versionedparcelable.VersionedParcel
    public final CharSequence g() {
        return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(this.parcel);
    }

    @Override // androidx.versionedparcelable.VersionedParcel
    public final boolean h(int i) {
        // Walks the field headers (size, id) until the requested id is reached or passed.
        while (true) {
            int i2 = this.position;
            if (i2 >= this.endPosition) {
                // Past the end no header can be read, so only the last id already seen can still
                // match.
                return this.nextField == i;
            }
            int i3 = this.nextField;
            if (i3 == i) {
                return true;
            }
            // Ids are ordered by their decimal strings, so "10" comes before "9". Once the last id
            // read sorts after the wanted one, the search stops and reports the field absent.
            if (String.valueOf(i3).compareTo(String.valueOf(i)) > 0) {
                return false;
            }
            Parcel parcel = this.parcel;
            // After the two header ints the Parcel sits at this field's payload, which is where a
            // matching read continues. position then moves to the next header, because the stored
            // size includes the header.
            parcel.setDataPosition(i2);
            int readInt = parcel.readInt();
            this.nextField = parcel.readInt();
            this.position += readInt;
        }
    }

    @Override // androidx.versionedparcelable.VersionedParcel
    public final int i() {
        return this.parcel.readInt();
    }

    /**
     * This class's class loader resolves the stored Parcelable type.
     */
    @Override // androidx.versionedparcelable.VersionedParcel
    public final <T extends Parcelable> T k() {
        return this.parcel.readParcelable(SessionParcel.class.getClassLoader());
    }

    @Override // androidx.versionedparcelable.VersionedParcel
    public final String l() {
        return this.parcel.readString();
    }

    @Override // androidx.versionedparcelable.VersionedParcel
    public final void n(int i) {
        // Patches the size of any field still open before a new one starts.
        closeField();
        this.currentField = i;
        this.offsets.put(i, this.parcel.dataPosition());
        // A 0 placeholder for the size; closeField later overwrites it with the real length.
        r(0);
        r(i);
    }

    @Override // androidx.versionedparcelable.VersionedParcel
    public final void o(boolean z) {
        this.parcel.writeInt(z ? 1 : 0);
    }

    @Override // androidx.versionedparcelable.VersionedParcel
    public final void p(byte[] bArr) {
        Parcel parcel = this.parcel;
        if (bArr != null) {
            parcel.writeInt(bArr.length);
            parcel.writeByteArray(bArr);
        } else {
            parcel.writeInt(-1);
        }
    }

    @Override // androidx.versionedparcelable.VersionedParcel
    public final void q(CharSequence charSequence) {
        TextUtils.writeToParcel(charSequence, this.parcel, 0);
    }

    @Override // androidx.versionedparcelable.VersionedParcel
    public final void r(int i) {
        this.parcel.writeInt(i);
    }

    @Override // androidx.versionedparcelable.VersionedParcel
    public final void t(Parcelable parcelable) {
        this.parcel.writeParcelable(parcelable, 0);
    }

    @Override // androidx.versionedparcelable.VersionedParcel
    public final void u(String str) {
        this.parcel.writeString(str);
    }

    /**
     * Stores the byte count from the open field's size slot to the current write position, then
     * restores the write position so later writes append. Example: a slot at 100 and a write
     * position of 112 give a size of 12, which covers the 8-byte header and 4 payload bytes.
     */
    public final void closeField() {
        int i = this.currentField;
        if (i >= 0) {
            int i2 = this.offsets.get(i);
            Parcel parcel = this.parcel;
            int dataPosition = parcel.dataPosition();
            parcel.setDataPosition(i2);
            parcel.writeInt(dataPosition - i2);
            parcel.setDataPosition(dataPosition);
        }
    }

    /**
     * i is both the lower bound and the initial read cursor, and i2 is the exclusive end. The
     * one-argument constructor passes the Parcel's current position and its data size.
     */
    public SessionParcel(Parcel parcel, int i, int i2, String str, ArrayMap<String, Method> classMap, ArrayMap<String, Method> classMap2, ArrayMap<String, Class> classMap3) {
        super(classMap, classMap2, classMap3);
        this.parcel = parcel;
        this.startPosition = i;
        this.endPosition = i2;
        this.position = i;
        this.prefix = str;
    }
}
