/*
 * Compares by full equality in both checks, so any changed field makes DiffUtil treat the row as a
 * new item.
 */
package tables

import androidx.recyclerview.widget.DiffUtil

class TableUserDiffCallback : DiffUtil.ItemCallback<TableUiUser>() {
    override fun areItemsTheSame(oldItem: TableUiUser, newItem: TableUiUser): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: TableUiUser, newItem: TableUiUser): Boolean {
        return oldItem == newItem
    }
}
