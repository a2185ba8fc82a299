/*
 * Declares a getter and setter pair, in Realm's realmGet$/realmSet$ naming, for each of six
 * boolean flags of a stored model, whose names mark whether kinds of data already exist locally.
 */
package io.realm;

public interface id_ixdanex_app_model_LocalDbValidationRealmProxyInterface {
    public boolean realmGet$isInterestExist();
    public void realmSet$isInterestExist(boolean value);
    public boolean realmGet$isCommodityExist();
    public void realmSet$isCommodityExist(boolean value);
    public boolean realmGet$isCommodityDetailExist();
    public void realmSet$isCommodityDetailExist(boolean value);
    public boolean realmGet$isRoleExist();
    public void realmSet$isRoleExist(boolean value);
    public boolean realmGet$isNewCommodityExist();
    public void realmSet$isNewCommodityExist(boolean value);
    public boolean realmGet$isNewCommodityDetailExist();
    public void realmSet$isNewCommodityDetailExist(boolean value);
}
