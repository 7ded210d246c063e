package com.brilaro.student.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.brilaro.student.databinding.BodyQaAnswerBinding
import com.brilaro.students.R

/**
 * Inflates body_qa_answer into itself and exposes the binding to callers.
 */
class QaMessageView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs) {

    companion object {
        /**
         * Named default position; nothing here reads it.
         */
        const val DEFAULT_POSITION = 0
    }

    val binding: BodyQaAnswerBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.body_qa_answer, this)
        binding = BodyQaAnswerBinding.bind(this)
    }
}
