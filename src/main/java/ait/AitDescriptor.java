/*
 * Holds one application's control code and URL as a media metadata entry and carries it across a
 * Parcel. writeToParcel and CREATOR must use the same field order: URL first, control code second.
 */
package ait;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.media3.common.Metadata;

import java.util.Objects;

// An application entry from an application information table: its control code and URL.
public final class AitDescriptor implements Metadata.Entry {
    public final int controlCode;
    public final String url;

    public AitDescriptor(int controlCode, String url) {
        this.controlCode = controlCode;
        this.url = url;
    }

    @Override
    public String toString() {
        return new StringBuilder("Ait(controlCode=").append(controlCode).append(",url=").append(url).append(")").toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // createFromParcel reads in this exact order, so swapping the writes on one side alone
        // would misread both fields.
        dest.writeString(url);
        dest.writeInt(controlCode);
    }
    public static final Parcelable.Creator<AitDescriptor> CREATOR = new Parcelable.Creator() {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            String url = parcel.readString();
            // A null URL from the parcel throws NullPointerException here instead of producing an
            // entry.
            Objects.requireNonNull(url);
            return new AitDescriptor(parcel.readInt(),url);
        }

        @Override
        public final Object[] newArray(int size) {
            return new AitDescriptor[size];
        }
    };

}
