/*
 * A vertical list layout manager that reports it cannot scroll either way, so its list never
 * scrolls itself.
 */
package com.brilaro.student.screens.dashboard

import androidx.recyclerview.widget.LinearLayoutManager

internal class ClassHistoryLayoutManager(
    context: android.content.Context
) : LinearLayoutManager(context) {

    override fun canScrollHorizontally(): Boolean {
        return false
    }

    override final fun canScrollVertically(): Boolean {
        return false
    }
}
