/*
 * Inflates the class info item layout for a parent without attaching it, so the caller can add it,
 * and returns the view binding over it.
 */
package app.dashboard.listeners

import android.view.LayoutInflater
import android.view.ViewGroup
import com.brilaro.student.databinding.ItemClassInfoBinding
import com.brilaro.students.R

object ItemClassInfoInflater : (LayoutInflater, ViewGroup) -> ItemClassInfoBinding {
    override fun invoke(layoutInflater: LayoutInflater, parent: ViewGroup): ItemClassInfoBinding {
        return ItemClassInfoBinding.bind(layoutInflater.inflate(R.layout.item_class_info, parent, false))
    }

}
