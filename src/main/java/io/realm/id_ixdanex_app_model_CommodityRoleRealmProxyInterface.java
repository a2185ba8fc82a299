/*
 * Declares realmGet$/realmSet$ accessor pairs for seven fields of a commodity role record, which
 * links to one DetailCommodityRole object and holds a list of CommodityUser objects.
 */
package io.realm;

import id.ixdanex.app.model.CommodityUser;
import id.ixdanex.app.model.DetailCommodityRole;

public interface id_ixdanex_app_model_CommodityRoleRealmProxyInterface {
    public Long realmGet$id();
    public Integer realmGet$category_id();
    public DetailCommodityRole realmGet$detail();
    public String realmGet$created_at();
    public String realmGet$updated_at();
    public Integer realmGet$commodity_role_id();
    /**
     * A RealmList of model objects holds links to stored CommodityUser objects rather than
     * embedded copies.
     */
    public RealmList<CommodityUser> realmGet$newcommodity();
    public void realmSet$id(Long value);
    public void realmSet$category_id(Integer value);
    public void realmSet$detail(DetailCommodityRole value);
    public void realmSet$created_at(String value);
    public void realmSet$updated_at(String value);
    public void realmSet$commodity_role_id(Integer value);
    public void realmSet$newcommodity(RealmList<CommodityUser> value);
}
