/*
 * Type token that lets Gson parse a JSON array into List<HistoryEditObject>.
 */
package whiteboard.annotation

import app.whiteboard.HistoryEditObject
import com.google.gson.reflect.TypeToken

class AnnotationItemListToken : TypeToken<List<HistoryEditObject>>()
