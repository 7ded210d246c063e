/*
 * Failure to create a video source, with an optional message, outside ApiException.
 */
package com.brilaro.utils.exceptions

class CannotCreateVideoSourceException : RuntimeException {

    constructor(message:String): super(message)

    constructor(): super()
}
