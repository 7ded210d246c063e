/*
 * Hands out the fragment's arguments bundle on each call, and throws IllegalStateException when
 * the fragment has none.
 */
package com.brilaro.student.screens.tables

import android.os.Bundle
import androidx.fragment.app.Fragment

class ArgumentsProvider(private val fragment: Fragment) : () -> Bundle {
    override operator fun invoke(): Bundle {
        val target = fragment
        return target.arguments ?: throw IllegalStateException("Fragment ${target} has null arguments")
    }
}
