/*
 * Builds navigation actions from the Q&A screen; each call returns an argument-less NavDirections
 * for NavController.navigate.
 */
package com.brilaro.student.screens.qa

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.brilaro.students.R

/**
 * The actions of R.id.qaFragment in the navigation graph, as Safe-Args writes them.
 */
class QAFragmentDirections private constructor() {
    /**
     * The private constructor plus the companion means the actions are reached only as
     * static-style calls.
     */
    companion object {
        fun actionQaFragmentToQaPostFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_qaFragment_to_qaPostFragment)

        fun actionQaFragmentToPostQuestionFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_qaFragment_to_postQuestionFragment)
    }
}
