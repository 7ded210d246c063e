/*
 * Holds an AllParticipantsUseCase and a SeatingArrangementRepository as private fields and
 * declares no methods.
 */
package app.seating

import app.participants2.AllParticipantsUseCase
import tables.repository.SeatingArrangementRepository

class TablesLoader(
    private val layout: AllParticipantsUseCase,
    private val tablesRepository: SeatingArrangementRepository,
)
