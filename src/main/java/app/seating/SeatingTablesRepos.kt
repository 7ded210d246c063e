/*
 * Bundles a seating arrangement repository and a table cache so both travel together as one value.
 */
package app.seating

import tables.repository.SeatingArrangementRepository
import tables.repository.TableCache

class SeatingTablesRepos(
    val seatingArrangementRepository: SeatingArrangementRepository,
    val tablesRepository: TableCache
)
