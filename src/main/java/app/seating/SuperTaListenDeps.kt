/*
 * Carries a SuperTaFlowProvider and the TableSnapshotUseCase that SuperTaFlatMapLatest reads
 * through its owner.
 */
package app.seating

import app.participants.SuperTaFlowProvider

class SuperTaListenDeps(
    val tableStore: SuperTaFlowProvider,
    val useCase: TableSnapshotUseCase
)
