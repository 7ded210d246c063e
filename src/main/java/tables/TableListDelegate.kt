/*
 * Configures a table-list item delegate by registering a TableListItemBinder, built from the same
 * builder, as its bind callback.
 */
package tables

import ui.binding.DelegateBindingBuilder
import com.brilaro.student.databinding.ViewTableListItemBinding

object TableListDelegate :
    (DelegateBindingBuilder<TableUiUser, ViewTableListItemBinding>) -> Unit {
    override fun invoke(builder: DelegateBindingBuilder<TableUiUser, ViewTableListItemBinding>) {
        builder.onBind(TableListItemBinder(builder))
    }
}
