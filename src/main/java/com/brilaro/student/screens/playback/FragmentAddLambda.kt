/*
 * Adds a given fragment into the activity's fragment container under the tag "options". It also
 * records the change on the back stack under that name, so Back removes it again.
 */
package com.brilaro.student.screens.playback

import androidx.fragment.app.Fragment
import com.brilaro.students.R

class FragmentAddLambda(
    private val fragment: PlaybackFragment,
) : (Fragment) -> Unit {

    override fun invoke(value: Fragment) {
        // Uses the activity's fragment manager rather than this fragment's child manager, so the
        // added fragment lives outside this screen's view.
        fragment.requireActivity().supportFragmentManager
            .beginTransaction()
            .add(
                R.id.fragmentContainer,
                value,
                "options"
            )
            .addToBackStack("options")
            .commit()
    }

}
