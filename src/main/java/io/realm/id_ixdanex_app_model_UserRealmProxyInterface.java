/*
 * Declares a getter and setter pair for each field Realm stores on a user record, named realmGet$
 * or realmSet$ followed by the field name. Realm sends the model's field reads and writes through
 * these methods, so a managed object reads and writes the database while an unmanaged one keeps
 * plain values. Plain values, single linked objects and lists of linked objects all follow the
 * same pattern. Each getter's return type matches its setter's parameter.
 */
package io.realm;

import id.ixdanex.app.model.CommodityRole;
import id.ixdanex.app.model.CommodityUser;
import id.ixdanex.app.model.InterestUser;
import id.ixdanex.app.model.PhotoProfile;
import id.ixdanex.app.model.UserAddress;
import id.ixdanex.app.model.UserStats;
import id.ixdanex.app.model.subscription.UserDb.SubscriptionResultDb;

/**
 * Each method name carries the field name after the dollar sign, so renaming or retyping a stored
 * field means changing its pair here to match.
 */
public interface id_ixdanex_app_model_UserRealmProxyInterface {
    /**
     * The id is a primitive long, so it cannot hold null, unlike the boxed Integer fields further
     * down.
     */
    public long realmGet$id();
    public void realmSet$id(long value);
    public String realmGet$about();
    public void realmSet$about(String value);
    public String realmGet$created_at();
    public void realmSet$created_at(String value);
    public String realmGet$birth_date();
    public void realmSet$birth_date(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public String realmGet$email();
    public void realmSet$email(String value);
    public String realmGet$information();
    public void realmSet$information(String value);
    public String realmGet$kgp();
    public void realmSet$kgp(String value);
    public String realmGet$updated_at();
    public void realmSet$updated_at(String value);
    public String realmGet$status();
    public void realmSet$status(String value);
    public String realmGet$reg_token();
    public void realmSet$reg_token(String value);
    public String realmGet$phone();
    public void realmSet$phone(String value);
    public String realmGet$password();
    public void realmSet$password(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$longitude();
    public void realmSet$longitude(String value);
    public String realmGet$latitude();
    public void realmSet$latitude(String value);
    public String realmGet$ktp_photo();
    public void realmSet$ktp_photo(String value);
    /**
     * official is a primitive int and so always has a value, while gender and attach_store below
     * use Integer and can be null.
     */
    public int realmGet$official();
    public void realmSet$official(int value);
    public String realmGet$language();
    public void realmSet$language(String value);
    public String realmGet$language_id();
    public void realmSet$language_id(String value);
    public String realmGet$user_type_id();
    public void realmSet$user_type_id(String value);
    public String realmGet$company_id();
    public void realmSet$company_id(String value);
    public String realmGet$username();
    public void realmSet$username(String value);
    public Integer realmGet$gender();
    public void realmSet$gender(Integer value);
    public Integer realmGet$attach_store();
    public void realmSet$attach_store(Integer value);
    /**
     * The four list accessors use RealmList, Realm's collection type for one-to-many links to
     * other stored objects.
     */
    public RealmList<CommodityUser> realmGet$commodity();
    public void realmSet$commodity(RealmList<CommodityUser> value);
    public RealmList<InterestUser> realmGet$interest();
    public void realmSet$interest(RealmList<InterestUser> value);
    public RealmList<PhotoProfile> realmGet$photos();
    public void realmSet$photos(RealmList<PhotoProfile> value);
    public RealmList<CommodityRole> realmGet$newrole();
    public void realmSet$newrole(RealmList<CommodityRole> value);
    /**
     * friend_count and thread_count are primitive ints, so they cannot be null.
     */
    public int realmGet$friend_count();
    public void realmSet$friend_count(int value);
    public int realmGet$thread_count();
    public void realmSet$thread_count(int value);
    /**
     * stats, address and subscription each link to one related object, and their getters return
     * null when nothing is linked.
     */
    public UserStats realmGet$stats();
    public void realmSet$stats(UserStats value);
    public UserAddress realmGet$address();
    public void realmSet$address(UserAddress value);
    public SubscriptionResultDb realmGet$subscription();
    public void realmSet$subscription(SubscriptionResultDb value);
}
