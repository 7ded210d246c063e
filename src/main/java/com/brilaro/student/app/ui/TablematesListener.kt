package com.brilaro.student.app.ui

import app.ui.animation.SeatControlPresenter

/** The students page's seat controls (TablematesBinder hands them to the tiles): the seat-control presenter. */
typealias TablematesListener = SeatControlPresenter
