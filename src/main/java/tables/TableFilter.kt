/*
 * Item predicate that accepts only TableUi entries and ignores the list and position.
 */
package tables

val TableFilter = { item: Any?, _: List<Any?>, _: Int ->
    item is TableUi
}
