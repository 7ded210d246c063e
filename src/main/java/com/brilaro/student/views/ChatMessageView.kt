/*
 * Draws one chat message as a vertical stack: a sender header with an audience chip, an optional
 * reply preview, and either text or a file row. bindMessage is the entry point. It writes text,
 * visibility, colours, alignment and listeners for the given message, takes a shorter path for
 * deleted messages, and calls updateAudience to fill the header chip. onMeasure sizes the view to
 * its content rather than to the width it is offered. It then remeasures the header so it is no
 * wider than the widest of the body text, file row, reply and header.
 */
package com.brilaro.student.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.view.isVisible
import app.chat.ChatAudience
import app.chat.ChatMessage
import app.chat.ChatMessageResult
import app.chat.MessageContent
import files.FileIcons
import formatting.formatFileSize
import app.storage.AppPreferences
import util.setLinksEnabled
import app.ui.util.setThrottledClickListener
import app.ui.widgets.InjectedChatMessageView
import app.ui.widgets.LongClickMarker
import app.ui.widgets.LongPressTouchListener
import com.brilaro.student.databinding.ViewMessageBinding
import com.brilaro.students.R
import kotlin.jvm.internal.Ref
import kotlin.math.max

class ChatMessageView(context: Context, attrs: AttributeSet) : InjectedChatMessageView(context, attrs) {

    /**
     * View binding for view_message; it can only be created after the inflate in init, which is
     * why it is assigned there.
     */
    private val binding: ViewMessageBinding

    init {
        // Inflates with this view as the root, so the layout's views become the children that
        // onMeasure walks; the bind on the next line needs them already attached.
        LayoutInflater.from(context).inflate(R.layout.view_message, this)
        binding = ViewMessageBinding.bind(this)

        // Vertical stacking matches onMeasure, which adds up the heights of visible children and
        // takes the widest width.
        orientation = VERTICAL
    }

    /**
     * Fills the whole message for one bind. tableNames supplies labels for table audiences, expand
     * runs when the reply preview is tapped, download runs when a file's download button is
     * tapped, and longClick runs on a long press of the body text. alwaysHighlightAudience
     * switches to primary colours and end alignment. shouldCollapse replaces a file row with
     * placeholder text and changes the header of direct messages.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun bindMessage(
        message: ChatMessage,
        tableNames: Map<String, String>,
        canTapOnContent: Boolean,
        shouldShowDetails: Boolean,
        alwaysHighlightAudience: Boolean,
        shouldCollapse: Boolean,
        isRepliedMessageExpanded: Boolean,
        expand: () -> Unit,
        download: (MessageContent.FileContent) -> Unit,
        longClick: () -> Unit
    ) {
        // Set before the deleted check, so the reply preview is tappable on both paths.
        binding.replyHolder.setThrottledClickListener { expand.invoke() }

        // A fresh mutable flag for each bind, handed to both body listeners below so they share
        // one long-press state.
        val longPressMarker = Ref.BooleanRef()

        val repliedMessage = message.replyTo

        // Deleted messages take an early path: placeholder text, no file row, and no body touch or
        // long-click listeners are attached here. Those set by an earlier bind on a reused view
        // are cleared.
        if (message.isDeleted) {
            binding.replyHolder.visibility = View.GONE

            binding.name.text = AppPreferences.formatUserName(message.senderName, true)
            // Shown here, but updateAudience can hide it again when details are off or the
            // audience is Direct.
            binding.name.visibility = View.VISIBLE

            binding.bodyText.visibility = View.VISIBLE
            binding.bodyFile.visibility = View.GONE
            binding.bodyText.text = context.getString(R.string.this_message_was_deleted)
            binding.bodyText.setOnTouchListener(null)
            binding.bodyText.setOnLongClickListener(null)
            // These params are edited in place: highlighted messages align body and header to the
            // end, all others to the start.
            val layoutParams = binding.bodyText.layoutParams as LinearLayoutCompat.LayoutParams
            val layoutHeaderParams = binding.headerLayout.layoutParams as LinearLayoutCompat.LayoutParams
            if (alwaysHighlightAudience) {
                layoutParams.gravity = Gravity.END
                layoutHeaderParams.gravity = Gravity.END
            } else {
                layoutParams.gravity = Gravity.START
                layoutHeaderParams.gravity = Gravity.START
            }

            // Runs before the reply block; it only touches name, audience and arrow, so its order
            // relative to the reply views does not matter.
            updateAudience(message, tableNames, shouldShowDetails, alwaysHighlightAudience)

            if (repliedMessage == null) {
                binding.replyHolder.visibility = View.GONE
            } else {
                binding.replyHolder.visibility = View.VISIBLE

                binding.replyText.setLinksEnabled(canTapOnContent)

                // A reply that resolved to an existing message shows that message's text, or the
                // deleted placeholder if it was deleted; any other result shows the
                // unknown-message text.
                if (repliedMessage is ChatMessageResult.Exists) {
                    // This shadows the outer message: inside this block, message is the replied-to
                    // one.
                    val message = repliedMessage.message

                    if (message.isDeleted) {
                        binding.replyText.text =
                            resources.getString(
                                R.string.in_reply_to,
                                resources.getString(R.string.this_message_was_deleted)
                            )
                    } else {
                        binding.replyText.text =
                            resources.getString(R.string.in_reply_to, message.content.text)
                    }
                } else {
                    binding.replyText.text = resources.getString(
                        R.string.in_reply_to,
                        resources.getString(R.string.unknown_message)
                    )
                }

                // Reply text and both icons share one colour: primary when highlighted, secondary
                // otherwise.
                if (alwaysHighlightAudience) {
                    binding.replyText.setTextColor(
                        ContextCompat.getColorStateList(
                            context,
                            R.color.primary
                        )
                    )

                    binding.expandIcon.imageTintList = ContextCompat.getColorStateList(
                        context,
                        R.color.primary
                    )

                    binding.replyIcon.imageTintList = ContextCompat.getColorStateList(
                        context,
                        R.color.primary
                    )
                } else {
                    binding.replyText.setTextColor(
                        ContextCompat.getColorStateList(
                            context,
                            R.color.secondary
                        )
                    )

                    binding.expandIcon.imageTintList = ContextCompat.getColorStateList(
                        context,
                        R.color.secondary
                    )

                    binding.replyIcon.imageTintList =
                        ContextCompat.getColorStateList(context, R.color.secondary)
                }

                // Expanded shows the whole reply; collapsed truncates it to a single line.
                if (isRepliedMessageExpanded) {
                    binding.replyText.maxLines = Integer.MAX_VALUE
                } else {
                    binding.replyText.maxLines = 1
                }
                binding.replyText.setExpandView(binding.expandIcon)
                binding.replyText.requestLayout()

                // The icon offers the opposite state: collapse while expanded, expand while
                // collapsed.
                binding.expandIcon.setImageResource(
                    if (isRepliedMessageExpanded) R.drawable.ic_collapse
                    else R.drawable.ic_expand_message
                )
            }

            return
        }

        // Non-deleted messages continue here; unlike the deleted path, this path gives the body
        // text its listeners.
        binding.name.text = AppPreferences.formatUserName(message.senderName, true)
        binding.name.visibility = View.VISIBLE

        // Needed so understand if the user is just pressing on the message text or not
        binding.bodyText.setOnTouchListener(LongPressTouchListener(longPressMarker))
        // Gets the same marker object as the touch listener, together with the longClick callback.
        binding.bodyText.setOnLongClickListener(
            LongClickMarker(
                longPressMarker,
                longClick
            )
        )

        when (val content = message.content) {
            is MessageContent.TextContent -> {
                binding.bodyText.visibility = View.VISIBLE
                // Links in the body are enabled only when canTapOnContent is true.
                binding.bodyText.setLinksEnabled(canTapOnContent)

                binding.bodyText.text = content.text
                binding.bodyFile.visibility = View.GONE
            }
            is MessageContent.FileContent -> {
                // Collapsed file messages show only placeholder text; the file row, and with it
                // the download button, stays hidden.
                if (shouldCollapse) {
                    binding.bodyText.visibility = View.VISIBLE
                    binding.bodyText.text =
                        context.getString(R.string.new_file_was_uploaded)

                    binding.bodyFile.visibility = View.GONE
                } else {
                    binding.bodyText.visibility = View.GONE

                    binding.bodyFile.visibility = View.VISIBLE

                    // The icon depends only on the file name passed to FileIcons.
                    val iconResource = FileIcons.iconFor(content.fileName)
                    binding.fileIcon.setImageResource(iconResource)

                    binding.fileNameText.text = content.fileName
                    binding.fileSizeText.text = content.size.formatFileSize()
                    // The click captures this content; a later bind that shows a file row replaces
                    // the listener.
                    binding.download.setThrottledClickListener(
                        { download(content) }
                    )
                }
            }
        }

        // Same alignment rule as the deleted path: end when highlighted, start otherwise.
        val bodyLayoutParams = binding.bodyText.layoutParams as LinearLayoutCompat.LayoutParams
        val headerLayoutParams = binding.headerLayout.layoutParams as LinearLayoutCompat.LayoutParams
        if (alwaysHighlightAudience) {
            bodyLayoutParams.gravity = Gravity.END
            headerLayoutParams.gravity = Gravity.END
        } else {
            bodyLayoutParams.gravity = Gravity.START
            headerLayoutParams.gravity = Gravity.START
        }


        // The reply preview is built as in the deleted path, from replyTo, with the same colours
        // and expand state.
        if (repliedMessage == null) {
            binding.replyHolder.visibility = View.GONE
        } else {
            binding.replyHolder.visibility = View.VISIBLE

            binding.replyText.setLinksEnabled(canTapOnContent)

            if (repliedMessage is ChatMessageResult.Exists) {
                val message = repliedMessage.message

                if (message.isDeleted) {
                    binding.replyText.text =
                        resources.getString(
                            R.string.in_reply_to,
                            resources.getString(R.string.this_message_was_deleted)
                        )
                } else {
                    binding.replyText.text =
                        resources.getString(R.string.in_reply_to, message.content.text)
                }
            } else {
                binding.replyText.text = resources.getString(
                    R.string.in_reply_to,
                    resources.getString(R.string.unknown_message)
                )
            }

            if (alwaysHighlightAudience) {
                binding.replyText.setTextColor(ContextCompat.getColorStateList(context, R.color.primary))
                binding.expandIcon.imageTintList = ContextCompat.getColorStateList(context, R.color.primary)
                binding.replyIcon.imageTintList = ContextCompat.getColorStateList(context, R.color.primary)
            } else {
                binding.replyText.setTextColor(ContextCompat.getColorStateList(context, R.color.secondary))
                binding.expandIcon.imageTintList = ContextCompat.getColorStateList(context, R.color.secondary)
                binding.replyIcon.imageTintList = ContextCompat.getColorStateList(context, R.color.secondary)
            }

            if (isRepliedMessageExpanded) {
                binding.replyText.maxLines = Integer.MAX_VALUE
            } else {
                binding.replyText.maxLines = 1
            }
            binding.replyText.setExpandView(binding.expandIcon)

            binding.expandIcon.setImageResource(if (isRepliedMessageExpanded) R.drawable.ic_collapse else R.drawable.ic_expand_message)
        }

        // Called after the content so its name and visibility settings apply, except for the
        // collapsed Direct case that follows.
        updateAudience(message, tableNames, shouldShowDetails, alwaysHighlightAudience)

        val audience = message.audience
        // Collapsed direct messages undo the hiding that updateAudience does for Direct. For
        // example, a Direct message with shouldCollapse true shows name, arrow and the me label
        // even when shouldShowDetails is false.
        if (shouldCollapse && audience is ChatAudience.Direct) {
            // The raw sender name, not passed through formatUserName as on the other paths.
            binding.name.text = message.senderName
            binding.audience.text = resources.getString(R.string.me)
            binding.audience.visibility = View.VISIBLE
            binding.arrow.visibility = View.VISIBLE

            binding.name.visibility = View.VISIBLE
        }
    }

    /**
     * Sets the audience chip, the arrow and the name's visibility. A base tint (primary or none)
     * is applied first. Room, Starred, Staff and Table then show the chip and replace that tint
     * with their own colour; the other audiences hide the chip. The closing check hides chip,
     * arrow and name together unless details are wanted and the audience is not Direct.
     */
    private fun updateAudience(
        message: ChatMessage,
        tableNames: Map<String, String>,
        shouldShowDetails: Boolean,
        alwaysHighlightAudience: Boolean
    ) {
        if (alwaysHighlightAudience) {
            binding.audience.backgroundTintList = ContextCompat.getColorStateList(context, R.color.primary)
        } else {
            binding.audience.backgroundTintList = null
        }

        when (val audience = message.audience) {
            is ChatAudience.CoInstructor -> {
                binding.audience.visibility = View.GONE
                binding.arrow.visibility = View.GONE
            }

            is ChatAudience.Direct,
            is ChatAudience.Thread -> {
                if (alwaysHighlightAudience) {
                    // Highlighted Direct and Thread messages show the me string in place of the
                    // sender name.
                    binding.name.text = resources.getString(R.string.me)
                }
                binding.audience.visibility = View.GONE
                binding.arrow.visibility = View.GONE
            }

            is ChatAudience.Instructor -> {
                binding.audience.visibility = View.GONE
                binding.arrow.visibility = View.GONE
            }

            ChatAudience.Room -> {
                binding.audience.visibility = View.VISIBLE
                binding.audience.text = context.getString(R.string.room)
                binding.audience.backgroundTintList =
                    ContextCompat.getColorStateList(context, R.color.chat_room)
                binding.arrow.visibility = View.VISIBLE
            }
            ChatAudience.Starred -> {
                binding.audience.visibility = View.VISIBLE
                binding.audience.text = context.getString(R.string.starred)
                binding.audience.backgroundTintList =
                    ContextCompat.getColorStateList(context, R.color.chat_starred)
                binding.arrow.visibility = View.VISIBLE
            }

            ChatAudience.Staff -> {
                binding.audience.visibility = View.VISIBLE

                val repliedMessage = message.replyTo
                // When the reply target exists, the staff label also names that message's sender
                // through the audience_additional format.
                if (repliedMessage is ChatMessageResult.Exists) {
                    binding.audience.text = context.getString(
                        R.string.audience_additional,
                        AppPreferences.formatUserName(repliedMessage.message.senderName, true),
                        context.getString(R.string.staff)
                    )
                } else {
                    binding.audience.text = context.getString(R.string.staff)
                }

                binding.audience.backgroundTintList =
                    ContextCompat.getColorStateList(context, R.color.chat_stuff)
                binding.arrow.visibility = View.VISIBLE
            }
            is ChatAudience.Table -> {
                binding.audience.visibility = View.VISIBLE
                // The label is looked up in tableNames by the table's name; a missing key leaves
                // the chip without text.
                binding.audience.text = tableNames[audience.name]
                binding.audience.backgroundTintList =
                    ContextCompat.getColorStateList(context, R.color.chat_table)
                binding.arrow.visibility = View.VISIBLE
            }
        }

        // Direct messages always take the else branch here, so their name is hidden; only the
        // collapsed override in bindMessage shows it again.
        if (shouldShowDetails && message.audience !is ChatAudience.Direct) {
            binding.name.visibility = View.VISIBLE
        } else {
            binding.audience.visibility = View.GONE
            binding.arrow.visibility = View.GONE
            binding.name.visibility = View.GONE
        }
    }


    /**
     * Width is the widest visible child plus its horizontal margins and this view's padding,
     * capped at the offered size. Height is the sum of visible children's heights and vertical
     * margins, plus vertical padding.
     */
    @SuppressLint("DrawAllocation")
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var width = 0
        var h = 0
        children.forEach {
            // isVisible is true only for VISIBLE, so INVISIBLE children add neither width nor
            // height.
            if (it.isVisible) {
                val layoutParams = (it.layoutParams as LinearLayoutCompat.LayoutParams)
                measureChild(it, widthMeasureSpec, heightMeasureSpec)
                h += it.measuredHeight + layoutParams.topMargin + layoutParams.bottomMargin
                width = max(
                    width,
                    it.measuredWidth + layoutParams.marginStart +
                            layoutParams.marginEnd + paddingStart + paddingEnd
                )
            }
        }

        // The header is remeasured with an at-most bound equal to the widest of body text, file
        // row, reply and header. For example, body 200 and header 300 give a bound of 300; with
        // padding 8 and 8 and no margins, the width becomes at least 316.
        listOf(
            binding.bodyText.measuredWidth,
            binding.bodyFile.measuredWidth,
            binding.replyHolder.measuredWidth,
            binding.headerLayout.measuredWidth
        ).max()
            .also {
                binding.headerLayout.measure(MeasureSpec.makeMeasureSpec(it, MeasureSpec.AT_MOST),
                    heightMeasureSpec)
                val lp = binding.headerLayout.layoutParams as LinearLayoutCompat.LayoutParams
                width = max(width, binding.headerLayout.measuredWidth +
                        lp.marginStart +
                        lp.marginEnd + paddingStart + paddingEnd)

            }

        // Only the width is capped: 316 under a 250 spec becomes 250, while the height is never
        // limited by heightMeasureSpec.
        width = width.coerceAtMost(MeasureSpec.getSize(widthMeasureSpec))
        val height = h + paddingTop + paddingBottom

        setMeasuredDimension(width, height)
    }

    companion object {
        /** The flag the long-press listeners (LongClickMarker, LongPressTouchListener) read. */
        const val DEFAULT_FLAG = 0
    }
}
