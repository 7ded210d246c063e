/*
 * Title-and-message item built from two fixed strings, with sub used as the message.
 */
package app.debugui

class TextMenuItem(private val title:String,val sub:String) : TitledContent {
    override fun getTitle(): CharSequence? {
       return title
    }

    override fun getMessage(): CharSequence? {
       return sub
    }
}
