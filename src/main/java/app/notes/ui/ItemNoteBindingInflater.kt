/*
 * Inflates the note item layout without attaching it to the parent, then wraps the view in its
 * generated binding.
 */
package app.notes.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.brilaro.student.databinding.ItemNoteBinding
import com.brilaro.students.R

internal object ItemNoteBindingInflater : Function2<LayoutInflater, ViewGroup, ItemNoteBinding> {
    override operator fun invoke(inflater: LayoutInflater, parent: ViewGroup): ItemNoteBinding {
        val view = inflater.inflate(R.layout.item_note, parent, false)
        return ItemNoteBinding.bind(view)
    }
}
