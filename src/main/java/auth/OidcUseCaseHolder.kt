/*
 * Holds one MediaTokenService instance, exposed as oidcUseCase.
 */
package auth

import app.network.api.MediaTokenService

class OidcUseCaseHolder(val oidcUseCase: MediaTokenService)
