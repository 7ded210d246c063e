package compat

/** The API 29 popup settings, under the package the tables-locked popup imports them from. */
typealias PopupCompat = app.compat.PopupCompat
