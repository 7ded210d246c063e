/*
 * Shows a success toast, then starts a plain-text send chooser target carrying the download URL. A
 * null uri sends null text.
 */
package app.debugui

import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.core.app.ShareCompat

class ShareLogsAction(private val host: DebugMenu) : kotlin.jvm.functions.Function1<Uri?, Unit> {

    override fun invoke(uri: Uri?) {
        Toast.makeText(host.context, "Upload Success", Toast.LENGTH_SHORT).show()
        val context = host.context
        val intent = ShareCompat.IntentBuilder(context)
                .setType("text/plain")
                .setText(uri?.toString())
                .intent
        // setFlags replaces any flags already on the intent. NEW_TASK lets startActivity work when
        // host.context is not an Activity.
        val sendIntent = intent.setAction(Intent.ACTION_SEND).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(sendIntent)
    }

}
