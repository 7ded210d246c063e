/*
 * Returns the same fragment on every call, so it can be passed as a function value.
 */
package com.brilaro.student.screens.tables

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override operator fun invoke(): Fragment {
        return fragment
    }
}
