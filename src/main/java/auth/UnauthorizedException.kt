package auth

import com.brilaro.utils.exceptions.ApiException

/**
 * The server answered 401: the saved sign-in is no longer valid.
 */
class UnauthorizedException : ApiException("Unauthorized")
