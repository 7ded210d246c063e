package com.brilaro.student.screens.dashboard

/**
 * What the dashboard's list area shows (DashboardUi.classList).
 */
typealias DashboardState = ClassListData
