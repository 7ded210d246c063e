/*
 * Fills a payload that directs the class to the YouTube clip player screen in the given room and
 * names the sender.
 */
package app.playback

import org.json.JSONObject
import app.presentation.SessionDataPresentationScreen as ScreenType

internal class YoutubeScreenJsonBuilder(
    private val roomId: String,
    private val session: SocketNotifier
) : Function1<JSONObject, Unit> {

    /**
     * Fixed for every instance, so this builder only ever targets the YouTube clip player screen.
     */
    private val screenType: ScreenType = ScreenType.YoutubeClipPlayer

    override fun invoke(json: JSONObject) {
        json.put("directClassToScreen", screenType.getValue())
        json.put("roomId", roomId)
        json.put("senderUserName", session.getUserStore().userName())
    }
}
