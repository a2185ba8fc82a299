package id.ixdanex.app.module.home.timeline.detail_user

import id.ixdanex.app.module.profile.subscription.revamp.PacketSubscriptionRevampActivity

/**
 * The screen DetailUserActivity's premium dialog opens with "Coba Gratis" (the button shown when
 * the user still has free add-partner quota). No file of the app declares a screen of this name,
 * nothing passes it an extra, and no layout or binding exists for it: it is the subscription
 * package list, where a trial or a paid package is chosen, under another name.
 */
typealias Payment1Activity = PacketSubscriptionRevampActivity
