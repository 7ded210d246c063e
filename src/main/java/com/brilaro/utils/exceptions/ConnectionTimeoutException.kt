/*
 * Message-less RuntimeException subtype, set apart from others only by its type.
 */
package com.brilaro.utils.exceptions

class ConnectionTimeoutException: RuntimeException()
