package com.brilaro.student.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.LinearLayoutCompat

/**
 * The header row of a chat message card (view_message's "header"); ChatMessageView sets its gravity
 * and re-measures it to the card's widest child so it wraps instead of widening the card.
 */
class ChatHeaderLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayoutCompat(context, attrs)
