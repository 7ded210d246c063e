/*
 * Gives the tables list's binder short names for FragmentTableBinding views, the bind step, avatar
 * binding and table fields, each forwarding to one member. onUserClick is the exception: it builds
 * a new TableUserPopupClickListener on every call and runs its onClick at once, so the seat popup
 * shows as if the avatar were tapped.
 */
package tables

import com.brilaro.student.databinding.FragmentTableBinding
import com.brilaro.student.databinding.ViewTableUserAvatarBinding
import com.brilaro.student.screens.tables.RoundedTableView
import com.brilaro.student.views.UserAvatarView
import avatar.UserAvatarInfo
import ui.binding.DelegateBindingBuilder

// One table of the tables list: its views and steps under the names the list's binder uses.

val FragmentTableBinding.recycler get() = recyclerView
/**
 * These read the binding's views afresh on each access and hold nothing themselves.
 */
val FragmentTableBinding.tableName get() = tableNameView
val FragmentTableBinding.tableNumber get() = tableNumberView
val FragmentTableBinding.emptyList get() = emptyListView
val FragmentTableBinding.fragmentTableButtonJoin get() = joinButton

/** Runs [block] on every bind of the row (the adapter-delegate bind step). */
fun <I, V : androidx.viewbinding.ViewBinding> DelegateBindingBuilder<I, V>.onBind(block: (List<Any>) -> Unit) = bind(block)

/** Shows the user's avatar (picture or initials). */
fun UserAvatarView.setAvatarInfo(avatarInfo: UserAvatarInfo) = bindAvatar(avatarInfo)

/** A tap on a seat: the user's popup above the avatar (see TableUserPopupClickListener). */
fun RoundedTableView.onUserClick(user: TableUiUser, avatarBinding: ViewTableUserAvatarBinding) =
    TableUserPopupClickListener(this, user, avatarBinding).onClick(avatarBinding.userAvatar)

/** The table's name as the instructor set it. */
val app.seating2.MeetingTable.name: String get() = vtgName

/** The table's number (its vtg id: tables are numbered from 1). */
val app.seating2.MeetingTable.number: Int get() = vtgId
