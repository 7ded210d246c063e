/*
 * Hands the file object's source and name to the web view's download listener when the button is
 * clicked.
 */
package downloads

import android.view.View
import com.brilaro.student.views.TouchableWebView
import org.json.JSONObject

/**
 * The whiteboard toolbar's download button: hands the selected file object's source and name to the
 * web view's download listener. kind is the merged-lambda number the caller passes (1).
 */
class DownloadClickListener(
    private val kind: Int,
    private val selectedObject: JSONObject?,
    private val file: JSONObject?,
    private val webView: TouchableWebView
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Without a file object, the click does nothing.
        val file = file ?: return
        // optString gives an empty string for a missing src or name. When no download listener is
        // set, the safe call skips the call entirely.
        webView.onFileDownloadListener?.invoke(file.optString("src"), file.optString("name"))
    }
}
