/*
 * Holds four values and writes them to a parcel as safe-parcel fields 1 to 4 inside an object
 * header. The header's size is filled in once all the fields are written.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class ParcelState extends AbstractSafeParcelable {
    /**
     * Rebuilds instances from parcels; the writer's field ids must match what this creator
     * expects.
     */
    public static final Parcelable.Creator<ParcelState> CREATOR = new ConferenceRestartLambda();
    public final int code;
    public final boolean flag;
    public final long timestamp;
    public final boolean enabled;

    public ParcelState(int code, boolean flag, long timestamp, boolean enabled) {
        this.code = code;
        this.flag = flag;
        this.timestamp = timestamp;
        this.enabled = enabled;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Writes the header with a space for the size and returns the start offset that
        // finishObjectHeader needs.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // Field ids 1 to 4 identify the values on read, so renumbering them breaks existing
        // readers.
        SafeParcelWriter.writeInt(parcel, 1, code);
        SafeParcelWriter.writeBoolean(parcel, 2, flag);
        SafeParcelWriter.writeLong(parcel, 3, timestamp);
        SafeParcelWriter.writeBoolean(parcel, 4, enabled);
        // Goes back and writes the real byte length of the fields at the start offset.
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
