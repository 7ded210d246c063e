package com.brilaro.student.ui.view

import android.view.View
import android.widget.FrameLayout
import app.ui.util.setLayoutEnabledWithAlpha
import com.brilaro.student.databinding.ViewPollOptionOvalButtonBinding
import engagement.EngagementSender
import engagement2.Engagement

/** The oval option's selection mark, under the square option's name. */
val ViewPollOptionOvalButtonBinding.selectionMark: FrameLayout get() = selectionMarkLayout

/** An option's root is a FrameLayout; its binding hands it out as a View. */
fun View.setLayoutEnabledWithAlpha(enabled: Boolean) = (this as FrameLayout).setLayoutEnabledWithAlpha(enabled)

/** The poll's uid names the "viewed" event, which is sent on every call like [EngagementSender.dispatch]. */
suspend fun EngagementSender.dispatch(key: String, engagement: Engagement) = dispatch(engagement)
