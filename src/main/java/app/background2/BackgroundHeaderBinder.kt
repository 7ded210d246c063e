/*
 * Inflates the header layout under the given parent without attaching it and returns its binding;
 * the background list uses it as the header delegate's binding factory.
 */
package app.background2

import android.view.LayoutInflater
import android.view.ViewGroup
import com.brilaro.student.databinding.BackgroundItemHeaderBinding
import com.brilaro.students.R

object BackgroundHeaderBinder : Function2<LayoutInflater, ViewGroup, BackgroundItemHeaderBinding> {
	override fun invoke(
		layoutInflater: LayoutInflater,
		viewGroup: ViewGroup,
	): BackgroundItemHeaderBinding =
		BackgroundItemHeaderBinding.bind(
			layoutInflater.inflate(R.layout.background_item_header, viewGroup, false)
		)
}
