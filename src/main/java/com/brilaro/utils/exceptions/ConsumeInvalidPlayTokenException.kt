/*
 * Message-less ApiException subtype, caught by any handler for ApiException.
 */
package com.brilaro.utils.exceptions

class ConsumeInvalidPlayTokenException: ApiException()
