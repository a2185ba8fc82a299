/*
 * Single callback that hands a MentionUserSpy to its implementer.
 */
package id.ixdanex.app.util

import id.ixdanex.app.model.MentionUserSpy

interface AdapterMentionInterface{
    fun onMethodCallback(mention: MentionUserSpy)
}
