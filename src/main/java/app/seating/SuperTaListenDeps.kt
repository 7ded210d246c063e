package app.seating

import app.participants.SuperTaFlowProvider

/**
 * Dependencies for the table lookup; only useCase is exposed.
 */
class SuperTaListenDeps(
    private val tableStore: SuperTaFlowProvider,
    val useCase: TableSnapshotUseCase
)
