package app.conference.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.p_2
import app.tordador.SubRooms
import com.brilaro.student.databinding.ItemTordaDorBinding
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter

class TordaDorRecyclerSetup(private val onTordaDorClick: (SubRooms.Room) -> Unit) : (jl.a_2<SubRooms.Room, ItemTordaDorBinding>) -> Unit {
    override fun invoke(delegate: jl.a_2<SubRooms.Room, ItemTordaDorBinding>) {
        // Each row gets its own nested participant adapter, which TordaDorBinder fills on every
        // bind.
        val subRooms: ListDelegationAdapter<List<SubRooms.Participant>> =
            ListDelegationAdapter(
                jl.b_2(
                    TordadorParticipantViewInflater(),
                    TordadorParticipantMatcher(),
                    TordadorParticipantDelegate(),
                    TordadorParentInflater()
                )
            )

        delegate.u.participantList.run {
            adapter = subRooms
            // The adapter is set before the layout manager; both are created with the row's own
            // context.
            g(p_2(context))
            layoutManager = LinearLayoutManager(context)
        }

        delegate.t(
            TordaDorBinder(
                delegate,
                subRooms,
                onTordaDorClick
            )
        )
    }
}
