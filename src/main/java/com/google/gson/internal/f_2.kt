/*
 * Ignores the event data and always returns Unit, so these events carry nothing beyond the fact
 * that they arrived.
 */
package com.google.gson.internal

import app.socket2.SocketEventData
import app.socket2.SocketEventParser

/**
 * Parser of the events whose payload is not read (whiteboard off, poll stop, quiz mode off): every
 * payload gives Unit. (The app's own class under its minified name.)
 */
class f_2 : SocketEventParser<Unit> {
    override fun parse(data: SocketEventData) = Unit
}
