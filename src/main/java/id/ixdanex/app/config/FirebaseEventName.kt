/*
 * Turns search terms, category slugs and links into event name strings. getEventNameFBAds tests a
 * link against path fragments in a fixed order, and the first match wins. For category and search
 * links it passes the extracted text to nameEventCategory or nameEventSearch to build the middle
 * of the name. A link that matches nothing yields an empty string.
 */
package id.ixdanex.app.config

class FirebaseEventName {

    companion object {

        fun nameEventSearch(search: String): String{
            var name_search = search

            // Parts split on "%20" are joined with "-", so "beras%20merah" becomes "beras-merah".
            // A trailing "%20" leaves an empty last part, so "a%20" becomes "a-".
            if(search.contains("%20")){
                var name_planned = ""
                val nameParts = search.split("%20")
                for (i in nameParts.indices) {
                    var name_underscore = "-"
                    if(i==nameParts.size-1){
                        name_underscore = ""
                    }
                    name_planned += nameParts[i] + name_underscore
                }
                name_search = name_planned
            }else if(search=="cabe"){
                name_search = "cabai"
            }

            return name_search
        }

        fun nameEventCategory(category: String): String{
            var name_category = category

            if(category=="bumbu-lada"){
                name_category = "lada"
            }else if(category.contains("ikan-air")){
                val nameParts = category.split("-")
                if(nameParts.size==3){
                    name_category = nameParts[0] + "-" + nameParts[2]
                }
            }else if(category.contains("cumi-gurita-sotong")){
                val nameParts = category.split("-")
                // Only a 4-part slug is shortened to its last part, as in
                // "cumi-gurita-sotong-segar" becoming "segar".
                if(nameParts.size==4){
                    name_category = nameParts[3]
                }
            }else if(category.contains("sayur") || category.contains("buah")){
                var name_planned = ""
                val nameParts = category.split("-")
                // Drops the first segment, so "sayur-daun-bawang" becomes "daun-bawang". A
                // single-segment slug such as "sayur" gives the empty range 1..0 and returns "".
                for (i in 1..nameParts.size-1) {
                    var name_underscore = "-"
                    if(i==nameParts.size-1){
                        name_underscore = ""
                    }
                    name_planned += nameParts[i] + name_underscore
                }
                name_category = name_planned
            }

            return name_category
        }

        fun getEventNameFBAds(link: String): String{
            var hakIklanBarunypa = ""
            // The branches are tested in order, so a link containing both "/forum" and "/c/" gets
            // the forum name.
            if(link.contains("/forum")){
                hakIklanBarunypa = "FBA-Community-Forum"
            }else if(link.contains("/funding")){
                hakIklanBarunypa = "FBA-Funding"
            }else if(link.contains("/harga-pangan")){
                hakIklanBarunypa = "FBA-Harga-Pangan"
            }else if(link.contains("/demand")){
                hakIklanBarunypa = "FBA-Permintaan-buyer"
                if(link.contains("/create")) hakIklanBarunypa = "FBA-Permintaan-seller"
            }else if(link.contains("/c/")){
                var kategori = ""
                val splits = link.split("/c/")
                if (splits.size > 1) {
                    // Uses the text between the first and second "/c/". If that text contains "/",
                    // its second segment is used instead, so ".../c/pangan/sayur-bayam" gives
                    // "bayam" and the name "FBA-Cat-bayam-seller".
                    kategori = splits[1].split("/").let {
                        nameEventCategory(if (it.size > 1) it[1] else splits[1])
                    }
                }
                hakIklanBarunypa = "FBA-Cat-$kategori-seller"
            }else if(link.contains("lf?cari=")){
                var kategori = ""
                // Everything after "lf?cari=", including any later query parameters, goes to
                // nameEventSearch. For example, "lf?cari=beras%20merah" gives
                // "FBA-Cat-beras-merah-buyer".
                val splits = link.split("lf?cari=")
                if (splits.size > 1) {
                    kategori = nameEventSearch(splits[1])
                }
                hakIklanBarunypa = "FBA-Cat-$kategori-buyer"
            }else if(link.contains("lf?product_type_id=2")){
                hakIklanBarunypa = "FBA-Pencarian-b2b"
            }else if(link.contains("/promo/")){
                val splits = link.split("/promo/")
                var kategori = ""
                if(splits.size>1) kategori = splits[1]
                // The five known slugs map to Promo1 through Promo5, while any other slug stays
                // "promo-<slug>", and both get the "FBA-" prefix. So "/promo/potongan" gives
                // "FBA-Promo2", and an empty slug leaves the result as "".
                if(kategori!="") {
                    hakIklanBarunypa = "promo-$kategori"
                    when (kategori) {
                        "doorprize" -> hakIklanBarunypa = "Promo1"
                        "potongan" -> hakIklanBarunypa = "Promo2"
                        "bonus-poin" -> hakIklanBarunypa = "Promo3"
                        "cashback-poin" -> hakIklanBarunypa = "Promo4"
                        "gratis-ongkir" -> hakIklanBarunypa = "Promo5"
                    }
                    hakIklanBarunypa = "FBA-$hakIklanBarunypa"
                }
            }

            return hakIklanBarunypa
        }
    }
}
