/*
 * Creates the view binding for a file-item row by inflating background_item_view with the parent's
 * layout params but without attaching it, so the RecyclerView can attach the row itself.
 */
package app.background2

import android.view.LayoutInflater
import android.view.ViewGroup
import com.brilaro.student.databinding.BackgroundItemViewBinding
import com.brilaro.students.R

object BackgroundItemInflater : (LayoutInflater, ViewGroup) -> BackgroundItemViewBinding {
  override fun invoke(
    inflater: LayoutInflater,
    parent: ViewGroup
  ): BackgroundItemViewBinding = BackgroundItemViewBinding.bind(
    inflater.inflate(
      R.layout.background_item_view,
      parent,
      false
    )
  )
}
