/*
 * Inflates the tutorial item layout into a fresh view and wraps it in its view binding.
 */
package app.tutorial

import android.view.LayoutInflater
import android.view.ViewGroup
import com.brilaro.student.databinding.ViewTutorialItemBinding
import com.brilaro.students.R

object TutorialItemBindingFactory : Function2<LayoutInflater, ViewGroup, ViewTutorialItemBinding> {
    override fun invoke(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
    ): ViewTutorialItemBinding {
        // Passing false for attachToRoot makes the view take the parent's layout params without
        // being attached, so the RecyclerView can add it.
        return ViewTutorialItemBinding.bind(
            layoutInflater.inflate(
                R.layout.view_tutorial_item,
                parent,
                false
            )
        )
    }
}
