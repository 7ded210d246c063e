/*
 * ApiException subtype built through the message constructor, like DifferentUrlSettingsException.
 */
package com.brilaro.utils.exceptions

class WrongUrlSettingsException: ApiException("")
