/*
 * Reads a button poll's fields under the names the poll flow uses.
 */
package app.polls

import app.poll2.ButtonPollEvent

// The wire fields of a button poll under the names the poll flow reads.
val ButtonPollEvent.ButtonPoll.id: Int get() = pollId
/**
 * Each !! read throws NullPointerException when the poll lacks that field.
 */
val ButtonPollEvent.ButtonPoll.controls: List<ButtonPollEvent.ButtonPollControl> get() = options!!
val ButtonPollEvent.ButtonPoll.size: ButtonPollEvent.PollSize get() = screen!!
val ButtonPollEvent.ButtonPoll.type get() = pollOperation!!
