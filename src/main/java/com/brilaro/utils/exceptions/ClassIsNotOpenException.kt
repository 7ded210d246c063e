/*
 * Unchecked exception with no message or state, recognised only by type.
 */
package com.brilaro.utils.exceptions

class ClassIsNotOpenException: RuntimeException()
