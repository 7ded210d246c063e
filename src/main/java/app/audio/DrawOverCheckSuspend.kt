package app.audio

private class DrawOverCheckSuspend(
    private val owner: DrawOverPermissionsUseCase
) {
    /**
     * The value argument is ignored; only the current overlay setting is read.
     */
    suspend operator fun invoke(value: Int): Boolean = with(owner) {
        permissionsRepository.canDrawOverlays()
    }
}
