/*
 * Shows a color picker dialog that starts at the given color. The inflated binding goes to both
 * the color listener and the confirm listener, so each can read the picker. The cancel and dismiss
 * listeners get only the fragment. The dialog is built, given its dismiss listener, then shown.
 */
package app.background2

import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import com.brilaro.student.databinding.ColorPickerDialogBinding
import com.brilaro.students.R

class ShowColorPickerDialog(private val fragment: BackgroundSelectFragment) : (Int) -> Unit {
  override fun invoke(
    currentColor: Int
  ) {
    ColorPickerDialogBinding.inflate(LayoutInflater.from(fragment.requireContext())).apply {
      colorPicker.setColorListener(
        ColorChangeListener(
          this
        )
      )
      colorPicker.setInitialColor(
        currentColor
      )
      AlertDialog.Builder(fragment.requireContext())
        .setTitle(R.string.select_color)
        .setView(root)
        .setPositiveButton(
          fragment.getString(R.string.confirm),
          ConfirmClickListener(
            fragment,
            this
          )
        )
        .setNegativeButton(
          fragment.getString(R.string.cancel),
          CancelClickListener(fragment)
        )
        .create()
        .apply {
          // Set before show, so the listener is in place when the dialog closes by a button or in
          // any other way.
          setOnDismissListener(DismissListener(fragment))
          show()
        }
    }
  }
}
