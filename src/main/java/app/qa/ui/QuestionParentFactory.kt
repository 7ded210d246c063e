/*
 * Gets a LayoutInflater from the parent's context for building question rows.
 */
package app.qa.ui

import android.view.LayoutInflater
import android.view.ViewGroup

val QuestionParentFactory = { parent: ViewGroup ->
    LayoutInflater.from(parent.context)
}
