/*
 * Inflates background_item_color and wraps it in its view binding; attachToRoot is false because
 * the adapter adds the row to the parent itself.
 */
package app.background2

import android.view.LayoutInflater
import android.view.ViewGroup
import com.brilaro.student.databinding.BackgroundItemColorBinding
import com.brilaro.students.R

object ColorItemInflater : (LayoutInflater, ViewGroup) -> BackgroundItemColorBinding {
    override fun invoke(p1: LayoutInflater, p2: ViewGroup): BackgroundItemColorBinding {
        return BackgroundItemColorBinding.bind(
            p1.inflate(
                R.layout.background_item_color,
                p2,
                false
            )
        )
    }
}
