/*
 * Calls the selection callback with the stored participant when there is one; a null participant
 * makes the call do nothing.
 */
package app.conference.ui

import participants.ParticipantItem

internal class OptionalCallbackInvoker(
    private val item_: ParticipantItem?,
    private val onSelected_: Function1<ParticipantItem, Unit>,
) : Function0<Unit> {
    override fun invoke(): Unit {
        val item: ParticipantItem? = item_
        item?.let { onSelected_(it) }
    }

}
