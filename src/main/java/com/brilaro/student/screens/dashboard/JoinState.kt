/*
 * Bundles the four inputs JoinStateMapper needs to build one DashboardUi; its toString labels it
 * "State".
 */
package com.brilaro.student.screens.dashboard

import app.playback2.UrlSettings

data class JoinState(
    val urlSettings: UrlSettings?,
    val isGuest: Boolean,
    val inputRoomName: String,
    val classList: ClassListData
) {
    override fun toString(): String =
        "State(urlSettings=$urlSettings, isGuest=$isGuest, inputRoomName=$inputRoomName, classList=$classList)"
}
