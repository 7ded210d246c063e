/*
 * Wraps an RspLoginError, taking its message from msg, else reason, else errorCode.
 */
package com.brilaro.utils.exceptions

import api.response.RspLoginError

class ApiRequestException(val request: RspLoginError): ApiException(request.msg ?: request.reason ?: request.errorCode ?: "")
