/*
 * Gives a LayoutInflater built from the parent's context, so inflated rows take on its theme.
 */
package app.background2

import android.view.LayoutInflater
import android.view.ViewGroup

val PlaceParentInflater: (ViewGroup) -> LayoutInflater = { parent ->
    LayoutInflater.from(parent.context)
}
