/*
 * Seven parcelable singleton window states under one sealed type, so a state can travel in a
 * Bundle or Intent and a when over them can be exhaustive.
 */
package com.brilaro.student.background

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed interface WindowState : Parcelable {
  @Parcelize object WindowStateFirst : WindowState

  @Parcelize object WindowStateSecond : WindowState

  @Parcelize object WindowStateThird : WindowState

  @Parcelize object WindowStateFourth : WindowState

  @Parcelize object WindowStateFifth : WindowState

  @Parcelize object WindowStateSixth : WindowState

  @Parcelize object WindowStateSeventh : WindowState


}
