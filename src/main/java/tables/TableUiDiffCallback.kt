/*
 * Identifies tables by vtgDBId, so a table keeps its row across updates; contents differ when
 * users, the current flag, the table or usersPerTable change, while students are not compared.
 */
package tables

import androidx.recyclerview.widget.DiffUtil

class TableUiDiffCallback : DiffUtil.ItemCallback<TableUi>() {
    override fun areContentsTheSame(oldItem: TableUi, newItem: TableUi): Boolean =
        oldItem.users == newItem.users &&
            oldItem.current == newItem.current &&
            oldItem.table == newItem.table &&
            oldItem.usersPerTable == newItem.usersPerTable

    override fun areItemsTheSame(oldItem: TableUi, newItem: TableUi): Boolean = oldItem.table.vtgDBId == newItem.table.vtgDBId
}
