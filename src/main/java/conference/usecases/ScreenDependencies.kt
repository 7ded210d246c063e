/*
 * Holds an Android Context together with an EngagementSender.
 */
package conference.usecases

import android.content.Context
import engagement.EngagementSender

class ScreenDependencies(
    val context: Context,
    val engagementSender: EngagementSender
)
