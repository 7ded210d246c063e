/*
 * Sets up one sub-room row holder. It builds a participant adapter from a single view-binding
 * delegate and attaches it to the row's participants RecyclerView with vertical dividers and a
 * linear layout. It then registers a TordaDorBinder that refills that adapter. The room click
 * callback given to the constructor goes to the binder, which wires it to the join button.
 */
package app.conference.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.DividerItemDecoration
import app.ui.delegate.dsl.ViewBindingDelegate
import com.brilaro.student.databinding.TordadorParticipantViewBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import app.tordador.SubRooms
import com.brilaro.student.databinding.ItemTordaDorBinding
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter

class TordaDorRecyclerSetup(private val onTordaDorClick: (SubRooms.Room) -> Unit) : (AdapterDelegateViewBindingViewHolder<SubRooms.Room, ItemTordaDorBinding>) -> Unit {
    override fun invoke(delegate: AdapterDelegateViewBindingViewHolder<SubRooms.Room, ItemTordaDorBinding>) {
        // Each row gets its own nested participant adapter, which TordaDorBinder fills on every
        // bind.
        val subRooms: ListDelegationAdapter<List<SubRooms.Participant>> =
            ListDelegationAdapter(
                ViewBindingDelegate<SubRooms.Participant, SubRooms.Participant, TordadorParticipantViewBinding>(
                    TordadorParticipantViewInflater::invoke,
                    ListItemTypeMatcher2(),
                    TordadorParticipantDelegate(),
                    ParentContextResolver()
                )
            )

        // This setup sits outside the bind callback, so rebinding a row does not add another
        // divider decoration or replace the adapter.
        delegate.binding.participants.run {
            adapter = subRooms
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
            layoutManager = LinearLayoutManager(context)
        }

        delegate.bind(
            TordaDorBinder(
                delegate,
                subRooms,
                onTordaDorClick
            )
        )
    }
}
