/*
 * Gives readable names to Play services' module-install client types. It also supplies the
 * callback that completes a TaskCompletionSource when the module-availability answer arrives, with
 * either the response or an ApiException built from the status.
 */
package playservices

import com.google.android.gms.common.api.Status
import com.google.android.gms.common.api.internal.TaskUtil
import com.google.android.gms.common.internal.GmsClient
import com.google.android.gms.common.moduleinstall.ModuleAvailabilityResponse
import com.google.android.gms.common.moduleinstall.internal.ApiFeatureRequest
import com.google.android.gms.common.moduleinstall.internal.zaa
import com.google.android.gms.common.moduleinstall.internal.zaf

// The minified names the app's Play-services call uses, joined to play-services-base's module-install service.
typealias ServiceClient = GmsClient<*>
typealias ServiceProxy = zaf
typealias ServiceRequest = ApiFeatureRequest

/** Completes the task with the service's answer to "are these modules available", or its failure status. */
class TaskResultCallback(source: com.google.android.gms.tasks.TaskCompletionSource<*>) : zaa() {
    /**
     * The source arrives with an unknown type argument. The unchecked cast lets it take a
     * ModuleAvailabilityResponse result, which holds only if the caller created it for that type.
     */
    @Suppress("UNCHECKED_CAST")
    private val source = source as com.google.android.gms.tasks.TaskCompletionSource<ModuleAvailabilityResponse?>

    override fun zae(status: Status, response: ModuleAvailabilityResponse?) {
        TaskUtil.setResultOrApiException(status, response, source)
    }
}
