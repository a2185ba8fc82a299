/*
 * Maps the Store model onto a Realm table, reading and writing each persisted field through a row
 * whose columns are found by keys that StoreColumnInfo resolves from the schema. newProxyInstance
 * fills a thread-local object context, realm$injectObjectContext takes the Realm, row and options
 * from it, and the constructor then marks construction finished, which changes how every setter
 * behaves. Static helpers bring data into the Realm four ways: parsed JSON objects, streamed JSON,
 * copying an unmanaged object graph through an identity cache, and direct native inserts.
 * createDetachedCopy goes the other way, building unmanaged objects down to a depth limit. Each
 * link or list delegates to the proxy class of the linked type.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import id.ixdanex.app.model.Store;
import id.ixdanex.app.model.StoreAddress;
import id.ixdanex.app.model.StoreBadgeMe;
import id.ixdanex.app.model.StorePhoto;
import id.ixdanex.app.model.StoreProduct;
import id.ixdanex.app.model.StoreShipping;
import id.ixdanex.app.model.StoreStats;
import id.ixdanex.app.model.StoreTypeMe;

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

@SuppressWarnings("all")
public class id_ixdanex_app_model_StoreRealmProxy extends Store
    implements RealmObjectProxy, id_ixdanex_app_model_StoreRealmProxyInterface {

    /**
     * Caches the native column key of each of the 18 Store properties so accessors index the row
     * directly, without looking a column up by name on every call.
     */
    static final class StoreColumnInfo extends ColumnInfo {
        /**
         * Each field holds the key of the column with the same name. The keys are only valid for
         * the schema they were read from, which is why copies go through the copy methods below.
         */
        long idColKey;
        long nameColKey;
        long store_typeColKey;
        long store_badgeColKey;
        long slugColKey;
        long descriptionColKey;
        long store_type_idColKey;
        long status_idColKey;
        long created_atColKey;
        long updated_atColKey;
        long phoneColKey;
        long emailColKey;
        long store_addressColKey;
        long store_shippingColKey;
        long photoColKey;
        long photosColKey;
        long productsColKey;
        long statsColKey;

        /**
         * Resolves every key from the live "Store" object schema. The 18 passed to super matches
         * the number of addColumnDetails calls; a property added here without changing that count
         * leaves the two out of step.
         */
        StoreColumnInfo(OsSchemaInfo schemaInfo) {
            super(18);
            // Public and internal names are passed as the same string for every column, so no
            // property is aliased.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Store");
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.nameColKey = addColumnDetails("name", "name", objectSchemaInfo);
            this.store_typeColKey = addColumnDetails("store_type", "store_type", objectSchemaInfo);
            this.store_badgeColKey = addColumnDetails("store_badge", "store_badge", objectSchemaInfo);
            this.slugColKey = addColumnDetails("slug", "slug", objectSchemaInfo);
            this.descriptionColKey = addColumnDetails("description", "description", objectSchemaInfo);
            this.store_type_idColKey = addColumnDetails("store_type_id", "store_type_id", objectSchemaInfo);
            this.status_idColKey = addColumnDetails("status_id", "status_id", objectSchemaInfo);
            this.created_atColKey = addColumnDetails("created_at", "created_at", objectSchemaInfo);
            this.updated_atColKey = addColumnDetails("updated_at", "updated_at", objectSchemaInfo);
            this.phoneColKey = addColumnDetails("phone", "phone", objectSchemaInfo);
            this.emailColKey = addColumnDetails("email", "email", objectSchemaInfo);
            this.store_addressColKey = addColumnDetails("store_address", "store_address", objectSchemaInfo);
            this.store_shippingColKey = addColumnDetails("store_shipping", "store_shipping", objectSchemaInfo);
            this.photoColKey = addColumnDetails("photo", "photo", objectSchemaInfo);
            this.photosColKey = addColumnDetails("photos", "photos", objectSchemaInfo);
            this.productsColKey = addColumnDetails("products", "products", objectSchemaInfo);
            this.statsColKey = addColumnDetails("stats", "stats", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean). The base class takes the mutability flag, and
         * the key values are then copied field by field.
         */
        StoreColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            // The base constructor does not know the subclass fields, so the 18 keys are copied
            // explicitly here.
            copy(src, this);
        }

        /**
         * Returns a fresh StoreColumnInfo holding the same keys, marked mutable or not as
         * requested.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new StoreColumnInfo(this, mutable);
        }

        /**
         * Both arguments are cast to StoreColumnInfo, so passing column info for any other model
         * throws ClassCastException. Every key must be listed here, or a copied column info keeps
         * a stale or zero key for the missing column.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final StoreColumnInfo src = (StoreColumnInfo) rawSrc;
            final StoreColumnInfo dst = (StoreColumnInfo) rawDst;
            dst.idColKey = src.idColKey;
            dst.nameColKey = src.nameColKey;
            dst.store_typeColKey = src.store_typeColKey;
            dst.store_badgeColKey = src.store_badgeColKey;
            dst.slugColKey = src.slugColKey;
            dst.descriptionColKey = src.descriptionColKey;
            dst.store_type_idColKey = src.store_type_idColKey;
            dst.status_idColKey = src.status_idColKey;
            dst.created_atColKey = src.created_atColKey;
            dst.updated_atColKey = src.updated_atColKey;
            dst.phoneColKey = src.phoneColKey;
            dst.emailColKey = src.emailColKey;
            dst.store_addressColKey = src.store_addressColKey;
            dst.store_shippingColKey = src.store_shippingColKey;
            dst.photoColKey = src.photoColKey;
            dst.photosColKey = src.photosColKey;
            dst.productsColKey = src.productsColKey;
            dst.statsColKey = src.statsColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads. The same instance is returned by
     * getExpectedObjectSchemaInfo, so the expected schema is never rebuilt per call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set only by realm$injectObjectContext. Every accessor reads keys from it, so it must be
     * filled before any field access.
     */
    private StoreColumnInfo columnInfo;
    /**
     * Holds the Realm, the row and the construction options for this object. It is null until
     * realm$injectObjectContext runs, and its non-null value is what keeps that method from
     * running twice.
     */
    private ProxyState<Store> proxyState;
    /**
     * Lazily created wrappers around the three native link lists. Once built they are reused, so
     * callers of a getter all see the same RealmList instance.
     */
    private RealmList<StoreShipping> store_shippingRealmList;
    private RealmList<StorePhoto> photosRealmList;
    private RealmList<StoreProduct> productsRealmList;

    /**
     * proxyState must already have been filled by realm$injectObjectContext during construction;
     * otherwise this call throws NullPointerException. From here on, setters stop using the
     * construction path.
     */
    id_ixdanex_app_model_StoreRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Reads the per-thread context filled by newProxyInstance and binds this proxy to its Realm
     * and row. The options copied across decide how setters behave while the object is still under
     * construction.
     */
    @Override
    public void realm$injectObjectContext() {
        // Makes repeat calls harmless: the first call wins and later ones leave the existing state
        // untouched.
        if (this.proxyState != null) {
            return;
        }

        // The context is thread-local, so this must run on the same thread that called
        // objectContext.set, and before objectContext.clear wipes it.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (StoreColumnInfo) context.getColumnInfo();

        this.proxyState = new ProxyState<Store>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // When false, as newProxyInstance passes, every setter called during construction returns
        // at once, so values assigned while the object is being built never reach the row.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // Names of link fields that setters must leave alone during construction;
        // createOrUpdateUsingJsonObject fills this with the link keys present in its JSON.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Checks that the Realm is still open on this thread, then returns null for a null cell or the
     * stored 64-bit value boxed as Long.
     */
    @Override
    @SuppressWarnings("cast")
    public Long realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        // The null test must come first, because reading a null integer cell with getLong would
        // not give null.
        if (proxyState.getRow$realm().isNull(columnInfo.idColKey)) {
            return null;
        }
        return (long) proxyState.getRow$realm().getLong(columnInfo.idColKey);
    }

    /**
     * Writes the id column. During construction the write is either dropped or recorded as a
     * default. Once built, it is a normal write that needs a valid Realm.
     */
    @Override
    public void realmSet$id(Long value) {
        // Under construction, the row is written through its Table with the default flag set to
        // true, marking the value as a default rather than an explicit change.
        if (proxyState.isUnderConstruction()) {
            // Drops the value entirely when defaults are not accepted, leaving the column as the
            // row was created.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // A null Long clears the cell rather than storing zero, so a later realmGet$id
                // returns null.
                row.getTable().setNull(columnInfo.idColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.idColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        // Outside construction, each write first checks the Realm is open on this thread, so using
        // a closed or foreign-thread Realm throws here before the row is touched.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.idColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.idColKey, value);
        }
    }

    /**
     * Returns the stored string, or null for an empty cell. The cast to String has no effect on
     * the value.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.nameColKey);
    }

    /**
     * Same three-way flow as realmSet$id: dropped, written as a default during construction, or
     * written normally after it. A null value clears the cell.
     */
    @Override
    public void realmSet$name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.nameColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.nameColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nameColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.nameColKey, value);
        }
    }

    /**
     * Returns null for an unset link; otherwise it builds a proxy for the linked StoreTypeMe row,
     * so each call makes a new proxy object for the same row.
     */
    @Override
    @SuppressWarnings("cast")
    public StoreTypeMe realmGet$store_type() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.store_typeColKey)) {
            return null;
        }
        // Passes false for default values and an empty exclude list, so building the linked proxy
        // never runs construction-time writes into that row.
        return proxyState.getRealm$realm().get(StoreTypeMe.class, proxyState.getRow$realm().getLink(columnInfo.store_typeColKey), false, Collections.<String>emptyList());
    }

    /**
     * Stores a link to a StoreTypeMe row. During construction an unmanaged value is first copied
     * into the Realm; after construction the value must already be a managed object.
     */
    @Override
    public void realmSet$store_type(StoreTypeMe value) {
        // The cast assumes this proxy lives in a Realm rather than a DynamicRealm, because
        // copyToRealm below needs the typed API.
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // When the field is excluded, the construction-time write is skipped entirely, leaving
            // the link for the caller to set later with the real value.
            if (!proxyState.getExcludeFields$realm().contains("store_type")) {
                StoreTypeMe linkedObject = value;
                // An unmanaged StoreTypeMe cannot be linked directly, so it is copied into the
                // Realm first and the link points to the copy; managed values are linked as given.
                if (value != null && !RealmObject.isManaged(value)) {
                    linkedObject = realm.copyToRealm(value);
                }

                Row row = proxyState.getRow$realm();
                if (linkedObject == null) {
                    row.nullifyLink(columnInfo.store_typeColKey);
                } else {
                    // Rejects a linked object that is invalid or belongs to another Realm before
                    // its object key is read.
                    proxyState.checkValidObject(linkedObject);
                    // Links by the object key of the target row, written with the default flag
                    // like the other construction-time writes.
                    row.getTable().setLink(columnInfo.store_typeColKey, row.getObjectKey(), ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey(), true);
                }
            }
            return;
        }

        // Normal path: null removes the link without touching the StoreTypeMe row it pointed to.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.store_typeColKey);
        } else {
            proxyState.checkValidObject(value);
            // Unlike the construction branch, an unmanaged value is not copied here, so it only
            // succeeds for objects checkValidObject accepts.
            proxyState.getRow$realm().setLink(columnInfo.store_typeColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    /**
     * Same link lookup as realmGet$store_type, for the StoreBadgeMe column.
     */
    @Override
    @SuppressWarnings("cast")
    public StoreBadgeMe realmGet$store_badge() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.store_badgeColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(StoreBadgeMe.class, proxyState.getRow$realm().getLink(columnInfo.store_badgeColKey), false, Collections.<String>emptyList());
    }

    /**
     * Same flow as realmSet$store_type, for the store_badge column, and its exclude-list name is
     * "store_badge".
     */
    @Override
    public void realmSet$store_badge(StoreBadgeMe value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (!proxyState.getExcludeFields$realm().contains("store_badge")) {
                StoreBadgeMe linkedObject = value;
                if (value != null && !RealmObject.isManaged(value)) {
                    linkedObject = realm.copyToRealm(value);
                }

                Row row = proxyState.getRow$realm();
                if (linkedObject == null) {
                    row.nullifyLink(columnInfo.store_badgeColKey);
                } else {
                    proxyState.checkValidObject(linkedObject);
                    row.getTable().setLink(columnInfo.store_badgeColKey, row.getObjectKey(), ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey(), true);
                }
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.store_badgeColKey);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.store_badgeColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    /**
     * Plain string read; null comes back for an empty cell.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$slug() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.slugColKey);
    }

    /**
     * Same flow as realmSet$name, for the slug column.
     */
    @Override
    public void realmSet$slug(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.slugColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.slugColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.slugColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.slugColKey, value);
        }
    }

    /**
     * Plain string read of the description column.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$description() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.descriptionColKey);
    }

    /**
     * Same flow as realmSet$name, for the description column.
     */
    @Override
    public void realmSet$description(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.descriptionColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.descriptionColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.descriptionColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.descriptionColKey, value);
        }
    }

    /**
     * The column holds 64-bit integers, and the (int) cast keeps only the low 32 bits: a stored
     * 4294967297 (2^32 + 1) reads back as 1.
     */
    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$store_type_id() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.store_type_idColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.store_type_idColKey);
    }

    /**
     * The Integer is unboxed and widened to long for storage, so every int value round-trips
     * unchanged; null clears the cell.
     */
    @Override
    public void realmSet$store_type_id(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.store_type_idColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.store_type_idColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.store_type_idColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.store_type_idColKey, value);
        }
    }

    /**
     * Reads status_id the same way as store_type_id, with the same 32-bit narrowing.
     */
    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$status_id() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.status_idColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.status_idColKey);
    }

    /**
     * Same flow as realmSet$store_type_id, for the status_id column.
     */
    @Override
    public void realmSet$status_id(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.status_idColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.status_idColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.status_idColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.status_idColKey, value);
        }
    }

    /**
     * The timestamp is stored and returned as raw text; nothing here parses or checks its format.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$created_at() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.created_atColKey);
    }

    /**
     * Same flow as realmSet$name; the string is written unchanged.
     */
    @Override
    public void realmSet$created_at(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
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
     * Text read of the updated_at column, with the same null handling as created_at.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$updated_at() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.updated_atColKey);
    }

    /**
     * Same flow as realmSet$name, for the updated_at column.
     */
    @Override
    public void realmSet$updated_at(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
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
     * Text read of the phone column; the value is returned as stored.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$phone() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.phoneColKey);
    }

    /**
     * Same flow as realmSet$name; no formatting or validation is applied to the number.
     */
    @Override
    public void realmSet$phone(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.phoneColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.phoneColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.phoneColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.phoneColKey, value);
        }
    }

    /**
     * Text read of the email column.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$email() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.emailColKey);
    }

    /**
     * Same flow as realmSet$name; the address is stored as given.
     */
    @Override
    public void realmSet$email(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.emailColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.emailColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.emailColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.emailColKey, value);
        }
    }

    /**
     * Link lookup like realmGet$store_type, building a StoreAddress proxy for the linked row.
     */
    @Override
    @SuppressWarnings("cast")
    public StoreAddress realmGet$store_address() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.store_addressColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(StoreAddress.class, proxyState.getRow$realm().getLink(columnInfo.store_addressColKey), false, Collections.<String>emptyList());
    }

    /**
     * Same flow as realmSet$store_type for the store_address column; an unmanaged StoreAddress is
     * copied in only during construction.
     */
    @Override
    public void realmSet$store_address(StoreAddress value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (!proxyState.getExcludeFields$realm().contains("store_address")) {
                StoreAddress linkedObject = value;
                if (value != null && !RealmObject.isManaged(value)) {
                    linkedObject = realm.copyToRealm(value);
                }

                Row row = proxyState.getRow$realm();
                if (linkedObject == null) {
                    row.nullifyLink(columnInfo.store_addressColKey);
                } else {
                    proxyState.checkValidObject(linkedObject);
                    row.getTable().setLink(columnInfo.store_addressColKey, row.getObjectKey(), ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey(), true);
                }
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.store_addressColKey);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.store_addressColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    /**
     * Returns a live view of the native link list, so later changes to the row's list appear in
     * the returned RealmList without calling this again.
     */
    @Override
    public RealmList<StoreShipping> realmGet$store_shipping() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (store_shippingRealmList != null) {
            return store_shippingRealmList;
        } else {
            // The native list is fetched only once per proxy, on the first call; the wrapper built
            // from it then stays in the field.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.store_shippingColKey);
            store_shippingRealmList = new RealmList<StoreShipping>(StoreShipping.class, osList, proxyState.getRealm$realm());
            return store_shippingRealmList;
        }
    }

    /**
     * Replaces the StoreShipping link list. During construction an unmanaged list is first rebuilt
     * from managed copies of its items; then, unlike the single-link setters, it falls through to
     * the normal write below.
     */
    @Override
    public void realmSet$store_shipping(RealmList<StoreShipping> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // An excluded field returns without writing, so the list stays as the row had it.
            if (!proxyState.getExcludeFields$realm().contains("store_shipping")) {
                // A managed list is used as is; only an unmanaged one is rebuilt with managed
                // items.
                if (value != null && !value.isManaged()) {
                    Realm realm = (Realm) proxyState.getRealm$realm();
                    RealmList<StoreShipping> original = value;
                    // A new unmanaged RealmList receives the items, so the caller's list object is
                    // not changed.
                    value = new RealmList<StoreShipping>();
                    for (StoreShipping item : original) {
                        StoreShipping copyItem;
                        // Null entries and items that are already managed are kept as they are;
                        // only unmanaged items are copied into the Realm with copyToRealm.
                        if (item == null || RealmObject.isManaged(item)) {
                            copyItem = item;
                        } else {
                            copyItem = realm.copyToRealm(item);
                        }
                        value.add(copyItem);
                    }
                }
            } else {
                return;
            }
        }

        // The construction branch reaches this point without returning, so construction-time list
        // writes also require a valid Realm and are ordinary writes, not default-flagged.
        proxyState.getRealm$realm().checkIfValid();
        OsList links = proxyState.getRow$realm().getModelList(columnInfo.store_shippingColKey);
        // Equal sizes: overwrite each row in place; otherwise rebuild the list
        if (value != null && value.size() == links.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                StoreShipping linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // Clears the existing links first, so a null value ends with an empty list rather than
            // leaving the old links.
            links.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                StoreShipping linkedObject = value.get(i);
                // Each item must pass checkValidObject, so any unmanaged item in a list passed
                // after construction throws here. Items added before the failure stay in the list.
                proxyState.checkValidObject(linkedObject);
                links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Link lookup like realmGet$store_type, building a StorePhoto proxy for the single photo link.
     */
    @Override
    @SuppressWarnings("cast")
    public StorePhoto realmGet$photo() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.photoColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(StorePhoto.class, proxyState.getRow$realm().getLink(columnInfo.photoColKey), false, Collections.<String>emptyList());
    }

    /**
     * Same flow as realmSet$store_type for the photo column. This link is independent of the
     * photos list, even though both target StorePhoto.
     */
    @Override
    public void realmSet$photo(StorePhoto value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (!proxyState.getExcludeFields$realm().contains("photo")) {
                StorePhoto linkedObject = value;
                if (value != null && !RealmObject.isManaged(value)) {
                    linkedObject = realm.copyToRealm(value);
                }

                Row row = proxyState.getRow$realm();
                if (linkedObject == null) {
                    row.nullifyLink(columnInfo.photoColKey);
                } else {
                    proxyState.checkValidObject(linkedObject);
                    row.getTable().setLink(columnInfo.photoColKey, row.getObjectKey(), ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey(), true);
                }
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.photoColKey);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.photoColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    /**
     * Cached live view of the photos link list, built the same way as the store_shipping list.
     */
    @Override
    public RealmList<StorePhoto> realmGet$photos() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (photosRealmList != null) {
            return photosRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.photosColKey);
            photosRealmList = new RealmList<StorePhoto>(StorePhoto.class, osList, proxyState.getRealm$realm());
            return photosRealmList;
        }
    }

    /**
     * Same flow as realmSet$store_shipping, for the photos column of StorePhoto links.
     */
    @Override
    public void realmSet$photos(RealmList<StorePhoto> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (!proxyState.getExcludeFields$realm().contains("photos")) {
                if (value != null && !value.isManaged()) {
                    Realm realm = (Realm) proxyState.getRealm$realm();
                    RealmList<StorePhoto> original = value;
                    value = new RealmList<StorePhoto>();
                    for (StorePhoto item : original) {
                        StorePhoto copyItem;
                        if (item == null || RealmObject.isManaged(item)) {
                            copyItem = item;
                        } else {
                            copyItem = realm.copyToRealm(item);
                        }
                        value.add(copyItem);
                    }
                }
            } else {
                return;
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList links = proxyState.getRow$realm().getModelList(columnInfo.photosColKey);
        // Equal sizes: overwrite each row in place; otherwise rebuild the list
        if (value != null && value.size() == links.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                StorePhoto linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            links.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                StorePhoto linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Cached live view of the products link list.
     */
    @Override
    public RealmList<StoreProduct> realmGet$products() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (productsRealmList != null) {
            return productsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.productsColKey);
            productsRealmList = new RealmList<StoreProduct>(StoreProduct.class, osList, proxyState.getRealm$realm());
            return productsRealmList;
        }
    }

    /**
     * Same flow as realmSet$store_shipping, for the products list, except for how unmanaged items
     * are copied in.
     */
    @Override
    public void realmSet$products(RealmList<StoreProduct> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (!proxyState.getExcludeFields$realm().contains("products")) {
                if (value != null && !value.isManaged()) {
                    Realm realm = (Realm) proxyState.getRealm$realm();
                    RealmList<StoreProduct> original = value;
                    value = new RealmList<StoreProduct>();
                    for (StoreProduct item : original) {
                        StoreProduct copyItem;
                        if (item == null || RealmObject.isManaged(item)) {
                            copyItem = item;
                        } else {
                            // Uses copyToRealmOrUpdate where the other list setters use
                            // copyToRealm, so copying each unmanaged product follows update
                            // semantics.
                            copyItem = realm.copyToRealmOrUpdate(item);
                        }
                        value.add(copyItem);
                    }
                }
            } else {
                return;
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList links = proxyState.getRow$realm().getModelList(columnInfo.productsColKey);
        // Equal sizes: overwrite each row in place; otherwise rebuild the list
        if (value != null && value.size() == links.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                StoreProduct linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            links.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                StoreProduct linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Link lookup like realmGet$store_type, building a StoreStats proxy.
     */
    @Override
    @SuppressWarnings("cast")
    public StoreStats realmGet$stats() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.statsColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(StoreStats.class, proxyState.getRow$realm().getLink(columnInfo.statsColKey), false, Collections.<String>emptyList());
    }

    /**
     * Same flow as realmSet$store_type, for the stats column.
     */
    @Override
    public void realmSet$stats(StoreStats value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (!proxyState.getExcludeFields$realm().contains("stats")) {
                StoreStats linkedObject = value;
                if (value != null && !RealmObject.isManaged(value)) {
                    linkedObject = realm.copyToRealm(value);
                }

                Row row = proxyState.getRow$realm();
                if (linkedObject == null) {
                    row.nullifyLink(columnInfo.statsColKey);
                } else {
                    proxyState.checkValidObject(linkedObject);
                    row.getTable().setLink(columnInfo.statsColKey, row.getObjectKey(), ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey(), true);
                }
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.statsColKey);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.statsColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    /**
     * Describes the table this class expects: 18 persisted properties and no computed ones. The
     * three false flags on each plain property mean it is not a primary key, not indexed and not
     * required, so every scalar column accepts null.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The trailing 18 and 0 are the counts of persisted and computed properties and must match
        // the add calls below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "Store", false, 18, 0);
        builder.addPersistedProperty("", "id", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "name", RealmFieldType.STRING, false, false, false);
        // OBJECT properties hold one link and LIST properties hold a list of links; the last
        // argument names the target class and must match that class's internal name.
        builder.addPersistedLinkProperty("", "store_type", RealmFieldType.OBJECT, "StoreTypeMe");
        builder.addPersistedLinkProperty("", "store_badge", RealmFieldType.OBJECT, "StoreBadgeMe");
        builder.addPersistedProperty("", "slug", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "description", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "store_type_id", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "status_id", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "created_at", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "updated_at", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "phone", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "email", RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty("", "store_address", RealmFieldType.OBJECT, "StoreAddress");
        builder.addPersistedLinkProperty("", "store_shipping", RealmFieldType.LIST, "StoreShipping");
        builder.addPersistedLinkProperty("", "photo", RealmFieldType.OBJECT, "StorePhoto");
        builder.addPersistedLinkProperty("", "photos", RealmFieldType.LIST, "StorePhoto");
        builder.addPersistedLinkProperty("", "products", RealmFieldType.LIST, "StoreProduct");
        builder.addPersistedLinkProperty("", "stats", RealmFieldType.OBJECT, "StoreStats");
        return builder.build();
    }

    /**
     * Returns the schema built at class load so it can be compared with the schema actually on
     * disk.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves a fresh set of column keys from the given schema; each call makes a new
     * StoreColumnInfo.
     */
    public static StoreColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new StoreColumnInfo(schemaInfo);
    }

    /**
     * Creates a managed Store from a JSONObject and then sets only the keys present: an absent key
     * leaves the column as created, and an explicit JSON null writes null. Within this method,
     * update only affects the nested objects, where it is passed to each nested proxy's JSON
     * method.
     */
    public static Store createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The initial capacity of 8 matches the eight link and list fields checked below.
        final List<String> excludeFields = new ArrayList<String>(8);
        // Link fields that appear in the JSON are excluded, so construction-time defaults are not
        // written into links that are about to be replaced anyway.
        if (json.has("store_type")) {
            excludeFields.add("store_type");
        }
        if (json.has("store_badge")) {
            excludeFields.add("store_badge");
        }
        if (json.has("store_address")) {
            excludeFields.add("store_address");
        }
        if (json.has("store_shipping")) {
            excludeFields.add("store_shipping");
        }
        if (json.has("photo")) {
            excludeFields.add("photo");
        }
        if (json.has("photos")) {
            excludeFields.add("photos");
        }
        if (json.has("products")) {
            excludeFields.add("products");
        }
        if (json.has("stats")) {
            excludeFields.add("stats");
        }
        // Passes true to accept default values, so fields not listed in excludeFields can receive
        // values assigned while the object is built.
        Store obj = realm.createObjectInternal(Store.class, true, excludeFields);

        final id_ixdanex_app_model_StoreRealmProxyInterface objProxy = (id_ixdanex_app_model_StoreRealmProxyInterface) obj;
        // has checks presence and isNull checks for an explicit null, giving three outcomes: skip,
        // set null, or set the parsed value.
        if (json.has("id")) {
            if (json.isNull("id")) {
                objProxy.realmSet$id(null);
            } else {
                // getLong throws JSONException when the value cannot be read as a number, and the
                // partly filled object stays in the Realm.
                objProxy.realmSet$id((long) json.getLong("id"));
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                objProxy.realmSet$name(null);
            } else {
                objProxy.realmSet$name((String) json.getString("name"));
            }
        }
        // A non-null nested value must be a JSON object; the nested proxy creates or updates that
        // row, and the result is linked.
        if (json.has("store_type")) {
            if (json.isNull("store_type")) {
                objProxy.realmSet$store_type(null);
            } else {
                StoreTypeMe storeTypeObj = id_ixdanex_app_model_StoreTypeMeRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("store_type"), update);
                objProxy.realmSet$store_type(storeTypeObj);
            }
        }
        if (json.has("store_badge")) {
            if (json.isNull("store_badge")) {
                objProxy.realmSet$store_badge(null);
            } else {
                StoreBadgeMe storeBadgeObj = id_ixdanex_app_model_StoreBadgeMeRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("store_badge"), update);
                objProxy.realmSet$store_badge(storeBadgeObj);
            }
        }
        if (json.has("slug")) {
            if (json.isNull("slug")) {
                objProxy.realmSet$slug(null);
            } else {
                objProxy.realmSet$slug((String) json.getString("slug"));
            }
        }
        if (json.has("description")) {
            if (json.isNull("description")) {
                objProxy.realmSet$description(null);
            } else {
                objProxy.realmSet$description((String) json.getString("description"));
            }
        }
        if (json.has("store_type_id")) {
            if (json.isNull("store_type_id")) {
                objProxy.realmSet$store_type_id(null);
            } else {
                // getInt converts the JSON value to an int, so a number too large for an int does
                // not survive intact.
                objProxy.realmSet$store_type_id((int) json.getInt("store_type_id"));
            }
        }
        if (json.has("status_id")) {
            if (json.isNull("status_id")) {
                objProxy.realmSet$status_id(null);
            } else {
                objProxy.realmSet$status_id((int) json.getInt("status_id"));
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
        if (json.has("phone")) {
            if (json.isNull("phone")) {
                objProxy.realmSet$phone(null);
            } else {
                objProxy.realmSet$phone((String) json.getString("phone"));
            }
        }
        if (json.has("email")) {
            if (json.isNull("email")) {
                objProxy.realmSet$email(null);
            } else {
                objProxy.realmSet$email((String) json.getString("email"));
            }
        }
        if (json.has("store_address")) {
            if (json.isNull("store_address")) {
                objProxy.realmSet$store_address(null);
            } else {
                StoreAddress storeAddressObj = id_ixdanex_app_model_StoreAddressRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("store_address"), update);
                objProxy.realmSet$store_address(storeAddressObj);
            }
        }
        // A JSON null clears the list; an array replaces the list contents with one nested object
        // per element, in array order.
        if (json.has("store_shipping")) {
            if (json.isNull("store_shipping")) {
                objProxy.realmSet$store_shipping(null);
            } else {
                // Clears the existing links first, so `{"store_shipping": []}` leaves an empty
                // list and a two-element array leaves exactly two links.
                objProxy.realmGet$store_shipping().clear();
                JSONArray array = json.getJSONArray("store_shipping");
                for (int i = 0; i < array.length(); i++) {
                    StoreShipping item = id_ixdanex_app_model_StoreShippingRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    // The getter returns the cached live list, so adding through it each time
                    // writes straight into the row's link list.
                    objProxy.realmGet$store_shipping().add(item);
                }
            }
        }
        if (json.has("photo")) {
            if (json.isNull("photo")) {
                objProxy.realmSet$photo(null);
            } else {
                StorePhoto photoObj = id_ixdanex_app_model_StorePhotoRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("photo"), update);
                objProxy.realmSet$photo(photoObj);
            }
        }
        if (json.has("photos")) {
            if (json.isNull("photos")) {
                objProxy.realmSet$photos(null);
            } else {
                // Same clear-and-append handling as store_shipping, for photos.
                objProxy.realmGet$photos().clear();
                JSONArray array = json.getJSONArray("photos");
                for (int i = 0; i < array.length(); i++) {
                    StorePhoto item = id_ixdanex_app_model_StorePhotoRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$photos().add(item);
                }
            }
        }
        if (json.has("products")) {
            if (json.isNull("products")) {
                objProxy.realmSet$products(null);
            } else {
                // Same clear-and-append handling as store_shipping, for products.
                objProxy.realmGet$products().clear();
                JSONArray array = json.getJSONArray("products");
                for (int i = 0; i < array.length(); i++) {
                    StoreProduct item = id_ixdanex_app_model_StoreProductRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$products().add(item);
                }
            }
        }
        // Same handling as the other single links: null unlinks, an object is created or updated
        // and then linked.
        if (json.has("stats")) {
            if (json.isNull("stats")) {
                objProxy.realmSet$stats(null);
            } else {
                StoreStats statsObj = id_ixdanex_app_model_StoreStatsRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("stats"), update);
                objProxy.realmSet$stats(statsObj);
            }
        }
        return obj;
    }

    /**
     * Streams one JSON object into an unmanaged Store and copies it into the Realm only at the
     * end, so a parse error leaves nothing of this Store in the Realm.
     */
    @SuppressWarnings("cast")
    public static Store createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        // Starts from a plain unmanaged Store, so the setters called below act on ordinary Java
        // fields rather than on a row.
        final Store obj = new Store();
        final id_ixdanex_app_model_StoreRealmProxyInterface objProxy = (id_ixdanex_app_model_StoreRealmProxyInterface) obj;
        reader.beginObject();
        // Keys may come in any order; each is handled when it is read, and a key repeated in the
        // input is set twice, so the last value wins.
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // peek decides without consuming; nextLong then fails with an exception if the
                // token cannot be read as a long.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$id((long) reader.nextLong());
                } else {
                    // A JSON null still has to be consumed, or the next nextName call would find
                    // the null token instead of a key.
                    reader.skipValue();
                    objProxy.realmSet$id(null);
                }
            } else if (name.equals("name")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$name((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$name(null);
                }
            } else if (name.equals("store_type")) {
                // For links the null test is written first: a non-null value is handed whole to
                // the nested proxy, which consumes the entire nested object.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$store_type(null);
                } else {
                    StoreTypeMe storeTypeObj = id_ixdanex_app_model_StoreTypeMeRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$store_type(storeTypeObj);
                }
            } else if (name.equals("store_badge")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$store_badge(null);
                } else {
                    StoreBadgeMe storeBadgeObj = id_ixdanex_app_model_StoreBadgeMeRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$store_badge(storeBadgeObj);
                }
            } else if (name.equals("slug")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$slug((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$slug(null);
                }
            } else if (name.equals("description")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$description((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$description(null);
                }
            } else if (name.equals("store_type_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextInt fails on numbers that do not fit in an int instead of truncating
                    // them.
                    objProxy.realmSet$store_type_id((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$store_type_id(null);
                }
            } else if (name.equals("status_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$status_id((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$status_id(null);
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
            } else if (name.equals("phone")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$phone((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$phone(null);
                }
            } else if (name.equals("email")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$email((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$email(null);
                }
            } else if (name.equals("store_address")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$store_address(null);
                } else {
                    StoreAddress storeAddressObj = id_ixdanex_app_model_StoreAddressRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$store_address(storeAddressObj);
                }
            } else if (name.equals("store_shipping")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$store_shipping(null);
                } else {
                    // A fresh list is set before reading the array, so an empty JSON array yields
                    // an empty list rather than leaving the field null.
                    objProxy.realmSet$store_shipping(new RealmList<StoreShipping>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        StoreShipping item = id_ixdanex_app_model_StoreShippingRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$store_shipping().add(item);
                    }
                    // endArray must match the beginArray above, or the reader is left inside the
                    // array for the next key.
                    reader.endArray();
                }
            } else if (name.equals("photo")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$photo(null);
                } else {
                    StorePhoto photoObj = id_ixdanex_app_model_StorePhotoRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$photo(photoObj);
                }
            } else if (name.equals("photos")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$photos(null);
                } else {
                    // Same array handling as store_shipping, for photos.
                    objProxy.realmSet$photos(new RealmList<StorePhoto>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        StorePhoto item = id_ixdanex_app_model_StorePhotoRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$photos().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("products")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$products(null);
                } else {
                    // Same array handling as store_shipping, for products.
                    objProxy.realmSet$products(new RealmList<StoreProduct>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        StoreProduct item = id_ixdanex_app_model_StoreProductRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$products().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("stats")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$stats(null);
                } else {
                    StoreStats statsObj = id_ixdanex_app_model_StoreStatsRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$stats(statsObj);
                }
            } else {
                // Unknown keys are skipped with their whole value, including nested objects and
                // arrays, so extra JSON fields are ignored.
                reader.skipValue();
            }
        }
        // Closes the object opened by beginObject, leaving the reader after this Store for the
        // caller.
        reader.endObject();
        // The whole unmanaged graph, with any nested objects, goes through copyToRealm, and the
        // returned managed proxy is what the caller gets.
        return realm.copyToRealm(obj);
    }

    /**
     * Builds a proxy bound to an existing row. The context is filled before construction so
     * realm$injectObjectContext can read it, and cleared afterwards so it cannot leak into the
     * next object built on this thread.
     */
    static id_ixdanex_app_model_StoreRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // acceptDefaultValue is false and nothing is excluded, so every setter call during
        // construction is dropped and the existing row keeps its values.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(Store.class), false, Collections.<String> emptyList());
        id_ixdanex_app_model_StoreRealmProxy obj = new id_ixdanex_app_model_StoreRealmProxy();
        // Runs after construction has finished, once the proxy has already copied what it needs
        // from the context.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed Store for the given object: the object itself if it already lives in this
     * Realm file, an earlier copy from the cache if one exists, or otherwise a new copy made by
     * copy.
     */
    public static Store copyOrUpdate(Realm realm, StoreColumnInfo columnInfo, Store object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip the same-Realm shortcut and are always copied.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            if (((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
                // An object bound to a Realm opened on another thread is rejected with
                // IllegalArgumentException before anything is read from it.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                // Equal paths mean the same Realm file, so the object is returned unchanged
                // instead of being duplicated.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        // This context value is never read in the lines below.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed copies, so an object reached twice in one
        // operation is copied only once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Store) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Writes a new row for newObject and returns its proxy. Scalar columns are written first, then
     * links and lists are set one at a time, recursing into the other proxies.
     */
    public static Store copy(Realm realm, StoreColumnInfo columnInfo, Store newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // The cache is checked again because copy may be called directly rather than through
        // copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Store) cachedRealmObject;
        }

        final id_ixdanex_app_model_StoreRealmProxyInterface realmObjectSource = (id_ixdanex_app_model_StoreRealmProxyInterface) newObject;

        Table table = realm.getTable(Store.class);
        // The import flags go to the builder, which applies them when it writes the row.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.nameColKey, realmObjectSource.realmGet$name());
        builder.addString(columnInfo.slugColKey, realmObjectSource.realmGet$slug());
        builder.addString(columnInfo.descriptionColKey, realmObjectSource.realmGet$description());
        builder.addInteger(columnInfo.store_type_idColKey, realmObjectSource.realmGet$store_type_id());
        builder.addInteger(columnInfo.status_idColKey, realmObjectSource.realmGet$status_id());
        builder.addString(columnInfo.created_atColKey, realmObjectSource.realmGet$created_at());
        builder.addString(columnInfo.updated_atColKey, realmObjectSource.realmGet$updated_at());
        builder.addString(columnInfo.phoneColKey, realmObjectSource.realmGet$phone());
        builder.addString(columnInfo.emailColKey, realmObjectSource.realmGet$email());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // The proxy for the new row is built before any link is set; the links are then written
        // through its managed setters.
        id_ixdanex_app_model_StoreRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Recording the copy before following links means that a cycle leading back to this Store
        // finds the cached proxy instead of recursing forever.
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        StoreTypeMe store_typeObj = realmObjectSource.realmGet$store_type();
        // A null source link is written as an explicit unlink on the new row.
        if (store_typeObj == null) {
            realmObjectCopy.realmSet$store_type(null);
        } else {
            // A linked object already copied in this operation is reused from the cache, so two
            // stores sharing one StoreTypeMe end up sharing one row.
            StoreTypeMe cachestore_type = (StoreTypeMe) cache.get(store_typeObj);
            if (cachestore_type != null) {
                realmObjectCopy.realmSet$store_type(cachestore_type);
            } else {
                // Uncached links are copied through the StoreTypeMe proxy with the same update
                // flag, cache and flags, so sharing is preserved across the whole graph.
                realmObjectCopy.realmSet$store_type(id_ixdanex_app_model_StoreTypeMeRealmProxy.copyOrUpdate(realm, (id_ixdanex_app_model_StoreTypeMeRealmProxy.StoreTypeMeColumnInfo) realm.getSchema().getColumnInfo(StoreTypeMe.class), store_typeObj, update, cache, flags));
            }
        }

        StoreBadgeMe store_badgeObj = realmObjectSource.realmGet$store_badge();
        if (store_badgeObj == null) {
            realmObjectCopy.realmSet$store_badge(null);
        } else {
            StoreBadgeMe cachestore_badge = (StoreBadgeMe) cache.get(store_badgeObj);
            if (cachestore_badge != null) {
                realmObjectCopy.realmSet$store_badge(cachestore_badge);
            } else {
                realmObjectCopy.realmSet$store_badge(id_ixdanex_app_model_StoreBadgeMeRealmProxy.copyOrUpdate(realm, (id_ixdanex_app_model_StoreBadgeMeRealmProxy.StoreBadgeMeColumnInfo) realm.getSchema().getColumnInfo(StoreBadgeMe.class), store_badgeObj, update, cache, flags));
            }
        }

        StoreAddress store_addressObj = realmObjectSource.realmGet$store_address();
        if (store_addressObj == null) {
            realmObjectCopy.realmSet$store_address(null);
        } else {
            StoreAddress cachestore_address = (StoreAddress) cache.get(store_addressObj);
            if (cachestore_address != null) {
                realmObjectCopy.realmSet$store_address(cachestore_address);
            } else {
                realmObjectCopy.realmSet$store_address(id_ixdanex_app_model_StoreAddressRealmProxy.copyOrUpdate(realm, (id_ixdanex_app_model_StoreAddressRealmProxy.StoreAddressColumnInfo) realm.getSchema().getColumnInfo(StoreAddress.class), store_addressObj, update, cache, flags));
            }
        }

        // A null source list leaves the new row's list empty; a non-null list is copied item by
        // item in the same order.
        RealmList<StoreShipping> store_shippingList = realmObjectSource.realmGet$store_shipping();
        if (store_shippingList != null) {
            RealmList<StoreShipping> store_shippingRealmList = realmObjectCopy.realmGet$store_shipping();
            // Clears the target list before appending; on a fresh row it is already empty, so the
            // copy holds exactly the source items.
            store_shippingRealmList.clear();
            for (int i = 0; i < store_shippingList.size(); i++) {
                StoreShipping store_shippingItem = store_shippingList.get(i);
                StoreShipping cachestore_shipping = (StoreShipping) cache.get(store_shippingItem);
                if (cachestore_shipping != null) {
                    store_shippingRealmList.add(cachestore_shipping);
                } else {
                    // Each uncached item is copied recursively and added in place, so a source
                    // list [a, b, a] becomes three links, with both a entries pointing to one row.
                    store_shippingRealmList.add(id_ixdanex_app_model_StoreShippingRealmProxy.copyOrUpdate(realm, (id_ixdanex_app_model_StoreShippingRealmProxy.StoreShippingColumnInfo) realm.getSchema().getColumnInfo(StoreShipping.class), store_shippingItem, update, cache, flags));
                }
            }
        }

        // Same cache-then-copy pattern as store_type, for the single photo link.
        StorePhoto photoObj = realmObjectSource.realmGet$photo();
        if (photoObj == null) {
            realmObjectCopy.realmSet$photo(null);
        } else {
            StorePhoto cachephoto = (StorePhoto) cache.get(photoObj);
            if (cachephoto != null) {
                realmObjectCopy.realmSet$photo(cachephoto);
            } else {
                realmObjectCopy.realmSet$photo(id_ixdanex_app_model_StorePhotoRealmProxy.copyOrUpdate(realm, (id_ixdanex_app_model_StorePhotoRealmProxy.StorePhotoColumnInfo) realm.getSchema().getColumnInfo(StorePhoto.class), photoObj, update, cache, flags));
            }
        }

        // Same item-by-item copy as store_shipping, for photos; items shared with the photo link
        // reuse the same cached copy.
        RealmList<StorePhoto> photosList = realmObjectSource.realmGet$photos();
        if (photosList != null) {
            RealmList<StorePhoto> photosRealmList = realmObjectCopy.realmGet$photos();
            photosRealmList.clear();
            for (int i = 0; i < photosList.size(); i++) {
                StorePhoto photosItem = photosList.get(i);
                StorePhoto cachephotos = (StorePhoto) cache.get(photosItem);
                if (cachephotos != null) {
                    photosRealmList.add(cachephotos);
                } else {
                    photosRealmList.add(id_ixdanex_app_model_StorePhotoRealmProxy.copyOrUpdate(realm, (id_ixdanex_app_model_StorePhotoRealmProxy.StorePhotoColumnInfo) realm.getSchema().getColumnInfo(StorePhoto.class), photosItem, update, cache, flags));
                }
            }
        }

        // Same item-by-item copy as store_shipping, for products.
        RealmList<StoreProduct> productsList = realmObjectSource.realmGet$products();
        if (productsList != null) {
            RealmList<StoreProduct> productsRealmList = realmObjectCopy.realmGet$products();
            productsRealmList.clear();
            for (int i = 0; i < productsList.size(); i++) {
                StoreProduct productsItem = productsList.get(i);
                StoreProduct cacheproducts = (StoreProduct) cache.get(productsItem);
                if (cacheproducts != null) {
                    productsRealmList.add(cacheproducts);
                } else {
                    productsRealmList.add(id_ixdanex_app_model_StoreProductRealmProxy.copyOrUpdate(realm, (id_ixdanex_app_model_StoreProductRealmProxy.StoreProductColumnInfo) realm.getSchema().getColumnInfo(StoreProduct.class), productsItem, update, cache, flags));
                }
            }
        }

        // Same cache-then-copy pattern as store_type, for stats.
        StoreStats statsObj = realmObjectSource.realmGet$stats();
        if (statsObj == null) {
            realmObjectCopy.realmSet$stats(null);
        } else {
            StoreStats cachestats = (StoreStats) cache.get(statsObj);
            if (cachestats != null) {
                realmObjectCopy.realmSet$stats(cachestats);
            } else {
                realmObjectCopy.realmSet$stats(id_ixdanex_app_model_StoreStatsRealmProxy.copyOrUpdate(realm, (id_ixdanex_app_model_StoreStatsRealmProxy.StoreStatsColumnInfo) realm.getSchema().getColumnInfo(StoreStats.class), statsObj, update, cache, flags));
            }
        }

        return realmObjectCopy;
    }

    /**
     * Inserts one object through direct native table calls and returns its row key. No proxy is
     * built for the new row, and null fields are simply left as the new row's defaults.
     */
    public static long insert(Realm realm, Store object, Map<RealmModel,Long> cache) {
        // An object that is already managed in this Realm file is not inserted again; its existing
        // row key is returned instead.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(Store.class);
        // The native table pointer is read once and reused for all the raw column writes below.
        long tableNativePtr = table.getNativePtr();
        StoreColumnInfo columnInfo = (StoreColumnInfo) realm.getSchema().getColumnInfo(Store.class);
        // Creates the row without reading any primary key, so each call adds a new Store row.
        long rowKey = OsObject.createRow(table);
        // Caching the key before following links lets nested inserts that point back to this
        // object reuse the key instead of inserting again.
        cache.put(object, rowKey);
        id_ixdanex_app_model_StoreRealmProxyInterface storeObj = (id_ixdanex_app_model_StoreRealmProxyInterface) object;

        Long idValue = storeObj.realmGet$id();
        // Only non-null values are written; the false argument marks each write as explicit, not
        // default.
        if (idValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.idColKey, rowKey, idValue, false);
        }

        String realmGet$name = storeObj.realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowKey, realmGet$name, false);
        }

        StoreTypeMe store_typeObj = storeObj.realmGet$store_type();
        if (store_typeObj != null) {
            // A linked object already inserted in this batch is linked by its cached key;
            // otherwise the nested insert runs and returns the new key.
            Long cachestore_type = cache.get(store_typeObj);
            if (cachestore_type == null) {
                cachestore_type = id_ixdanex_app_model_StoreTypeMeRealmProxy.insert(realm, store_typeObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.store_typeColKey, rowKey, cachestore_type, false);
        }

        StoreBadgeMe store_badgeObj = storeObj.realmGet$store_badge();
        if (store_badgeObj != null) {
            Long cachestore_badge = cache.get(store_badgeObj);
            if (cachestore_badge == null) {
                cachestore_badge = id_ixdanex_app_model_StoreBadgeMeRealmProxy.insert(realm, store_badgeObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.store_badgeColKey, rowKey, cachestore_badge, false);
        }

        String realmGet$slug = storeObj.realmGet$slug();
        if (realmGet$slug != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.slugColKey, rowKey, realmGet$slug, false);
        }

        String realmGet$description = storeObj.realmGet$description();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionColKey, rowKey, realmGet$description, false);
        }

        Integer store_type_idValue = storeObj.realmGet$store_type_id();
        if (store_type_idValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.store_type_idColKey, rowKey, store_type_idValue, false);
        }

        Integer status_idValue = storeObj.realmGet$status_id();
        if (status_idValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.status_idColKey, rowKey, status_idValue, false);
        }

        String realmGet$created_at = storeObj.realmGet$created_at();
        if (realmGet$created_at != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.created_atColKey, rowKey, realmGet$created_at, false);
        }

        String realmGet$updated_at = storeObj.realmGet$updated_at();
        if (realmGet$updated_at != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.updated_atColKey, rowKey, realmGet$updated_at, false);
        }

        String realmGet$phone = storeObj.realmGet$phone();
        if (realmGet$phone != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.phoneColKey, rowKey, realmGet$phone, false);
        }

        String realmGet$email = storeObj.realmGet$email();
        if (realmGet$email != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.emailColKey, rowKey, realmGet$email, false);
        }

        StoreAddress store_addressObj = storeObj.realmGet$store_address();
        if (store_addressObj != null) {
            Long cachestore_address = cache.get(store_addressObj);
            if (cachestore_address == null) {
                cachestore_address = id_ixdanex_app_model_StoreAddressRealmProxy.insert(realm, store_addressObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.store_addressColKey, rowKey, cachestore_address, false);
        }

        RealmList<StoreShipping> store_shippingList = storeObj.realmGet$store_shipping();
        if (store_shippingList != null) {
            // Wraps the new row's list column so rows can be appended to it directly. The list
            // starts empty because the row is new.
            OsList store_shippingOsList = new OsList(table.getUncheckedRow(rowKey), columnInfo.store_shippingColKey);
            for (StoreShipping storeShippingItem : store_shippingList) {
                Long cacheItemIndexstore_shipping = cache.get(storeShippingItem);
                if (cacheItemIndexstore_shipping == null) {
                    cacheItemIndexstore_shipping = id_ixdanex_app_model_StoreShippingRealmProxy.insert(realm, storeShippingItem, cache);
                }
                store_shippingOsList.addRow(cacheItemIndexstore_shipping);
            }
        }

        StorePhoto photoObj = storeObj.realmGet$photo();
        if (photoObj != null) {
            Long cachephoto = cache.get(photoObj);
            if (cachephoto == null) {
                cachephoto = id_ixdanex_app_model_StorePhotoRealmProxy.insert(realm, photoObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.photoColKey, rowKey, cachephoto, false);
        }

        RealmList<StorePhoto> photosList = storeObj.realmGet$photos();
        if (photosList != null) {
            OsList photosOsList = new OsList(table.getUncheckedRow(rowKey), columnInfo.photosColKey);
            for (StorePhoto photosItem : photosList) {
                Long cacheItemIndexphotos = cache.get(photosItem);
                if (cacheItemIndexphotos == null) {
                    cacheItemIndexphotos = id_ixdanex_app_model_StorePhotoRealmProxy.insert(realm, photosItem, cache);
                }
                photosOsList.addRow(cacheItemIndexphotos);
            }
        }

        RealmList<StoreProduct> productsList = storeObj.realmGet$products();
        if (productsList != null) {
            OsList productsOsList = new OsList(table.getUncheckedRow(rowKey), columnInfo.productsColKey);
            for (StoreProduct productsItem : productsList) {
                Long cacheItemIndexproducts = cache.get(productsItem);
                if (cacheItemIndexproducts == null) {
                    cacheItemIndexproducts = id_ixdanex_app_model_StoreProductRealmProxy.insert(realm, productsItem, cache);
                }
                productsOsList.addRow(cacheItemIndexproducts);
            }
        }

        StoreStats statsObj = storeObj.realmGet$stats();
        if (statsObj != null) {
            Long cachestats = cache.get(statsObj);
            if (cachestats == null) {
                cachestats = id_ixdanex_app_model_StoreStatsRealmProxy.insert(realm, statsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.statsColKey, rowKey, cachestats, false);
        }
        // The key lets callers, including parents in the same batch, link to this row.
        return rowKey;
    }

    /**
     * Batch form of insert: one table pointer and one column info are shared across all objects,
     * and one cache spans the batch so shared linked objects are inserted once.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Store.class);
        long tableNativePtr = table.getNativePtr();
        StoreColumnInfo columnInfo = (StoreColumnInfo) realm.getSchema().getColumnInfo(Store.class);
        Store object = null;
        while (objects.hasNext()) {
            object = (Store) objects.next();
            // Objects already handled in this batch, whether directly or as a nested link of an
            // earlier Store, are skipped.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object from this Realm is only recorded, so later objects in the
                    // batch can link to its existing row.
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            // The per-object body matches single insert: null values are skipped, and links go
            // through the cache first.
            long rowKey = OsObject.createRow(table);
            cache.put(object, rowKey);
            id_ixdanex_app_model_StoreRealmProxyInterface storeObj = (id_ixdanex_app_model_StoreRealmProxyInterface) object;

            Long idValue = storeObj.realmGet$id();
            if (idValue != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.idColKey, rowKey, idValue, false);
            }

            String realmGet$name = storeObj.realmGet$name();
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowKey, realmGet$name, false);
            }

            StoreTypeMe store_typeObj = storeObj.realmGet$store_type();
            if (store_typeObj != null) {
                Long cachestore_type = cache.get(store_typeObj);
                if (cachestore_type == null) {
                    cachestore_type = id_ixdanex_app_model_StoreTypeMeRealmProxy.insert(realm, store_typeObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.store_typeColKey, rowKey, cachestore_type, false);
            }

            StoreBadgeMe store_badgeObj = storeObj.realmGet$store_badge();
            if (store_badgeObj != null) {
                Long cachestore_badge = cache.get(store_badgeObj);
                if (cachestore_badge == null) {
                    cachestore_badge = id_ixdanex_app_model_StoreBadgeMeRealmProxy.insert(realm, store_badgeObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.store_badgeColKey, rowKey, cachestore_badge, false);
            }

            String realmGet$slug = storeObj.realmGet$slug();
            if (realmGet$slug != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.slugColKey, rowKey, realmGet$slug, false);
            }

            String realmGet$description = storeObj.realmGet$description();
            if (realmGet$description != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.descriptionColKey, rowKey, realmGet$description, false);
            }

            Integer store_type_idValue = storeObj.realmGet$store_type_id();
            if (store_type_idValue != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.store_type_idColKey, rowKey, store_type_idValue, false);
            }

            Integer status_idValue = storeObj.realmGet$status_id();
            if (status_idValue != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.status_idColKey, rowKey, status_idValue, false);
            }

            String realmGet$created_at = storeObj.realmGet$created_at();
            if (realmGet$created_at != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.created_atColKey, rowKey, realmGet$created_at, false);
            }

            String realmGet$updated_at = storeObj.realmGet$updated_at();
            if (realmGet$updated_at != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.updated_atColKey, rowKey, realmGet$updated_at, false);
            }

            String realmGet$phone = storeObj.realmGet$phone();
            if (realmGet$phone != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.phoneColKey, rowKey, realmGet$phone, false);
            }

            String realmGet$email = storeObj.realmGet$email();
            if (realmGet$email != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.emailColKey, rowKey, realmGet$email, false);
            }

            StoreAddress store_addressObj = storeObj.realmGet$store_address();
            if (store_addressObj != null) {
                Long cachestore_address = cache.get(store_addressObj);
                if (cachestore_address == null) {
                    cachestore_address = id_ixdanex_app_model_StoreAddressRealmProxy.insert(realm, store_addressObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.store_addressColKey, rowKey, cachestore_address, false);
            }

            RealmList<StoreShipping> store_shippingList = storeObj.realmGet$store_shipping();
            if (store_shippingList != null) {
                OsList store_shippingOsList = new OsList(table.getUncheckedRow(rowKey), columnInfo.store_shippingColKey);
                for (StoreShipping storeShippingItem : store_shippingList) {
                    Long cacheItemIndexstore_shipping = cache.get(storeShippingItem);
                    if (cacheItemIndexstore_shipping == null) {
                        cacheItemIndexstore_shipping = id_ixdanex_app_model_StoreShippingRealmProxy.insert(realm, storeShippingItem, cache);
                    }
                    store_shippingOsList.addRow(cacheItemIndexstore_shipping);
                }
            }

            StorePhoto photoObj = storeObj.realmGet$photo();
            if (photoObj != null) {
                Long cachephoto = cache.get(photoObj);
                if (cachephoto == null) {
                    cachephoto = id_ixdanex_app_model_StorePhotoRealmProxy.insert(realm, photoObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.photoColKey, rowKey, cachephoto, false);
            }

            RealmList<StorePhoto> photosList = storeObj.realmGet$photos();
            if (photosList != null) {
                OsList photosOsList = new OsList(table.getUncheckedRow(rowKey), columnInfo.photosColKey);
                for (StorePhoto photosItem : photosList) {
                    Long cacheItemIndexphotos = cache.get(photosItem);
                    if (cacheItemIndexphotos == null) {
                        cacheItemIndexphotos = id_ixdanex_app_model_StorePhotoRealmProxy.insert(realm, photosItem, cache);
                    }
                    photosOsList.addRow(cacheItemIndexphotos);
                }
            }

            RealmList<StoreProduct> productsList = storeObj.realmGet$products();
            if (productsList != null) {
                OsList productsOsList = new OsList(table.getUncheckedRow(rowKey), columnInfo.productsColKey);
                for (StoreProduct productsItem : productsList) {
                    Long cacheItemIndexproducts = cache.get(productsItem);
                    if (cacheItemIndexproducts == null) {
                        cacheItemIndexproducts = id_ixdanex_app_model_StoreProductRealmProxy.insert(realm, productsItem, cache);
                    }
                    productsOsList.addRow(cacheItemIndexproducts);
                }
            }

            StoreStats statsObj = storeObj.realmGet$stats();
            if (statsObj != null) {
                Long cachestats = cache.get(statsObj);
                if (cachestats == null) {
                    cachestats = id_ixdanex_app_model_StoreStatsRealmProxy.insert(realm, statsObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.statsColKey, rowKey, cachestats, false);
            }
        }
    }

    /**
     * Like insert, but every column is written: a null scalar is stored as an explicit null, a
     * null link is unlinked, and lists are rewritten. Nested objects go through their own
     * insertOrUpdate.
     */
    public static long insertOrUpdate(Realm realm, Store object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(Store.class);
        long tableNativePtr = table.getNativePtr();
        StoreColumnInfo columnInfo = (StoreColumnInfo) realm.getSchema().getColumnInfo(Store.class);
        // The row still comes from createRow with no key lookup, so for Store this always adds a
        // new row rather than updating a matching one.
        long rowKey = OsObject.createRow(table);
        cache.put(object, rowKey);
        id_ixdanex_app_model_StoreRealmProxyInterface storeObj = (id_ixdanex_app_model_StoreRealmProxyInterface) object;

        Long idValue = storeObj.realmGet$id();
        if (idValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.idColKey, rowKey, idValue, false);
        } else {
            // Writes the null explicitly, unlike insert, which would just leave the cell as the
            // new row has it.
            Table.nativeSetNull(tableNativePtr, columnInfo.idColKey, rowKey, false);
        }

        String realmGet$name = storeObj.realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowKey, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameColKey, rowKey, false);
        }

        StoreTypeMe store_typeObj = storeObj.realmGet$store_type();
        if (store_typeObj != null) {
            Long cachestore_type = cache.get(store_typeObj);
            if (cachestore_type == null) {
                cachestore_type = id_ixdanex_app_model_StoreTypeMeRealmProxy.insertOrUpdate(realm, store_typeObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.store_typeColKey, rowKey, cachestore_type, false);
        } else {
            // A missing link is cleared explicitly instead of being left as it is.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.store_typeColKey, rowKey);
        }

        StoreBadgeMe store_badgeObj = storeObj.realmGet$store_badge();
        if (store_badgeObj != null) {
            Long cachestore_badge = cache.get(store_badgeObj);
            if (cachestore_badge == null) {
                cachestore_badge = id_ixdanex_app_model_StoreBadgeMeRealmProxy.insertOrUpdate(realm, store_badgeObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.store_badgeColKey, rowKey, cachestore_badge, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.store_badgeColKey, rowKey);
        }

        String realmGet$slug = storeObj.realmGet$slug();
        if (realmGet$slug != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.slugColKey, rowKey, realmGet$slug, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.slugColKey, rowKey, false);
        }

        String realmGet$description = storeObj.realmGet$description();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionColKey, rowKey, realmGet$description, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.descriptionColKey, rowKey, false);
        }

        Integer store_type_idValue = storeObj.realmGet$store_type_id();
        if (store_type_idValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.store_type_idColKey, rowKey, store_type_idValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.store_type_idColKey, rowKey, false);
        }

        Integer status_idValue = storeObj.realmGet$status_id();
        if (status_idValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.status_idColKey, rowKey, status_idValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.status_idColKey, rowKey, false);
        }

        String realmGet$created_at = storeObj.realmGet$created_at();
        if (realmGet$created_at != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.created_atColKey, rowKey, realmGet$created_at, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.created_atColKey, rowKey, false);
        }

        String realmGet$updated_at = storeObj.realmGet$updated_at();
        if (realmGet$updated_at != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.updated_atColKey, rowKey, realmGet$updated_at, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.updated_atColKey, rowKey, false);
        }

        String realmGet$phone = storeObj.realmGet$phone();
        if (realmGet$phone != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.phoneColKey, rowKey, realmGet$phone, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.phoneColKey, rowKey, false);
        }

        String realmGet$email = storeObj.realmGet$email();
        if (realmGet$email != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.emailColKey, rowKey, realmGet$email, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.emailColKey, rowKey, false);
        }

        StoreAddress store_addressObj = storeObj.realmGet$store_address();
        if (store_addressObj != null) {
            Long cachestore_address = cache.get(store_addressObj);
            if (cachestore_address == null) {
                cachestore_address = id_ixdanex_app_model_StoreAddressRealmProxy.insertOrUpdate(realm, store_addressObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.store_addressColKey, rowKey, cachestore_address, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.store_addressColKey, rowKey);
        }

        // The row was just created, so this list starts with size 0: an empty source list takes
        // the in-place branch with nothing to do, and a list of three goes to the rebuild branch
        // and appends three rows.
        OsList store_shippingOsList = new OsList(table.getUncheckedRow(rowKey), columnInfo.store_shippingColKey);
        RealmList<StoreShipping> store_shippingList = storeObj.realmGet$store_shipping();
        if (store_shippingList != null && store_shippingList.size() == store_shippingOsList.size()) {
            // Equal sizes: overwrite each row in place
            int objectCount = store_shippingList.size();
            for (int i = 0; i < objectCount; i++) {
                StoreShipping storeShippingItem = store_shippingList.get(i);
                Long cacheItemIndexstore_shipping = cache.get(storeShippingItem);
                if (cacheItemIndexstore_shipping == null) {
                    cacheItemIndexstore_shipping = id_ixdanex_app_model_StoreShippingRealmProxy.insertOrUpdate(realm, storeShippingItem, cache);
                }
                store_shippingOsList.setRow(i, cacheItemIndexstore_shipping);
            }
        } else {
            // Removing all links before appending keeps the list from keeping old entries; a null
            // source list ends empty.
            store_shippingOsList.removeAll();
            if (store_shippingList != null) {
                for (StoreShipping storeShippingItem : store_shippingList) {
                    Long cacheItemIndexstore_shipping = cache.get(storeShippingItem);
                    if (cacheItemIndexstore_shipping == null) {
                        cacheItemIndexstore_shipping = id_ixdanex_app_model_StoreShippingRealmProxy.insertOrUpdate(realm, storeShippingItem, cache);
                    }
                    store_shippingOsList.addRow(cacheItemIndexstore_shipping);
                }
            }
        }

        StorePhoto photoObj = storeObj.realmGet$photo();
        if (photoObj != null) {
            Long cachephoto = cache.get(photoObj);
            if (cachephoto == null) {
                cachephoto = id_ixdanex_app_model_StorePhotoRealmProxy.insertOrUpdate(realm, photoObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.photoColKey, rowKey, cachephoto, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.photoColKey, rowKey);
        }

        // Same size-compare-then-rewrite logic as store_shipping, for the photos column.
        OsList photosOsList = new OsList(table.getUncheckedRow(rowKey), columnInfo.photosColKey);
        RealmList<StorePhoto> photosList = storeObj.realmGet$photos();
        if (photosList != null && photosList.size() == photosOsList.size()) {
            // Equal sizes: overwrite each row in place
            int objectCount = photosList.size();
            for (int i = 0; i < objectCount; i++) {
                StorePhoto photosItem = photosList.get(i);
                Long cacheItemIndexphotos = cache.get(photosItem);
                if (cacheItemIndexphotos == null) {
                    cacheItemIndexphotos = id_ixdanex_app_model_StorePhotoRealmProxy.insertOrUpdate(realm, photosItem, cache);
                }
                photosOsList.setRow(i, cacheItemIndexphotos);
            }
        } else {
            photosOsList.removeAll();
            if (photosList != null) {
                for (StorePhoto photosItem : photosList) {
                    Long cacheItemIndexphotos = cache.get(photosItem);
                    if (cacheItemIndexphotos == null) {
                        cacheItemIndexphotos = id_ixdanex_app_model_StorePhotoRealmProxy.insertOrUpdate(realm, photosItem, cache);
                    }
                    photosOsList.addRow(cacheItemIndexphotos);
                }
            }
        }

        // Same size-compare-then-rewrite logic as store_shipping, for the products column.
        OsList productsOsList = new OsList(table.getUncheckedRow(rowKey), columnInfo.productsColKey);
        RealmList<StoreProduct> productsList = storeObj.realmGet$products();
        if (productsList != null && productsList.size() == productsOsList.size()) {
            // Equal sizes: overwrite each row in place
            int objectCount = productsList.size();
            for (int i = 0; i < objectCount; i++) {
                StoreProduct productsItem = productsList.get(i);
                Long cacheItemIndexproducts = cache.get(productsItem);
                if (cacheItemIndexproducts == null) {
                    cacheItemIndexproducts = id_ixdanex_app_model_StoreProductRealmProxy.insertOrUpdate(realm, productsItem, cache);
                }
                productsOsList.setRow(i, cacheItemIndexproducts);
            }
        } else {
            productsOsList.removeAll();
            if (productsList != null) {
                for (StoreProduct productsItem : productsList) {
                    Long cacheItemIndexproducts = cache.get(productsItem);
                    if (cacheItemIndexproducts == null) {
                        cacheItemIndexproducts = id_ixdanex_app_model_StoreProductRealmProxy.insertOrUpdate(realm, productsItem, cache);
                    }
                    productsOsList.addRow(cacheItemIndexproducts);
                }
            }
        }

        StoreStats statsObj = storeObj.realmGet$stats();
        if (statsObj != null) {
            Long cachestats = cache.get(statsObj);
            if (cachestats == null) {
                cachestats = id_ixdanex_app_model_StoreStatsRealmProxy.insertOrUpdate(realm, statsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.statsColKey, rowKey, cachestats, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.statsColKey, rowKey);
        }
        return rowKey;
    }

    /**
     * Batch form of insertOrUpdate, sharing the table pointer, column info and one cache across
     * all objects.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Store.class);
        long tableNativePtr = table.getNativePtr();
        StoreColumnInfo columnInfo = (StoreColumnInfo) realm.getSchema().getColumnInfo(Store.class);
        Store object = null;
        while (objects.hasNext()) {
            object = (Store) objects.next();
            // Skips objects already written in this batch, including ones first reached as a
            // nested link of an earlier Store.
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
            // Each remaining object gets a new row, and its body writes every column, including
            // explicit nulls, exactly as the single insertOrUpdate does.
            long rowKey = OsObject.createRow(table);
            cache.put(object, rowKey);
            id_ixdanex_app_model_StoreRealmProxyInterface storeObj = (id_ixdanex_app_model_StoreRealmProxyInterface) object;

            Long idValue = storeObj.realmGet$id();
            if (idValue != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.idColKey, rowKey, idValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.idColKey, rowKey, false);
            }

            String realmGet$name = storeObj.realmGet$name();
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowKey, realmGet$name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.nameColKey, rowKey, false);
            }

            StoreTypeMe store_typeObj = storeObj.realmGet$store_type();
            if (store_typeObj != null) {
                Long cachestore_type = cache.get(store_typeObj);
                if (cachestore_type == null) {
                    cachestore_type = id_ixdanex_app_model_StoreTypeMeRealmProxy.insertOrUpdate(realm, store_typeObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.store_typeColKey, rowKey, cachestore_type, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.store_typeColKey, rowKey);
            }

            StoreBadgeMe store_badgeObj = storeObj.realmGet$store_badge();
            if (store_badgeObj != null) {
                Long cachestore_badge = cache.get(store_badgeObj);
                if (cachestore_badge == null) {
                    cachestore_badge = id_ixdanex_app_model_StoreBadgeMeRealmProxy.insertOrUpdate(realm, store_badgeObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.store_badgeColKey, rowKey, cachestore_badge, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.store_badgeColKey, rowKey);
            }

            String realmGet$slug = storeObj.realmGet$slug();
            if (realmGet$slug != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.slugColKey, rowKey, realmGet$slug, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.slugColKey, rowKey, false);
            }

            String realmGet$description = storeObj.realmGet$description();
            if (realmGet$description != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.descriptionColKey, rowKey, realmGet$description, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.descriptionColKey, rowKey, false);
            }

            Integer store_type_idValue = storeObj.realmGet$store_type_id();
            if (store_type_idValue != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.store_type_idColKey, rowKey, store_type_idValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.store_type_idColKey, rowKey, false);
            }

            Integer status_idValue = storeObj.realmGet$status_id();
            if (status_idValue != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.status_idColKey, rowKey, status_idValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.status_idColKey, rowKey, false);
            }

            String realmGet$created_at = storeObj.realmGet$created_at();
            if (realmGet$created_at != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.created_atColKey, rowKey, realmGet$created_at, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.created_atColKey, rowKey, false);
            }

            String realmGet$updated_at = storeObj.realmGet$updated_at();
            if (realmGet$updated_at != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.updated_atColKey, rowKey, realmGet$updated_at, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.updated_atColKey, rowKey, false);
            }

            String realmGet$phone = storeObj.realmGet$phone();
            if (realmGet$phone != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.phoneColKey, rowKey, realmGet$phone, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.phoneColKey, rowKey, false);
            }

            String realmGet$email = storeObj.realmGet$email();
            if (realmGet$email != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.emailColKey, rowKey, realmGet$email, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.emailColKey, rowKey, false);
            }

            StoreAddress store_addressObj = storeObj.realmGet$store_address();
            if (store_addressObj != null) {
                Long cachestore_address = cache.get(store_addressObj);
                if (cachestore_address == null) {
                    cachestore_address = id_ixdanex_app_model_StoreAddressRealmProxy.insertOrUpdate(realm, store_addressObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.store_addressColKey, rowKey, cachestore_address, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.store_addressColKey, rowKey);
            }

            // Same list rewrite as in single insertOrUpdate; on the new row only an empty source
            // list takes the in-place branch.
            OsList store_shippingOsList = new OsList(table.getUncheckedRow(rowKey), columnInfo.store_shippingColKey);
            RealmList<StoreShipping> store_shippingList = storeObj.realmGet$store_shipping();
            if (store_shippingList != null && store_shippingList.size() == store_shippingOsList.size()) {
                // Equal sizes: overwrite each row in place
                int objectCount = store_shippingList.size();
                for (int i = 0; i < objectCount; i++) {
                    StoreShipping storeShippingItem = store_shippingList.get(i);
                    Long cacheItemIndexstore_shipping = cache.get(storeShippingItem);
                    if (cacheItemIndexstore_shipping == null) {
                        cacheItemIndexstore_shipping = id_ixdanex_app_model_StoreShippingRealmProxy.insertOrUpdate(realm, storeShippingItem, cache);
                    }
                    store_shippingOsList.setRow(i, cacheItemIndexstore_shipping);
                }
            } else {
                store_shippingOsList.removeAll();
                if (store_shippingList != null) {
                    for (StoreShipping storeShippingItem : store_shippingList) {
                        Long cacheItemIndexstore_shipping = cache.get(storeShippingItem);
                        if (cacheItemIndexstore_shipping == null) {
                            cacheItemIndexstore_shipping = id_ixdanex_app_model_StoreShippingRealmProxy.insertOrUpdate(realm, storeShippingItem, cache);
                        }
                        store_shippingOsList.addRow(cacheItemIndexstore_shipping);
                    }
                }
            }

            StorePhoto photoObj = storeObj.realmGet$photo();
            if (photoObj != null) {
                Long cachephoto = cache.get(photoObj);
                if (cachephoto == null) {
                    cachephoto = id_ixdanex_app_model_StorePhotoRealmProxy.insertOrUpdate(realm, photoObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.photoColKey, rowKey, cachephoto, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.photoColKey, rowKey);
            }

            OsList photosOsList = new OsList(table.getUncheckedRow(rowKey), columnInfo.photosColKey);
            RealmList<StorePhoto> photosList = storeObj.realmGet$photos();
            if (photosList != null && photosList.size() == photosOsList.size()) {
                // Equal sizes: overwrite each row in place
                int objectCount = photosList.size();
                for (int i = 0; i < objectCount; i++) {
                    StorePhoto photosItem = photosList.get(i);
                    Long cacheItemIndexphotos = cache.get(photosItem);
                    if (cacheItemIndexphotos == null) {
                        cacheItemIndexphotos = id_ixdanex_app_model_StorePhotoRealmProxy.insertOrUpdate(realm, photosItem, cache);
                    }
                    photosOsList.setRow(i, cacheItemIndexphotos);
                }
            } else {
                photosOsList.removeAll();
                if (photosList != null) {
                    for (StorePhoto photosItem : photosList) {
                        Long cacheItemIndexphotos = cache.get(photosItem);
                        if (cacheItemIndexphotos == null) {
                            cacheItemIndexphotos = id_ixdanex_app_model_StorePhotoRealmProxy.insertOrUpdate(realm, photosItem, cache);
                        }
                        photosOsList.addRow(cacheItemIndexphotos);
                    }
                }
            }

            OsList productsOsList = new OsList(table.getUncheckedRow(rowKey), columnInfo.productsColKey);
            RealmList<StoreProduct> productsList = storeObj.realmGet$products();
            if (productsList != null && productsList.size() == productsOsList.size()) {
                // Equal sizes: overwrite each row in place
                int objectCount = productsList.size();
                for (int i = 0; i < objectCount; i++) {
                    StoreProduct productsItem = productsList.get(i);
                    Long cacheItemIndexproducts = cache.get(productsItem);
                    if (cacheItemIndexproducts == null) {
                        cacheItemIndexproducts = id_ixdanex_app_model_StoreProductRealmProxy.insertOrUpdate(realm, productsItem, cache);
                    }
                    productsOsList.setRow(i, cacheItemIndexproducts);
                }
            } else {
                productsOsList.removeAll();
                if (productsList != null) {
                    for (StoreProduct productsItem : productsList) {
                        Long cacheItemIndexproducts = cache.get(productsItem);
                        if (cacheItemIndexproducts == null) {
                            cacheItemIndexproducts = id_ixdanex_app_model_StoreProductRealmProxy.insertOrUpdate(realm, productsItem, cache);
                        }
                        productsOsList.addRow(cacheItemIndexproducts);
                    }
                }
            }

            StoreStats statsObj = storeObj.realmGet$stats();
            if (statsObj != null) {
                Long cachestats = cache.get(statsObj);
                if (cachestats == null) {
                    cachestats = id_ixdanex_app_model_StoreStatsRealmProxy.insertOrUpdate(realm, statsObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.statsColKey, rowKey, cachestats, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.statsColKey, rowKey);
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed Store, following links and lists down to maxDepth. The
     * shared cache lets each managed object map to one unmanaged copy.
     */
    public static Store createDetachedCopy(Store realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Past the depth limit, or for a null source, the result is null, so the parent field
        // stays null. With maxDepth 0, the top Store is copied but every link and list is dropped.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Store unmanagedObject;
        // An object already in the cache was copied before, possibly with a smaller depth budget.
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (Store) cachedObject.object;
            }
            unmanagedObject = (Store) cachedObject.object;
            // Recording the shallower depth means a third visit at an equal or deeper level reuses
            // this copy.
            cachedObject.minDepth = currentDepth;
        } else {
            unmanagedObject = new Store();
            // The copy is cached before its fields are filled, so a cycle back to this Store
            // returns the partly built copy instead of recursing forever.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        id_ixdanex_app_model_StoreRealmProxyInterface unmanagedCopy = (id_ixdanex_app_model_StoreRealmProxyInterface) unmanagedObject;
        id_ixdanex_app_model_StoreRealmProxyInterface realmSource = (id_ixdanex_app_model_StoreRealmProxyInterface) realmObject;
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        // Deep copy of id
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());

        // Deep copy of name
        unmanagedCopy.realmSet$name(realmSource.realmGet$name());

        // Deep copy of store_type
        unmanagedCopy.realmSet$store_type(id_ixdanex_app_model_StoreTypeMeRealmProxy.createDetachedCopy(realmSource.realmGet$store_type(), currentDepth + 1, maxDepth, cache));

        // Deep copy of store_badge
        unmanagedCopy.realmSet$store_badge(id_ixdanex_app_model_StoreBadgeMeRealmProxy.createDetachedCopy(realmSource.realmGet$store_badge(), currentDepth + 1, maxDepth, cache));

        // Deep copy of slug
        unmanagedCopy.realmSet$slug(realmSource.realmGet$slug());

        // Deep copy of description
        unmanagedCopy.realmSet$description(realmSource.realmGet$description());

        // Deep copy of store_type_id
        unmanagedCopy.realmSet$store_type_id(realmSource.realmGet$store_type_id());

        // Deep copy of status_id
        unmanagedCopy.realmSet$status_id(realmSource.realmGet$status_id());

        // Deep copy of created_at
        unmanagedCopy.realmSet$created_at(realmSource.realmGet$created_at());

        // Deep copy of updated_at
        unmanagedCopy.realmSet$updated_at(realmSource.realmGet$updated_at());

        // Deep copy of phone
        unmanagedCopy.realmSet$phone(realmSource.realmGet$phone());

        // Deep copy of email
        unmanagedCopy.realmSet$email(realmSource.realmGet$email());

        // Deep copy of store_address
        unmanagedCopy.realmSet$store_address(id_ixdanex_app_model_StoreAddressRealmProxy.createDetachedCopy(realmSource.realmGet$store_address(), currentDepth + 1, maxDepth, cache));

        // Deep copy of store_shipping
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$store_shipping(null);
        } else {
            RealmList<StoreShipping> managedstore_shippingList = realmSource.realmGet$store_shipping();
            RealmList<StoreShipping> unmanagedstore_shippingList = new RealmList<StoreShipping>();
            unmanagedCopy.realmSet$store_shipping(unmanagedstore_shippingList);
            // Items are copied at currentDepth + 1, so with maxDepth 1 a Store's shipping items
            // are copied but their own links are not.
            int nextDepth = currentDepth + 1;
            int size = managedstore_shippingList.size();
            for (int i = 0; i < size; i++) {
                StoreShipping item = id_ixdanex_app_model_StoreShippingRealmProxy.createDetachedCopy(managedstore_shippingList.get(i), nextDepth, maxDepth, cache);
                unmanagedstore_shippingList.add(item);
            }
        }

        // Deep copy of photo
        unmanagedCopy.realmSet$photo(id_ixdanex_app_model_StorePhotoRealmProxy.createDetachedCopy(realmSource.realmGet$photo(), currentDepth + 1, maxDepth, cache));

        // Deep copy of photos
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$photos(null);
        } else {
            RealmList<StorePhoto> managedphotosList = realmSource.realmGet$photos();
            RealmList<StorePhoto> unmanagedphotosList = new RealmList<StorePhoto>();
            unmanagedCopy.realmSet$photos(unmanagedphotosList);
            int nextDepth = currentDepth + 1;
            int size = managedphotosList.size();
            for (int i = 0; i < size; i++) {
                StorePhoto item = id_ixdanex_app_model_StorePhotoRealmProxy.createDetachedCopy(managedphotosList.get(i), nextDepth, maxDepth, cache);
                unmanagedphotosList.add(item);
            }
        }

        // Deep copy of products
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$products(null);
        } else {
            RealmList<StoreProduct> managedproductsList = realmSource.realmGet$products();
            RealmList<StoreProduct> unmanagedproductsList = new RealmList<StoreProduct>();
            unmanagedCopy.realmSet$products(unmanagedproductsList);
            int nextDepth = currentDepth + 1;
            int size = managedproductsList.size();
            for (int i = 0; i < size; i++) {
                StoreProduct item = id_ixdanex_app_model_StoreProductRealmProxy.createDetachedCopy(managedproductsList.get(i), nextDepth, maxDepth, cache);
                unmanagedproductsList.add(item);
            }
        }

        // Deep copy of stats
        unmanagedCopy.realmSet$stats(id_ixdanex_app_model_StoreStatsRealmProxy.createDetachedCopy(realmSource.realmGet$stats(), currentDepth + 1, maxDepth, cache));

        // Returns the same object that was stored in the cache, so repeat visits share it.
        return unmanagedObject;
    }

    /**
     * Builds a one-line summary: scalars are shown by value, single links only by their type name
     * or null, and lists by their size.
     */
    @Override
    public String toString() {
        // An invalid object, such as a deleted row or a closed Realm, gets a fixed text instead of
        // an exception from the accessors below.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Store = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{store_type:");
        // Only the linked type name is printed, so toString never walks into linked objects and
        // cannot loop on cycles.
        stringBuilder.append(realmGet$store_type() != null ? "StoreTypeMe" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{store_badge:");
        stringBuilder.append(realmGet$store_badge() != null ? "StoreBadgeMe" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{slug:");
        stringBuilder.append(realmGet$slug() != null ? realmGet$slug() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{description:");
        stringBuilder.append(realmGet$description() != null ? realmGet$description() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{store_type_id:");
        stringBuilder.append(realmGet$store_type_id() != null ? realmGet$store_type_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{status_id:");
        stringBuilder.append(realmGet$status_id() != null ? realmGet$status_id() : "null");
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
        stringBuilder.append("{phone:");
        stringBuilder.append(realmGet$phone() != null ? realmGet$phone() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{email:");
        stringBuilder.append(realmGet$email() != null ? realmGet$email() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{store_address:");
        stringBuilder.append(realmGet$store_address() != null ? "StoreAddress" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{store_shipping:");
        // List sizes are read from the live lists; a row with two shipping entries prints
        // RealmList<StoreShipping>[2].
        stringBuilder.append("RealmList<StoreShipping>[").append(realmGet$store_shipping().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{photo:");
        stringBuilder.append(realmGet$photo() != null ? "StorePhoto" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{photos:");
        stringBuilder.append("RealmList<StorePhoto>[").append(realmGet$photos().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{products:");
        stringBuilder.append("RealmList<StoreProduct>[").append(realmGet$products().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{stats:");
        stringBuilder.append(realmGet$stats() != null ? "StoreStats" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Gives the static helpers and other proxies access to this object's Realm and row.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes by identity in storage: Realm path, table name and object key. Field values are not
     * used, so editing a field does not change the hash.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        // Combines the three parts with the usual 17 and 31 multipliers; a null path or table name
        // contributes 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits: a key of 0x100000002 gives 0x100000002 ^ 0x1 =
        // 0x100000003, and the int cast keeps 3.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they point to the same row, in the same file, at the same
     * frozen state and the same Realm version. Equal field values alone are not enough.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Compares exact runtime classes, so a plain unmanaged Store is never equal to this proxy.
        if (o == null || getClass() != o.getClass()) return false;

        id_ixdanex_app_model_StoreRealmProxy aStore = (id_ixdanex_app_model_StoreRealmProxy)o;

        BaseRealm otherRealm = aStore.proxyState.getRealm$realm();

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = otherRealm.getPath();
        // Different Realm files mean different objects even when table name and key match.
        if (path == null ? otherPath != null : !path.equals(otherPath)) return false;
        // A frozen and a live view of the same row are not equal.
        if (proxyState.getRealm$realm().isFrozen() != otherRealm.isFrozen()) return false;
        // Proxies read at different Realm versions are not equal, even for the same row.
        if (!proxyState.getRealm$realm().sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aStore.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // The final check is the object key within the table; the checks above make it meaningful
        // only within one file, table and version.
        if (proxyState.getRow$realm().getObjectKey() != aStore.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * Returns the model's schema name, the same "Store" used for the table and the expected
     * schema.
     */
    public static String getSimpleClassName() {
        return "Store";
    }

    /**
     * Exposes the internal class name as a compile-time constant, matching the schema name above.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "Store";
    }

}
