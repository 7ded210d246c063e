package app.chat.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.brilaro.student.databinding.ViewChatAudienceItemBinding
import com.brilaro.students.R

/**
 * ViewBinding factory for one audience list item (view_chat_audience_item.xml).
 */
val AudienceItemBindingFactory: (LayoutInflater, ViewGroup) -> ViewChatAudienceItemBinding =
    { inflater, parent ->
        ViewChatAudienceItemBinding.bind(inflater.inflate(R.layout.view_chat_audience_item, parent, false))
    }
