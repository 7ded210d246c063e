/*
 * Call object that calls getToken on the remote service with the stored key string, passing a zzad
 * built around this call as the callback. doExecute sets no result itself, so completion depends
 * on that callback. createFailedResult yields a zzai with the status and a null second value.
 */
package com.google.android.gms.internal.auth;

import android.os.RemoteException;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.d_2;

import authservice.AuthServiceApi;

final class zzae extends d_2 {
	final String zza;

	public zzae(zzal authClient, com.google.android.gms.common.api.a_2 apiAdapter,
			com.google.android.gms.common.api.d_2 singleClientCall, String key) {
		super(apiAdapter, singleClientCall);
		this.zza = key;
	}

	@Override
	public final Result createFailedResult(Status status) {
		return new zzai(status, null);
	}

	@Override
	public final void doExecute(com.google.android.gms.common.api.a_2.b_2 apiAdapter) throws RemoteException {
		((AuthServiceApi) ((zzam) apiAdapter).getService())
			.getToken(new zzad(this), zza);
	}

	@Override
	public final void setResult(Object result) {
		super.setResult((Result) result);
	}
}
