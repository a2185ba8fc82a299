/*
 * Declares the same twelve realmGet$/realmSet$ accessor pairs as CategoryDB, field for field and
 * with the same types, for a separate stored category type.
 */
package io.realm;

public interface id_ixdanex_app_model_CategoryInvestmentDBRealmProxyInterface {
    public Integer realmGet$id();
    public String realmGet$name();
    public String realmGet$name_en();
    public String realmGet$color();
    public String realmGet$color_alt();
    public String realmGet$image();
    public String realmGet$image_alt();
    public Integer realmGet$parent_id();
    public String realmGet$slug();
    /**
     * category_type_id is a nullable Integer, like each numeric field in this interface.
     */
    public Integer realmGet$category_type_id();
    /**
     * created_at and updated_at are kept as Strings, so any date handling happens outside these
     * accessors.
     */
    public String realmGet$created_at();
    public String realmGet$updated_at();
    public void realmSet$id(Integer value);
    public void realmSet$name(String value);
    public void realmSet$name_en(String value);
    public void realmSet$color(String value);
    public void realmSet$color_alt(String value);
    public void realmSet$image(String value);
    public void realmSet$image_alt(String value);
    public void realmSet$parent_id(Integer value);
    public void realmSet$slug(String value);
    public void realmSet$category_type_id(Integer value);
    public void realmSet$created_at(String value);
    public void realmSet$updated_at(String value);
}
