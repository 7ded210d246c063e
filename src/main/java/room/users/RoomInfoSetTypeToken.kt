/*
 * Carries the generic Set<String> type so Gson can parse bare-array room info.
 */
package room.users

import com.google.gson.reflect.TypeToken

class RoomInfoSetTypeToken : TypeToken<Set<String>>()
