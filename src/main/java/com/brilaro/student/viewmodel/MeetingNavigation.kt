/*
 * Three parcelable singleton destinations a meeting screen can navigate to, kept by @Keep and
 * passable through a Bundle.
 */
package com.brilaro.student.viewmodel

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
sealed class MeetingNavigation : Parcelable {

    @Parcelize
    object BackNavigation : MeetingNavigation()

    @Parcelize
    object LeaveNavigation : MeetingNavigation()

    @Parcelize
    object EndNavigation : MeetingNavigation()
}
