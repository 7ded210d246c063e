/*
 * Returns display metrics from the system Resources, without needing any app Context.
 */
package app.debugui

import android.content.res.Resources
import android.util.DisplayMetrics

object DisplayMetricsSupplier : kotlin.jvm.functions.Function0<DisplayMetrics> {

    override fun invoke(): DisplayMetrics = Resources.getSystem().displayMetrics

}
