/*
 * ApiException subtype built with no message, so ApiException handlers catch it.
 */
package com.brilaro.utils.exceptions

class ConsumeErrorException: ApiException()
