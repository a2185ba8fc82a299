/*
 * Declares get and set pairs for a subscription result record, which links to other records where
 * the package and transaction interfaces do not: one plan tier, one transaction and a list of
 * packages. Scalar ids and string dates sit beside those links.
 */
package io.realm;

import id.ixdanex.app.model.subscription.UserDb.PlanTierDb;
import id.ixdanex.app.model.subscription.UserDb.SubcriptionTransactionDb;
import id.ixdanex.app.model.subscription.UserDb.SubscriptionPackageDb;

public interface id_ixdanex_app_model_subscription_UserDb_SubscriptionResultDbRealmProxyInterface {
    public String realmGet$expires_at();
    public void realmSet$expires_at(String value);
    public String realmGet$starts_at();
    public void realmSet$starts_at(String value);
    public String realmGet$created_at();
    public void realmSet$created_at(String value);
    public String realmGet$updated_at();
    public void realmSet$updated_at(String value);
    public Long realmGet$id();
    public void realmSet$id(Long value);
    public Long realmGet$plan_tier_id();
    public void realmSet$plan_tier_id(Long value);
    /**
     * The plan tier is held both as the Long id above and as this object link, and nothing in this
     * interface keeps the two in step.
     */
    public PlanTierDb realmGet$plan_tier();
    public void realmSet$plan_tier(PlanTierDb value);
    public Long realmGet$transaction_id();
    public void realmSet$transaction_id(Long value);
    public io.realm.RealmList<SubscriptionPackageDb> realmGet$subscriptions_package();
    public void realmSet$subscriptions_package(io.realm.RealmList<SubscriptionPackageDb> value);
    public SubcriptionTransactionDb realmGet$transaction();
    public void realmSet$transaction(SubcriptionTransactionDb value);
}
