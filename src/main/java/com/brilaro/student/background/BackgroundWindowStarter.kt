/*
 * When invoked, reports the platform class muted to the audio focus repository on the service's
 * I/O scope.
 */
package com.brilaro.student.background

import kotlinx.coroutines.launch

class BackgroundWindowStarter(
  private val service: BackgroundService
): () -> Unit {
  override fun invoke() {
    service.ioScope.launch {
      service.platformClassMutedUseCase.audioFocusRepository.onPlatformClassMuted()
    }
  }
}
