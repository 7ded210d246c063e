/*
 * Defines factories that take a parent view group; the default returns that parent's
 * LayoutInflater.
 */
package app.conference.ui

import android.view.LayoutInflater
import android.view.ViewGroup

typealias ParentBindingFactory = (parent: ViewGroup) -> Any

val parentLayoutInflater: ParentBindingFactory =
    { parent -> LayoutInflater.from(parent.context) }
