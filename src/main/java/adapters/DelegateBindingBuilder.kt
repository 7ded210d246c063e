/*
 * Shorter name for the adapterdelegates4 DSL's view-binding holder, generic over item and binding.
 */
package adapters

typealias DelegateBindingBuilder<I, V> = com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder<I, V>
