/*
 * Inflates the question row without attaching it to the parent (attachToRoot false) and wraps it
 * in its binding.
 */
package app.qa.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.brilaro.student.databinding.ViewQaQuestionBinding
import com.brilaro.students.R

val QuestionBindingInflater = { inflater: LayoutInflater, parent: ViewGroup ->
    ViewQaQuestionBinding.bind(inflater.inflate(R.layout.view_qa_question, parent, false))
}
