/*
 * Declares realmGet$/realmSet$ accessor pairs for eight fields of a commodity user record; detail
 * and category both hold DetailCommodityUser objects, and child holds a list of CommodityUserChild
 * objects.
 */
package io.realm;

import id.ixdanex.app.model.DetailCommodityUser;
import id.ixdanex.app.model.UserProfile.CommodityUserChild;

public interface id_ixdanex_app_model_CommodityUserRealmProxyInterface {
    /**
     * id is a Long while category_id and commodity_type_id are Integer, so values must be
     * converted when compared across them.
     */
    public Long realmGet$id();
    public Integer realmGet$category_id();
    public DetailCommodityUser realmGet$detail();
    public String realmGet$created_at();
    public String realmGet$updated_at();
    public Integer realmGet$commodity_type_id();
    public DetailCommodityUser realmGet$category();
    public RealmList<CommodityUserChild> realmGet$child();
    public void realmSet$id(Long value);
    public void realmSet$category_id(Integer value);
    public void realmSet$detail(DetailCommodityUser value);
    public void realmSet$created_at(String value);
    public void realmSet$updated_at(String value);
    public void realmSet$commodity_type_id(Integer value);
    public void realmSet$category(DetailCommodityUser value);
    public void realmSet$child(RealmList<CommodityUserChild> value);
}
