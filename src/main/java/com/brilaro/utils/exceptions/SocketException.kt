/*
 * Unchecked exception with an optional message, sharing its simple name with
 * java.net.SocketException.
 */
package com.brilaro.utils.exceptions

class SocketException : RuntimeException {

    constructor(message: String): super(message)

    constructor(): super()
}
