/*
 * Opens the fragment's picker launcher and asks for content of any image type.
 */
package app.background2

class PickImageAction(private val fragment: BackgroundSelectFragment) :
  () -> Unit {
  override fun invoke() {
    fragment.pickerLauncher.launch("image/*")
  }
}
