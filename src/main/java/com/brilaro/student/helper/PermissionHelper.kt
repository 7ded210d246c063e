package com.brilaro.student.helper

/** The screens' camera and microphone permission helper, under the name this package's callers import. */
typealias PermissionHelper = app.permissions.PermissionHelper
