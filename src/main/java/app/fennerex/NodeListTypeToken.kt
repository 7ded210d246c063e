/*
 * Carries the generic type List<VirtualTableGroup> so Gson can deserialize the list.
 */
package app.fennerex

import app.seating2.VirtualTableGroup
import com.google.gson.reflect.TypeToken

class NodeListTypeToken : TypeToken<List<VirtualTableGroup>>()
