package tables.repository

/** The table cache under the name FenneRexMapper uses for it (getTable by vtgId). */
typealias TablesRepository = TableCache
