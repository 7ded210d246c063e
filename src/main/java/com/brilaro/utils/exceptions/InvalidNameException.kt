/*
 * Unchecked exception without a message, outside the ApiException hierarchy.
 */
package com.brilaro.utils.exceptions

class InvalidNameException: RuntimeException()
