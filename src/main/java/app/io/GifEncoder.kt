/*
 * Lets Glide cache an animated GIF by writing the drawable's original byte buffer straight to the
 * cache file, and reports failure through the return value rather than an exception. The companion
 * holds two separate helpers. One walks a view tree and releases the pooling-container listeners
 * stored on each view. The other drains a BufferedReader into a list of lines and then closes it.
 */
package app.io

import android.util.Log
import android.view.View
import androidx.core.view.allViews
import androidx.customview.poolingcontainer.PoolingContainerListenerHolder
import com.bumptech.glide.load.EncodeStrategy
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceEncoder
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.util.ByteBufferUtil
import com.brilaro.students.R
import java.io.BufferedReader
import java.io.File
import java.io.IOException

/**
 * A [com.bumptech.glide.load.Encoder] that writes [GifDrawable] data to cache.
 */
class GifEncoder : ResourceEncoder<GifDrawable> {
  /**
   * Glide passes the target cache file. An IOException from the copy is logged and turned into
   * false, so a failed write never propagates to the caller.
   */
  override fun encode(
    data: Resource<GifDrawable>,
    file: File,
    options: Options,
  ): Boolean {
    var success: Boolean = true
    val gifDrawable = data.get()
    try {
          ByteBufferUtil.toFile(
            gifDrawable.buffer,
            file
          )
    } catch (e: IOException) {
      if (Log.isLoggable(TAG, Log.WARN)) {
        Log.w(TAG, "Failed to encode GIF drawable data", e)
      }
      success = false
    }
    return success
  }

  override fun getEncodeStrategy(options: Options): EncodeStrategy {
    // SOURCE marks the written bytes as the untransformed original data, which matches the raw
    // buffer copied in encode.
    return EncodeStrategy.SOURCE
  }

  companion object {
    private val TAG: String = "GifEncoder"

    /**
     * Visits the view and every descendant. Each one gets a holder under the pooling tag, created
     * and stored if absent, and the holder's listeners are released newest first.
     */
    fun releasePoolingListeners(view: View) {
      view.allViews
        .forEach { child ->
          var holder = child.getTag(R.id.pooling_container_listener_holder_tag) as PoolingContainerListenerHolder?
          if (holder == null) {
            holder = PoolingContainerListenerHolder()
            child.setTag(R.id.pooling_container_listener_holder_tag, holder)
          }
          val listeners = holder.listeners
          // Listeners are released from the most recently added one
          for (i in listeners.lastIndex downTo 0) {
            listeners[i].onRelease()
          }
        }
    }

    /**
     * Reads every remaining line into a new list. The reader is closed by use even if reading
     * throws, so it cannot be read again afterwards.
     */
    fun readLines(reader: BufferedReader): ArrayList<String> {
        return ArrayList<String>().also { list ->
            reader.use {
                // constrainOnce makes a second iteration fail, since the underlying reader cannot
                // rewind.
                LineReaderIterable(reader).constrainOnce().forEach { line -> list.add(line) }
            }
        }
    }
  }
}
