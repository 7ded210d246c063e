/*
 * Parcelable wrapper that pairs a version number with a NameIndex. It is written as a
 * header-framed record whose field 1 is the version and field 2 the nested index, and
 * EnvelopeCreator reads the same field numbers back.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import parcelbase.ParcelableBase;

import parcelio.ParcelWriter;

public final class Envelope extends ParcelableBase
{
	public static final Parcelable.Creator<Envelope> CREATOR = new EnvelopeCreator();

    public final NameIndex index;
    public final int       version;

    /**
     * The short form fixes the version at 1.
     */
    public Envelope(NameIndex NameIndex)
    {
        this.version = 1;
        this.index = NameIndex;
    }

    public Envelope(int version, NameIndex index)
    {
        this.version = version;
        this.index = index;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags)
    {
        int pos = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.version);
        ParcelWriter.writeParcelable(parcel, 2, this.index, flags, false);
        ParcelWriter.finishHeader(parcel, pos);
    }
	
}
