package app.binding

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

/** The adapterdelegates view-binding DSL's holder (binding, item, bind), under the name the playback binders use. */
typealias DelegateBindingBuilder<I, V> = AdapterDelegateViewBindingViewHolder<I, V>
