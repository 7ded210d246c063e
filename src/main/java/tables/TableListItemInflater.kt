/*
 * Inflates view_table_list_item against the parent without attaching it (attachToRoot false),
 * which leaves attachment to the caller, and wraps the resulting view in its generated binding.
 */
package tables

import android.view.LayoutInflater
import android.view.ViewGroup
import com.brilaro.student.databinding.ViewTableListItemBinding
import com.brilaro.students.R

object TableListItemInflater : (LayoutInflater, ViewGroup) -> ViewTableListItemBinding {
    override fun invoke(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): ViewTableListItemBinding {
        return ViewTableListItemBinding.bind(
            layoutInflater.inflate(
                R.layout.view_table_list_item,
                parent,
                false
            )
        )
    }
}
