/*
 * Plain RuntimeException subtype with no message and not an ApiException.
 */
package com.brilaro.utils.exceptions

class MobileIsNotAllowedException: RuntimeException()
