/*
 * Inflates the answer row without attaching it to the parent (attachToRoot false, as adapters
 * need) and wraps it in its binding.
 */
package app.qa.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.brilaro.student.databinding.ViewQaAnswerBinding
import com.brilaro.students.R

val AnswerBindingInflater = { inflater: LayoutInflater, parent: ViewGroup ->
    ViewQaAnswerBinding.bind(
        inflater.inflate(R.layout.view_qa_answer, parent, false)
    )
}
