/*
 * Avatar view that shows one of three UserAvatarInfo forms: an incognito icon, initials on a
 * tinted background, or a remote image fetched by Glide with request headers. If the image fails
 * to load, the view falls back to the fallback text. bindAvatar remembers the last info so that an
 * equal one is ignored, and it toggles the icon, image and text containers for each form. Colours
 * for text avatars come from a resource array and are picked by the hash of the shown text, so the
 * same text always gets the same colour. onMeasure keeps the view square and scales the text
 * padding to its size.
 */
package com.brilaro.student.views

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import avatar.UserAvatarInfo
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.brilaro.student.databinding.ViewAvatarUserBinding
import com.brilaro.students.R
import kotlin.math.abs
import kotlin.math.roundToInt

class UserAvatarView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    val glide: RequestManager = Glide.with(this)

    /**
     * Every entry of the colour array must be a string that Color.parseColor accepts, or
     * construction throws.
     */
    private val avatarColors = resources.getStringArray(R.array.avatar_colors)
        .map { Color.parseColor(it) }
        .toCollection(ArrayList())

    private var avatarInfo: UserAvatarInfo? = null
    private val binding: ViewAvatarUserBinding

    init {
        // Inflating with this view as root attaches the layout directly, which is why the binding
        // is made from this view rather than from a returned root.
        LayoutInflater.from(context).inflate(R.layout.view_avatar_user, this)
        binding = ViewAvatarUserBinding.bind(this)
    }

    fun bindAvatar(avatarInfo: UserAvatarInfo) {
        // Binding an equal UserAvatarInfo again is skipped, so the image is not reloaded.
        if (this.avatarInfo == avatarInfo) return
        this.avatarInfo = avatarInfo
        binding.apply {
            when (avatarInfo) {
                is UserAvatarInfo.Anonymous -> {
                    userAvatarRes.isVisible = true
                    userAvatar.isGone = true
                    noAvatarContainer.isVisible = true
                    noAvatarText.isGone = true

                    userAvatarRes.setImageResource(R.drawable.ic_incognito)
                    noAvatarContainer.backgroundTintList = ContextCompat.getColorStateList(context, R.color.primary)
                }

                is UserAvatarInfo.Initials -> {
                    userAvatarRes.isGone = true
                    userAvatar.isGone = true
                    noAvatarContainer.isVisible = true

                    val value = avatarInfo.data
                    noAvatarText.text = value
                    noAvatarText.isVisible = true

                    // Kotlin's remainder keeps the sign of the dividend, so abs maps it into
                    // range: a hash of -7 with five colours gives -2, then index 2.
                    noAvatarContainer.backgroundTintList =
                        ColorStateList.valueOf(avatarColors[abs(value.hashCode() % avatarColors.size)])
                }

                is UserAvatarInfo.Url -> {
                    userAvatarRes.isGone = true
                    userAvatar.isVisible = true
                    noAvatarContainer.isGone = true
                    // The fallback text and tint are prepared while the container is hidden, so a
                    // failed load only has to show it.
                    noAvatarText.text = avatarInfo.fallback
                    noAvatarText.isVisible = true

                    noAvatarContainer.backgroundTintList =
                        ColorStateList.valueOf(avatarColors[abs(avatarInfo.fallback.hashCode() % avatarColors.size)])

                    // A null header map leaves the request without extra headers.
                    val lazyHeaders = LazyHeaders.Builder().apply {
                        avatarInfo.map?.forEach { (key, value) ->
                            addHeader(key, value)
                        }
                    }.build()

                    glide.asDrawable()
                        .load(GlideUrl(avatarInfo.data, lazyHeaders))
                        .centerCrop()
                        .listener(object : RequestListener<Drawable> {
                            // Returning false lets Glide put the drawable into userAvatar as
                            // usual.
                            override fun onResourceReady(
                                resource: Drawable,
                                model: Any,
                                target: Target<Drawable>?,
                                dataSource: DataSource,
                                isFirstResource: Boolean
                            ): Boolean = false

                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<Drawable>,
                                isFirstResource: Boolean
                            ): Boolean {
                                // On failure, the hidden fallback container is shown in place of
                                // the image; returning false keeps Glide's own failure handling.
                                noAvatarContainer.isVisible = true
                                userAvatar.isGone = true
                                return false
                            }
                        })
                        .into(userAvatar)
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        glide.clear(this)
        super.onDetachedFromWindow()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Measured as a square from the width spec
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
        // The text padding is a fifth of the width on every side, for example 20 px in a 100 px
        // avatar.
        val padding = (measuredWidth * 0.2).roundToInt()
        binding.noAvatarText.setPadding(padding, padding, padding, padding)
    }
}
