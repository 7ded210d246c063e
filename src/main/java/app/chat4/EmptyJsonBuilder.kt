/*
 * Leaves the given JSON object unchanged, for requests whose body needs no fields.
 */
package app.chat4

import org.json.JSONObject

object EmptyJsonBuilder : (JSONObject) -> Unit {
    override fun invoke(obj: JSONObject) {}
}
