package app.classroom

import tables.TableUi

/**
 * UI state holding the list of tables
 */
data class TablesUi(val tables: List<TableUi>)
