/*
 * Waits until the description TextView has been laid out, then either cuts text longer than four
 * lines and appends a colored "read more" span, or shows the full content. The result is rendered
 * as HTML, and the shown text and a done flag are recorded on the AdapterForumGeneralRev item. The
 * binding is read through a Ref when layout fires, not when the listener is built.
 */
package id.ixdanex.app.adapter

import android.view.ViewTreeObserver

import id.ixdanex.app.R
import id.ixdanex.app.databinding.ItemAdapterForumBinding

import kotlin.jvm.internal.Ref

class DescriptionLayoutListener(private val binding: Ref.ObjectRef<ItemAdapterForumBinding>,
                                private val rev: AdapterForumGeneralRev) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        try {
            // The listener removes itself first, so the layout pass caused by setHtml below does
            // not run it again.
            binding.element.description.viewTreeObserver
                    .removeGlobalOnLayoutListener(this)
            var descLength = ""
            // The TextView's layout only exists after a layout pass, which is why this work waits
            // for it. getLineEnd(3) is the end of the fourth line, counting from 0, so a six-line
            // text keeps exactly its first four lines.
            if (binding.element.description.layout.lineCount > 4) {
                val lineEndIndex = binding.element.description.layout.getLineEnd(3)
                val text = binding.element.description.text.subSequence(0, lineEndIndex).toString() + " <span style='color : " +
                        rev.context.resources.getColor(R.color.colorPrimary) + "'>" + rev.context.getString(R.string.text_read_more) + "</span>"
                binding.element.description.setHtml(text)
                rev.linkClickable(binding.element.description)
                descLength = text
            } else {
                binding.element.description.setHtml("" + rev.content)
                rev.linkClickable(binding.element.description)
                descLength = "" + rev.content
            }
            // If anything above throws, the exception is swallowed and neither field is set.
            rev.descriptioFetched = true
            rev.description_fetched = descLength
        } catch (e: Exception) {
        }
    }


}
