package adapter

/** The view-binding adapter delegate's holder (adapterdelegates4 DSL), under the name the background picker's binders use. */
typealias DelegateBindingBuilder<I, V> = com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder<I, V>
