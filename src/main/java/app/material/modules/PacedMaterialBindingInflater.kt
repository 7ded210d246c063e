/*
 * Inflates the module row layout for the delegate DSL and wraps it in its view binding.
 */
package app.material.modules

import android.view.LayoutInflater
import android.view.ViewGroup
import com.brilaro.student.databinding.ItemPacedMaterialBinding
import com.brilaro.students.R

object PacedMaterialBindingInflater : Function2<LayoutInflater, ViewGroup, ItemPacedMaterialBinding> {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): ItemPacedMaterialBinding {
        // attachToRoot is false because the RecyclerView attaches item views itself.
        return ItemPacedMaterialBinding.bind(inflater.inflate(R.layout.item_paced_material, parent, false))
    }
}
