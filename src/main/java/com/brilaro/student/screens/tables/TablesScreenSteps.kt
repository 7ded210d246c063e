package com.brilaro.student.screens.tables

import app.log.TagAndName

/** The calling method's name, which the screen's lifecycle traces log under. */
internal val TagAndName.name: String get() = method
