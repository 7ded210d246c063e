package app.conference.ui

/**
 * Options are identified by index and counted unchanged only when every field is equal.
 */
class VeldaTroDiffCallback : androidx.recyclerview.widget.o_2.e_2<VeldaTroOption>() {

    override fun a(oldItem: VeldaTroOption, newItem: VeldaTroOption): Boolean {
        return oldItem == newItem
    }

    override fun b(oldItem: VeldaTroOption, newItem: VeldaTroOption): Boolean {
        return oldItem.index == newItem.index
    }
}
