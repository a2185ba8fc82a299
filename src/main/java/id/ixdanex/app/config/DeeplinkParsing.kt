/*
 * Turns an incoming link, either a web URL on the site domain or a link in the app's own scheme,
 * into a route and then starts the matching screen. Construction runs parsingLink, which trims the
 * query, splits the link at the domain or scheme prefix into split0 and calls setDataParseLink to
 * fill type, category, the slug fields and the boolean flags. executeActionDeeplink later reads
 * those fields: type picks the branch, category picks the screen, and getTypeDeeplinkWithLogin
 * decides whether a caller passing typeActivity 2 forwards the raw link to NewHomeRevampActivity
 * or handles it here. Every route that opens a screen first passes checkIntroPreference, and
 * getLinkDefault supplies the web form of the link used for external and WebView opens.
 */
package id.ixdanex.app.config

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.widget.Toast
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.module.directory.NewDirectoryActivity
import id.ixdanex.app.module.funding.NewFundingActivity
import id.ixdanex.app.module.home.demand.NewDemandRevActivity
import id.ixdanex.app.module.home.food_price.NewFoodPriceActivity
import id.ixdanex.app.module.home.training.TrainingActivity
import id.ixdanex.app.module.login.LoginActivity
import id.ixdanex.app.module.main.WebviewActivity
import id.ixdanex.app.module.marketplace.DetailProductActivity
import id.ixdanex.app.module.marketplace.DetailStoreNewActivity
import id.ixdanex.app.module.marketplace.MarketplaceProductActivity
import id.ixdanex.app.module.marketplace.MarketplaceProductGrosirActivity
import id.ixdanex.app.module.marketplace.MarketplaceSearchResultActivity
import id.ixdanex.app.module.profile.AccountDetailActivity
import id.ixdanex.app.module.profile.NewProfileActivity
import id.ixdanex.app.module.profile.promo.DetailPromoActivity
import id.ixdanex.app.module.profile.subscription.revamp.PacketSubscriptionRevampActivity
import id.ixdanex.app.module.profile.transaction.TransactionStoreActivity
import id.ixdanex.app.module.qualityManagement.RegisterTrainingQualityManagementActivity
import id.ixdanex.app.module.register.new_register.RequestOtpVerificationActivity
import id.ixdanex.app.module.revamp.NewHomeRevampActivity
import id.ixdanex.app.module.welcome.WelcomeActivity
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.shared.IntroPreference

/**
 * Parsing runs once, in init; reassigning link afterwards leaves type, category, slugs and flags
 * as they were, while getLinkDefault and executeActionDeeplink read the new value. Calling
 * parsingLink again resets split0 but not the flags or category, so values from the first parse
 * survive unless a matching branch overwrites them.
 */
class DeeplinkParsing(var link: String) {
    /**
     * isDetailCommodity and isDetailVoucher, together with isRatePlaystore, isRegister and the two
     * shipping flags below, make getTypeDeeplinkWithLogin return -1 whatever the category.
     */
    var isDetailCommodity = false
    var isDetailVoucher = false
    /**
     * Set when the link text contains "kios" anywhere or uses the store authority of the app
     * scheme; for the transaction route it skips reading a transaction slug and opens
     * TransactionStoreActivity instead of AccountDetailActivity.
     */
    var isStore = false
    /**
     * Only true for a "/user/" path that has text after the marker; it is what lets
     * getTypeDeeplinkWithLogin return 8 for user_timeline instead of 0.
     */
    var isDetailUser = false
    /**
     * True only for links in the app scheme; getLinkDefault rewrites the link to an https URL only
     * when this is set.
     */
    var isPrefix = false
    /**
     * Set for the join subdomain, the join authority of the app scheme, or a "/chat/join?" path;
     * when set before setDataParseLink runs it pre-fills join_group with the first path segment as
     * slug.
     */
    var isJoin = false
    var isRegister = false
    var isListDemandShipping = false
    var isDemandShipping = false
    var isRatePlaystore = false
    /**
     * Route class read by executeActionDeeplink: -1 opens the link outside the app, 0 opens it in
     * WebviewActivity, and 1, 2 and 3 open native screens chosen by category. setDataParseLink
     * leaves it at 0 when no path rule matches.
     */
    var type = 0
    /**
     * parsingLink always returns an empty string, so this holds "" after construction.
     */
    var linkResult = ""
    var category = ""
    /**
     * Identifier taken from the path, such as a product, store, post or transaction id; its
     * meaning depends on category.
     */
    var slug = ""
    /**
     * Category slug from an "/lf/" listing path, passed as the "category" extra only when not
     * empty.
     */
    var slugCategory = ""
    /**
     * Search text read after "cari=" for the product listing and demand search routes.
     */
    var slugSearch = ""
    /**
     * Parts of the link after splitting on the domain or scheme prefix: index 0 is the text before
     * it (scheme and subdomain), index 1 the path. A single element means the link points at a
     * root page.
     */
    var split0 = ArrayList<String>()
    /**
     * Runs the whole parse at construction, so the fields are ready before any other method is
     * called.
     */
    init {
        linkResult = parsingLink()
    }

    /**
     * Maps category to a numeric code used by executeActionDeeplink when typeActivity is 2: code 0
     * means handle the link here, any other value means forward the raw link to
     * NewHomeRevampActivity. For example "/post/5" gives category timeline_detail and code 27, so
     * it is forwarded, while "/s/toko" gives category store, which is not listed, so it returns 0
     * and DetailStoreNewActivity opens here.
     */
    fun getTypeDeeplinkWithLogin(): Int{
        var typeReturn = when (category) {
            "harvest" -> 1
            "kuesioner" -> 2
            "recommendation-group" -> 3
            "inbox" -> 4
            "top-kios" -> 5
            "subscriptions" -> 6
            "upgrade-document" -> 7
            "user_timeline" -> if(isDetailUser) 8 else 0
            "chat_social" -> 9
            "chat_marketplace" -> 10
            "referral" -> 11
            "tutorial-rekber" -> 12
            "rekber" -> 13
            "promotion" -> 14
            "escrow_transaction_friend" -> 15
            "affiliate" -> 16
            "tutorial_transaction" -> 17
            "tutorial_pengiriman" -> 18
            "form_shipping" -> 19
            "history_shipping" -> 20
            "funding_upload" -> 21
            "rekor_muri_kopi" -> 22
            "create-demand" -> 23
            "quality-detail" -> 24
            "checkout_quality" -> 25
            "transaction" -> 26
            "timeline_detail" -> 27
            "funding_detail" -> 28
            "forum_detail" -> 29
            "timeline" -> 30
            "forum" -> 31
            "hari_kopi_nasional" -> 32
            "payment_waiting", "payment_detail" -> 33
            "detail-demand" -> 34
            "chat_group" -> 35
            "join_group" -> 36
            "profile_page" -> 37
            "demand_shipping_detail" -> 38
            "demand_shipping_user" -> 39
            "create_demand_shipping" -> 40
            "onboarding_invoice" -> 41
            "list_invoice" -> 42
            "create_invoice" -> 43
            "preview_invoice" -> 44
            "my-referral" -> 45
            "rekomendasi" -> 46
            "demand-user" -> 47
            else -> 0
        }
        // These flags override the table, so a voucher or shipping link returns -1 even though its
        // category might otherwise map to 0; -1 is non-zero, so such links are still forwarded.
        if(isRatePlaystore || isRegister || isDetailCommodity || isDetailVoucher || isDemandShipping || isListDemandShipping){
            typeReturn = -1
        }
        return typeReturn
    }

    /**
     * Builds the web form of the link: links in the app scheme get their scheme and authority
     * replaced by the matching https host, while web links pass through unchanged. The query
     * string is kept because it works from link, not from the trimmed copy parsingLink splits.
     */
    fun getLinkDefault(): String{
        var linkDeeplink = link
        // The first of social, market, join or store found anywhere in the link picks the host, so
        // a path containing one of these words can steer the branch even when the authority is
        // something else.
        if(isPrefix){
            if(link!!.contains("social")){
                linkDeeplink = link!!.replace("agrohub://social", "https://social.agrohub.example")
            } else if(link!!.contains("market")){
                linkDeeplink = link!!.replace("agrohub://market", "https://agrohub.example")
            } else if(link!!.contains("join")){
                linkDeeplink = link!!.replace("agrohub://join", "https://social.agrohub.example/chat/join")
            } else if(link!!.contains("store")){
                linkDeeplink = link!!.replace("agrohub://store", "https://kios.agrohub.example")
            }else {
                // Generic case: only the scheme and one slash are replaced, so an authority such
                // as promo becomes the first path segment, as in "/promo/x" under the main host.
                linkDeeplink = link!!.replace("agrohub:/", "https://agrohub.example")
            }
        }
        // Outside production, invoice preview links are sent to the development host: a social
        // subdomain becomes dev, otherwise dev is placed in front of the domain.
        if(!Constants.IS_PRODUCTION){
            if(linkDeeplink.contains("/invoice/preview/")){
                if(linkDeeplink.contains("social.")){
                    linkDeeplink = linkDeeplink.replace("social.", "dev.")
                } else if(linkDeeplink.contains("agrohub.example")){
                    linkDeeplink = linkDeeplink.replace("agrohub.example", "dev.agrohub.example")
                }
            }
        }
        return linkDeeplink
    }
    /**
     * Prepares split0 from link and then calls setDataParseLink; the string it returns is always
     * empty. It also sets isPrefix, isStore and isJoin, which setDataParseLink and getLinkDefault
     * depend on, so it has to run before either is used.
     */
    fun parsingLink(): String  {

        //Get LINK
        var linkDeeplink = link
        // Query strings are dropped unless the link matches one of the listed patterns whose
        // parameters carry the route data, such as chat buyer or seller ids, "cari=" searches,
        // product_type_id, "/lf/" listings, quality search, affiliate codes and join tokens.
        if (link!!.contains("?")) {
            if (link!!.contains("/chat/join")) {
                linkDeeplink = link!!
            } else if (link!!.contains("/chat?seller")) {
                linkDeeplink = link!!
            } else if (link!!.contains("/chat?buyer")) {
                linkDeeplink = link!!
            } else if (link!!.contains("lf?cari=")) {
                linkDeeplink = link!!
            } else if (link!!.contains("lf?product_type_id=")) {
                linkDeeplink = link!!
            } else if (link!!.contains("lf/")) {
                linkDeeplink = link!!
            } else if (link!!.contains("quality?search=")) {
                linkDeeplink = link!!
            } else if (link!!.contains("?affiliate_code=")) {
                linkDeeplink = link!!
            } else if (link!!.contains("?ac=")) {
                linkDeeplink = link!!
            } else if (link!!.contains("demand?cari=")) {
                linkDeeplink = link!!
            } else{
                // Keeps only the text before the first "?", so "/s/toko?ref=x" becomes "/s/toko".
                linkDeeplink = link!!.split("?")[0]
            }
        }

        //SPLIT LINK
        split0 = ArrayList<String>()
        if (linkDeeplink.contains("http") || linkDeeplink.contains("agrohub.example")) {
            val split1 = linkDeeplink.split("agrohub.example")
            // Checked on the whole link, so "kios" in the path also marks the link as a store
            // link.
            if(linkDeeplink.contains("kios")){
                isStore = true
            } else if (linkDeeplink.contains("join.agrohub.example")){
                isJoin = true
            }
            Log.e("OkDataSplit", linkDeeplink)
            if (split1.size > 1) {
                Log.e("OkDataSplit0", split1.size.toString())
                if (split1[1] != "/" && split1[1] != "") {
                    split0.addAll(split1)
                } else {
                    split0.add(split1[0])
                }
            } else {
                Log.e("OkDataSplit1", split1.size.toString())
                split0.addAll(split1)
            }
        } else if (linkDeeplink.contains("agrohub://")) {
            // For the app scheme the split point includes the authority, so the scheme with
            // authority social and path "/post/5" splits into an empty head and "/post/5".
            isPrefix = true
            // As in getLinkDefault, the first of social, market, join or store found anywhere in
            // the link picks the branch.
            if (linkDeeplink!!.contains("social")) {
                val split1 = linkDeeplink!!.split("agrohub://social")
                if (split1.size > 1) {
                    if (split1[1] != "/" && split1[1] != "") {
                        split0.addAll(split1)
                    } else {
                        split0.add(split1[0])
                    }
                } else {
                    split0.addAll(split1)
                }
            } else if (linkDeeplink!!.contains("market")) {
                val split1 = linkDeeplink!!.split("agrohub://market")
                if (split1.size > 1) {
                    if (split1[1] != "/" && split1[1] != "") {
                        split0.addAll(split1)
                    } else {
                        split0.add(split1[0])
                    }
                } else {
                    split0.addAll(split1)
                }
            } else if (linkDeeplink!!.contains("join")) {
                val split1 = linkDeeplink!!.split("agrohub://join")
                isJoin = true
                if (split1.size > 1) {
                    if (split1[1] != "/" && split1[1] != "") {
                        split0.addAll(split1)
                    } else {
                        split0.add(split1[0])
                    }
                } else {
                    split0.addAll(split1)
                }
            } else if (linkDeeplink!!.contains("store")) {
                // Unlike the other authorities, store links are not collapsed when the path is
                // empty or "/", so a bare store link keeps two parts.
                val split1 = linkDeeplink!!.split("agrohub://store")
                split0.addAll(split1)
                isStore = true
            } else {
                // Splitting on the scheme and a single slash leaves the authority in the path, so
                // an authority such as promo with path "/x" yields "/promo/x" in split0[1].
                val split1 = linkDeeplink!!.split("agrohub:/")
                split0.addAll(split1)
            }
        }
        Log.e("OkDeeplink", "parsingLink")
        // Runs after isPrefix, isStore and isJoin are set, because the routing below and
        // getLinkDefault read them.
        setDataParseLink()
        return ""
    }

    /**
     * Accepts the app scheme in any letter case, or any link whose host is the site domain or one
     * of its subdomains.
     */
    private fun isAgrohubLink(source: String): Boolean {
        val uri = Uri.parse(source)
        if ("agrohub".equals(uri.scheme, ignoreCase = true)) {
            return true
        }
        // A link with no scheme is parsed again with https in front so that its first segment is
        // read as the host.
        val rawHost = if (uri.scheme == null) Uri.parse("https://$source").host else uri.host
        val host = rawHost?.lowercase() ?: return false
        // A host must equal the domain or end with a dot followed by it; a host ending in the
        // domain text without that dot is rejected.
        return host == "agrohub.example" || host.endsWith(".agrohub.example")
    }

    /**
     * Sets type, category, slug fields and flags from split0. Links outside the site and scheme
     * become type -1; a root link becomes type 1 marketplace, or timeline for the social head.
     * Otherwise an if-else chain tests split0[1] for path markers with contains, the first match
     * wins, and each branch falls back to type 0 with empty category when the expected id is
     * missing, which later opens the link in WebviewActivity.
     */
    private fun setDataParseLink(){
        Log.e("OkDeeplinkLink", "setDataParseLink")
        Log.e("OkDeeplinkLink", "0:" +split0.getOrNull(0))
        Log.e("OkDeeplinkLink", "size:" + split0.size)
        Log.e("OkDeeplinkLink", "link:" + link)
        Log.e("OkDeeplinkLink", "getLinkDefault:" + getLinkDefault())
        // Links from other hosts, and links that produced no parts, go to type -1 and are opened
        // outside the app.
        if (isAgrohubLink(link) && split0.isNotEmpty()) {
            // One part means a root page; the head text decides between the marketplace home and
            // the social timeline.
            if (split0.size == 1) {
                type = 1
                category = "marketplace"
                if(split0[0].contains("social")){
                    category = "timeline"
                }
            } else if (split0.size == 1) {
                type = 1
                category = "marketplace"
                if(split0[0].contains("social")){
                    category = "timeline"
                }
            } else {
                // A separate if, not part of the chain: slug is taken from the first path segment,
                // and the chain below can overwrite it. For "/chat/join?token=t" this first gives
                // slug "chat", then the "/chat/join?" branch replaces it with "t".
                if(isJoin) {
                    category = "join_group"
                    type = 2
                    var arrDeeplink = split0[1].split("/")
                    slug = arrDeeplink[1]
                }
                Log.e("OkDeeplinkLink", "1:" +split0[1])
                // Order matters because contains also matches longer paths: "/promotion" must be
                // tested before "/promo", and "/mart" also matches paths that begin with those
                // letters.
                if (split0[1].contains("/mainactivity")) {
                    type = 1
                    category = "new_home"
                } else if (split0[1].contains("/promotion")) {
                    type = 2
                    category = "promotion"
                    Log.e("OkDeeplink", "promotion")
                } else if (split0[1].contains("/promo")) {
                    category = "promo"
                    val splitSlug = split0[1].split("/promo/")
                    if (splitSlug.size > 1) {
                        type = 3
                        slug = splitSlug[1]
                    } else {
                        type = 0
                    }
                }
                else if (split0[1].contains("/mart")) {
                    type = 1
                    category = "marketplace"
                } else if (split0[1].contains("/forum")) {
                    type = 1
                    category = "forum"
                    val detailForum = split0[1].split("/forum/")
                    if (detailForum.size > 1) {
                        if (detailForum[1] == "") {
                            type = 1
                        }else {
                            category = "forum_detail"
                            type = 2
                            slug = detailForum[1]
                        }
                    } else {
                        type = 1
                    }
                } else if (split0[1].contains("/harga-pangan")) {
                    type = 1
                    category = "harga-pangan"
                    val split1 = split0[1].split("/harga-pangan/")

                    if (split1.size > 1) {
                        if (split1[1] == "") {
                            type = 1
                        } else {
                            type = 2
                            slug = split1[1]
                        }
                    } else {
                        type = 1
                    }
                } else if (split0[1].contains("/funding")) {
                    category = "funding"
                    if (split0[1].contains("detail")) {
                        type = 2
                        category = "funding_detail"
                        slug = split0[1].split("/detail/").getOrElse(1) { "" }
                    }else if (split0[1].contains("upload")) {
                        category = "funding_upload"
                        type = 2
                        slug = split0[1].split("/upload/")[1]
                    } else{
                        type = 1
                    }
                } else if (split0[1].contains("/c/")) {
                    category = "category"
                    type = 3
                    val split1 = split0[1].split("/c/")
                    if (split1.size > 1) {
                        var split2 = split1[1].split("/")
                        for (i in 0 until split2.size) {
                            Log.e("OkDataDeeeplink", i.toString() + ":" + split2[i])
                        }
                        if (split2.size > 1) {
                            slug = split2[1]
                        } else {
                            slug = split1[1]
                        }
                    } else {
                        type = 0
                        category = ""
                    }
                } else if (split0[1].contains("/d/")) {
                    category = "product"
                    type = 2
                    val split1 = split0[1].split("/d/")
                    if (split1.size > 1) {
                        var split2 = split1[1].split("/")
                        if (split2.size > 1) {
                            slug = split2[1]
                        } else {
                            type = 0
                            category = ""
                        }
                    } else {
                        type = 0
                        category = ""
                    }
                } else if (split0[1].contains("/lf")) {
                    var isDataCategory = false
                    var isDataSearch = false
                    var isDataType = false
                    Log.e("OkCheck", split0[1])

                    if (split0[1].contains("/lf/")) {
                        var split1 = split0[1].split("lf")
                        if (split1.size > 1) {
                            isDataCategory = true
                            var split2 = split1[1].split("?")
                            if (split2.size > 1) {
                                var split3 = split2[0].split("/")
                                if (split3.size > 1) {
                                    slugCategory = split3[1]
                                } else {
                                    slugCategory = split1[1];
                                }
                            } else {
                                var split3 = split1[1].split("/")
                                if (split3.size > 1) {
                                    slugCategory = split3[1]
                                } else {
                                    slugCategory = split1[1]
                                }
                            }
                        }
                    }
                    // Parameters are cut only at "&&"; with a single "&" the rest of the query
                    // stays in slugSearch.
                    if (split0[1].contains("cari")) {
                        isDataSearch = true;
                        var split1 = split0[1].split("cari=")
                        if (split1.size > 1) {
                            var split2 = split1[1].split("&&")
                            if (split2.size > 1) {
                                slugSearch = split2[0]
                            } else {
                                slugSearch = split1[1]
                            }
                        }
                    }

                    // Only the exact text product_type_id=2 selects the wholesale listing; it
                    // takes precedence over a category or search, since the grosir branch below is
                    // chosen whenever it is found.
                    if (split0[1].contains("product_type_id=2")) {
                        isDataType = true;
                    }
                    // With no category, search or type found, every field is cleared so the link
                    // opens in WebviewActivity.
                    if (isDataCategory == false && isDataSearch == false && isDataType == false) {
                        type = 0
                        category = ""

                        slug = ""
                        slugCategory = ""
                        slugSearch = ""
                    } else {
                        if (isDataType) {
                            type = 3
                            category = "grosir"
                        } else {
                            type = 3
                            category = "search-product"
                        }
                    }
                } else if (split0[1].contains("/s/")) {
                    category = "store"
                    type = 2
                    val split1 = split0[1].split("/s/")
                    if (split1.size > 1) {
                        slug = split1[1]
                    } else {
                        type = 0
                        category = ""
                    }
                } else if (split0[1].contains("/post/")) {
                    category = "timeline_detail"
                    type = 2
                    val split1 = split0[1].split("/post/")
                    if (split1.size > 1) {
                        slug = split1[1]
                    } else {
                        type = 0
                        category = ""
                    }
                } else if (split0[1].contains("/photo/")) {
                    category = "timeline_detail"
                    type = 2
                    val split1 = split0[1].split("/photo/")
                    if (split1.size > 1) {
                        slug = split1[1]
                    } else {
                        type = 0
                        category = ""
                    }
                } else if (split0[1].contains("/user/")) {
                    category = "user_timeline"
                    type = 2
                    isDetailUser = true
                    val split1 = split0[1].split("/user/")
                    if (split1.size > 1) {
                        slug = split1[1]
                    } else {
                        isDetailUser = false
                        type = 0
                        category = ""
                    }
                } else if (split0[1].contains("/payment/")) {
                    if (split0[1].contains("/status/")) {
                        category = "payment_detail";
                        type = 2
                        val split1 = split0[1].split("/status/")
                        if (split1.size > 1) {
                            if (split1[1].contains("?")) {
                                slug = split1[1].split("?")[0]
                            } else {
                                slug = split1[1]
                            }
                        } else {
                            type = 0
                            category = ""
                        }
                    } else if (split0[1].contains("/waiting")) {
                        category = "payment_waiting"
                        type = 2
                    } else {
                        type = 0
                        category = ""
                    }
                } else if (split0[1].contains("/harvest")) {
                    type = 2
                    category = "harvest"
                }else if (split0[1].contains("/referral")) {
                    type = 2
                    category = "referral"
                }else if (split0[1].contains("/my-referral")) {
                    type = 2
                    category = "my-referral"
                } else if (split0[1].contains("/rekomendasi")) {
                    type = 2
                    category = "rekomendasi"
                } else if (split0[1].contains("/tutorial-rekber")) {
                    type = 2
                    category = "tutorial-rekber"
                } else if (split0[1].contains("/kuesioner")) {
                    type = 2
                    category = "kuesioner"
                } else if (split0[1].contains("/rekor-muri-kopi")) {
                    type = 2
                    category = "rekor_muri_kopi"
                } else if (split0[1].contains("/hari-kopi-nasional")) {
                    type = 2
                    category = "hari_kopi_nasional"
                } else if (split0[1].contains("/recommendation-group")) {
                    type = 2
                    category = "recommendation-group"
                } else if (split0[1].contains("/inbox")) {
                    type = 2
                    category = "inbox"
                } else if (split0[1].contains("/chat/join?")) {
                    category = "join_group";
                    type = 2
                    slug = split0[1].split("/chat/join?token=").getOrElse(1) { "" }
                    isJoin = true
                } else if (split0[1].contains("/chat/group")) {
                    category = "chat_group";
                    type = 2
                } else if (split0[1].contains("/chat?buyer=")) {
                    Log.e("OkSplitBuy", split0[1])
                    type = 2
                    category = "chat_marketplace";
                    val splitSlug = split0[1].split("/chat?buyer=")
                    if (splitSlug.size > 1) {
                        type = 2
                        slug = splitSlug[1]
                    }
                } else if (split0[1].contains("/chat?seller=")) {
                    Log.e("OkSplitSell", split0[1])
                    type = 2
                    category = "chat_marketplace";
                    val splitSlug = split0[1].split("/chat?seller=")
                    if (splitSlug.size > 1) {
                        type = 2
                        slug = splitSlug[1]
                    }
                } else if (split0[1].contains("/playstore")) {
                    Log.e("OkDeeplink", "parsingDeeplink")
                    type = 2
                    category = "playstore"
                    isRatePlaystore = true
                }else if (split0[1].contains("/transaksi")) {
                    type = 2
                    category = "escrow_transaction_friend"
                } else if (split0[1].contains("/transaction")) {
                    type = 2
                    category = "transaction"
                    if(!isStore){
                        val splitTransaction = split0[1].split("/transaction/")
                        if (splitTransaction.size > 1) {
                            if (splitTransaction[1] == "") {
                                type = 2
                                category = "transaction"
                            }else{
                                type = 2
                                category = "transaction"
                                slug = splitTransaction[1]
                            }
                        } else {
                            type = 2
                            category = "transaction"
                        }
                    }
                } else if (split0[1].contains("/demand")) {
                    type = 3
                    category = "demand"
                    if(split0[1].contains("/create")){
                        category = "create-demand"
                    } else if(split0[1].contains("/detail")){
                        category = "detail-demand"
                        slug = split0[1].split("/detail/").getOrElse(1) { "" }
                    }
                    else if(split0[1].contains("/user")){
                        category = "demand-user"
                    }
                    else if (split0[1].contains("cari")) {
                        category = "search-demand"
                        var split1 = split0[1].split("cari=")
                        if (split1.size > 1) {
                            var split2 = split1[1].split("&&")
                            if (split2.size > 1) {
                                slugSearch = split2[0]
                            } else {
                                slugSearch = split1[1]
                            }
                        }
                    }
                } else if (split0[1].contains("/quality")) {
                    type = 3
                    category = "quality"
                    if(split0[1].contains("/detail/")){
                        type = 3
                        category = "quality-detail"
                        val splitQuality = split0[1].split("/detail/")
                        if (splitQuality.size > 1) {
                            type = 3
                            slug = splitQuality[1]
                        }
                    }
                    if(split0[1].contains("?search=")){
                        val splitSearch = split0[1].split("?search=")
                        if (splitSearch.size > 1) {
                            type = 3
                            slug = splitSearch[1]
                        }
                    }
                } else if (split0[1].contains("/logistic")) {
                    type = 3
                    category = "history_shipping"
                    if(split0[1].contains("/detail/")){
                        type = 3
                        category = "logistic-detail"
                        val splitLogistic = split0[1].split("/detail/")
                        if (splitLogistic.size > 1) {
                            type = 3
                            slug = splitLogistic[1]
                        }
                    }
                } else if (split0[1].contains("/checkout-quality")) {
                    type = 3
                    category = "quality"
                    if(split0[1].contains("/checkout-quality/")){
                        type = 3
                        category = "quality"
                        val splitQualityCheckout = split0[1].split("/checkout-quality/")
                        if (splitQualityCheckout.size > 1) {
                            category = "checkout_quality"
                            type = 3
                            slug = splitQualityCheckout[1]
                        }
                    }
                }  else if (split0[1].contains("/top-kios")) {
                    type = 2
                    category = "top-kios"
                } else if (split0[1].contains("/upgrade/document")) {
                    type = 2
                    category = "upgrade-document"
                } else if (split0[1].contains("/subscriptions")) {
                    type = 2
                    category = "subscriptions"
                } else if (split0[1].contains("/directory")) {
                    type = 2
                    category = "directory"
                } else if (split0[1].contains("/rekber")) {
                    type = 2
                    category = "rekber"
                } else if (split0[1].contains("/affiliate")) {
                    type = 2
                    category = "affiliate"
                } else if (split0[1].contains("/tutorial-transaksi")) {
                    type = 2
                    category = "tutorial_transaction"
                } else if (split0[1].contains("/tutorial-pengiriman")) {
                    type = 2
                    category = "tutorial_pengiriman"
                } else if (split0[1].contains("/form-pengiriman")) {
                    type = 2
                    category = "form_shipping"
                }  else if (split0[1].contains("/pengiriman")) {
                    type = 2
                    category = "demand_shipping"
                    isDemandShipping = true
                    val splitDemandShipping = split0[1].split("/detail/")
                    if (splitDemandShipping.size > 1) {
                        isDemandShipping = false
                        type = 3
                        category = "demand_shipping_detail"
                        slug = splitDemandShipping[1]
                    }
                    val splitDemandUser = split0[1].split("/user")
                    if (splitDemandUser.size > 1) {
                        isDemandShipping = false
                        type = 3
                        category = "demand_shipping_user"
                        slug = splitDemandUser[1]
                    }
                } else if (split0[1].contains("/list-pengiriman")) {
                    type = 2
                    category = "list_demand_shipping"
                    isListDemandShipping = true
                } else if (split0[1].contains("/create-pengiriman")) {
                    type = 3
                    category = "create_demand_shipping"
                } else if (split0[1].contains("/register")) {
                    type = 2
                    category = "register"
                    isRegister = true
                } else if (split0[1].contains("/profilepage")) {
                    type = 2
                    category = "profile_page"
                } else if (split0[1].contains("/voucher")) {
                    type = 2
                    category = "detail-voucher"
                    isDetailVoucher = true
                    val splitDetailVoucher = split0[1].split("/voucher/")
                    if (splitDetailVoucher.size > 1) {
                        slug = splitDetailVoucher[1]
                    }
                } else if (split0[1].contains("/detail-commodity")) {
                    type = 2
                    category = "detail_commodity"
                    isDetailCommodity = true
                    val splitDetailCommodity = split0[1].split("/detail-commodity/")
                    if (splitDetailCommodity.size > 1) {
                        slug = splitDetailCommodity[1]
                    }
                } else if (split0[1].contains("/on-board-invoice")) {
                    type = 2
                    category = "onboarding_invoice"
                } else if (split0[1].contains("/invoice")) {
                    type = 2
                    category = "list_invoice"
                    if(split0[1].contains("/preview/")){
                        val splitDetailInvoice = split0[1].split("/preview/")
                        if (splitDetailInvoice.size > 1) {
                            slug = splitDetailInvoice[1]
                        }
                        type = 2
                        category = "preview_invoice"
                    }

                } else if (split0[1].contains("/create-invoice")) {
                    type = 2
                    category = "create_invoice"
                    Log.e("OkDeepLink",category)
                }else if (split0[1].contains("/login")) {
                    type = 1
                    category = "login"
                    Log.e("OkDeepLink",category)
                } else if (split0[1].contains("/register")) {
                    type = 1
                    category = "register"
                    Log.e("OkDeepLink", "login")
                } else if (split0[1].contains("/chat")) {
                    if(split0[0].contains("social")){
                        type = 2
                        category = "chat_social";
                    } else{
                        type = 2
                        category = "chat_marketplace";
                    }
                }

            }
        } else {
            // Marks links outside the site and scheme for opening in an external app.
            type = -1
        }
    }
    /**
     * Routes the parsed link: type picks the branch and, for types 0 to 3, typeActivity picks
     * between handling here (0) and forwarding (2); other typeActivity values start nothing. When
     * isFinish is false the calling activity stays open, except on the -1 branch, which finishes
     * it after a successful start.
     */
    fun executeActionDeeplink(activity: BaseActivity, typeActivity: Int = 0, isFinish: Boolean = true){
        val link = link
        var linkDefault = getLinkDefault()
        Log.e("OkDeeplinkLink", "link:" + link)
        Log.e("OkDeeplinkLink", "category:" + category)
        Log.e("OkDeeplinkLink", "getTypeDeeplinkWithLogin():" + getTypeDeeplinkWithLogin())
        Log.e("OkDeeplinkLink", "type:" + type)

        Log.e("OkDeeplinkLink", "typeActivity:" + typeActivity)
        // Each branch consults checkIntroPreference first; when it returns 0 the welcome screen
        // has already been started with the link and nothing else runs.
        when(type){
            -1 -> {
                // Opens the web form of the link with ACTION_VIEW, ignoring typeActivity and
                // isFinish.
                if(checkIntroPreference(activity, link, isFinish) != 0){
                    try{
                        var urlIntent = Intent(Intent.ACTION_VIEW, Uri.parse(linkDefault))
                        activity.startActivity(urlIntent)
                        activity.finish()
                    } catch (e: ActivityNotFoundException) {
                        var uri = Uri.parse(linkDefault)
                        if (!linkDefault!!.startsWith("http://") && !linkDefault!!.startsWith("https://")){
                            uri = Uri.parse("http://$linkDefault");
                        }
                        try{
                            var urlIntent2 = Intent(Intent.ACTION_VIEW, uri)
                            activity.startActivity(urlIntent2)
                            activity.finish()
                        } catch (e2: Exception) {
                            Toast.makeText(activity, "Gagal memuat aplikasi", Toast.LENGTH_SHORT).show()
                            Handler().postDelayed({
                                activity.finish()
                            }, 1000)
                        }
                    }
                    catch (e: Exception) {
                        Toast.makeText(activity, "Gagal memuat aplikasi", Toast.LENGTH_SHORT).show()
                        Handler().postDelayed({
                            activity.finish()
                        }, 1000)
                    }
                }
            }
            // Top-level screens: categories not listed start nothing but the activity is still
            // finished when isFinish is set.
            1 -> {
                when(typeActivity){
                    0 -> {
                        if(checkIntroPreference(activity, link, isFinish) != 0){
                            when(category) {
                                "marketplace" -> {
                                    val intent = Intent(activity, NewHomeRevampActivity::class.java)
                                    intent.putExtra("page",1)
                                    activity.startActivity(intent)
                                }
                                "profile" -> activity.startActivity(Intent(activity, NewProfileActivity::class.java))
                                "new_home" -> {

                                    val intent = Intent(activity, NewHomeRevampActivity::class.java)
                                    // Reads the original link, not the trimmed split, because the
                                    // embedded route lives in the query string that parsingLink
                                    // dropped.
                                    var deeplinkAppsFlyer = getDeeplinkAppsFlyer(link!!)
                                    if(deeplinkAppsFlyer != null){
                                        intent.putExtra("deeplink", deeplinkAppsFlyer)
                                    }
                                    // Clears the task so the home screen becomes the only screen
                                    // in the back stack.
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                    activity.startActivity(intent)
                                }
                                "login" -> {
                                    // checkLogin opens the home screen itself when a token exists,
                                    // so the login or registration screen is opened only for users
                                    // who are logged out.
                                    if(!checkLogin(activity)){
                                        activity.startActivity(Intent(activity, LoginActivity::class.java))
                                    }
                                }
                                "register" -> {
                                    if(!checkLogin(activity)){
                                        activity.startActivity(Intent(activity, RequestOtpVerificationActivity::class.java))
                                    }
                                }
                                "funding" -> activity.startActivity(Intent(activity, NewFundingActivity::class.java))
                                "harga-pangan" -> activity.startActivity(Intent(activity, NewFoodPriceActivity::class.java))
                            }
                            if(isFinish){
                                activity.finish()
                            }
                        }
                    }
                    // Code 0 from getTypeDeeplinkWithLogin re-enters this method with typeActivity
                    // 0 to open the screen here; any other code, -1 included, forwards the raw
                    // link to NewHomeRevampActivity in the "deeplink" extra.
                    2 -> {
                        if(getTypeDeeplinkWithLogin() == 0){
                            executeActionDeeplink(activity, 0, isFinish)
                        } else {
                            if(checkIntroPreference(activity, link, isFinish) != 0){
                                val intent = Intent(activity, NewHomeRevampActivity::class.java)
                                intent.putExtra("deeplink",link)
                                activity.startActivity(intent)
                                if(isFinish){
                                    activity.finish()
                                }
                            }
                        }
                    }
                }
            }
            2 -> {
                when(typeActivity){
                    0 -> {
                        if(checkIntroPreference(activity, link, isFinish) != 0){
                            // Only these detail categories open here; other type 2 categories,
                            // such as timeline_detail, start nothing on this path.
                            when(category){
                                "product" -> {
                                    val intent = Intent(activity, DetailProductActivity::class.java)
                                    intent.putExtra("slug",slug)
                                    activity.startActivity(intent)
                                }
                                "store" -> {
                                    val intent = Intent(activity, DetailStoreNewActivity::class.java)
                                    intent.putExtra("slug",slug)
                                    activity.startActivity(intent)
                                }
                                "transaction" ->{
                                    // Store transaction links ignore slug and open the store list
                                    // at tab 0; others pass slug as transactionId.
                                    if(isStore){
                                        val intent = Intent(activity, TransactionStoreActivity::class.java)
                                        intent.putExtra("type",0)
                                        activity.startActivity(intent)
                                    } else{
                                        val intent = Intent(activity, AccountDetailActivity::class.java)
                                        intent.putExtra("page",0)
                                        intent.putExtra("transactionId", slug)
                                        activity.startActivity(intent)
                                    }
                                }
                                "directory" -> {
                                    val intent = Intent(activity, NewDirectoryActivity::class.java)
                                    intent.putExtra("deeplink", link)
                                    activity.startActivity(intent)
                                }
                                "harga-pangan" -> {
                                    activity.startActivity(Intent(activity, NewFoodPriceActivity::class.java))
                                }
                                "subscriptions" -> {
                                    activity.startActivity(Intent(activity, PacketSubscriptionRevampActivity::class.java))
                                }
                            }
                            if(isFinish){
                                activity.finish()
                            }
                        }
                    }
                    2 -> {
                        if(getTypeDeeplinkWithLogin() == 0){
                            executeActionDeeplink(activity, 0, isFinish)
                        } else {
                            if(checkIntroPreference(activity, link, isFinish) != 0){
                                val intent = Intent(activity, NewHomeRevampActivity::class.java)
                                intent.putExtra("deeplink",link)
                                activity.startActivity(intent)
                                if(isFinish){
                                    activity.finish()
                                }
                            }
                        }
                    }
                }
            }
            3 -> {
                when(typeActivity){
                    0 -> {
                        if(checkIntroPreference(activity, link, isFinish) != 0){
                            // Listing screens that take the search, category or slug parsed above.
                            when (category) {
                                "category" -> {
                                    val intent = Intent(activity, MarketplaceProductActivity::class.java)
                                    intent.putExtra("slug",slug)
                                    activity.startActivity(intent)
                                }
                                "search-product" -> {
                                    val intent = Intent(activity, MarketplaceSearchResultActivity::class.java)
                                    intent.putExtra("search",slugSearch)
                                    // Extras are added only when the matching field is not empty,
                                    // so a missing category reaches the screen as an absent extra.
                                    if(slugCategory != ""){
                                        intent.putExtra("category",slugCategory)
                                    }
                                    activity.startActivity(intent)
                                }
                                "grosir" -> {
                                    val intent = Intent(activity, MarketplaceProductGrosirActivity::class.java)
                                    if(slugSearch != ""){
                                        intent.putExtra("search",slugSearch)
                                    }
                                    if(slugCategory != ""){
                                        intent.putExtra("category",slugCategory)
                                    }
                                    activity.startActivity(intent)
                                }
                                "demand" -> {
                                    activity.startActivity(Intent(activity, NewDemandRevActivity::class.java))
                                }
                                "search-demand" -> {
                                    val intent = Intent(activity, NewDemandRevActivity::class.java)
                                    intent.putExtra("search",slugSearch)
                                    activity.startActivity(intent)
                                }
                                "quality" -> {
                                    val intent = Intent(activity, TrainingActivity::class.java)
                                    intent.putExtra("search",slug)
                                    activity.startActivity(intent)
                                }
                                "promo" -> {
                                    val intent = Intent(activity, DetailPromoActivity::class.java)
                                    intent.putExtra("slug",slug)
                                    activity.startActivity(intent)
                                }
                                "checkout_quality" -> {
                                    val intent = Intent(activity, RegisterTrainingQualityManagementActivity::class.java).putExtra("slug", slug)
                                    activity.startActivity(intent)
                                }
                            }
                            if(isFinish){
                                activity.finish()
                            }
                        }
                    }
                    2 -> {
                        if(getTypeDeeplinkWithLogin() == 0){
                            executeActionDeeplink(activity, 0, isFinish)
                        } else {
                            if(checkIntroPreference(activity, link, isFinish) != 0){
                                val intent = Intent(activity, NewHomeRevampActivity::class.java)
                                intent.putExtra("deeplink",link)
                                activity.startActivity(intent)
                                if(isFinish){
                                    activity.finish()
                                }
                            }
                        }
                    }
                }
            }
            // Unmatched or incomplete links open their web form in WebviewActivity, with the same
            // text as title and URL.
            0 -> {
                if(checkIntroPreference(activity, link, isFinish) != 0){
                    when(typeActivity){
                        0 -> {
                            val intent = Intent(activity, WebviewActivity::class.java)
                            intent.putExtra("title",linkDefault)
                            intent.putExtra("url",linkDefault)
                            activity.startActivity(intent)
                            if(isFinish){
                                activity.finish()
                            }
                        }
                        // With typeActivity 2 the WebView opens over the caller, which is never
                        // finished here.
                        2 -> {
                            val intent = Intent(activity, WebviewActivity::class.java)
                            intent.putExtra("title",linkDefault)
                            intent.putExtra("url",linkDefault)
                            activity.startActivity(intent)
                        }
                    }
                }
            }
        }

    }

    /**
     * Reads the intro status; 0 starts WelcomeActivity with the link in the "deeplink" extra and
     * optionally finishes the caller. Callers treat any non-zero value as permission to continue
     * routing.
     */
    fun checkIntroPreference(activity: BaseActivity, deeplink: String? = null, isFinish: Boolean = true): Int {
        val statusIntro = IntroPreference(activity).statusIntro
        Log.e("OkCheck",statusIntro.toString())
        if(statusIntro == 0) {
            val intent = Intent(activity, WelcomeActivity::class.java)
            intent.putExtra("deeplink",deeplink)
            activity.startActivity(intent)
            if(isFinish){
                activity.finish()
            }
        }
        return statusIntro
    }

    /**
     * A user counts as logged in only when the stored token object and its data are non-null and
     * the data is not empty; in that case this also starts NewHomeRevampActivity before returning
     * true.
     */
    fun checkLogin(activity: BaseActivity): Boolean {
        val token = IxdanexApplication.getInstance(activity).token
        val isLogin = token != null && token.data != null && token.data != ""
        if(isLogin){
            activity.startActivity(Intent(activity, NewHomeRevampActivity::class.java))
        }
        return isLogin
    }

    /**
     * Returns the decoded value of deep_link_value only when the source also contains
     * af_deeplink=true. The value runs from the first "deep_link_value=" up to the next "&", so
     * "?af_deeplink=true&deep_link_value=a%2Fb&c=1" gives "a/b"; without both markers it returns
     * null and no extra is added.
     */
    fun getDeeplinkAppsFlyer(source: String): String? {
        var linkDeeplink: String? = null
        if(source.contains("af_deeplink=true") && source.contains("deep_link_value=")){
            val splitLink = source.split("deep_link_value=")
            if(splitLink.size > 1){
                val splitDeeplink = splitLink[1].split("&")
                Log.e("OkDeeplinkLink", "linkBefore:" + splitDeeplink[0])
                linkDeeplink = Uri.decode(splitDeeplink[0])
                Log.e("OkDeeplinkLink", "linkAfter:" + linkDeeplink)
            }
        }
        return linkDeeplink
    }
}
