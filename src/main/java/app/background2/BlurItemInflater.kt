/*
 * Inflates background_item_place and wraps it in its view binding; the None row uses the same
 * binding type.
 */
package app.background2

import android.view.LayoutInflater
import android.view.ViewGroup
import com.brilaro.student.databinding.BackgroundItemPlaceBinding
import com.brilaro.students.R

object BlurItemInflater :
    (LayoutInflater, ViewGroup) -> BackgroundItemPlaceBinding {
    override fun invoke(p1: LayoutInflater, p2: ViewGroup): BackgroundItemPlaceBinding {
        // attachToRoot is false because the adapter adds the view itself; the parent is passed so
        // the layout params are resolved.
        return BackgroundItemPlaceBinding.bind(
            p1.inflate(
                R.layout.background_item_place,
                p2,
                false
            )
        )
    }
}
