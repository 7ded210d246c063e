/*
 * Call object that calls getAccount on the remote service with the stored Account, passing a zzaf
 * built around this call as the callback. doExecute sets no result itself, and createFailedResult
 * wraps a failure status in a zzak.
 */
package com.google.android.gms.internal.auth;

import android.accounts.Account;
import android.os.RemoteException;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.d_2;

import authservice.AuthServiceApi;

final class zzag extends d_2 {
	final Account zza;

	public zzag(zzal authClient, com.google.android.gms.common.api.a_2 apiAdapter,
			com.google.android.gms.common.api.d_2 singleClientCall, Account account) {
		super(apiAdapter, singleClientCall);
		this.zza = account;
	}

	@Override
	public final Result createFailedResult(Status status) {
		return new zzak(status);
	}

	@Override
	public final void doExecute(com.google.android.gms.common.api.a_2.b_2 apiAdapter) throws RemoteException {
		((AuthServiceApi) ((zzam) apiAdapter).getService())
			.getAccount(new zzaf(this), zza);
	}

	@Override
	public final void setResult(Object result) {
		super.setResult((Result) result);
	}
}
