package ui

import app.conference.ui.InstructorRequestDelegate
import app.conference.ui.InstructorRequestItem
import com.brilaro.student.databinding.ViewInstructorRequestBinding
import com.brilaro.students.R
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

/** The instructor requests list's one item kind: a request with its action and cancel buttons. */
fun instructorRequestDelegate(): AdapterDelegate<List<InstructorRequestItem>> =
    adapterDelegateViewBinding<InstructorRequestItem, InstructorRequestItem, ViewInstructorRequestBinding>(
        { inflater, parent -> ViewInstructorRequestBinding.bind(inflater.inflate(R.layout.view_instructor_request, parent, false)) },
        block = InstructorRequestDelegate(),
    )
