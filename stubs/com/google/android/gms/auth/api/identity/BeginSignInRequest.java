// Stand-in for play-services-auth's One Tap request (see Identity): the options the app sets.
package com.google.android.gms.auth.api.identity;

public final class BeginSignInRequest {
    /**
     * The options sit in package fields that StandInSignInClient reads, whereas the library
     * exposes them through getters such as getGoogleIdTokenRequestOptions.
     */
    final PasswordRequestOptions passwordRequestOptions;
    final GoogleIdTokenRequestOptions googleIdTokenRequestOptions;

    private BeginSignInRequest(PasswordRequestOptions password, GoogleIdTokenRequestOptions googleIdToken) {
        this.passwordRequestOptions = password;
        this.googleIdTokenRequestOptions = googleIdToken;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private PasswordRequestOptions password = PasswordRequestOptions.builder().build();
        private GoogleIdTokenRequestOptions googleIdToken = GoogleIdTokenRequestOptions.builder().build();

        public Builder setPasswordRequestOptions(PasswordRequestOptions options) {
            password = options;
            return this;
        }

        public Builder setGoogleIdTokenRequestOptions(GoogleIdTokenRequestOptions options) {
            googleIdToken = options;
            return this;
        }

        public BeginSignInRequest build() {
            return new BeginSignInRequest(password, googleIdToken);
        }
    }

    public static final class PasswordRequestOptions {
        final boolean supported;

        private PasswordRequestOptions(boolean supported) {
            this.supported = supported;
        }

        public static Builder builder() {
            return new Builder();
        }

        public static final class Builder {
            private boolean supported;

            public Builder setSupported(boolean supported) {
                this.supported = supported;
                return this;
            }

            public PasswordRequestOptions build() {
                return new PasswordRequestOptions(supported);
            }
        }
    }

    public static final class GoogleIdTokenRequestOptions {
        final boolean supported;
        final String serverClientId;
        final boolean filterByAuthorizedAccounts;

        private GoogleIdTokenRequestOptions(boolean supported, String serverClientId, boolean filterByAuthorizedAccounts) {
            this.supported = supported;
            this.serverClientId = serverClientId;
            this.filterByAuthorizedAccounts = filterByAuthorizedAccounts;
        }

        public static Builder builder() {
            return new Builder();
        }

        public static final class Builder {
            private boolean supported;
            private String serverClientId;
            private boolean filterByAuthorizedAccounts = true;

            public Builder setSupported(boolean supported) {
                this.supported = supported;
                return this;
            }

            public Builder setServerClientId(String serverClientId) {
                this.serverClientId = serverClientId;
                return this;
            }

            public Builder setFilterByAuthorizedAccounts(boolean filter) {
                this.filterByAuthorizedAccounts = filter;
                return this;
            }

            public GoogleIdTokenRequestOptions build() {
                return new GoogleIdTokenRequestOptions(supported, serverClientId, filterByAuthorizedAccounts);
            }
        }
    }
}
