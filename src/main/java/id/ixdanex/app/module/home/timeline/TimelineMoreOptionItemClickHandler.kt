/*
 * Handles a tap in the timeline comment's more-options sheet. It closes the sheet, then acts on
 * the tapped item's id: it opens a profile screen, asks to block or report, or prompts before
 * deleting the comment. The profile and delete steps read the fragment's current user_id,
 * username, name and parent_id at tap time, not values captured at construction.
 */
package id.ixdanex.app.module.home.timeline

import android.content.Intent
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mikepenz.fastadapter.IAdapter
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterMoreOption
import id.ixdanex.app.module.home.timeline.detail_user.DetailMyProfileActivity
import id.ixdanex.app.module.home.timeline.detail_user.DetailUserActivity
import kotlin.jvm.internal.Ref

class TimelineMoreOptionItemClickHandler(
	private val bottomDialog: Ref.ObjectRef<BottomSheetDialog>,
	private val idUser: Long,
	private val fragment: TimelineDialogReplyCommentFragment
) : (View?, IAdapter<AdapterMoreOption>, AdapterMoreOption, Int) -> Boolean {
	override fun invoke(
		v: View?,
		adapter: IAdapter<AdapterMoreOption>,
		item: AdapterMoreOption,
		position: Int
	): Boolean {
		bottomDialog.element.dismiss()
		// item.id must be non-null, or the !! throws. Ids other than the four handled only close
		// the sheet.
		val idType = item.id!!.toInt()
		// Option ids: 2 = profile, 7 = block user, 4 = report, 5 = delete comment
		when (idType) {
			// Only idUser decides between opening your own profile and another user's profile. The
			// extras themselves always come from the fragment's fields.
			2 -> if (idUser == fragment.loginUser.id) {
				val intent = Intent(fragment.context, DetailMyProfileActivity::class.java)
				intent.putExtra("id_user", fragment.user_id)
				intent.putExtra("username", fragment.username)
				intent.putExtra("name", fragment.name)
				fragment.activity.startActivity(intent)
			} else {
				// Another user's profile opens only when the fragment has a username; otherwise
				// nothing happens.
				if (fragment.username != null) {
					val intent = Intent(fragment.context, DetailUserActivity::class.java)
					intent.putExtra("id_user", fragment.user_id)
					intent.putExtra("username", fragment.username)
					intent.putExtra("name", fragment.name)
					fragment.activity.startActivity(intent)
				}
			}
			7 -> fragment.showDialogBlockUser(idUser)
			4 -> {
				val reportDesc = ArrayList<String>()
				val reports = fragment.resources.getStringArray(R.array.report_timeline_desc)
				for (report in reports) {
					reportDesc.add(report)
				}
				fragment.showDialogReportTimelineComment(
					fragment.parent_id,
					reportDesc
				)
			}
			5 -> {
				val title = fragment.getString(R.string.text_confirmation)
				val desc = "Apakah yakin ingin menghapus komentarmu?"
				// Deletion happens only through the prompt's confirm callback.
				fragment.activity.showPrompt(title, desc, ::deleteCommentFromPrompt)
			}
		}
		// Returns false for every option.
		return false
	}

	/**
	 * Throws if the activity's dialog is null. The comment is deleted by the fragment's parent_id
	 * as it is at confirm time.
	 */
	private fun deleteCommentFromPrompt(v: View) {
		fragment.activity.dialog!!.dismiss()
		fragment.deleteCommentTimeline(fragment.parent_id)
	}
}
