/*
 * Gson model that reads only the commandType string of a command payload.
 */
package commands

import com.google.gson.annotations.SerializedName

data class CommandData(@SerializedName("commandType") val commandType: String)
