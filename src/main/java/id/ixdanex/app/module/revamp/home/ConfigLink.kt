package id.ixdanex.app.module.revamp.home

/**
 * The videos the Business tab shows when the server names none of its own: the introduction of
 * the business features and the users' testimonials.
 */
object ConfigLink {
    const val BUSINESS_YOUTUBE_LINK = "https://www.youtube.com/watch?v=-GQd_fyuK_0"
    const val TESTIMONIAL_YOUTUBE_LINK = "https://www.youtube.com/watch?v=TiHJcTG-bCU"
}
