/*
 * Wraps the listeners published together in one publishEvents call.
 */
package usecase

import app.socket2.SocketEventListener

class ClassEventBatch(val events: List<SocketEventListener>)
