/*
 * ApiException subtype with no message, handled wherever ApiException is caught.
 */
package com.brilaro.utils.exceptions

class StaffOnlyRoomException: ApiException()
