/*
 * Implements UserApi over LoginApi: each call builds a request, sends it and decodes the reply
 * with parseResponse and Gson, throwing through getOrThrow on failure. Check and login copy
 * RspLoginEntity into RspLogin field by field, and classes turns the class list into
 * ClassListEntry items with DayOfWeek days.
 */
package app.network.api

import api.request.LoginRequest
import api.request.RegUpdateNameRequest
import api.request.TncRequest
import api.request.TncUserRequest
import api.response.ClassListResponse
import api.response.RspLoginEntity
import api.rsp.ClassListEntry
import api.rsp.ClassSchedule
import api.rsp.RspLogin
import platform.PlatformInfo
import app.remote.LoginApi
import com.google.gson.Gson
import com.shazzle.codegen.daggermodules.AssistedRepository
import java.time.DayOfWeek

@AssistedRepository(clz = UserApi::class)
class AndroidApiUserUseCase(
    private val gson: Gson,
    private val apiUser: LoginApi,
    private val tokenProvider: PlatformInfo
) : UserApi {

    /**
     * Fixed app name sent with both the check and login requests.
     */
    private val appName = "examplecorp-mobile-android"

    override suspend fun updateName(name: String) {
        val body = RegUpdateNameRequest(name)
        val response = apiUser.updateName(body)
        // The parsed value is discarded; only the failure path of the result matters here.
        parseResponse<Any>(response, gson).getOrThrow()
    }

    override suspend fun classes(): ArrayList<ClassListEntry> {
        // The token from PlatformInfo is passed unchanged to the class list request.
        val token = tokenProvider.getToken()
        val response = apiUser.getClassesList(token)
        val body = parseResponse<ClassListResponse>(response, gson).getOrThrow()
        // Entries without a class name are skipped
        return body.data.mapNotNullTo(ArrayList()) { clazz ->
            val className = clazz.className ?: return@mapNotNullTo null
            ClassListEntry(
                name = className,
                active = clazz.active,
                schedule = clazz.schedule.map { sch ->
                    ClassSchedule(
                        sch.start, sch.end,
                        daysOfWeek = sch.daysOfWeek.map { ind ->
                            when (ind) {
                                // Day index 0 maps to Sunday. Any other value goes through
                                // DayOfWeek.of, which takes 1 (Monday) to 7 (Sunday), so 3 becomes
                                // Wednesday. Values outside 0..7 throw DateTimeException.
                                0 -> DayOfWeek.SUNDAY
                                else -> DayOfWeek.of(ind)
                            }
                        }
                    )
                }
            )
        }
    }

    override suspend fun fetchUser(name: String) {
        val body = TncRequest(TncUserRequest(name))
        // The reply from updateTnc is neither checked nor parsed here.
        apiUser.updateTnc(body)
    }

    override suspend fun check(token: String, verifier: String): RspLogin {
        val response = apiUser.checkRoom(appName, token, verifier)
        val body = parseResponse<RspLoginEntity>(response, gson).getOrThrow()
        return RspLogin(
            body.id, body.msg, body.name, body.user, body.defaultRole,
            body.tnc, body.picture, body.isLmsUser
        )
    }

    override suspend fun login(
        token: String,
        role: String,
        userId: String?,
        verifier: String?,
        name: String?,
        picture: String?
    ): RspLogin {
        // The argument order differs from this method's parameter list: picture comes before
        // verifier and name in the LoginRequest constructor.
        val body = LoginRequest(token, role, userId, picture, verifier, name, appName)
        val response = apiUser.login(body)
        val result = parseResponse<RspLoginEntity>(response, gson).getOrThrow()

        return RspLogin(
            result.id, result.msg, result.name, result.user, result.defaultRole,
            result.tnc, result.picture, result.isLmsUser
        )
    }
}
