/*
 * Two-way map between names and integer ids that can be parcelled. The list constructor fills both
 * maps from NameEntry items. writeToParcel writes only nameToId, turning each key into a
 * NameEntry, so NameIndexCreator rebuilds idToName from those entries on read.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

import conversion.Conversions;

import parcelbase.ParcelableBase;

import parcelio.ParcelWriter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public final class NameIndex extends ParcelableBase implements Conversions.Converter<String, Integer>
{
	public static final Parcelable.Creator<NameIndex> CREATOR = new NameIndexCreator();
       
    public final HashMap<String, Integer> nameToId;
    public final SparseArray<String>      idToName;
    public final int                      version;
    
    public NameIndex()
    {
        this.version  = 1;
        this.nameToId = new HashMap();
        this.idToName = new SparseArray();
    }

    public NameIndex(int version, ArrayList<NameEntry> nameEntries)
    {
        this.version  = version;
        this.nameToId = new HashMap();
        this.idToName = new SparseArray();
        
        int size = nameEntries.size();

        // Later entries overwrite earlier ones in each map: with ("a",1) then ("b",1), nameToId
        // holds both names but idToName maps 1 to "b". After a parcel round trip, which name id 1
        // maps to depends on HashMap iteration order.
        for (int index = 0; index < size; ++index)
        {
            NameEntry entry = (NameEntry) nameEntries.get(index);
            String name = entry.name;
            int id = entry.id;
            this.nameToId.put(name, id);

            this.idToName.put(id, name);
        }
    }
    
    @Override
    public final void writeToParcel(Parcel parcel, int flags)
    {
        int pos = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.version);
        ArrayList list = new ArrayList();
        HashMap<String, Integer> map = this.nameToId;
        Collection collection = map.keySet();

        // HashMap key order is unspecified, so the parcelled entry order can differ from the order
        // in which entries were added.
        for (String key : (Set<String>) collection)
        {
            list.add(new NameEntry(key, nameToId.get(key)));
        }
        
        List<NameEntry> entryList = list;

        ParcelWriter.writeTypedList(parcel, 2, entryList, false);
        ParcelWriter.finishHeader(parcel, pos);
    }
    
}
