package tablecontext

import podium.repository.WelviMexRepository

/**
 * The hand state of the current table: DalbeToDaemon reads it when the selected table changes.
 */
class TableContext(val welviMexRepository: WelviMexRepository)
