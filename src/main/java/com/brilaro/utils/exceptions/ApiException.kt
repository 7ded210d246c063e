/*
 * Open base class for API failures, with or without a message.
 */
package com.brilaro.utils.exceptions

open class ApiException: RuntimeException {
    constructor(message: String) : super(message)

    constructor(): super()
}
