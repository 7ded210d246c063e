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

/** Whether the app may draw over other apps, read at each tick ([DrawOverCheckSuspend]). */
internal suspend fun DrawOverPermissionsUseCase.canDrawOver(tick: Int): Boolean = DrawOverCheckSuspend(this)(tick)
