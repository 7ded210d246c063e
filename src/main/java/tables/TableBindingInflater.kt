/*
 * Inflates the table item layout using the parent's layout params, but leaves attaching it to the
 * caller.
 */
package tables

import android.view.LayoutInflater
import android.view.ViewGroup
import com.brilaro.student.databinding.FragmentTableBinding

val TableBindingInflater = { inflater: LayoutInflater, parent: ViewGroup ->
    FragmentTableBinding.inflate(inflater, parent, false)
}
