/*
 * Maps the SubscriptionResultDb model onto one row of a Realm table that has seven nullable scalar
 * columns, two single links and one link list. The nested column-info class looks up the column
 * keys from the live schema. The accessors read and write the row through the shared ProxyState,
 * and they take a separate default-value path while a new object is still being built. Static
 * helpers turn JSON objects or streams into managed rows, copy an unmanaged object graph into the
 * Realm, write graphs straight into the native table, and make detached copies up to a chosen
 * depth, handing nested objects to the matching PlanTierDb, SubscriptionPackageDb and
 * SubcriptionTransactionDb proxies. A proxy gets its Realm, row and column keys only from the
 * thread-local object context, so that context must be filled before a proxy is constructed and
 * cleared afterwards, as newProxyInstance does.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import id.ixdanex.app.model.subscription.UserDb.PlanTierDb;
import id.ixdanex.app.model.subscription.UserDb.SubcriptionTransactionDb;
import id.ixdanex.app.model.subscription.UserDb.SubscriptionPackageDb;
import id.ixdanex.app.model.subscription.UserDb.SubscriptionResultDb;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclass of the model whose realmGet$ and realmSet$ overrides read and write the Realm row held
 * in proxyState rather than plain Java fields; equality and hashing also follow that row, not the
 * field values.
 */
public class id_ixdanex_app_model_subscription_UserDb_SubscriptionResultDbRealmProxy extends SubscriptionResultDb
    implements RealmObjectProxy, id_ixdanex_app_model_subscription_UserDb_SubscriptionResultDbRealmProxyInterface {

    /**
     * Holds the ten column keys of the SubscriptionResultDb table, looked up by column name from
     * the schema at runtime, so the accessors use whatever keys the opened file assigns instead of
     * fixed positions.
     */
    static final class SubscriptionResultDbColumnInfo extends ColumnInfo {
        /**
         * Each key is an opaque long returned by addColumnDetails and passed unchanged to Row and
         * Table calls; nothing here relies on its numeric value.
         */
        long idColKey;
        long transaction_idColKey;
        long plan_tier_idColKey;
        long starts_atColKey;
        long expires_atColKey;
        long created_atColKey;
        long updated_atColKey;
        long plan_tierColKey;
        long subscriptions_packageColKey;
        long transactionColKey;

        /**
         * Reads the keys from a live schema. The 10 passed to super is the column count and has to
         * grow with any added column. Both name arguments of every addColumnDetails call are the
         * same string, so Java field names and stored column names match.
         */
        SubscriptionResultDbColumnInfo(OsSchemaInfo schemaInfo) {
            super(10);
            // The lookup uses the same class name that createExpectedObjectSchemaInfo and
            // getSimpleClassName use; the three have to stay equal for the keys to resolve.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("SubscriptionResultDb");
            this.idColKey = this.addColumnDetails("id", "id", objectSchemaInfo);
            this.transaction_idColKey = this.addColumnDetails("transaction_id", "transaction_id", objectSchemaInfo);
            this.plan_tier_idColKey = this.addColumnDetails("plan_tier_id", "plan_tier_id", objectSchemaInfo);
            this.starts_atColKey = this.addColumnDetails("starts_at", "starts_at", objectSchemaInfo);
            this.expires_atColKey = this.addColumnDetails("expires_at", "expires_at", objectSchemaInfo);
            this.created_atColKey = this.addColumnDetails("created_at", "created_at", objectSchemaInfo);
            this.updated_atColKey = this.addColumnDetails("updated_at", "updated_at", objectSchemaInfo);
            this.plan_tierColKey = this.addColumnDetails("plan_tier", "plan_tier", objectSchemaInfo);
            this.subscriptions_packageColKey = this.addColumnDetails("subscriptions_package", "subscriptions_package", objectSchemaInfo);
            this.transactionColKey = this.addColumnDetails("transaction", "transaction", objectSchemaInfo);
        }

        /**
         * Copy constructor behind copy(boolean). The base class takes the mutability flag, then
         * copy(src, this) fills in the ten keys that only this subclass knows about.
         */
        SubscriptionResultDbColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a new instance carrying the same keys, with the requested mutability.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new SubscriptionResultDbColumnInfo(this, mutable);
        }

        /**
         * Transfers the keys field by field. A new column also needs a line here; otherwise a copy
         * would keep 0, the default of a long field, for that key.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final SubscriptionResultDbColumnInfo src = (SubscriptionResultDbColumnInfo) rawSrc;
            final SubscriptionResultDbColumnInfo dst = (SubscriptionResultDbColumnInfo) rawDst;
            dst.idColKey = src.idColKey;
            dst.transaction_idColKey = src.transaction_idColKey;
            dst.plan_tier_idColKey = src.plan_tier_idColKey;
            dst.starts_atColKey = src.starts_atColKey;
            dst.expires_atColKey = src.expires_atColKey;
            dst.created_atColKey = src.created_atColKey;
            dst.updated_atColKey = src.updated_atColKey;
            dst.plan_tierColKey = src.plan_tierColKey;
            dst.subscriptions_packageColKey = src.subscriptions_packageColKey;
            dst.transactionColKey = src.transactionColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class is initialised; getExpectedObjectSchemaInfo hands out this same
     * instance on every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set together with proxyState by realm$injectObjectContext. Every accessor reads its column
     * key from here.
     */
    private SubscriptionResultDbColumnInfo columnInfo;
    /**
     * Holds the Realm, row, default-value flag and excluded fields of this proxy. It stays null
     * until realm$injectObjectContext runs.
     */
    private ProxyState<SubscriptionResultDb> proxyState;
    /**
     * Lazily created wrapper for the list column. realmGet$subscriptions_package fills it on first
     * use and returns the same RealmList from then on.
     */
    private RealmList<SubscriptionPackageDb> subscriptions_packageRealmList;

    /**
     * After construction is marked finished, the setters no longer take their under-construction
     * branch and write through the Row with a validity check instead.
     */
    id_ixdanex_app_model_subscription_UserDb_SubscriptionResultDbRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Binds this proxy to the Realm, row, column info, default-value flag and excluded fields
     * found in the thread-local context, which must have been filled beforehand, as
     * newProxyInstance does.
     */
    @Override
    public void realm$injectObjectContext() {
        // The early return makes injection happen at most once, so a later call cannot rebind an
        // already bound proxy to another row.
        if (this.proxyState != null) {
            return;
        }
        // The context is per thread, so injection has to run on the thread that filled it and
        // before that thread clears it.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (SubscriptionResultDbColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<SubscriptionResultDb>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Checks that the Realm is still usable, then reads the row. The isNull test comes first
     * because getLong yields a primitive and cannot express a missing value; a null cell returns
     * null rather than 0.
     */
    @SuppressWarnings("cast")
    @Override
    public Long realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.idColKey)) {
            return null;
        }
        return (long) proxyState.getRow$realm().getLong(columnInfo.idColKey);
    }

    /**
     * Two write paths. While the object is still being built, the value goes to the table with the
     * default flag set, and only if the context accepts defaults. Afterwards it goes through the
     * Row after a validity check.
     */
    @Override
    public void realmSet$id(Long value) {
        // Writes made during construction are dropped unless the context accepted default values.
        // newProxyInstance sets that flag to false, so wrapping an existing row leaves its stored
        // value untouched.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                // The trailing true marks this write as a default value rather than an ordinary
                // assignment.
                row.getTable().setNull(columnInfo.idColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.idColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        // Outside construction the Realm is checked first, so a Realm that is no longer usable
        // fails before the row is touched.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.idColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.idColKey, value);
        }
    }

    /**
     * Same null-aware read as realmGet$id, applied to the transaction_id column.
     */
    @SuppressWarnings("cast")
    @Override
    public Long realmGet$transaction_id() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.transaction_idColKey)) {
            return null;
        }
        return (long) proxyState.getRow$realm().getLong(columnInfo.transaction_idColKey);
    }

    /**
     * Same two-path write as realmSet$id. It is dropped during construction unless defaults are
     * accepted; otherwise null clears the cell and any other value is stored as a long.
     */
    @Override
    public void realmSet$transaction_id(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.transaction_idColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.transaction_idColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.transaction_idColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.transaction_idColKey, value);
        }
    }

    /**
     * Null-aware read of plan_tier_id. It is a plain integer column, separate from the plan_tier
     * link below, and nothing here keeps the two in step.
     */
    @SuppressWarnings("cast")
    @Override
    public Long realmGet$plan_tier_id() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.plan_tier_idColKey)) {
            return null;
        }
        return (long) proxyState.getRow$realm().getLong(columnInfo.plan_tier_idColKey);
    }

    /**
     * Two-path write of plan_tier_id. Changing it does not touch the plan_tier link column.
     */
    @Override
    public void realmSet$plan_tier_id(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.plan_tier_idColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.plan_tier_idColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.plan_tier_idColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.plan_tier_idColKey, value);
        }
    }

    /**
     * Strings need no isNull test, because getString returns null for a null cell and the value
     * passes straight through.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$starts_at() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.starts_atColKey);
    }

    /**
     * String form of the two-path setter. Null becomes setNull, which the nullable column allows.
     */
    @Override
    public void realmSet$starts_at(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.starts_atColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.starts_atColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.starts_atColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.starts_atColKey, value);
        }
    }

    /**
     * Plain string read of expires_at after the validity check; the stored text is returned as is,
     * with no parsing.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$expires_at() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.expires_atColKey);
    }

    /**
     * Two-path write of expires_at, following the same rules as realmSet$starts_at.
     */
    @Override
    public void realmSet$expires_at(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.expires_atColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.expires_atColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.expires_atColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.expires_atColKey, value);
        }
    }

    /**
     * Plain string read of created_at; a null cell comes back as null.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$created_at() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.created_atColKey);
    }

    /**
     * Two-path write of created_at. During construction it only takes effect when defaults are
     * accepted.
     */
    @Override
    public void realmSet$created_at(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.created_atColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.created_atColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.created_atColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.created_atColKey, value);
        }
    }

    /**
     * Plain string read of updated_at after the validity check.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$updated_at() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.updated_atColKey);
    }

    /**
     * Two-path write of updated_at; null clears the cell in either path.
     */
    @Override
    public void realmSet$updated_at(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.updated_atColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.updated_atColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.updated_atColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.updated_atColKey, value);
        }
    }

    /**
     * Link getter. A null link returns null; otherwise the stored object key is turned into a
     * PlanTierDb object through the Realm. Unlike the list field nothing is cached, so each call
     * asks the Realm again.
     */
    @SuppressWarnings("cast")
    @Override
    public PlanTierDb realmGet$plan_tier() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.plan_tierColKey)) {
            return null;
        }
        // The false and empty-list arguments ask the Realm for the linked object without accepting
        // defaults or excluding any fields.
        return proxyState.getRealm$realm().get(PlanTierDb.class, proxyState.getRow$realm().getLink(columnInfo.plan_tierColKey), false, Collections.<String>emptyList());
    }

    /**
     * Link setter. During construction it obeys both the default-value flag and the excluded-field
     * list, copies an unmanaged value into the Realm so that it has a row key, then writes the
     * link as a default. After construction it links only a value that passes checkValidObject.
     */
    @Override
    public void realmSet$plan_tier(PlanTierDb value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Fields named in the excluded list are left alone here because
            // createOrUpdateUsingJsonObject excludes the link keys present in its JSON and assigns
            // them itself after creation.
            if (proxyState.getExcludeFields$realm().contains("plan_tier")) {
                return;
            }
            if (value != null) {
                boolean isManagedObject = (RealmObject.isManaged(value)) ? true : false;
                Realm realm = (Realm) this.proxyState.getRealm$realm();
                // An unmanaged PlanTierDb has no row yet. copyToRealm gives it one, and the
                // managed result replaces value so that its object key can be linked.
                if (!isManagedObject) {
                    value = realm.copyToRealm(value);
                }
            }

            Row row = proxyState.getRow$realm();

            if (value == null) {
                row.nullifyLink(columnInfo.plan_tierColKey);
            } else {
                // checkValidObject rejects a value that cannot be linked from this row before its
                // key is read through the RealmObjectProxy cast.
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.plan_tierColKey, row.getObjectKey(), (((RealmObjectProxy)value).realmGet$proxyState()).getRow$realm().getObjectKey(), true);
            }
        } else {
            // Outside construction no copy is made. Null clears the link, and any other value goes
            // through checkValidObject before its key is stored.
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().nullifyLink(columnInfo.plan_tierColKey);
                return;
            }
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.plan_tierColKey, (((RealmObjectProxy)value).realmGet$proxyState()).getRow$realm().getObjectKey());
        }
    }

    /**
     * The first call wraps the row's list column in a RealmList and keeps it in
     * subscriptions_packageRealmList. Later calls return that same wrapper, which is backed by the
     * row's list, so changes made through it show up on later reads.
     */
    @SuppressWarnings("cast")
    @Override
    public RealmList<SubscriptionPackageDb> realmGet$subscriptions_package() {
        proxyState.getRealm$realm().checkIfValid();
        if (subscriptions_packageRealmList != null) {
            return subscriptions_packageRealmList;
        } else {
            // getModelList opens the list column of this row by key; the validity check above runs
            // first so a Realm that is no longer usable fails before the row is touched.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.subscriptions_packageColKey);
            subscriptions_packageRealmList = new RealmList<SubscriptionPackageDb>(SubscriptionPackageDb.class, osList, proxyState.getRealm$realm());
            return subscriptions_packageRealmList;
        }
    }

    /**
     * Replaces the list contents. During construction, an unmanaged list is rebuilt with its
     * unmanaged items copied into the Realm, while null items and managed items are kept as they
     * are. Unlike the other setters this branch has no return at its end, so execution goes on
     * into the write below.
     */
    @Override
    public void realmSet$subscriptions_package(RealmList<SubscriptionPackageDb> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("subscriptions_package")) {
                return;
            }
            // A managed list already refers to rows, so only an unmanaged one needs this copying
            // pass.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<SubscriptionPackageDb> original = value;
                // A new unmanaged RealmList takes the managed items, which leaves the caller's
                // original list unchanged.
                value = new RealmList<SubscriptionPackageDb>();
                for (SubscriptionPackageDb item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // From here the list column is rewritten from value, both for a new object and for a later
        // assignment.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.subscriptions_packageColKey);
        // When the sizes match, items are overwritten in place. If value is this very list,
        // clearing first would also empty the source; for example, assigning a two-item list to
        // itself would end with zero items instead of two.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                // Each item must pass checkValidObject before its object key is read and written
                // into position i.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, (((RealmObjectProxy)linkedObject).realmGet$proxyState()).getRow$realm().getObjectKey());
            }
        } else {
            // For a different size or a null value the stored list is emptied first, so null
            // leaves an empty list. For example, a stored list of 3 given a list of 2 is cleared
            // and then refilled with the 2 new items.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                // Items are appended in the order of value, and an item listed twice adds the same
                // key twice.
                osList.addRow((((RealmObjectProxy)linkedObject).realmGet$proxyState()).getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Link getter for transaction, built like realmGet$plan_tier: null for a null link, otherwise
     * a SubcriptionTransactionDb fetched by key on every call.
     */
    @SuppressWarnings("cast")
    @Override
    public SubcriptionTransactionDb realmGet$transaction() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.transactionColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(SubcriptionTransactionDb.class, proxyState.getRow$realm().getLink(columnInfo.transactionColKey), false, Collections.<String>emptyList());
    }

    /**
     * Link setter for transaction. It has the same construction rules as realmSet$plan_tier,
     * including the check of the excluded-field list under the name transaction.
     */
    @Override
    public void realmSet$transaction(SubcriptionTransactionDb value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("transaction")) {
                return;
            }
            if (value != null) {
                boolean isManagedObject = (RealmObject.isManaged(value)) ? true : false;
                Realm realm = (Realm) this.proxyState.getRealm$realm();
                if (!isManagedObject) {
                    // An unmanaged transaction is copied into the Realm first so that there is a
                    // row key to link.
                    value = realm.copyToRealm(value);
                }
            }

            Row row = proxyState.getRow$realm();

            if (value == null) {
                row.nullifyLink(columnInfo.transactionColKey);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.transactionColKey, row.getObjectKey(), (((RealmObjectProxy)value).realmGet$proxyState()).getRow$realm().getObjectKey(), true);
            }
        } else {
            // After construction only a value that passes checkValidObject can be linked, and null
            // clears the link.
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().nullifyLink(columnInfo.transactionColKey);
                return;
            }
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.transactionColKey, (((RealmObjectProxy)value).realmGet$proxyState()).getRow$realm().getObjectKey());
        }
    }

    /**
     * Describes the expected SubscriptionResultDb object schema: an object that is not embedded,
     * with room for 10 persisted and 0 computed properties, matching the ten properties added
     * below.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "SubscriptionResultDb", false, 10, 0);
        // The three false flags leave each scalar as neither primary key nor indexed nor required,
        // which fits the null handling in every scalar accessor. With no primary key,
        // insertOrUpdate further down creates a new row just as insert does.
        builder.addPersistedProperty("", "id", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "transaction_id", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "plan_tier_id", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "starts_at", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "expires_at", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "created_at", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "updated_at", RealmFieldType.STRING, false, false, false);
        // Link properties name their target classes by internal schema name; these names must
        // match the names the target classes use for themselves.
        builder.addPersistedLinkProperty("", "plan_tier", RealmFieldType.OBJECT, "PlanTierDb");
        builder.addPersistedLinkProperty("", "subscriptions_package", RealmFieldType.LIST, "SubscriptionPackageDb");
        builder.addPersistedLinkProperty("", "transaction", RealmFieldType.OBJECT, "SubcriptionTransactionDb");
        return builder.build();
    }

    /**
     * Returns the schema built at class load; every caller gets the same instance.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves column keys against a live schema. The static helpers below expect this type when
     * they cast the result of realm.getSchema().getColumnInfo.
     */
    public static SubscriptionResultDbColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new SubscriptionResultDbColumnInfo(schemaInfo);
    }

    /**
     * Internal name of this class in the schema; it matches the name looked up in the column-info
     * constructor and in the schema builder.
     */
    public static String getSimpleClassName() {
        return "SubscriptionResultDb";
    }

    /**
     * Exposes the same internal class name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "SubscriptionResultDb";
    }

    /**
     * Creates one managed row from a JSONObject and sets only the keys the JSON contains. Absent
     * keys keep whatever the new row starts with, and JSON null writes null. Nested objects go
     * through the matching proxies with the same update flag, and the managed object is returned.
     */
    @SuppressWarnings("cast")
    public static SubscriptionResultDb createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Link keys present in the JSON are put in the excluded list so that object creation
        // leaves them for the explicit assignments below. The initial capacity of 3 covers the
        // three link fields.
        final List<String> excludeFields = new ArrayList<String>(3);
        if (json.has("plan_tier")) {
            excludeFields.add("plan_tier");
        }
        if (json.has("subscriptions_package")) {
            excludeFields.add("subscriptions_package");
        }
        if (json.has("transaction")) {
            excludeFields.add("transaction");
        }
        // The true argument lets the new object accept default values during creation, except for
        // the excluded fields.
        SubscriptionResultDb obj = realm.createObjectInternal(SubscriptionResultDb.class, true, excludeFields);

        // The cast gives access to the realmSet$ and realmGet$ methods through the proxy
        // interface.
        final id_ixdanex_app_model_subscription_UserDb_SubscriptionResultDbRealmProxyInterface objProxy = (id_ixdanex_app_model_subscription_UserDb_SubscriptionResultDbRealmProxyInterface) obj;
        if (json.has("id")) {
            if (json.isNull("id")) {
                objProxy.realmSet$id(null);
            } else {
                // getLong throws JSONException when the value cannot be read as a number, and the
                // exception propagates out of this method.
                objProxy.realmSet$id((long) json.getLong("id"));
            }
        }
        if (json.has("transaction_id")) {
            if (json.isNull("transaction_id")) {
                objProxy.realmSet$transaction_id(null);
            } else {
                objProxy.realmSet$transaction_id((long) json.getLong("transaction_id"));
            }
        }
        if (json.has("plan_tier_id")) {
            if (json.isNull("plan_tier_id")) {
                objProxy.realmSet$plan_tier_id(null);
            } else {
                objProxy.realmSet$plan_tier_id((long) json.getLong("plan_tier_id"));
            }
        }
        if (json.has("starts_at")) {
            if (json.isNull("starts_at")) {
                objProxy.realmSet$starts_at(null);
            } else {
                // getString also converts a non-string JSON value to its text form, so a number
                // under starts_at is stored as text.
                objProxy.realmSet$starts_at((String) json.getString("starts_at"));
            }
        }
        if (json.has("expires_at")) {
            if (json.isNull("expires_at")) {
                objProxy.realmSet$expires_at(null);
            } else {
                objProxy.realmSet$expires_at((String) json.getString("expires_at"));
            }
        }
        if (json.has("created_at")) {
            if (json.isNull("created_at")) {
                objProxy.realmSet$created_at(null);
            } else {
                objProxy.realmSet$created_at((String) json.getString("created_at"));
            }
        }
        if (json.has("updated_at")) {
            if (json.isNull("updated_at")) {
                objProxy.realmSet$updated_at(null);
            } else {
                objProxy.realmSet$updated_at((String) json.getString("updated_at"));
            }
        }
        if (json.has("plan_tier")) {
            if (json.isNull("plan_tier")) {
                objProxy.realmSet$plan_tier(null);
            } else {
                // The nested plan tier is created or updated first, then linked; its own keys
                // follow that proxy's import rules.
                PlanTierDb plan_tierObj = id_ixdanex_app_model_subscription_UserDb_PlanTierDbRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("plan_tier"), update);
                objProxy.realmSet$plan_tier(plan_tierObj);
            }
        }
        if (json.has("subscriptions_package")) {
            if (json.isNull("subscriptions_package")) {
                objProxy.realmSet$subscriptions_package(null);
            } else {
                // Clearing before adding makes the JSON array replace the current contents. An
                // empty array leaves an empty list, and a JSON null goes through the setter, which
                // also empties it.
                objProxy.realmGet$subscriptions_package().clear();
                JSONArray array = json.getJSONArray("subscriptions_package");
                for (int i = 0; i < array.length(); i++) {
                    // Each array element must be a JSON object; getJSONObject throws JSONException
                    // otherwise.
                    SubscriptionPackageDb item = id_ixdanex_app_model_subscription_UserDb_SubscriptionPackageDbRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$subscriptions_package().add(item);
                }
            }
        }
        if (json.has("transaction")) {
            if (json.isNull("transaction")) {
                objProxy.realmSet$transaction(null);
            } else {
                // The nested transaction is built from its JSON object by its own proxy before it
                // is linked here.
                SubcriptionTransactionDb transactionObj = id_ixdanex_app_model_subscription_UserDb_SubcriptionTransactionDbRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("transaction"), update);
                objProxy.realmSet$transaction(transactionObj);
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from the stream into a new unmanaged SubscriptionResultDb, then copies
     * it into the Realm at the end. Keys are matched by exact name, unknown keys are skipped
     * together with their values, and a repeated key overwrites the earlier value.
     */
    @SuppressWarnings("cast")
    public static SubscriptionResultDb createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        SubscriptionResultDb obj = new SubscriptionResultDb();
        final id_ixdanex_app_model_subscription_UserDb_SubscriptionResultDbRealmProxyInterface objProxy = (id_ixdanex_app_model_subscription_UserDb_SubscriptionResultDbRealmProxyInterface) obj;
        // The stream must be positioned at the start of an object; beginObject throws otherwise.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // For a JSON null the token is still consumed with skipValue so that the reader
                // moves past it before the next nextName.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$id((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$id(null);
                }
            } else if (name.equals("transaction_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$transaction_id((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$transaction_id(null);
                }
            } else if (name.equals("plan_tier_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$plan_tier_id((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$plan_tier_id(null);
                }
            } else if (name.equals("starts_at")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$starts_at((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$starts_at(null);
                }
            } else if (name.equals("expires_at")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$expires_at((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$expires_at(null);
                }
            } else if (name.equals("created_at")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$created_at((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$created_at(null);
                }
            } else if (name.equals("updated_at")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$updated_at((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$updated_at(null);
                }
            } else if (name.equals("plan_tier")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$plan_tier(null);
                } else {
                    // The nested plan tier is read from the same stream by its own proxy, which
                    // consumes that object's tokens before control returns here.
                    PlanTierDb plan_tierObj = id_ixdanex_app_model_subscription_UserDb_PlanTierDbRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$plan_tier(plan_tierObj);
                }
            } else if (name.equals("subscriptions_package")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$subscriptions_package(null);
                } else {
                    // A fresh list is set before the array is read, so items are appended to an
                    // empty list even if the key appeared earlier.
                    objProxy.realmSet$subscriptions_package(new RealmList<SubscriptionPackageDb>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Each element is read by the SubscriptionPackageDb proxy, which consumes
                        // that element's tokens so the loop resumes at the next element.
                        SubscriptionPackageDb item = id_ixdanex_app_model_subscription_UserDb_SubscriptionPackageDbRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$subscriptions_package().add(item);
                    }
                    // endArray must balance beginArray before the next key can be read.
                    reader.endArray();
                }
            } else if (name.equals("transaction")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$transaction(null);
                } else {
                    // The nested transaction is read from the stream and linked, following the
                    // same rules as plan_tier.
                    SubcriptionTransactionDb transactionObj = id_ixdanex_app_model_subscription_UserDb_SubcriptionTransactionDbRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$transaction(transactionObj);
                }
            } else {
                // An unknown key is skipped together with its whole value, including any nested
                // object or array.
                reader.skipValue();
            }
        }
        // After endObject the reader is left just past this object, ready for the caller.
        reader.endObject();
        // copyToRealm writes the unmanaged object and its references into the Realm and returns
        // the managed version, which is what the caller receives.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a new proxy. The context is filled before the constructor runs so
     * that injection can pick it up, and it is cleared right after construction.
     */
    static id_ixdanex_app_model_subscription_UserDb_SubscriptionResultDbRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The empty list means no field is excluded; the column info comes from the Realm's schema
        // for SubscriptionResultDb.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(SubscriptionResultDb.class), false, Collections.<String>emptyList());
        id_ixdanex_app_model_subscription_UserDb_SubscriptionResultDbRealmProxy obj = new id_ixdanex_app_model_subscription_UserDb_SubscriptionResultDbRealmProxy();
        // Clearing keeps this row out of the thread-local context, so the next object built on
        // this thread cannot bind to it by mistake.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed SubscriptionResultDb for object. A live proxy from a Realm on another
     * thread is rejected, and one already in a Realm with the same path is returned unchanged. An
     * object already copied in this call chain comes from the cache, and anything else, including
     * a frozen object, goes to copy.
     */
    public static SubscriptionResultDb copyOrUpdate(Realm realm, SubscriptionResultDbColumnInfo columnInfo, SubscriptionResultDb object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                // Thread ids are compared before paths, so a Realm on the same file but on another
                // thread throws instead of being treated as this Realm.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // The same file path means the object is already stored here, so nothing is
                // copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed copies, so a source met twice in one
        // graph yields one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (SubscriptionResultDb) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row for newObject. Scalar fields go in through OsObjectBuilder in one step,
     * then the new proxy is cached, then the links and the list are filled by calling copyOrUpdate
     * of the linked types with the same cache and flags.
     */
    public static SubscriptionResultDb copy(Realm realm, SubscriptionResultDbColumnInfo columnInfo, SubscriptionResultDb newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (SubscriptionResultDb) cachedRealmObject;
        }

        id_ixdanex_app_model_subscription_UserDb_SubscriptionResultDbRealmProxyInterface realmObjectSource = (id_ixdanex_app_model_subscription_UserDb_SubscriptionResultDbRealmProxyInterface) newObject;

        Table table = realm.getTable(SubscriptionResultDb.class);
        // The flags are passed to the builder unchanged; this method does not inspect them itself.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addInteger(columnInfo.transaction_idColKey, realmObjectSource.realmGet$transaction_id());
        builder.addInteger(columnInfo.plan_tier_idColKey, realmObjectSource.realmGet$plan_tier_id());
        builder.addString(columnInfo.starts_atColKey, realmObjectSource.realmGet$starts_at());
        builder.addString(columnInfo.expires_atColKey, realmObjectSource.realmGet$expires_at());
        builder.addString(columnInfo.created_atColKey, realmObjectSource.realmGet$created_at());
        builder.addString(columnInfo.updated_atColKey, realmObjectSource.realmGet$updated_at());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // newProxyInstance wraps the new row without accepting defaults, so the scalar values just
        // stored are kept.
        id_ixdanex_app_model_subscription_UserDb_SubscriptionResultDbRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        PlanTierDb plan_tierObj = realmObjectSource.realmGet$plan_tier();
        // A null source link is written as null on the copy.
        if (plan_tierObj == null) {
            realmObjectCopy.realmSet$plan_tier(null);
        } else {
            // Reusing a cached copy keeps shared references shared: two results pointing at one
            // PlanTierDb end up linked to one row.
            PlanTierDb cachedplan_tier = (PlanTierDb) cache.get(plan_tierObj);
            if (cachedplan_tier != null) {
                realmObjectCopy.realmSet$plan_tier(cachedplan_tier);
            } else {
                realmObjectCopy.realmSet$plan_tier(id_ixdanex_app_model_subscription_UserDb_PlanTierDbRealmProxy.copyOrUpdate(realm, (id_ixdanex_app_model_subscription_UserDb_PlanTierDbRealmProxy.PlanTierDbColumnInfo) realm.getSchema().getColumnInfo(PlanTierDb.class), plan_tierObj, update, cache, flags));
            }
        }

        RealmList<SubscriptionPackageDb> subscriptions_packageList = realmObjectSource.realmGet$subscriptions_package();
        // A null source list leaves the copy's list as the new row created it. Otherwise the
        // copy's list is cleared and refilled in source order, with each item taken from the cache
        // or copied like the single links.
        if (subscriptions_packageList != null) {
            RealmList<SubscriptionPackageDb> subscriptions_packageRealmList = realmObjectCopy.realmGet$subscriptions_package();
            subscriptions_packageRealmList.clear();
            for (int i = 0; i < subscriptions_packageList.size(); i++) {
                SubscriptionPackageDb item = subscriptions_packageList.get(i);
                SubscriptionPackageDb cachesubscriptions_package = (SubscriptionPackageDb) cache.get(item);
                if (cachesubscriptions_package != null) {
                    subscriptions_packageRealmList.add(cachesubscriptions_package);
                } else {
                    subscriptions_packageRealmList.add(id_ixdanex_app_model_subscription_UserDb_SubscriptionPackageDbRealmProxy.copyOrUpdate(realm, (id_ixdanex_app_model_subscription_UserDb_SubscriptionPackageDbRealmProxy.SubscriptionPackageDbColumnInfo) realm.getSchema().getColumnInfo(SubscriptionPackageDb.class), item, update, cache, flags));
                }
            }
        }

        // Same three-way handling as plan_tier: null, cached copy, or a fresh copyOrUpdate of the
        // transaction.
        SubcriptionTransactionDb transactionObj = realmObjectSource.realmGet$transaction();
        if (transactionObj == null) {
            realmObjectCopy.realmSet$transaction(null);
        } else {
            SubcriptionTransactionDb cachedtransaction = (SubcriptionTransactionDb) cache.get(transactionObj);
            if (cachedtransaction != null) {
                realmObjectCopy.realmSet$transaction(cachedtransaction);
            } else {
                realmObjectCopy.realmSet$transaction(id_ixdanex_app_model_subscription_UserDb_SubcriptionTransactionDbRealmProxy.copyOrUpdate(realm, (id_ixdanex_app_model_subscription_UserDb_SubcriptionTransactionDbRealmProxy.SubcriptionTransactionDbColumnInfo) realm.getSchema().getColumnInfo(SubcriptionTransactionDb.class), transactionObj, update, cache, flags));
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes object straight into the native table without building proxies and returns the new
     * row's object key. A non-frozen proxy already in a Realm with this path is not written again,
     * and its existing key is returned. Null scalars and null links are skipped, so those cells
     * keep the values a new row starts with.
     */
    public static long insert(Realm realm, SubscriptionResultDb object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(SubscriptionResultDb.class);
        long tableNativePtr = table.getNativePtr();
        SubscriptionResultDbColumnInfo columnInfo = (SubscriptionResultDbColumnInfo) realm.getSchema().getColumnInfo(SubscriptionResultDb.class);
        long objKey = OsObject.createRow(table);
        // Caching the key before following links lets a reference cycle back to object resolve to
        // this row instead of recursing again.
        cache.put(object, objKey);
        id_ixdanex_app_model_subscription_UserDb_SubscriptionResultDbRealmProxyInterface objProxy = (id_ixdanex_app_model_subscription_UserDb_SubscriptionResultDbRealmProxyInterface)object;
        Number realmGet$id = objProxy.realmGet$id();
        if (realmGet$id != null) {
            // The false argument marks these as ordinary writes, not default values.
            Table.nativeSetLong(tableNativePtr, columnInfo.idColKey, objKey, ((Number) realmGet$id).longValue(), false);
        }
        Number realmGet$transaction_id = objProxy.realmGet$transaction_id();
        if (realmGet$transaction_id != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.transaction_idColKey, objKey, ((Number) realmGet$transaction_id).longValue(), false);
        }
        Number realmGet$plan_tier_id = objProxy.realmGet$plan_tier_id();
        if (realmGet$plan_tier_id != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.plan_tier_idColKey, objKey, ((Number) realmGet$plan_tier_id).longValue(), false);
        }
        String realmGet$starts_at = objProxy.realmGet$starts_at();
        if (realmGet$starts_at != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.starts_atColKey, objKey, realmGet$starts_at, false);
        }
        String realmGet$expires_at = objProxy.realmGet$expires_at();
        if (realmGet$expires_at != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.expires_atColKey, objKey, realmGet$expires_at, false);
        }
        String realmGet$created_at = objProxy.realmGet$created_at();
        if (realmGet$created_at != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.created_atColKey, objKey, realmGet$created_at, false);
        }
        String realmGet$updated_at = objProxy.realmGet$updated_at();
        if (realmGet$updated_at != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.updated_atColKey, objKey, realmGet$updated_at, false);
        }

        PlanTierDb plan_tierObj = objProxy.realmGet$plan_tier();
        if (plan_tierObj != null) {
            // A link reuses the cached key when the target was already written in this run;
            // otherwise the target is inserted first and its new key used.
            Long cacheplan_tier = cache.get(plan_tierObj);
            if (cacheplan_tier == null) {
                cacheplan_tier = id_ixdanex_app_model_subscription_UserDb_PlanTierDbRealmProxy.insert(realm, plan_tierObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.plan_tierColKey, objKey, cacheplan_tier, false);
        }

        RealmList<SubscriptionPackageDb> subscriptions_packageList = objProxy.realmGet$subscriptions_package();
        if (subscriptions_packageList != null) {
            // The list is opened on the new row by key. Items are appended in source order, and a
            // repeated item appends its cached key again rather than creating a second row.
            OsList subscriptions_packageOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.subscriptions_packageColKey);
            for (SubscriptionPackageDb subscriptions_packageItem : subscriptions_packageList) {
                Long cachesubscriptions_package = cache.get(subscriptions_packageItem);
                if (cachesubscriptions_package == null) {
                    cachesubscriptions_package = id_ixdanex_app_model_subscription_UserDb_SubscriptionPackageDbRealmProxy.insert(realm, subscriptions_packageItem, cache);
                }
                subscriptions_packageOsList.addRow(cachesubscriptions_package);
            }
        }

        SubcriptionTransactionDb transactionObj = objProxy.realmGet$transaction();
        if (transactionObj != null) {
            Long cachetransaction = cache.get(transactionObj);
            if (cachetransaction == null) {
                cachetransaction = id_ixdanex_app_model_subscription_UserDb_SubcriptionTransactionDbRealmProxy.insert(realm, transactionObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.transactionColKey, objKey, cachetransaction, false);
        }
        return objKey;
    }

    /**
     * Iterator form of insert. The table, native pointer and column info are fetched once for the
     * whole run. Objects already in the cache are skipped, so an object listed twice produces one
     * row, and same-path managed proxies only record their existing key so that later links can
     * point at them.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(SubscriptionResultDb.class);
        long tableNativePtr = table.getNativePtr();
        SubscriptionResultDbColumnInfo columnInfo = (SubscriptionResultDbColumnInfo) realm.getSchema().getColumnInfo(SubscriptionResultDb.class);
        SubscriptionResultDb object = null;
        while (objects.hasNext()) {
            // The cast assumes the iterator yields SubscriptionResultDb objects; another model
            // type fails here with ClassCastException.
            object = (SubscriptionResultDb) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            // For an object that is neither cached nor already stored, a new row is created and
            // cached before its fields and links are written, as in the single-object insert.
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            id_ixdanex_app_model_subscription_UserDb_SubscriptionResultDbRealmProxyInterface objProxy = (id_ixdanex_app_model_subscription_UserDb_SubscriptionResultDbRealmProxyInterface)object;
            Number realmGet$id = objProxy.realmGet$id();
            if (realmGet$id != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.idColKey, objKey, ((Number) realmGet$id).longValue(), false);
            }
            Number realmGet$transaction_id = objProxy.realmGet$transaction_id();
            if (realmGet$transaction_id != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.transaction_idColKey, objKey, ((Number) realmGet$transaction_id).longValue(), false);
            }
            Number realmGet$plan_tier_id = objProxy.realmGet$plan_tier_id();
            if (realmGet$plan_tier_id != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.plan_tier_idColKey, objKey, ((Number) realmGet$plan_tier_id).longValue(), false);
            }
            String realmGet$starts_at = objProxy.realmGet$starts_at();
            if (realmGet$starts_at != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.starts_atColKey, objKey, realmGet$starts_at, false);
            }
            String realmGet$expires_at = objProxy.realmGet$expires_at();
            if (realmGet$expires_at != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.expires_atColKey, objKey, realmGet$expires_at, false);
            }
            String realmGet$created_at = objProxy.realmGet$created_at();
            if (realmGet$created_at != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.created_atColKey, objKey, realmGet$created_at, false);
            }
            String realmGet$updated_at = objProxy.realmGet$updated_at();
            if (realmGet$updated_at != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.updated_atColKey, objKey, realmGet$updated_at, false);
            }

            PlanTierDb plan_tierObj = objProxy.realmGet$plan_tier();
            if (plan_tierObj != null) {
                Long cacheplan_tier = cache.get(plan_tierObj);
                if (cacheplan_tier == null) {
                    cacheplan_tier = id_ixdanex_app_model_subscription_UserDb_PlanTierDbRealmProxy.insert(realm, plan_tierObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.plan_tierColKey, objKey, cacheplan_tier, false);
            }

            RealmList<SubscriptionPackageDb> subscriptions_packageList = objProxy.realmGet$subscriptions_package();
            if (subscriptions_packageList != null) {
                OsList subscriptions_packageOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.subscriptions_packageColKey);
                for (SubscriptionPackageDb subscriptions_packageItem : subscriptions_packageList) {
                    Long cachesubscriptions_package = cache.get(subscriptions_packageItem);
                    if (cachesubscriptions_package == null) {
                        cachesubscriptions_package = id_ixdanex_app_model_subscription_UserDb_SubscriptionPackageDbRealmProxy.insert(realm, subscriptions_packageItem, cache);
                    }
                    subscriptions_packageOsList.addRow(cachesubscriptions_package);
                }
            }

            SubcriptionTransactionDb transactionObj = objProxy.realmGet$transaction();
            if (transactionObj != null) {
                Long cachetransaction = cache.get(transactionObj);
                if (cachetransaction == null) {
                    cachetransaction = id_ixdanex_app_model_subscription_UserDb_SubcriptionTransactionDbRealmProxy.insert(realm, transactionObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.transactionColKey, objKey, cachetransaction, false);
            }
        }
    }

    /**
     * Like insert, except that null scalars are written as null, null links are cleared
     * explicitly, and the list is either overwritten in place or cleared and refilled. It still
     * creates a new row for each object that is not already managed in this Realm, and nested
     * objects go through insertOrUpdate of their own types.
     */
    public static long insertOrUpdate(Realm realm, SubscriptionResultDb object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(SubscriptionResultDb.class);
        long tableNativePtr = table.getNativePtr();
        SubscriptionResultDbColumnInfo columnInfo = (SubscriptionResultDbColumnInfo) realm.getSchema().getColumnInfo(SubscriptionResultDb.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        id_ixdanex_app_model_subscription_UserDb_SubscriptionResultDbRealmProxyInterface objProxy = (id_ixdanex_app_model_subscription_UserDb_SubscriptionResultDbRealmProxyInterface)object;
        Number realmGet$id = objProxy.realmGet$id();
        if (realmGet$id != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.idColKey, objKey, ((Number) realmGet$id).longValue(), false);
        } else {
            // Explicit null writes store the null directly instead of skipping the cell as insert
            // does.
            Table.nativeSetNull(tableNativePtr, columnInfo.idColKey, objKey, false);
        }
        Number realmGet$transaction_id = objProxy.realmGet$transaction_id();
        if (realmGet$transaction_id != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.transaction_idColKey, objKey, ((Number) realmGet$transaction_id).longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.transaction_idColKey, objKey, false);
        }
        Number realmGet$plan_tier_id = objProxy.realmGet$plan_tier_id();
        if (realmGet$plan_tier_id != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.plan_tier_idColKey, objKey, ((Number) realmGet$plan_tier_id).longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.plan_tier_idColKey, objKey, false);
        }
        String realmGet$starts_at = objProxy.realmGet$starts_at();
        if (realmGet$starts_at != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.starts_atColKey, objKey, realmGet$starts_at, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.starts_atColKey, objKey, false);
        }
        String realmGet$expires_at = objProxy.realmGet$expires_at();
        if (realmGet$expires_at != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.expires_atColKey, objKey, realmGet$expires_at, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.expires_atColKey, objKey, false);
        }
        String realmGet$created_at = objProxy.realmGet$created_at();
        if (realmGet$created_at != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.created_atColKey, objKey, realmGet$created_at, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.created_atColKey, objKey, false);
        }
        String realmGet$updated_at = objProxy.realmGet$updated_at();
        if (realmGet$updated_at != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.updated_atColKey, objKey, realmGet$updated_at, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.updated_atColKey, objKey, false);
        }

        PlanTierDb plan_tierObj = objProxy.realmGet$plan_tier();
        if (plan_tierObj != null) {
            Long cacheplan_tier = cache.get(plan_tierObj);
            if (cacheplan_tier == null) {
                cacheplan_tier = id_ixdanex_app_model_subscription_UserDb_PlanTierDbRealmProxy.insertOrUpdate(realm, plan_tierObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.plan_tierColKey, objKey, cacheplan_tier, false);
        } else {
            // A null source link clears the link cell explicitly.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.plan_tierColKey, objKey);
        }

        // The new row's list is opened before the sizes are compared, so that the size check below
        // reads what the row holds now.
        OsList subscriptions_packageOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.subscriptions_packageColKey);
        RealmList<SubscriptionPackageDb> subscriptions_packageList = objProxy.realmGet$subscriptions_package();
        if (subscriptions_packageList != null && subscriptions_packageList.size() == subscriptions_packageOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = subscriptions_packageList.size();
            for (int i = 0; i < objects; i++) {
                SubscriptionPackageDb subscriptions_packageItem = subscriptions_packageList.get(i);
                Long cachesubscriptions_package = cache.get(subscriptions_packageItem);
                if (cachesubscriptions_package == null) {
                    cachesubscriptions_package = id_ixdanex_app_model_subscription_UserDb_SubscriptionPackageDbRealmProxy.insertOrUpdate(realm, subscriptions_packageItem, cache);
                }
                subscriptions_packageOsList.setRow(i, cachesubscriptions_package);
            }
        } else {
            // For different sizes or a null source the target is emptied, then refilled only when
            // a source list exists, so a null source leaves it empty.
            subscriptions_packageOsList.removeAll();
            if (subscriptions_packageList != null) {
                for (SubscriptionPackageDb subscriptions_packageItem : subscriptions_packageList) {
                    Long cachesubscriptions_package = cache.get(subscriptions_packageItem);
                    if (cachesubscriptions_package == null) {
                        cachesubscriptions_package = id_ixdanex_app_model_subscription_UserDb_SubscriptionPackageDbRealmProxy.insertOrUpdate(realm, subscriptions_packageItem, cache);
                    }
                    subscriptions_packageOsList.addRow(cachesubscriptions_package);
                }
            }
        }

        SubcriptionTransactionDb transactionObj = objProxy.realmGet$transaction();
        if (transactionObj != null) {
            Long cachetransaction = cache.get(transactionObj);
            if (cachetransaction == null) {
                cachetransaction = id_ixdanex_app_model_subscription_UserDb_SubcriptionTransactionDbRealmProxy.insertOrUpdate(realm, transactionObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.transactionColKey, objKey, cachetransaction, false);
        } else {
            // A null transaction clears the link, matching the handling of plan_tier above.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.transactionColKey, objKey);
        }
        return objKey;
    }

    /**
     * Iterator form of insertOrUpdate with the same skipping rules as the bulk insert: cached
     * objects are skipped, same-path managed proxies record their key, and other objects get a new
     * row written with explicit nulls.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(SubscriptionResultDb.class);
        long tableNativePtr = table.getNativePtr();
        SubscriptionResultDbColumnInfo columnInfo = (SubscriptionResultDbColumnInfo) realm.getSchema().getColumnInfo(SubscriptionResultDb.class);
        SubscriptionResultDb object = null;
        while (objects.hasNext()) {
            object = (SubscriptionResultDb) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            // Each remaining object gets its own new row, cached before its fields and links are
            // written so that cycles resolve to it.
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            id_ixdanex_app_model_subscription_UserDb_SubscriptionResultDbRealmProxyInterface objProxy = (id_ixdanex_app_model_subscription_UserDb_SubscriptionResultDbRealmProxyInterface)object;
            Number realmGet$id = objProxy.realmGet$id();
            if (realmGet$id != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.idColKey, objKey, ((Number) realmGet$id).longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.idColKey, objKey, false);
            }
            Number realmGet$transaction_id = objProxy.realmGet$transaction_id();
            if (realmGet$transaction_id != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.transaction_idColKey, objKey, ((Number) realmGet$transaction_id).longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.transaction_idColKey, objKey, false);
            }
            Number realmGet$plan_tier_id = objProxy.realmGet$plan_tier_id();
            if (realmGet$plan_tier_id != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.plan_tier_idColKey, objKey, ((Number) realmGet$plan_tier_id).longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.plan_tier_idColKey, objKey, false);
            }
            String realmGet$starts_at = objProxy.realmGet$starts_at();
            if (realmGet$starts_at != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.starts_atColKey, objKey, realmGet$starts_at, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.starts_atColKey, objKey, false);
            }
            String realmGet$expires_at = objProxy.realmGet$expires_at();
            if (realmGet$expires_at != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.expires_atColKey, objKey, realmGet$expires_at, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.expires_atColKey, objKey, false);
            }
            String realmGet$created_at = objProxy.realmGet$created_at();
            if (realmGet$created_at != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.created_atColKey, objKey, realmGet$created_at, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.created_atColKey, objKey, false);
            }
            String realmGet$updated_at = objProxy.realmGet$updated_at();
            if (realmGet$updated_at != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.updated_atColKey, objKey, realmGet$updated_at, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.updated_atColKey, objKey, false);
            }

            PlanTierDb plan_tierObj = objProxy.realmGet$plan_tier();
            if (plan_tierObj != null) {
                Long cacheplan_tier = cache.get(plan_tierObj);
                if (cacheplan_tier == null) {
                    cacheplan_tier = id_ixdanex_app_model_subscription_UserDb_PlanTierDbRealmProxy.insertOrUpdate(realm, plan_tierObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.plan_tierColKey, objKey, cacheplan_tier, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.plan_tierColKey, objKey);
            }

            // The list handling repeats the single-object insertOrUpdate: overwrite in place when
            // the sizes match, clear and refill otherwise.
            OsList subscriptions_packageOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.subscriptions_packageColKey);
            RealmList<SubscriptionPackageDb> subscriptions_packageList = objProxy.realmGet$subscriptions_package();
            if (subscriptions_packageList != null && subscriptions_packageList.size() == subscriptions_packageOsList.size()) {
                // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                int objectCount = subscriptions_packageList.size();
                for (int i = 0; i < objectCount; i++) {
                    SubscriptionPackageDb subscriptions_packageItem = subscriptions_packageList.get(i);
                    Long cachesubscriptions_package = cache.get(subscriptions_packageItem);
                    if (cachesubscriptions_package == null) {
                        cachesubscriptions_package = id_ixdanex_app_model_subscription_UserDb_SubscriptionPackageDbRealmProxy.insertOrUpdate(realm, subscriptions_packageItem, cache);
                    }
                    subscriptions_packageOsList.setRow(i, cachesubscriptions_package);
                }
            } else {
                subscriptions_packageOsList.removeAll();
                if (subscriptions_packageList != null) {
                    for (SubscriptionPackageDb subscriptions_packageItem : subscriptions_packageList) {
                        Long cachesubscriptions_package = cache.get(subscriptions_packageItem);
                        if (cachesubscriptions_package == null) {
                            cachesubscriptions_package = id_ixdanex_app_model_subscription_UserDb_SubscriptionPackageDbRealmProxy.insertOrUpdate(realm, subscriptions_packageItem, cache);
                        }
                        subscriptions_packageOsList.addRow(cachesubscriptions_package);
                    }
                }
            }

            SubcriptionTransactionDb transactionObj = objProxy.realmGet$transaction();
            if (transactionObj != null) {
                Long cachetransaction = cache.get(transactionObj);
                if (cachetransaction == null) {
                    cachetransaction = id_ixdanex_app_model_subscription_UserDb_SubcriptionTransactionDbRealmProxy.insertOrUpdate(realm, transactionObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.transactionColKey, objKey, cachetransaction, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.transactionColKey, objKey);
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object, following links and the list down to maxDepth.
     * It returns null past maxDepth or for null input. The cache maps each managed object to its
     * copy and the shallowest depth at which it was reached, so shared references share one copy.
     */
    public static SubscriptionResultDb createDetachedCopy(SubscriptionResultDb realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        SubscriptionResultDb unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new SubscriptionResultDb();
            // A new copy is cached before its fields are filled, so a cycle back to realmObject
            // returns this same instance.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Example: an object first copied at depth 2 and met again at depth 3 is returned
                // as is, since its links were already followed as far as depth 3 allows.
                return (SubscriptionResultDb)cachedObject.object;
            } else {
                // Example: an object copied at depth 2 and met again at depth 1 has the same
                // instance refilled, and minDepth drops to 1. With maxDepth 2 its links are now
                // copied at depth 2 instead of coming back null at depth 3.
                unmanagedObject = (SubscriptionResultDb)cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        }
        id_ixdanex_app_model_subscription_UserDb_SubscriptionResultDbRealmProxyInterface unmanagedCopy = (id_ixdanex_app_model_subscription_UserDb_SubscriptionResultDbRealmProxyInterface) unmanagedObject;
        id_ixdanex_app_model_subscription_UserDb_SubscriptionResultDbRealmProxyInterface realmSource = (id_ixdanex_app_model_subscription_UserDb_SubscriptionResultDbRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Links and list items are copied one level deeper than this object.
        final int nextDepth = currentDepth + 1;

        // Deep copy of id
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());

        // Deep copy of transaction_id
        unmanagedCopy.realmSet$transaction_id(realmSource.realmGet$transaction_id());

        // Deep copy of plan_tier_id
        unmanagedCopy.realmSet$plan_tier_id(realmSource.realmGet$plan_tier_id());

        // Deep copy of starts_at
        unmanagedCopy.realmSet$starts_at(realmSource.realmGet$starts_at());

        // Deep copy of expires_at
        unmanagedCopy.realmSet$expires_at(realmSource.realmGet$expires_at());

        // Deep copy of created_at
        unmanagedCopy.realmSet$created_at(realmSource.realmGet$created_at());

        // Deep copy of updated_at
        unmanagedCopy.realmSet$updated_at(realmSource.realmGet$updated_at());

        // Deep copy of plan_tier
        unmanagedCopy.realmSet$plan_tier(id_ixdanex_app_model_subscription_UserDb_PlanTierDbRealmProxy.createDetachedCopy(realmSource.realmGet$plan_tier(), nextDepth, maxDepth, cache));

        // Deep copy of subscriptions_package
        if (currentDepth == maxDepth) {
            // At maxDepth the list is set to null rather than to an empty list, since its items
            // would lie beyond the limit. Example: maxDepth 0 copies the scalars, gets null for
            // both links because their depth 1 exceeds 0, and sets a null list.
            unmanagedCopy.realmSet$subscriptions_package(null);
        } else {
            RealmList<SubscriptionPackageDb> managedsubscriptions_packageList = realmSource.realmGet$subscriptions_package();
            RealmList<SubscriptionPackageDb> unmanagedsubscriptions_packageList = new RealmList<SubscriptionPackageDb>();
            // The empty unmanaged list is attached first and then filled, so the copy refers to
            // the same list object that receives the items.
            unmanagedCopy.realmSet$subscriptions_package(unmanagedsubscriptions_packageList);
            int nextDepth1 = nextDepth;
            int size = managedsubscriptions_packageList.size();
            for (int i = 0; i < size; i++) {
                // Items are copied in order at nextDepth through the same cache, so an item shared
                // with another part of the graph yields one copy.
                SubscriptionPackageDb item = id_ixdanex_app_model_subscription_UserDb_SubscriptionPackageDbRealmProxy.createDetachedCopy(managedsubscriptions_packageList.get(i), nextDepth1, maxDepth, cache);
                unmanagedsubscriptions_packageList.add(item);
            }
        }

        // Deep copy of transaction
        unmanagedCopy.realmSet$transaction(id_ixdanex_app_model_subscription_UserDb_SubcriptionTransactionDbRealmProxy.createDetachedCopy(realmSource.realmGet$transaction(), nextDepth, maxDepth, cache));

        // The returned object is unmanaged and stays unchanged when the Realm changes later.
        return unmanagedObject;
    }

    /**
     * Text summary of a valid proxy: scalars print their value or null, links print only the
     * target type name or null, and the list prints its size, for example
     * RealmList<SubscriptionPackageDb>[2]. An invalid object prints Invalid object without reading
     * the row.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("SubscriptionResultDb = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{transaction_id:");
        stringBuilder.append(realmGet$transaction_id() != null ? realmGet$transaction_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{plan_tier_id:");
        stringBuilder.append(realmGet$plan_tier_id() != null ? realmGet$plan_tier_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{starts_at:");
        stringBuilder.append(realmGet$starts_at() != null ? realmGet$starts_at() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{expires_at:");
        stringBuilder.append(realmGet$expires_at() != null ? realmGet$expires_at() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{created_at:");
        stringBuilder.append(realmGet$created_at() != null ? realmGet$created_at() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updated_at:");
        stringBuilder.append(realmGet$updated_at() != null ? realmGet$updated_at() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{plan_tier:");
        // Only the type name is printed for a link, so the linked object's fields are not read.
        stringBuilder.append(realmGet$plan_tier() != null ? "PlanTierDb" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{subscriptions_package:");
        stringBuilder.append("RealmList<SubscriptionPackageDb>[").append(realmGet$subscriptions_package().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{transaction:");
        stringBuilder.append(realmGet$transaction() != null ? "SubcriptionTransactionDb" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the proxy's Realm binding, which the static helpers above read to find an object's
     * Realm and row.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * The hash depends on the Realm path, the table name and the object key, not on field values,
     * so it stays stable while fields change and agrees for two proxies of one row.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The long key is folded into an int by XOR with its upper half; for example, key 5
        // contributes 5, and key 2^32 contributes 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only if they have the same class, come from Realms with the same path,
     * the same frozen state and the same version, and point at the same table and object key.
     * Field contents are not compared, so two rows holding identical values are still unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        id_ixdanex_app_model_subscription_UserDb_SubscriptionResultDbRealmProxy aSubscriptionResultDb = (id_ixdanex_app_model_subscription_UserDb_SubscriptionResultDbRealmProxy)o;

        BaseRealm otherRealm = aSubscriptionResultDb.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        // A frozen proxy and a live proxy of the same row compare unequal.
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        // Proxies of one row taken from Realm instances at different versions also compare
        // unequal.
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aSubscriptionResultDb.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // The final test is the object key, which identifies the row within the table checked
        // above.
        if (proxyState.getRow$realm().getObjectKey() != aSubscriptionResultDb.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

}
