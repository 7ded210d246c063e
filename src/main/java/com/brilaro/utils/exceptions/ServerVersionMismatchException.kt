/*
 * Unchecked, message-less exception; it does not extend ApiException.
 */
package com.brilaro.utils.exceptions

class ServerVersionMismatchException: RuntimeException()
