/*
 * Groups the media and class ServerConnectionRepository instances in one value.
 */
package app.room.load

import app.download.ServerConnectionRepository

class SocketPair(val mediaSocket: ServerConnectionRepository, val classSocket: ServerConnectionRepository)
