/*
 * Call object that, when run, sends the stored boolean to the remote service through setEnabled
 * and then completes at once with a zzaj carrying Status.f. createFailedResult wraps a failure
 * status in a zzaj instead.
 */
package com.google.android.gms.internal.auth;

import android.os.RemoteException;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.d_2;

import authservice.AuthServiceApi;

final class zzac extends d_2 {
	final boolean zza;

	public zzac(zzal authClient, com.google.android.gms.common.api.a_2 apiAdapter,
			com.google.android.gms.common.api.d_2 singleClientCall, boolean enabled) {
		super(apiAdapter, singleClientCall);
		this.zza = enabled;
	}

	@Override
	public final Result createFailedResult(Status status) {
		return new zzaj(status);
	}

	@Override
	public final void doExecute(com.google.android.gms.common.api.a_2.b_2 apiAdapter) throws RemoteException {
		((AuthServiceApi) ((zzam) apiAdapter).getService()).setEnabled(zza);
		setResult(new zzaj(Status.f));
	}

	@Override
	public final void setResult(Object result) {
		// Casts to Result, so passing any other object throws ClassCastException.
		super.setResult((Result) result);
	}
}
