/*
 * The interface is generic in T, so one interface serves any type of row item.
 */
package com.brilaro.student.app.dashboard.listeners

/** Receives the item of a list row that was tapped (the dashboard's class list). */
interface ItemClickListener<T> {
    fun onItemSelected(item: T)
}
