/*
 * One name-to-id pair plus a version, parcelled as field 1 version, field 2 name and field 3 id.
 * NameEntryCreator reads these numbers back, and NameIndex uses entries to parcel its map.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import parcelbase.ParcelableBase;

import parcelio.ParcelWriter;

public final class NameEntry extends ParcelableBase
{
	public static final Parcelable.Creator<NameEntry> CREATOR = new NameEntryCreator();

    public final int version;
    public final String name;
    public final int id;

    /**
     * The short form fixes the version at 1, whereas NameEntryCreator yields version 0 when field
     * 1 is absent.
     */
    public NameEntry(String name, int id)
    {
        this.version = 1;
        this.name = name;
        this.id = id;
    }

    public NameEntry(int version, String name, int id)
    {
        this.version = version;
        this.name = name;
        this.id = id;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags)
    {
        int position = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.version);
        ParcelWriter.writeString(parcel, 2, this.name, false);
        ParcelWriter.writeHeader(parcel, 3, 4);
        parcel.writeInt(this.id);
        ParcelWriter.finishHeader(parcel, position);
    }
    
}
