/*
 * Sets up the poll option rows of an adapter delegate. One color palette is made per view holder,
 * and each bind colors the letter badge, title and row background from the option's index. It
 * reflects the option's selected, answer and enabled flags and reports clicks through onSelect
 * with the option id and index.
 */
package app.conference.ui

import android.content.res.ColorStateList
import android.view.View
import app.graphics.ColorMath
import app.media.ColorPalette
import app.ui.util.ViewUtils
import com.brilaro.student.databinding.ViewVeldaTroOptionBinding
import com.brilaro.students.R
import com.google.android.gms.common.api.internal.a_2
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import top.defaults.drawabletoolbox.DrawableBuilder
import top.defaults.drawabletoolbox.StateListBuilder

internal class PollOptionDelegateInit(
  private val onSelect: (String, String) -> Unit
) : (AdapterDelegateViewBindingViewHolder<PollOption, ViewVeldaTroOptionBinding>) -> Unit {
  override fun invoke(adapterDelegate: AdapterDelegateViewBindingViewHolder<PollOption, ViewVeldaTroOptionBinding>) {
    // Created once per holder, outside bind, so rebinding the same holder reuses this palette.
    val colorPalette = ColorPalette(adapterDelegate.context, 1)
    adapterDelegate.bind {
      val color = colorPalette.colorAt(adapterDelegate.item.index)
      val label = colorPalette.letterAt(adapterDelegate.item.index)
      val binding = adapterDelegate.binding

      binding.option.text = label
      // State lists are matched in order and the empty set matches any state, so selected rows get
      // white text and all other rows get the palette color.
      binding.option.setTextColor(
        ColorStateList(
          arrayOf(
            intArrayOf(android.R.attr.state_selected),
            intArrayOf()
          ),
          intArrayOf(
            adapterDelegate.context.getColor(R.color.white),
            color
          )
        )
      )
      // Oval badge filled with a darkened, translucent variant of the option color
      val fillColor = ColorMath.alpha(ColorMath.blend(0.2f, color, 0xFF000000.toInt()), 100)
      val shapeDrawable = DrawableBuilder()
        .oval()
        .solidColor(fillColor)
        .build()
      binding.option.background = shapeDrawable

      // Line breaks in the title become spaces.
      binding.title.text = adapterDelegate.item.title.replace("\n", " ")
      binding.title.setTextColor(
        ColorStateList(
          arrayOf(
            intArrayOf(android.R.attr.state_selected),
            intArrayOf()
          ),
          intArrayOf(
            adapterDelegate.context.getColor(R.color.white),
            adapterDelegate.context.getColor(R.color.foreground_1)
          )
        )
      )
      // Disabled options use a translucent color for the row background
      val rootColor = if (adapterDelegate.item.enabled) color else ColorMath.alpha(color, 100)
      binding.root.background = StateListBuilder()
        .normal(
          a_2.b(
            adapterDelegate.context,
            rootColor,
            adapterDelegate.context.getColor(
              R.color.secondary_container
            )
          )
        )
        .selected(a_2.b(adapterDelegate.context, rootColor, rootColor))
        .build()
      // This flag drives the selected state that both text color lists and the background state
      // list react to.
      binding.root.isSelected = adapterDelegate.item.selected
      binding.selectionMark.visibility =
        if (adapterDelegate.item.answer) View.VISIBLE else View.GONE
      ViewUtils.setEnabledWithAlpha(binding.root, adapterDelegate.item.enabled)
      // The listener reads item when the click happens, so it reports the option bound at that
      // moment; the index is passed as its decimal string, e.g. index 2 gives "2".
      ViewUtils.setThrottledClickListener(binding.root) { onSelect(adapterDelegate.item.id, adapterDelegate.item.index.toString()) }
    }
  }
}
