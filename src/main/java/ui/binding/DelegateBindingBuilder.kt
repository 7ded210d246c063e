package ui.binding

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

/** The adapterdelegates view-binding DSL's holder/builder (binding, item, onBind). */
typealias DelegateBindingBuilder<I, V> = AdapterDelegateViewBindingViewHolder<I, V>
