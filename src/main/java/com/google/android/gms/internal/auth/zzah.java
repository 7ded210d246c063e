/*
 * Callback base whose two overrides both throw UnsupportedOperationException, so subclasses must
 * override each callback they expect to receive.
 */
package com.google.android.gms.internal.auth;

import android.accounts.Account;

import authservice.AuthCallbacks;

class zzah extends AuthCallbacks {
	public zzah() {}

	@Override
	public void zzb(Account account) {
		throw new UnsupportedOperationException();
	}

	@Override
	public void zzc(boolean successFlag) {
		throw new UnsupportedOperationException();
	}
}
