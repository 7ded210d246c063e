/*
 * Inflates the thread item layout against its parent without attaching it, which leaves attachment
 * to the RecyclerView, and binds the result to ViewQaThreadItemBinding.
 */
package app.qa.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.brilaro.student.databinding.ViewQaThreadItemBinding
import com.brilaro.students.R

object ThreadItemBindingInflater : (LayoutInflater, ViewGroup) -> ViewQaThreadItemBinding {
    override fun invoke(p1: LayoutInflater, p2: ViewGroup): ViewQaThreadItemBinding = ViewQaThreadItemBinding.bind(
        p1.inflate(R.layout.view_qa_thread_item, p2, false)
    )
}
