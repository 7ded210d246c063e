/*
 * Shows a Q&A screen with two lists. questionsRecycler lists question threads through
 * threadAdapter, which viewModel.questions feeds via QuestionListUpdater. chatRecycler shows the
 * current thread's questions and answers through qaAdapter, which viewModel.state feeds via
 * QAStateHandler. The bottom field posts a reply with postQaAnswer, and a switch can make it
 * anonymous; AnonymousViewVisibility drives that switch from viewModel.anonymousAllowed. Both
 * adapters, their delegates and every observer are created in onViewCreated and bound to
 * viewLifecycleOwner, so they are rebuilt each time the view is recreated.
 */
package com.brilaro.student.screens.qa

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.chat.ui.ChatBadgeFormatter
import app.chat.ui.CopyPopupFactory
import com.brilaro.student.databinding.FragmentQaBinding
import com.brilaro.students.R
import decorations.SpacingDecoration
import delegates.ItemDelegate
import app.stats.DialogManager
import app.ui.util.setThrottledClickListener
import app.conference.ui.InsetsMarginApplier
import javax.inject.Inject
import app.qa.ui.AnonymousViewVisibility
import app.qa.ui.AnswerBindingInflater
import app.qa.ui.AnswerDelegateInit
import app.qa.ui.AnswerItemPredicate
import app.qa.ui.AnswerParentFactory
import app.qa.ui.IsThreadUiPredicate
import app.qa.ui.ParentViewBindingFactory
import app.qa.ui.QaItemsAdapter
import app.room.QaListBaseFragment
import app.qa.ui.QaThreadDiffCallback
import app.qa.ui.QaThreadListAdapter
import app.room.QuestionActions
import app.qa.ui.QuestionBindingInflater
import app.room.QuestionClickHandler
import app.qa.ui.QuestionDelegateInitializer
import app.qa.ui.QuestionItemPredicate
import app.qa.ui.QuestionListUpdater
import app.qa.ui.QuestionParentFactory
import app.qa.ui.ThreadDelegateInitializer
import app.qa.ui.ThreadItemBindingInflater
import app.qa.ui.SelectThreadHandler
import app.debugui.FragmentViewBindingDelegate

class QAFragment :
    QaListBaseFragment(R.layout.fragment_qa) {

    val binding: FragmentQaBinding by
        FragmentViewBindingDelegate(FragmentQaBinding::class.java, this)

    val viewModel: QAViewModel by viewModels()

    /** The dialogs the screen shows (the download question), so it can reach them later. */
    val dialogsHolder = ArrayList<android.content.DialogInterface>()

    /**
     * These injected fields must be set before onViewCreated, because chatPresenter is read there
     * and reading an unset lateinit property throws.
     */
    @Inject
    lateinit var chatPresenter: ChatBadgeFormatter

    @Inject
    lateinit var analyticsTracker: DialogManager

    @Inject
    lateinit var messageTracker: CopyPopupFactory

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // SelectThreadHandler wraps this fragment and is handed to the thread delegate's
        // initializer, so thread rows get a handler tied to this fragment.
        val onMessagesUpdated = SelectThreadHandler(this)
        val threadDiffCallback = QaThreadDiffCallback()
        // threadAdapter pairs QaThreadDiffCallback with a single ItemDelegate, so rows in the
        // questions list are built by the thread inflater, predicate and initializer given here.
        val threadAdapter = QaThreadListAdapter(
            threadDiffCallback,
            ItemDelegate(
                ThreadItemBindingInflater,
                IsThreadUiPredicate(),
                ThreadDelegateInitializer(chatPresenter, onMessagesUpdated),
                ParentViewBindingFactory
            )
        )

        val qaClickListener = QuestionClickHandler(this)
        val qaActions = QuestionActions(this)

        // qaAdapter takes two ItemDelegates, one for questions and one for answers, and both share
        // the same qaActions and qaClickListener. The two initializers take them in opposite
        // order.
        val qaAdapter = QaItemsAdapter(
            ItemDelegate(
                QuestionBindingInflater,
                QuestionItemPredicate(),
                QuestionDelegateInitializer(qaActions, qaClickListener),
                QuestionParentFactory
            ),
            ItemDelegate(
                AnswerBindingInflater,
                AnswerItemPredicate(),
                AnswerDelegateInit(qaClickListener, qaActions),
                AnswerParentFactory
            )
        )

        with(binding) {
            // Starts hidden because the text listener below runs only on later changes to the
            // field.
            send.visibility = View.GONE

            // The send button is only shown while there is a message to send
            messageEdit.addTextChangedListener { chars ->
                binding.send.visibility = if (chars.isNullOrBlank()) View.GONE else View.VISIBLE
            }

            questionsRecycler.apply {
                layoutManager = LinearLayoutManager(requireContext())
                // With no item animator, list updates replace rows without change animations.
                itemAnimator = null
                adapter = threadAdapter
                val margin = resources.getDimensionPixelSize(
                    R.dimen.classes_recycler_view_margin
                )
                addItemDecoration(
                    SpacingDecoration(margin, margin)
                )
            }

            chatRecycler.apply {
                layoutManager = LinearLayoutManager(requireContext())
                // Set up the same way as questionsRecycler, but backed by qaAdapter.
                itemAnimator = null
                adapter = qaAdapter
                val margin = resources.getDimensionPixelSize(
                    R.dimen.classes_recycler_view_margin
                )
                addItemDecoration(
                    SpacingDecoration(margin, margin)
                )
            }

            // Remembers the switch state while a message is being sent
            var toPostAsAnonymous = true
            anonymousSwitch.setOnCheckedChangeListener { _, isChecked ->
                toPostAsAnonymous = isChecked
            }
            // The switch shows only where the class allows anonymous Q&A.
            viewModel.anonymousAllowed.observe(viewLifecycleOwner, AnonymousViewVisibility(this@QAFragment)::invoke)

            // As in the post-question screen, only an explicit false leaves; null and true keep
            // the screen open.
            viewModel.rightPaneOpenState.observe(viewLifecycleOwner) { isOpen ->
                if (isOpen == false) {
                    navigateBack()
                }
            }

            // While isSending is true the switch is held off. When it turns false, the switch is
            // set from toPostAsAnonymous, which the switch's own change listener also writes.
            viewModel.isSending.observe(viewLifecycleOwner) { isSending ->
                if (isSending) {
                    toPostAsAnonymous = binding.anonymousSwitch.isChecked
                    binding.anonymousSwitch.isChecked = false
                } else {
                    binding.anonymousSwitch.isChecked = toPostAsAnonymous
                }
            }

            back.setThrottledClickListener { navigateBack() }
            // postQuestion and postNew open the same post-question destination.
            postQuestion.setThrottledClickListener {
                navigateTo(QAFragmentDirections.actionQaFragmentToPostQuestionFragment())
            }
            postNew.setThrottledClickListener {
                navigateTo(QAFragmentDirections.actionQaFragmentToPostQuestionFragment())
            }

            // For each QAState, the state handler swaps qaAdapter's items and toggles the
            // empty-thread and message views.
            val handler = QAStateHandler(qaAdapter, this@QAFragment)
            viewModel.state.observe(viewLifecycleOwner, handler)
            // Question list updates reach threadAdapter through QuestionListUpdater, separately
            // from the state stream that feeds qaAdapter.
            viewModel.questions.observe(
                viewLifecycleOwner,
                QuestionListUpdater(this@QAFragment, threadAdapter)
            )
            // Anonymity is read from the switch at click time, not from toPostAsAnonymous, and
            // only while the class shows it. The field is cleared only after a non-blank post,
            // which also hides the send button again.
            send.setThrottledClickListener {
                val text = binding.messageEdit.text.toString()
                if (text.isNotBlank()) {
                    viewModel.postQaAnswer(text, binding.anonymousSwitch.isChecked && binding.anonymousSwitch.isVisible)
                    binding.messageEdit.setText("")
                }
            }

            // Insets are applied with the same InsetsMarginApplier setup as the post-question
            // screen.
            root.setOnApplyWindowInsetsListener(
                InsetsMarginApplier(startSafeGuideLine, endSafeGuideLine)
            )
        }
    }
}
