package com.brilaro.utils.exceptions

import le.ConferenceContentPagesUseCase

/**
 * Carries the failing request so a handler can inspect or retry it.
 */
class ApiRequestException(val request: ConferenceContentPagesUseCase): ApiException()
