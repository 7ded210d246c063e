package com.brilaro.student.screens.playback

import app.ui.animation.SeatActionListener

/**
 * The playback room's seat controls as the students page takes them (TablematesAdapterDelegate):
 * the seat listener the playback screen implements (ParticipantActionListener).
 */
typealias PlaybackSeatControlPresenter = SeatActionListener
