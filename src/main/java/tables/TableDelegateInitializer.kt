/*
 * Sets up each table card view holder. It builds a nested differ-backed adapter for the table's
 * users once, then on every bind fills the name, number and selection from the TableUi item.
 * Tables with more than ten users per table show a vertical user list. Smaller ones draw avatar
 * seats on roundedTable and rearrange constraints depending on whether this is the current table.
 * A join button hands the item to onTableClick.
 */
package tables

import android.content.res.Resources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.util.setThrottledClickListener
import com.brilaro.student.databinding.FragmentTableBinding
import com.brilaro.student.databinding.ViewTableUserAvatarBinding
import com.brilaro.students.R
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

class TableDelegateInitializer(
    private val resources: Resources,
    private val onTableClick: (TableUi) -> Unit,
) : (AdapterDelegateViewBindingViewHolder<TableUi, FragmentTableBinding>) -> Unit {

    /**
     * Runs once per created view holder. The adapter and layout manager set here persist, while
     * the bind block reruns for each item shown in this holder.
     */
    override fun invoke(binding: AdapterDelegateViewBindingViewHolder<TableUi, FragmentTableBinding>) {

        val adapter =
            AsyncListDifferDelegationAdapter(
                TableUserDiffCallback(),
                adapterDelegateViewBinding(
                    TableListItemInflater,
                    UserItemPredicate(),
                    ParentViewGroupMapper,
                    TableListDelegate
                ),
            )

        binding.binding.recycler.apply {
            this.adapter = adapter
            layoutManager = LinearLayoutManager(context)
        }

        binding.bind {
            binding.binding.apply {
                root.isSelected = binding.item.current
                tableName.text = binding.item.table.name
                tableNumber.text = binding.item.table.number.toString()

                // Large tables list their users instead of drawing seats around the table
                if (binding.item.usersPerTable > 10) {
                    tableNumber.isVisible = false
                    roundedTable.isVisible = false
                    recycler.isVisible = true
                    emptyList.isVisible = binding.item.users.isEmpty()
                    // toList gives the differ its own snapshot of the users to compare with the
                    // previous items.
                    adapter.items = binding.item.users.toList()

                    (tableName.layoutParams as ConstraintLayout.LayoutParams).apply {
                        bottomMargin = 0
                        topToTop = 0
                        bottomToTop = -1
                    }
                        .also { tableName.layoutParams = it }
                } else {
                    emptyList.isVisible = false

                    (tableName.layoutParams as ConstraintLayout.LayoutParams).apply {
                        // The current table puts its name just above the seat drawing with a
                        // padding_16 gap. Other tables pin the name to the parent's top.
                        if (binding.item.current) {
                            bottomToTop = R.id.roundedTable
                            topToTop = -1
                            bottomMargin = resources.getDimensionPixelSize(R.dimen.padding_16)
                        } else {
                            bottomMargin = 0
                            topToTop = 0
                            bottomToTop = -1
                        }
                    }
                        .also { tableName.layoutParams = it }

                    (roundedTable.layoutParams as ConstraintLayout.LayoutParams).apply {
                        // The current table centers the seat drawing vertically in the parent.
                        // Others stack it between the name and the join button.
                        if (binding.item.current) {
                            topToBottom = -1
                            topToTop = 0
                            bottomToBottom = 0
                            bottomToTop = -1
                        } else {
                            topToTop = -1
                            topToBottom = R.id.tableName
                            bottomToBottom = -1
                            bottomToTop = R.id.fragment_table_button_join
                        }
                    }
                        .also { roundedTable.layoutParams = it }

                    tableNumber.isVisible = true
                    roundedTable.isVisible = true
                    recycler.isVisible = false

                    roundedTable.apply {
                        // Users are replaced wholesale, so seats from a previously bound table do
                        // not linger after the view is recycled.
                        this.users.clear()
                        this.users.addAll(binding.item.users)
                        this.usersPerTable = binding.item.usersPerTable
                        val current = binding.item.current

                        // Each child is treated as a seat avatar, with child i showing user i.
                        // Seats past the last user hide the avatar and show the empty overlay
                        // instead.
                        children.forEachIndexed { i, view ->
                            val avatarBinding = ViewTableUserAvatarBinding.bind(view)
                            val user = users.getOrNull(i)

                            avatarBinding.root.isSelected = current

                            with(avatarBinding.userAvatar) {
                                if (user != null) {
                                    setThrottledClickListener {
                                        this@apply.onUserClick(user, avatarBinding)
                                    }

                                    bindAvatar(user.avatarInfo)

                                    isVisible = true
                                    avatarBinding.userOverlay.isVisible = false

                                    // Users who are not present are drawn at half opacity.
                                    avatarBinding.root.alpha = if (user.present) 1f else .5f
                                } else {
                                    isVisible = false
                                    avatarBinding.userOverlay.isVisible = true
                                }
                            }
                        }

                        // Relayout so the seat view reflects the new users and usersPerTable.
                        requestLayout()
                    }
                }

                // Example: 3 students at a 4-seat table shows the button, and 4 students hides it.
                // The button is always hidden on the current table.
                fragmentTableButtonJoin.isVisible =
                    !binding.item.current && binding.item.students.size < binding.item.usersPerTable
                // The listener is reset on each bind, so it captures the item currently shown
                // rather than the first one bound.
                fragmentTableButtonJoin.setThrottledClickListener {
                    onTableClick(binding.item)
                }
            }
        }
    }
}
