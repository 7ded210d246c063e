/*
 * Two rows count as the same item when their message ids match, and as unchanged only when the
 * whole QaThreadUi values are equal.
 */
package app.qa.ui

import androidx.recyclerview.widget.DiffUtil

class QaThreadDiffCallback : DiffUtil.ItemCallback<QaThreadUi>() {
    override fun areItemsTheSame(oldItem: QaThreadUi, newItem: QaThreadUi): Boolean =
        oldItem.item.message.id == newItem.item.message.id
    override fun areContentsTheSame(oldItem: QaThreadUi, newItem: QaThreadUi): Boolean = oldItem == newItem
}
