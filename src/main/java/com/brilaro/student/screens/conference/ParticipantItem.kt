package com.brilaro.student.screens.conference

/** The instructor and podium lists' item (an instructor or a student tile) under the name the diff callback gives it. */
typealias ParticipantItem = UiParticipant
