/*
 * Callback base in which all seven overrides throw UnsupportedOperationException. Subclasses can
 * still override zzb through zze. zzf, zzg and zzh are final, so on any zzan or subclass those
 * three always throw when called.
 */
package com.google.android.gms.internal.auth;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import app.parcel.ItemInfo;
import app.parcel.MultiFieldData;
import app.parcel.ParcelState;

public class zzan extends zzas {
	@Override
	public void zzb(byte[] bytes) {
		throw new UnsupportedOperationException();
	}

	@Override
	public void zzc(ParcelState state) {
		throw new UnsupportedOperationException();
	}

	@Override
	public void zzd(Status status) {
		throw new UnsupportedOperationException();
	}

	@Override
	public void zze() {
		throw new UnsupportedOperationException();
	}

	@Override
	public final void zzf(Status status, ItemInfo response) {
		throw new UnsupportedOperationException();
	}

	@Override
	public final void zzg(Status status, MultiFieldData response) {
		throw new UnsupportedOperationException();
	}

	@Override
	public final void zzh(Status status) throws RemoteException {
		throw new UnsupportedOperationException();
	}
}
