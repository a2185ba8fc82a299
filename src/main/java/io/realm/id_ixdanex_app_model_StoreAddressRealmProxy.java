/*
 * Maps the StoreAddress model onto a Realm table. Each instance wraps one row through proxyState,
 * and every realmGet$/realmSet$ accessor reads or writes that row's column using a key held in
 * StoreAddressColumnInfo. newProxyInstance primes the thread-local object context, which
 * realm$injectObjectContext reads while the object is being constructed; until construction
 * finishes, setters write only default values, and only when the context allows it. The static
 * methods bring data in through two JSON readers, copyOrUpdate/copy for object graphs, and
 * insert/insertOrUpdate, which write straight to native table columns; createDetachedCopy takes
 * data back out into plain objects. Every path hands the province, regency and district links to
 * the matching proxies, with a per-call cache so each source object is written once.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import id.ixdanex.app.model.StoreAddress;

import io.realm.internal.ColumnInfo;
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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclass of StoreAddress, so a managed row can be handed out wherever the model type is
 * expected. The overriding accessors read and write the row held by proxyState, not any inherited
 * field.
 */
@SuppressWarnings("all")
public class id_ixdanex_app_model_StoreAddressRealmProxy extends StoreAddress
    implements RealmObjectProxy, id_ixdanex_app_model_StoreAddressRealmProxyInterface {

    /**
     * Holds the column key of each of the 18 StoreAddress properties for one schema. Keys are
     * looked up by property name when an instance is built, not fixed in code, so they follow
     * whatever table the schema describes.
     */
    static final class StoreAddressColumnInfo extends ColumnInfo {
        /**
         * One key per persisted property, in schema order. provinceColKey, regencyColKey and
         * districtColKey address object-link columns; the rest address value columns.
         */
        long idColKey;
        long streetColKey;
        long latColKey;
        long lngColKey;
        long coordinate_detailColKey;
        long primaryColKey;
        long postal_codeColKey;
        long province_idColKey;
        long provinceColKey;
        long province_nameColKey;
        long regency_idColKey;
        long regencyColKey;
        long regency_nameColKey;
        long district_idColKey;
        long districtColKey;
        long district_nameColKey;
        long created_atColKey;
        long updated_atColKey;

        /**
         * Resolves every key against the StoreAddress entry of the given schema. super(18) sizes
         * the base for exactly the columns registered below, so adding a property means raising
         * this count and also adding a key field, a line here and a line in copy.
         */
        StoreAddressColumnInfo(OsSchemaInfo schemaInfo) {
            super(18);
            // The lookup uses the same internal class name as createExpectedObjectSchemaInfo and
            // ClassNameHelper; a mismatch here would leave nothing to resolve against.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("StoreAddress");
            // Both arguments are the same name, because no property is given a separate public
            // alias.
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.streetColKey = addColumnDetails("street", "street", objectSchemaInfo);
            this.latColKey = addColumnDetails("lat", "lat", objectSchemaInfo);
            this.lngColKey = addColumnDetails("lng", "lng", objectSchemaInfo);
            this.coordinate_detailColKey = addColumnDetails("coordinate_detail", "coordinate_detail", objectSchemaInfo);
            this.primaryColKey = addColumnDetails("primary", "primary", objectSchemaInfo);
            this.postal_codeColKey = addColumnDetails("postal_code", "postal_code", objectSchemaInfo);
            this.province_idColKey = addColumnDetails("province_id", "province_id", objectSchemaInfo);
            this.provinceColKey = addColumnDetails("province", "province", objectSchemaInfo);
            this.province_nameColKey = addColumnDetails("province_name", "province_name", objectSchemaInfo);
            this.regency_idColKey = addColumnDetails("regency_id", "regency_id", objectSchemaInfo);
            this.regencyColKey = addColumnDetails("regency", "regency", objectSchemaInfo);
            this.regency_nameColKey = addColumnDetails("regency_name", "regency_name", objectSchemaInfo);
            this.district_idColKey = addColumnDetails("district_id", "district_id", objectSchemaInfo);
            this.districtColKey = addColumnDetails("district", "district", objectSchemaInfo);
            this.district_nameColKey = addColumnDetails("district_name", "district_name", objectSchemaInfo);
            this.created_atColKey = addColumnDetails("created_at", "created_at", objectSchemaInfo);
            this.updated_atColKey = addColumnDetails("updated_at", "updated_at", objectSchemaInfo);
        }

        /**
         * Snapshot constructor behind copy(boolean). The base class receives the mutability flag,
         * then copy(src, this) transfers the typed key fields declared in this class.
         */
        StoreAddressColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a new StoreAddressColumnInfo with the same keys, mutable or immutable as
         * requested.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new StoreAddressColumnInfo(this, mutable);
        }

        /**
         * Transfers all 18 keys field by field. Both arguments must really be
         * StoreAddressColumnInfo, or the casts below throw ClassCastException. A key field left
         * out of this list keeps its default value in every copy.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final StoreAddressColumnInfo src = (StoreAddressColumnInfo) rawSrc;
            final StoreAddressColumnInfo dst = (StoreAddressColumnInfo) rawDst;
            dst.idColKey = src.idColKey;
            dst.streetColKey = src.streetColKey;
            dst.latColKey = src.latColKey;
            dst.lngColKey = src.lngColKey;
            dst.coordinate_detailColKey = src.coordinate_detailColKey;
            dst.primaryColKey = src.primaryColKey;
            dst.postal_codeColKey = src.postal_codeColKey;
            dst.province_idColKey = src.province_idColKey;
            dst.provinceColKey = src.provinceColKey;
            dst.province_nameColKey = src.province_nameColKey;
            dst.regency_idColKey = src.regency_idColKey;
            dst.regencyColKey = src.regencyColKey;
            dst.regency_nameColKey = src.regency_nameColKey;
            dst.district_idColKey = src.district_idColKey;
            dst.districtColKey = src.districtColKey;
            dst.district_nameColKey = src.district_nameColKey;
            dst.created_atColKey = src.created_atColKey;
            dst.updated_atColKey = src.updated_atColKey;
        }
    }

    /**
     * Passed as the public-name argument for the class and for every property in
     * createExpectedObjectSchemaInfo.
     */
    private static final String NO_ALIAS = "";
    /**
     * Built once when the class initializes and shared by every caller of
     * getExpectedObjectSchemaInfo. NO_ALIAS is declared above it, so it is already set when this
     * initializer runs.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys of the Realm this proxy belongs to, taken from the object context in
     * realm$injectObjectContext; null until then.
     */
    private StoreAddressColumnInfo columnInfo;
    /**
     * Holds the Realm, row, construction flag, default-value flag and excluded-field list of this
     * object. Every accessor goes through it, and hashCode and equals compare what it points at.
     */
    private ProxyState<StoreAddress> proxyState;

    /**
     * proxyState has no initializer, so this body needs realm$injectObjectContext to have run
     * earlier in construction; otherwise the call below throws NullPointerException. Marking
     * construction finished moves every setter from its default-value branch to the normal write
     * branch.
     */
    id_ixdanex_app_model_StoreAddressRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the thread-local object context into this proxy exactly once. The null check makes
     * repeat calls no-ops, so the row captured at construction is never swapped out later.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // The context is read without null checks, so it must already have been filled, as
        // newProxyInstance does, before this runs.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (StoreAddressColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<StoreAddress>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // These last two values decide what the setters do while isUnderConstruction is still
        // true.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the nullable integer column. isNull is tested first because getLong cannot express
     * null; otherwise the stored long is narrowed to int, so a stored 7 comes back as Integer 7.
     */
    @SuppressWarnings("cast")
    public java.lang.Integer realmGet$id() {
        // Each getter validates the owning Realm before touching the row, so a read through an
        // unusable Realm fails here instead of deeper in the row code.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.idColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.idColKey);
    }

    /**
     * Has two paths. While the proxy is still being constructed, the value counts as a default and
     * is written through the table-level setter with its default flag true. After construction it
     * is an ordinary write to the row.
     */
    public void realmSet$id(java.lang.Integer value) {
        if (proxyState.isUnderConstruction()) {
            // With acceptDefaultValue false, which is what newProxyInstance sets, any value
            // arriving during construction is dropped and the row keeps what it already stores.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                // The final true marks this write as a default value rather than a regular one.
                row.getTable().setNull(columnInfo.idColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.idColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        // Outside construction, null clears the column and any other Integer is unboxed into the
        // long column.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.idColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.idColKey, value);
        }
    }

    /**
     * Returns the string cell directly. Unlike the numeric getters there is no isNull test, so a
     * null stored value comes back as null.
     */
    @SuppressWarnings("cast")
    public java.lang.String realmGet$street() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.streetColKey);
    }

    /**
     * Same two-path pattern as realmSet$id. Under construction, a non-null string goes in with
     * setString and the default flag, and null with setNull; afterwards the row setters write it.
     */
    public void realmSet$street(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.streetColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.streetColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.streetColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.streetColKey, value);
        }
    }

    /**
     * Double column read. The isNull test comes first, so an unset lat reads as null rather than
     * as a number.
     */
    @SuppressWarnings("cast")
    public java.lang.Double realmGet$lat() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.latColKey)) {
            return null;
        }
        return (java.lang.Double) proxyState.getRow$realm().getDouble(columnInfo.latColKey);
    }

    /**
     * Unboxes the Double into the double column. A null value clears the column instead, in both
     * the construction path and the normal path.
     */
    public void realmSet$lat(java.lang.Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.latColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setDouble(columnInfo.latColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.latColKey);
        } else {
            proxyState.getRow$realm().setDouble(columnInfo.latColKey, value);
        }
    }

    /**
     * Mirrors realmGet$lat on the lng column: null when the cell is null, otherwise the stored
     * double boxed.
     */
    @SuppressWarnings("cast")
    public java.lang.Double realmGet$lng() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.lngColKey)) {
            return null;
        }
        return (java.lang.Double) proxyState.getRow$realm().getDouble(columnInfo.lngColKey);
    }

    /**
     * Mirrors realmSet$lat for lng. A construction-time write is skipped entirely when the context
     * does not accept default values.
     */
    public void realmSet$lng(java.lang.Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.lngColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setDouble(columnInfo.lngColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.lngColKey);
        } else {
            proxyState.getRow$realm().setDouble(columnInfo.lngColKey, value);
        }
    }

    /**
     * String read with no null test; a null coordinate_detail cell is returned as null.
     */
    @SuppressWarnings("cast")
    public java.lang.String realmGet$coordinate_detail() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.coordinate_detailColKey);
    }

    /**
     * Writes coordinate_detail. It is stored as a default only during construction, and as a plain
     * value once the proxy is finished.
     */
    public void realmSet$coordinate_detail(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.coordinate_detailColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.coordinate_detailColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.coordinate_detailColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.coordinate_detailColKey, value);
        }
    }

    /**
     * Integer column read the same way as id: null when unset, otherwise the long narrowed to int,
     * so a stored 1 reads as Integer 1.
     */
    @SuppressWarnings("cast")
    public java.lang.Integer realmGet$primary() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.primaryColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.primaryColKey);
    }

    /**
     * Writes primary through setLong or setNull. The Integer is widened to long with no range
     * check, since every int fits.
     */
    public void realmSet$primary(java.lang.Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.primaryColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.primaryColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.primaryColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.primaryColKey, value);
        }
    }

    /**
     * Kept as a string column, so a value such as "01234" is stored and returned character for
     * character, leading zero included.
     */
    @SuppressWarnings("cast")
    public java.lang.String realmGet$postal_code() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.postal_codeColKey);
    }

    /**
     * Writes postal_code. Under construction the write happens only when acceptDefaultValue is
     * true, otherwise it is dropped.
     */
    public void realmSet$postal_code(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.postal_codeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.postal_codeColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.postal_codeColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.postal_codeColKey, value);
        }
    }

    /**
     * A plain string column kept beside the province link. Nothing in this class keeps the two in
     * step, so they can disagree.
     */
    @SuppressWarnings("cast")
    public java.lang.String realmGet$province_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.province_idColKey);
    }

    /**
     * Writes province_id only. Setting it never touches the province link column.
     */
    public void realmSet$province_id(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.province_idColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.province_idColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.province_idColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.province_idColKey, value);
        }
    }

    /**
     * Follows the province link. isNullLink gives null when the link is unset; otherwise the
     * linked object key is turned into a ProvinceStore of the same Realm, built with
     * acceptDefaultValue false and no excluded fields.
     */
    public id.ixdanex.app.model.ProvinceStore realmGet$province() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.provinceColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(id.ixdanex.app.model.ProvinceStore.class, proxyState.getRow$realm().getLink(columnInfo.provinceColKey), false, Collections.<String> emptyList());
    }

    /**
     * Link setter with different rules per phase. During construction it honours the
     * excluded-field list and copies an unmanaged value into this Realm before linking. After
     * construction the value is linked by its row key with no copy. Null clears the link in either
     * phase.
     */
    public void realmSet$province(id.ixdanex.app.model.ProvinceStore value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // createOrUpdateUsingJsonObject lists province here when its JSON has that key. This
            // stops a constructor default from creating a linked object that the JSON import is
            // about to replace.
            if (proxyState.getExcludeFields$realm().contains("province")) {
                return;
            }
            // copyToRealm returns the managed counterpart, and only that has a row key to link to;
            // a value that is already managed is used as it is.
            if (value != null && !(RealmObject.isManaged(value))) {
                value = realm.copyToRealm(value);
            }

            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.provinceColKey);
            } else {
                // The target is validated before its object key is read from its own proxy state.
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.provinceColKey, row.getObjectKey(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }
        // Outside construction there is no implicit copy: the value is handed to checkValidObject
        // and then cast to RealmObjectProxy as it stands.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.provinceColKey);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.provinceColKey, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    /**
     * Plain string read of province_name; a null cell comes back as null.
     */
    @SuppressWarnings("cast")
    public java.lang.String realmGet$province_name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.province_nameColKey);
    }

    /**
     * Writes province_name using the same construction and normal-write rules as the other string
     * setters.
     */
    public void realmSet$province_name(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.province_nameColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.province_nameColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.province_nameColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.province_nameColKey, value);
        }
    }

    /**
     * Plain string read of regency_id. Like province_id, it is independent of the regency link
     * column.
     */
    @SuppressWarnings("cast")
    public java.lang.String realmGet$regency_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.regency_idColKey);
    }

    /**
     * Writes regency_id only; the regency link is left as it is.
     */
    public void realmSet$regency_id(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.regency_idColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.regency_idColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.regency_idColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.regency_idColKey, value);
        }
    }

    /**
     * Same as realmGet$province, but resolves the link to a Regency object of the same Realm, or
     * to null when unset.
     */
    public id.ixdanex.app.model.Regency realmGet$regency() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.regencyColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(id.ixdanex.app.model.Regency.class, proxyState.getRow$realm().getLink(columnInfo.regencyColKey), false, Collections.<String> emptyList());
    }

    /**
     * Same rules as realmSet$province, applied to the regency link. Here the excluded-field name
     * that is checked is regency.
     */
    public void realmSet$regency(id.ixdanex.app.model.Regency value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Skips the construction-time default when the JSON import will set regency itself.
            if (proxyState.getExcludeFields$realm().contains("regency")) {
                return;
            }
            if (value != null && !(RealmObject.isManaged(value))) {
                value = realm.copyToRealm(value);
            }

            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.regencyColKey);
            } else {
                // The linked Regency is validated before its object key is written into this row.
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.regencyColKey, row.getObjectKey(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.regencyColKey);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.regencyColKey, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    /**
     * Plain string read of regency_name; a null cell comes back as null.
     */
    @SuppressWarnings("cast")
    public java.lang.String realmGet$regency_name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.regency_nameColKey);
    }

    /**
     * Writes regency_name through setString, or setNull when value is null.
     */
    public void realmSet$regency_name(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.regency_nameColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.regency_nameColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.regency_nameColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.regency_nameColKey, value);
        }
    }

    /**
     * Plain string read of district_id, independent of the district link column.
     */
    @SuppressWarnings("cast")
    public java.lang.String realmGet$district_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.district_idColKey);
    }

    /**
     * Writes district_id only; the district link is not touched.
     */
    public void realmSet$district_id(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.district_idColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.district_idColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.district_idColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.district_idColKey, value);
        }
    }

    /**
     * Same as realmGet$province, but resolves the link to a District object of the same Realm, or
     * to null when unset.
     */
    public id.ixdanex.app.model.District realmGet$district() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.districtColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(id.ixdanex.app.model.District.class, proxyState.getRow$realm().getLink(columnInfo.districtColKey), false, Collections.<String> emptyList());
    }

    /**
     * Same rules as realmSet$province, applied to the district link. The excluded-field name
     * checked during construction is district.
     */
    public void realmSet$district(id.ixdanex.app.model.District value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Skips the construction-time default when the JSON import will set district itself.
            if (proxyState.getExcludeFields$realm().contains("district")) {
                return;
            }
            if (value != null && !(RealmObject.isManaged(value))) {
                value = realm.copyToRealm(value);
            }

            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.districtColKey);
            } else {
                // The linked District is validated before its object key is written into this row.
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.districtColKey, row.getObjectKey(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.districtColKey);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.districtColKey, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    /**
     * Plain string read of district_name; a null cell comes back as null.
     */
    @SuppressWarnings("cast")
    public java.lang.String realmGet$district_name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.district_nameColKey);
    }

    /**
     * Writes district_name with the same two-path rules as the other string setters.
     */
    public void realmSet$district_name(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.district_nameColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.district_nameColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.district_nameColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.district_nameColKey, value);
        }
    }

    /**
     * created_at is stored as plain text; this class does no parsing or format check on it.
     */
    @SuppressWarnings("cast")
    public java.lang.String realmGet$created_at() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.created_atColKey);
    }

    /**
     * Writes created_at as given. No value is filled in automatically on insert.
     */
    public void realmSet$created_at(java.lang.String value) {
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
     * updated_at is plain text, read back exactly as it was stored.
     */
    @SuppressWarnings("cast")
    public java.lang.String realmGet$updated_at() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.updated_atColKey);
    }

    /**
     * Writes updated_at as given. Other setters never refresh it.
     */
    public void realmSet$updated_at(java.lang.String value) {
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
     * Declares the table this proxy expects: class StoreAddress, with capacity for 18 persisted
     * properties and no computed ones. It has 15 value columns and 3 single-object links to
     * ProvinceStore, Regency and District. The property names here are the ones
     * StoreAddressColumnInfo later resolves, so the two lists must change together.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "StoreAddress", false, 18, 0);
        // Every value property is declared with the same three false flags, and each setter in
        // this class accepts null for its column.
        builder.addPersistedProperty(NO_ALIAS, "id", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "street", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "lat", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "lng", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "coordinate_detail", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "primary", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "postal_code", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "province_id", RealmFieldType.STRING, false, false, false);
        // A single-object link to ProvinceStore. The setters can clear it with nullifyLink.
        builder.addPersistedLinkProperty(NO_ALIAS, "province", RealmFieldType.OBJECT, "ProvinceStore");
        builder.addPersistedProperty(NO_ALIAS, "province_name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "regency_id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty(NO_ALIAS, "regency", RealmFieldType.OBJECT, "Regency");
        builder.addPersistedProperty(NO_ALIAS, "regency_name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "district_id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty(NO_ALIAS, "district", RealmFieldType.OBJECT, "District");
        builder.addPersistedProperty(NO_ALIAS, "district_name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "created_at", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "updated_at", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the instance built once at class initialization, the same object on every call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves a fresh set of column keys against the given schema; the result is not cached here.
     */
    public static StoreAddressColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new StoreAddressColumnInfo(schemaInfo);
    }

    /**
     * The internal class name, the same literal used for the schema and for the column lookup.
     */
    public static String getSimpleClassName() {
        return "StoreAddress";
    }

    /**
     * Exposes the internal table name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "StoreAddress";
    }

    /**
     * Creates a new managed StoreAddress and sets only the properties whose keys appear in json.
     * Absent keys keep whatever the object was created with, and explicit JSON nulls clear the
     * property. Example: {"id":5,"lat":null,"street":"A"} sets id 5, clears lat, sets street to A
     * and leaves every other property as created. The update flag is only passed on to the nested
     * link parsers.
     */
    @SuppressWarnings("cast")
    public static StoreAddress createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
            boolean update)
        throws JSONException {
        // Link keys present in the JSON are excluded from construction-time defaults, so the link
        // setters do not create linked objects that get replaced a few lines later. The capacity
        // of 3 matches the three links.
        final List<String> excludeFields = new ArrayList<String>(3);
        if (json.has("province")) {
            excludeFields.add("province");
        }
        if (json.has("regency")) {
            excludeFields.add("regency");
        }
        if (json.has("district")) {
            excludeFields.add("district");
        }
        // The object is always created new here, whatever update is. The link setters read the
        // exclusion list through getExcludeFields$realm while the object is under construction.
        id.ixdanex.app.model.StoreAddress obj = realm.createObjectInternal(id.ixdanex.app.model.StoreAddress.class, true, excludeFields);

        final id_ixdanex_app_model_StoreAddressRealmProxyInterface objProxy = (id_ixdanex_app_model_StoreAddressRealmProxyInterface) obj;
        if (json.has("id")) {
            if (json.isNull("id")) {
                objProxy.realmSet$id(null);
            } else {
                // getInt throws JSONException when the value cannot be read as an int. The object
                // has already been created at that point, and the properties after this one stay
                // unset.
                objProxy.realmSet$id((int) json.getInt("id"));
            }
        }
        if (json.has("street")) {
            if (json.isNull("street")) {
                objProxy.realmSet$street(null);
            } else {
                objProxy.realmSet$street((String) json.getString("street"));
            }
        }
        if (json.has("lat")) {
            if (json.isNull("lat")) {
                objProxy.realmSet$lat(null);
            } else {
                // getDouble accepts any JSON number, so an integer such as 3 is stored as 3.0.
                objProxy.realmSet$lat((double) json.getDouble("lat"));
            }
        }
        if (json.has("lng")) {
            if (json.isNull("lng")) {
                objProxy.realmSet$lng(null);
            } else {
                objProxy.realmSet$lng((double) json.getDouble("lng"));
            }
        }
        if (json.has("coordinate_detail")) {
            if (json.isNull("coordinate_detail")) {
                objProxy.realmSet$coordinate_detail(null);
            } else {
                objProxy.realmSet$coordinate_detail((String) json.getString("coordinate_detail"));
            }
        }
        if (json.has("primary")) {
            if (json.isNull("primary")) {
                objProxy.realmSet$primary(null);
            } else {
                // Same int conversion as id; a value such as "x" raises JSONException.
                objProxy.realmSet$primary((int) json.getInt("primary"));
            }
        }
        if (json.has("postal_code")) {
            if (json.isNull("postal_code")) {
                objProxy.realmSet$postal_code(null);
            } else {
                objProxy.realmSet$postal_code((String) json.getString("postal_code"));
            }
        }
        if (json.has("province_id")) {
            if (json.isNull("province_id")) {
                objProxy.realmSet$province_id(null);
            } else {
                objProxy.realmSet$province_id((String) json.getString("province_id"));
            }
        }
        if (json.has("province")) {
            if (json.isNull("province")) {
                objProxy.realmSet$province(null);
            } else {
                // A non-null province must be a JSON object. It is created or updated through the
                // ProvinceStore proxy with the same update flag and then linked; the link setter
                // sees a managed value, so no further copy is made.
                id.ixdanex.app.model.ProvinceStore provinceObj = id_ixdanex_app_model_ProvinceStoreRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("province"), update);
                objProxy.realmSet$province(provinceObj);
            }
        }
        if (json.has("province_name")) {
            if (json.isNull("province_name")) {
                objProxy.realmSet$province_name(null);
            } else {
                objProxy.realmSet$province_name((String) json.getString("province_name"));
            }
        }
        if (json.has("regency_id")) {
            if (json.isNull("regency_id")) {
                objProxy.realmSet$regency_id(null);
            } else {
                objProxy.realmSet$regency_id((String) json.getString("regency_id"));
            }
        }
        if (json.has("regency")) {
            if (json.isNull("regency")) {
                objProxy.realmSet$regency(null);
            } else {
                // Same as province: the nested Regency JSON object is handled by its own proxy,
                // and the result is linked.
                id.ixdanex.app.model.Regency regencyObj = id_ixdanex_app_model_RegencyRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("regency"), update);
                objProxy.realmSet$regency(regencyObj);
            }
        }
        if (json.has("regency_name")) {
            if (json.isNull("regency_name")) {
                objProxy.realmSet$regency_name(null);
            } else {
                objProxy.realmSet$regency_name((String) json.getString("regency_name"));
            }
        }
        if (json.has("district_id")) {
            if (json.isNull("district_id")) {
                objProxy.realmSet$district_id(null);
            } else {
                objProxy.realmSet$district_id((String) json.getString("district_id"));
            }
        }
        if (json.has("district")) {
            if (json.isNull("district")) {
                objProxy.realmSet$district(null);
            } else {
                // Same as province: the nested District JSON object is handled by its own proxy,
                // and the result is linked.
                id.ixdanex.app.model.District districtObj = id_ixdanex_app_model_DistrictRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("district"), update);
                objProxy.realmSet$district(districtObj);
            }
        }
        if (json.has("district_name")) {
            if (json.isNull("district_name")) {
                objProxy.realmSet$district_name(null);
            } else {
                objProxy.realmSet$district_name((String) json.getString("district_name"));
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
        // The returned object is the managed one created above, now holding every field present in
        // the JSON.
        return obj;
    }

    /**
     * Streams one JSON object into a plain StoreAddress, then copies it into the Realm in a single
     * step at the end, so the returned object is managed. Nested link objects are parsed by their
     * own proxies first and attached as the objects those calls return. Unknown names are skipped,
     * and if a name appears twice the later value wins.
     */
    @SuppressWarnings("cast")
    public static StoreAddress createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        final StoreAddress obj = new StoreAddress();
        // The cast requires StoreAddress itself to implement the proxy interface. The same setter
        // calls then work on this unmanaged instance.
        final id_ixdanex_app_model_StoreAddressRealmProxyInterface objProxy = (id_ixdanex_app_model_StoreAddressRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // A null token must be consumed with skipValue before the loop continues;
                // otherwise the next nextName call would meet the null instead of a name.
                if (reader.peek() != JsonToken.NULL) {
                    // nextInt throws when the number has a fraction or does not fit an int, so 2.5
                    // or 3000000000 aborts the read.
                    objProxy.realmSet$id((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$id(null);
                }
            } else if (name.equals("street")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$street((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$street(null);
                }
            } else if (name.equals("lat")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextDouble also accepts a whole number, so 3 becomes 3.0.
                    objProxy.realmSet$lat((double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$lat(null);
                }
            } else if (name.equals("lng")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$lng((double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$lng(null);
                }
            } else if (name.equals("coordinate_detail")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$coordinate_detail((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$coordinate_detail(null);
                }
            } else if (name.equals("primary")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$primary((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$primary(null);
                }
            } else if (name.equals("postal_code")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$postal_code((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$postal_code(null);
                }
            } else if (name.equals("province_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$province_id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$province_id(null);
                }
            } else if (name.equals("province")) {
                // The link branches test for NULL first, the reverse of the value branches, but
                // the effect is the same: a null token clears the link.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$province(null);
                } else {
                    // The nested call reads the whole province object, leaving the reader
                    // positioned at the next name of this object.
                    id.ixdanex.app.model.ProvinceStore provinceObj = id_ixdanex_app_model_ProvinceStoreRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$province(provinceObj);
                }
            } else if (name.equals("province_name")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$province_name((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$province_name(null);
                }
            } else if (name.equals("regency_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$regency_id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$regency_id(null);
                }
            } else if (name.equals("regency")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$regency(null);
                } else {
                    id.ixdanex.app.model.Regency regencyObj = id_ixdanex_app_model_RegencyRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$regency(regencyObj);
                }
            } else if (name.equals("regency_name")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$regency_name((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$regency_name(null);
                }
            } else if (name.equals("district_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$district_id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$district_id(null);
                }
            } else if (name.equals("district")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$district(null);
                } else {
                    id.ixdanex.app.model.District districtObj = id_ixdanex_app_model_DistrictRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$district(districtObj);
                }
            } else if (name.equals("district_name")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$district_name((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$district_name(null);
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
            } else {
                // Any other property is skipped whole, including nested objects or arrays.
                reader.skipValue();
            }
        }
        // endObject fails if the reader is not at the closing brace of this object.
        reader.endObject();
        // copyToRealm writes the filled plain object. The value it returns, not obj, is the
        // managed instance callers should keep.
        return realm.copyToRealm(obj);
    }

    /**
     * Entry point for copying a model into this Realm. A live managed object from the same Realm
     * file is returned unchanged, and one belonging to a Realm on another thread is rejected.
     * Anything else (unmanaged, frozen, or from another file) is looked up in the cache and
     * otherwise copied.
     */
    public static id.ixdanex.app.model.StoreAddress copyOrUpdate(Realm realm, StoreAddressColumnInfo columnInfo, id.ixdanex.app.model.StoreAddress object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                // The thread check runs before the path check, so even a Realm of the same file
                // open on another thread throws IllegalArgumentException.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                        " threads cannot be copied into this Realm instance.");
                }
                // Same path means same file, so the object already lives here and needs no copy.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to proxies already created during this call, so an object
        // reached twice in the graph is copied once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (id.ixdanex.app.model.StoreAddress) cachedRealmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Creates one new row from newObject's values. Value columns go in through an OsObjectBuilder
     * in a single createNewObject call, and the new proxy is cached before any link is followed.
     * update is passed on only to the linked copies; this row is always new.
     */
    public static id.ixdanex.app.model.StoreAddress copy(Realm realm, StoreAddressColumnInfo columnInfo, id.ixdanex.app.model.StoreAddress newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Checked again here because copy can also be called directly, without going through
        // copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (id.ixdanex.app.model.StoreAddress) cachedRealmObject;
        }

        final id_ixdanex_app_model_StoreAddressRealmProxyInterface realmObjectCopy = (id_ixdanex_app_model_StoreAddressRealmProxyInterface) newObject;

        Table table = realm.getTable(id.ixdanex.app.model.StoreAddress.class);
        // flags carry the caller's import options into the builder.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.idColKey, realmObjectCopy.realmGet$id());
        builder.addString(columnInfo.streetColKey, realmObjectCopy.realmGet$street());
        builder.addDouble(columnInfo.latColKey, realmObjectCopy.realmGet$lat());
        builder.addDouble(columnInfo.lngColKey, realmObjectCopy.realmGet$lng());
        builder.addString(columnInfo.coordinate_detailColKey, realmObjectCopy.realmGet$coordinate_detail());
        builder.addInteger(columnInfo.primaryColKey, realmObjectCopy.realmGet$primary());
        builder.addString(columnInfo.postal_codeColKey, realmObjectCopy.realmGet$postal_code());
        builder.addString(columnInfo.province_idColKey, realmObjectCopy.realmGet$province_id());
        builder.addString(columnInfo.province_nameColKey, realmObjectCopy.realmGet$province_name());
        builder.addString(columnInfo.regency_idColKey, realmObjectCopy.realmGet$regency_id());
        builder.addString(columnInfo.regency_nameColKey, realmObjectCopy.realmGet$regency_name());
        builder.addString(columnInfo.district_idColKey, realmObjectCopy.realmGet$district_id());
        builder.addString(columnInfo.district_nameColKey, realmObjectCopy.realmGet$district_name());
        builder.addString(columnInfo.created_atColKey, realmObjectCopy.realmGet$created_at());
        builder.addString(columnInfo.updated_atColKey, realmObjectCopy.realmGet$updated_at());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // The proxy is built with acceptDefaultValue false, so setters called while it is
        // constructed write nothing over the values just stored.
        id_ixdanex_app_model_StoreAddressRealmProxy realmObjectContext = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectContext);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        id.ixdanex.app.model.ProvinceStore proviceObj = realmObjectCopy.realmGet$province();
        // Each link is resolved in the same order: null clears it, a proxy already in the cache is
        // reused, otherwise the linked object is copied through its own proxy's copyOrUpdate using
        // its column info from the schema.
        if (proviceObj == null) {
            realmObjectContext.realmSet$province(null);
        } else {
            id.ixdanex.app.model.ProvinceStore cachedprovince = (id.ixdanex.app.model.ProvinceStore) cache.get(proviceObj);
            if (cachedprovince != null) {
                realmObjectContext.realmSet$province(cachedprovince);
            } else {
                realmObjectContext.realmSet$province(id_ixdanex_app_model_ProvinceStoreRealmProxy.copyOrUpdate(realm, (id_ixdanex_app_model_ProvinceStoreRealmProxy.ProvinceStoreColumnInfo) realm.getSchema().getColumnInfo(id.ixdanex.app.model.ProvinceStore.class), proviceObj, update, cache, flags));
            }
        }
        id.ixdanex.app.model.Regency regencyObj = realmObjectCopy.realmGet$regency();
        if (regencyObj == null) {
            realmObjectContext.realmSet$regency(null);
        } else {
            id.ixdanex.app.model.Regency cachedregency = (id.ixdanex.app.model.Regency) cache.get(regencyObj);
            if (cachedregency != null) {
                realmObjectContext.realmSet$regency(cachedregency);
            } else {
                realmObjectContext.realmSet$regency(id_ixdanex_app_model_RegencyRealmProxy.copyOrUpdate(realm, (id_ixdanex_app_model_RegencyRealmProxy.RegencyColumnInfo) realm.getSchema().getColumnInfo(id.ixdanex.app.model.Regency.class), regencyObj, update, cache, flags));
            }
        }
        id.ixdanex.app.model.District districtObj = realmObjectCopy.realmGet$district();
        if (districtObj == null) {
            realmObjectContext.realmSet$district(null);
        } else {
            id.ixdanex.app.model.District cacheddistrict = (id.ixdanex.app.model.District) cache.get(districtObj);
            if (cacheddistrict != null) {
                realmObjectContext.realmSet$district(cacheddistrict);
            } else {
                realmObjectContext.realmSet$district(id_ixdanex_app_model_DistrictRealmProxy.copyOrUpdate(realm, (id_ixdanex_app_model_DistrictRealmProxy.DistrictColumnInfo) realm.getSchema().getColumnInfo(id.ixdanex.app.model.District.class), districtObj, update, cache, flags));
            }
        }

        // Returns the new proxy, which is also the value cached for newObject.
        return realmObjectContext;
    }

    /**
     * Writes object as a new row through the native table API, without creating a proxy, and
     * returns the row's object key. A live managed object in the same file is not written again;
     * its existing key is returned instead. Null properties are not written, so those columns keep
     * whatever a newly created row holds.
     */
    public static long insert(Realm realm, id.ixdanex.app.model.StoreAddress object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(id.ixdanex.app.model.StoreAddress.class);
        long tableNativePtr = table.getNativePtr();
        StoreAddressColumnInfo columnInfo = (StoreAddressColumnInfo) realm.getSchema().getColumnInfo(id.ixdanex.app.model.StoreAddress.class);
        // createRow adds a row with no key lookup, so every call adds a row, even for values
        // identical to an existing one.
        long objKey = OsObject.createRow(table);
        // The key is cached before the links are followed, so a link cycle back to this object
        // resolves to objKey instead of inserting it again.
        cache.put(object, objKey);
        id_ixdanex_app_model_StoreAddressRealmProxyInterface objProxy = (id_ixdanex_app_model_StoreAddressRealmProxyInterface) object;
        Integer id = objProxy.realmGet$id();
        if (id != null) {
            // The false flag stores a regular value, not a default.
            Table.nativeSetLong(tableNativePtr, columnInfo.idColKey, objKey, id, false);
        }
        String street = objProxy.realmGet$street();
        if (street != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.streetColKey, objKey, street, false);
        }
        Double lat = objProxy.realmGet$lat();
        if (lat != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.latColKey, objKey, lat, false);
        }
        Double lng = objProxy.realmGet$lng();
        if (lng != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.lngColKey, objKey, lng, false);
        }
        String coordinate_detail = objProxy.realmGet$coordinate_detail();
        if (coordinate_detail != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.coordinate_detailColKey, objKey, coordinate_detail, false);
        }
        Integer primary = objProxy.realmGet$primary();
        if (primary != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.primaryColKey, objKey, primary, false);
        }
        String postal_code = objProxy.realmGet$postal_code();
        if (postal_code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.postal_codeColKey, objKey, postal_code, false);
        }
        String province_id = objProxy.realmGet$province_id();
        if (province_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.province_idColKey, objKey, province_id, false);
        }

        id.ixdanex.app.model.ProvinceStore provinceObj = objProxy.realmGet$province();
        if (provinceObj != null) {
            // A linked object already written during this call is linked by its cached key;
            // otherwise the ProvinceStore proxy inserts it and returns the new key.
            Long cacheprovince = cache.get(provinceObj);
            if (cacheprovince == null) {
                cacheprovince = id_ixdanex_app_model_ProvinceStoreRealmProxy.insert(realm, provinceObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.provinceColKey, objKey, cacheprovince, false);
        }
        String province_name = objProxy.realmGet$province_name();
        if (province_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.province_nameColKey, objKey, province_name, false);
        }
        String regency_id = objProxy.realmGet$regency_id();
        if (regency_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.regency_idColKey, objKey, regency_id, false);
        }

        id.ixdanex.app.model.Regency regencyObj = objProxy.realmGet$regency();
        if (regencyObj != null) {
            // Same lookup as province: use the cached key, or insert the Regency and use the key
            // returned.
            Long cacheregency = cache.get(regencyObj);
            if (cacheregency == null) {
                cacheregency = id_ixdanex_app_model_RegencyRealmProxy.insert(realm, regencyObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.regencyColKey, objKey, cacheregency, false);
        }
        String regency_name = objProxy.realmGet$regency_name();
        if (regency_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.regency_nameColKey, objKey, regency_name, false);
        }
        String district_id = objProxy.realmGet$district_id();
        if (district_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.district_idColKey, objKey, district_id, false);
        }

        id.ixdanex.app.model.District districtObj = objProxy.realmGet$district();
        if (districtObj != null) {
            // Same lookup as province: use the cached key, or insert the District and use the key
            // returned.
            Long cachedistrict = cache.get(districtObj);
            if (cachedistrict == null) {
                cachedistrict = id_ixdanex_app_model_DistrictRealmProxy.insert(realm, districtObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.districtColKey, objKey, cachedistrict, false);
        }
        String district_name = objProxy.realmGet$district_name();
        if (district_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.district_nameColKey, objKey, district_name, false);
        }
        String created_at = objProxy.realmGet$created_at();
        if (created_at != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.created_atColKey, objKey, created_at, false);
        }
        String updated_at = objProxy.realmGet$updated_at();
        if (updated_at != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.updated_atColKey, objKey, updated_at, false);
        }
        // The key of the row just created; the same value is now in cache for object.
        return objKey;
    }

    /**
     * Bulk form of insert that shares one table pointer and one set of column info across the
     * loop. Each element must be a StoreAddress or the cast throws. Objects already in cache are
     * skipped, including repeats earlier in the same iterator; for example, an iterator yielding
     * a, b, a creates two rows.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(id.ixdanex.app.model.StoreAddress.class);
        long tableNativePtr = table.getNativePtr();
        StoreAddressColumnInfo columnInfo = (StoreAddressColumnInfo) realm.getSchema().getColumnInfo(id.ixdanex.app.model.StoreAddress.class);
        id.ixdanex.app.model.StoreAddress object = null;
        while (objects.hasNext()) {
            object = (id.ixdanex.app.model.StoreAddress) objects.next();
            // This check is what makes a repeated element, or one already written as a link
            // target, a no-op.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A live managed object from the same file only has its existing key recorded,
                    // so later links to it reuse that key.
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            // From here the body matches single-object insert: a new row, cached first, then only
            // the non-null fields written.
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            id_ixdanex_app_model_StoreAddressRealmProxyInterface objProxy = (id_ixdanex_app_model_StoreAddressRealmProxyInterface) object;
            Integer id = objProxy.realmGet$id();
            if (id != null) {
                Table.nativeSetLong(tableNativePtr,columnInfo.idColKey, objKey, id, false);
            }
            String street = objProxy.realmGet$street();
            if (street != null) {
                Table.nativeSetString(tableNativePtr,columnInfo.streetColKey, objKey, street, false);
            }
            Double lat = objProxy.realmGet$lat();
            if (lat != null) {
                Table.nativeSetDouble(tableNativePtr,columnInfo.latColKey, objKey, lat, false);
            }
            Double lng = objProxy.realmGet$lng();
            if (lng != null) {
                Table.nativeSetDouble(tableNativePtr,columnInfo.lngColKey, objKey, lng, false);
            }
            String coordinate_detail = objProxy.realmGet$coordinate_detail();
            if (coordinate_detail != null) {
                Table.nativeSetString(tableNativePtr,columnInfo.coordinate_detailColKey, objKey, coordinate_detail, false);
            }
            Integer primary = objProxy.realmGet$primary();
            if (primary != null) {
                Table.nativeSetLong(tableNativePtr,columnInfo.primaryColKey, objKey, primary, false);
            }
            String postal_code = objProxy.realmGet$postal_code();
            if (postal_code != null) {
                Table.nativeSetString(tableNativePtr,columnInfo.postal_codeColKey, objKey, postal_code, false);
            }
            String province_id = objProxy.realmGet$province_id();
            if (province_id != null) {
                Table.nativeSetString(tableNativePtr,columnInfo.province_idColKey, objKey, province_id, false);
            }

            id.ixdanex.app.model.ProvinceStore provinceObj = objProxy.realmGet$province();
            if (provinceObj != null) {
                Long cacheprovince = cache.get(provinceObj);
                if (cacheprovince == null) {
                    cacheprovince = id_ixdanex_app_model_ProvinceStoreRealmProxy.insert(realm, provinceObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.provinceColKey, objKey, cacheprovince, false);
            }
            String province_name = objProxy.realmGet$province_name();
            if (province_name != null) {
                Table.nativeSetString(tableNativePtr,columnInfo.province_nameColKey, objKey, province_name, false);
            }
            String regency_id = objProxy.realmGet$regency_id();
            if (regency_id != null) {
                Table.nativeSetString(tableNativePtr,columnInfo.regency_idColKey, objKey, regency_id, false);
            }

            id.ixdanex.app.model.Regency regencyObj = objProxy.realmGet$regency();
            if (regencyObj != null) {
                Long cacheregency = cache.get(regencyObj);
                if (cacheregency == null) {
                    cacheregency = id_ixdanex_app_model_RegencyRealmProxy.insert(realm, regencyObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.regencyColKey, objKey, cacheregency, false);
            }
            String regency_name = objProxy.realmGet$regency_name();
            if (regency_name != null) {
                Table.nativeSetString(tableNativePtr,columnInfo.regency_nameColKey, objKey, regency_name, false);
            }
            String district_id = objProxy.realmGet$district_id();
            if (district_id != null) {
                Table.nativeSetString(tableNativePtr,columnInfo.district_idColKey, objKey, district_id, false);
            }

            id.ixdanex.app.model.District districtObj = objProxy.realmGet$district();
            if (districtObj != null) {
                Long cachedistrict = cache.get(districtObj);
                if (cachedistrict == null) {
                    cachedistrict = id_ixdanex_app_model_DistrictRealmProxy.insert(realm, districtObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.districtColKey, objKey, cachedistrict, false);
            }
            String district_name = objProxy.realmGet$district_name();
            if (district_name != null) {
                Table.nativeSetString(tableNativePtr,columnInfo.district_nameColKey, objKey, district_name, false);
            }
            String created_at = objProxy.realmGet$created_at();
            if (created_at != null) {
                Table.nativeSetString(tableNativePtr,columnInfo.created_atColKey, objKey, created_at, false);
            }
            String updated_at = objProxy.realmGet$updated_at();
            if (updated_at != null) {
                Table.nativeSetString(tableNativePtr,columnInfo.updated_atColKey, objKey, updated_at, false);
            }
        }
    }

    /**
     * Same flow as insert, but every column is written: nulls are stored explicitly with
     * nativeSetNull, and missing links are cleared with nativeNullifyLink. The row still comes
     * from createRow, so no existing row is looked up. Linked objects go through their proxies'
     * insertOrUpdate.
     */
    public static long insertOrUpdate(Realm realm, id.ixdanex.app.model.StoreAddress object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(id.ixdanex.app.model.StoreAddress.class);
        long tableNativePtr = table.getNativePtr();
        StoreAddressColumnInfo columnInfo = (StoreAddressColumnInfo) realm.getSchema().getColumnInfo(id.ixdanex.app.model.StoreAddress.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        id_ixdanex_app_model_StoreAddressRealmProxyInterface objProxy = (id_ixdanex_app_model_StoreAddressRealmProxyInterface) object;
        Integer id = objProxy.realmGet$id();
        if (id != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.idColKey, objKey, id, false);
        } else {
            // Writing null explicitly makes every column of the row reflect the object, even where
            // a value is absent.
            Table.nativeSetNull(tableNativePtr, columnInfo.idColKey, objKey, false);
        }
        String street = objProxy.realmGet$street();
        if (street != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.streetColKey, objKey, street, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.streetColKey, objKey, false);
        }
        Double lat = objProxy.realmGet$lat();
        if (lat != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.latColKey, objKey, lat, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.latColKey, objKey, false);
        }
        Double lng = objProxy.realmGet$lng();
        if (lng != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.lngColKey, objKey, lng, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lngColKey, objKey, false);
        }
        String coordinate_detail = objProxy.realmGet$coordinate_detail();
        if (coordinate_detail != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.coordinate_detailColKey, objKey, coordinate_detail, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.coordinate_detailColKey, objKey, false);
        }
        Integer primary = objProxy.realmGet$primary();
        if (primary != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.primaryColKey, objKey, primary, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.primaryColKey, objKey, false);
        }
        String postal_code = objProxy.realmGet$postal_code();
        if (postal_code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.postal_codeColKey, objKey, postal_code, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.postal_codeColKey, objKey, false);
        }
        String province_id = objProxy.realmGet$province_id();
        if (province_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.province_idColKey, objKey, province_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.province_idColKey, objKey, false);
        }

        id.ixdanex.app.model.ProvinceStore provinceObj = objProxy.realmGet$province();
        if (provinceObj != null) {
            Long cacheprovince = cache.get(provinceObj);
            if (cacheprovince == null) {
                // The linked object goes through insertOrUpdate, not insert, so the null-writing
                // rules carry through the graph.
                cacheprovince = id_ixdanex_app_model_ProvinceStoreRealmProxy.insertOrUpdate(realm, provinceObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.provinceColKey, objKey, cacheprovince, false);
        } else {
            // nativeNullifyLink takes no default flag, unlike the value setters.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.provinceColKey, objKey);
        }
        String province_name = objProxy.realmGet$province_name();
        if (province_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.province_nameColKey, objKey, province_name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.province_nameColKey, objKey, false);
        }
        String regency_id = objProxy.realmGet$regency_id();
        if (regency_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.regency_idColKey, objKey, regency_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.regency_idColKey, objKey, false);
        }

        id.ixdanex.app.model.Regency regencyObj = objProxy.realmGet$regency();
        if (regencyObj != null) {
            Long cacheregency = cache.get(regencyObj);
            if (cacheregency == null) {
                cacheregency = id_ixdanex_app_model_RegencyRealmProxy.insertOrUpdate(realm, regencyObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.regencyColKey, objKey, cacheregency, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.regencyColKey, objKey);
        }
        String regency_name = objProxy.realmGet$regency_name();
        if (regency_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.regency_nameColKey, objKey, regency_name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.regency_nameColKey, objKey, false);
        }
        String district_id = objProxy.realmGet$district_id();
        if (district_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.district_idColKey, objKey, district_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.district_idColKey, objKey, false);
        }

        id.ixdanex.app.model.District districtObj = objProxy.realmGet$district();
        if (districtObj != null) {
            Long cachedistrict = cache.get(districtObj);
            if (cachedistrict == null) {
                cachedistrict = id_ixdanex_app_model_DistrictRealmProxy.insertOrUpdate(realm, districtObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.districtColKey, objKey, cachedistrict, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.districtColKey, objKey);
        }
        String district_name = objProxy.realmGet$district_name();
        if (district_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.district_nameColKey, objKey, district_name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.district_nameColKey, objKey, false);
        }
        String created_at = objProxy.realmGet$created_at();
        if (created_at != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.created_atColKey, objKey, created_at, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.created_atColKey, objKey, false);
        }
        String updated_at = objProxy.realmGet$updated_at();
        if (updated_at != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.updated_atColKey, objKey, updated_at, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.updated_atColKey, objKey, false);
        }
        return objKey;
    }

    /**
     * Loop form of insertOrUpdate, with the same skip rules as the iterator insert. Each object
     * that is written has every column set, null or not.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(id.ixdanex.app.model.StoreAddress.class);
        long tableNativePtr = table.getNativePtr();
        StoreAddressColumnInfo columnInfo = (StoreAddressColumnInfo) realm.getSchema().getColumnInfo(id.ixdanex.app.model.StoreAddress.class);
        id.ixdanex.app.model.StoreAddress object = null;
        while (objects.hasNext()) {
            object = (id.ixdanex.app.model.StoreAddress) objects.next();
            // Repeats and objects already written during this call are skipped, so each source
            // object yields at most one row.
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
            // A fresh row for each object not skipped; as in the single form, no existing row is
            // matched.
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            id_ixdanex_app_model_StoreAddressRealmProxyInterface objProxy = (id_ixdanex_app_model_StoreAddressRealmProxyInterface) object;
            Integer id = objProxy.realmGet$id();
            if (id != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.idColKey, objKey, id, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.idColKey, objKey, false);
            }
            String street = objProxy.realmGet$street();
            if (street != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.streetColKey, objKey, street, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.streetColKey, objKey, false);
            }
            Double lat = objProxy.realmGet$lat();
            if (lat != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.latColKey, objKey, lat, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.latColKey, objKey, false);
            }
            Double lng = objProxy.realmGet$lng();
            if (lng != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.lngColKey, objKey, lng, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.lngColKey, objKey, false);
            }
            String coordinate_detail = objProxy.realmGet$coordinate_detail();
            if (coordinate_detail != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.coordinate_detailColKey, objKey, coordinate_detail, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.coordinate_detailColKey, objKey, false);
            }
            Integer primary = objProxy.realmGet$primary();
            if (primary != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.primaryColKey, objKey, primary, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.primaryColKey, objKey, false);
            }
            String postal_code = objProxy.realmGet$postal_code();
            if (postal_code != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.postal_codeColKey, objKey, postal_code, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.postal_codeColKey, objKey, false);
            }
            String province_id = objProxy.realmGet$province_id();
            if (province_id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.province_idColKey, objKey, province_id, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.province_idColKey, objKey, false);
            }

            id.ixdanex.app.model.ProvinceStore provinceObj = objProxy.realmGet$province();
            if (provinceObj != null) {
                Long cacheprovince = cache.get(provinceObj);
                if (cacheprovince == null) {
                    cacheprovince = id_ixdanex_app_model_ProvinceStoreRealmProxy.insertOrUpdate(realm, provinceObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.provinceColKey, objKey, cacheprovince, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.provinceColKey, objKey);
            }
            String province_name = objProxy.realmGet$province_name();
            if (province_name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.province_nameColKey, objKey, province_name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.province_nameColKey, objKey, false);
            }
            String regency_id = objProxy.realmGet$regency_id();
            if (regency_id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.regency_idColKey, objKey, regency_id, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.regency_idColKey, objKey, false);
            }

            id.ixdanex.app.model.Regency regencyObj = objProxy.realmGet$regency();
            if (regencyObj != null) {
                Long cacheregency = cache.get(regencyObj);
                if (cacheregency == null) {
                    cacheregency = id_ixdanex_app_model_RegencyRealmProxy.insertOrUpdate(realm, regencyObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.regencyColKey, objKey, cacheregency, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.regencyColKey, objKey);
            }
            String regency_name = objProxy.realmGet$regency_name();
            if (regency_name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.regency_nameColKey, objKey, regency_name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.regency_nameColKey, objKey, false);
            }
            String district_id = objProxy.realmGet$district_id();
            if (district_id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.district_idColKey, objKey, district_id, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.district_idColKey, objKey, false);
            }

            id.ixdanex.app.model.District districtObj = objProxy.realmGet$district();
            if (districtObj != null) {
                Long cachedistrict = cache.get(districtObj);
                if (cachedistrict == null) {
                    cachedistrict = id_ixdanex_app_model_DistrictRealmProxy.insertOrUpdate(realm, districtObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.districtColKey, objKey, cachedistrict, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.districtColKey, objKey);
            }
            String district_name = objProxy.realmGet$district_name();
            if (district_name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.district_nameColKey, objKey, district_name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.district_nameColKey, objKey, false);
            }
            String created_at = objProxy.realmGet$created_at();
            if (created_at != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.created_atColKey, objKey, created_at, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.created_atColKey, objKey, false);
            }
            String updated_at = objProxy.realmGet$updated_at();
            if (updated_at != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.updated_atColKey, objKey, updated_at, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.updated_atColKey, objKey, false);
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed StoreAddress, following links up to maxDepth. It
     * returns null for null input, or when currentDepth exceeds maxDepth; for example, reached at
     * depth 3 with maxDepth 2 it returns null at once. The cache keeps one unmanaged object per
     * source, tagged with the smallest depth at which it was reached.
     */
    public static id.ixdanex.app.model.StoreAddress createDetachedCopy(id.ixdanex.app.model.StoreAddress realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        id.ixdanex.app.model.StoreAddress unmanagedObject;
        // First visit: a new unmanaged object is cached at this depth before any link is followed,
        // so a cycle back to this source returns it instead of recursing.
        if (cachedObject == null) {
            unmanagedObject = new id.ixdanex.app.model.StoreAddress();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // For example, cached at depth 1 and reached again at depth 2: the existing copy
                // is returned unchanged, since it was already filled at least as deep.
                return (id.ixdanex.app.model.StoreAddress) cachedObject.object;
            }
            // Reached at a smaller depth than before: the same object is filled again so its links
            // can now go deeper, and minDepth records the new depth.
            unmanagedObject = (id.ixdanex.app.model.StoreAddress) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        // Values are read through the managed proxy's getters and written through the plain
        // object's setters. The links recurse with currentDepth + 1.
        id_ixdanex_app_model_StoreAddressRealmProxyInterface unmanagedCopy = (id_ixdanex_app_model_StoreAddressRealmProxyInterface) unmanagedObject;
        id_ixdanex_app_model_StoreAddressRealmProxyInterface realmSource = (id_ixdanex_app_model_StoreAddressRealmProxyInterface) realmObject;
        Realm realmSourceRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        // Deep copy of id
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());

        // Deep copy of street
        unmanagedCopy.realmSet$street(realmSource.realmGet$street());

        // Deep copy of lat
        unmanagedCopy.realmSet$lat(realmSource.realmGet$lat());

        // Deep copy of lng
        unmanagedCopy.realmSet$lng(realmSource.realmGet$lng());

        // Deep copy of coordinate_detail
        unmanagedCopy.realmSet$coordinate_detail(realmSource.realmGet$coordinate_detail());

        // Deep copy of primary
        unmanagedCopy.realmSet$primary(realmSource.realmGet$primary());

        // Deep copy of postal_code
        unmanagedCopy.realmSet$postal_code(realmSource.realmGet$postal_code());

        // Deep copy of province_id
        unmanagedCopy.realmSet$province_id(realmSource.realmGet$province_id());

        // Deep copy of province
        unmanagedCopy.realmSet$province(id_ixdanex_app_model_ProvinceStoreRealmProxy.createDetachedCopy(realmSource.realmGet$province(), currentDepth + 1, maxDepth, cache));

        // Deep copy of province_name
        unmanagedCopy.realmSet$province_name(realmSource.realmGet$province_name());

        // Deep copy of regency_id
        unmanagedCopy.realmSet$regency_id(realmSource.realmGet$regency_id());

        // Deep copy of regency
        unmanagedCopy.realmSet$regency(id_ixdanex_app_model_RegencyRealmProxy.createDetachedCopy(realmSource.realmGet$regency(), currentDepth + 1, maxDepth, cache));

        // Deep copy of regency_name
        unmanagedCopy.realmSet$regency_name(realmSource.realmGet$regency_name());

        // Deep copy of district_id
        unmanagedCopy.realmSet$district_id(realmSource.realmGet$district_id());

        // Deep copy of district
        unmanagedCopy.realmSet$district(id_ixdanex_app_model_DistrictRealmProxy.createDetachedCopy(realmSource.realmGet$district(), currentDepth + 1, maxDepth, cache));

        // Deep copy of district_name
        unmanagedCopy.realmSet$district_name(realmSource.realmGet$district_name());

        // Deep copy of created_at
        unmanagedCopy.realmSet$created_at(realmSource.realmGet$created_at());

        // Deep copy of updated_at
        unmanagedCopy.realmSet$updated_at(realmSource.realmGet$updated_at());

        return unmanagedObject;
    }

    /**
     * Creates a proxy for an existing row. The thread-local context carries the realm, row, column
     * info, acceptDefaultValue false and no excluded fields into realm$injectObjectContext during
     * construction.
     */
    static id_ixdanex_app_model_StoreAddressRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(id.ixdanex.app.model.StoreAddress.class), false, Collections.<String>emptyList());
        id_ixdanex_app_model_StoreAddressRealmProxy obj = new id_ixdanex_app_model_StoreAddressRealmProxy();
        // Cleared right away so the next object constructed on this thread does not pick up this
        // row.
        objectContext.clear();
        return obj;
    }

    /**
     * Renders every property as {name:value} inside StoreAddress = proxy[...]. An object that
     * fails RealmObject.isValid renders as Invalid object. For example, id 5 with street unset
     * starts StoreAddress = proxy[{id:5},{street:null},...
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("StoreAddress = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{street:");
        stringBuilder.append(realmGet$street() != null ? realmGet$street() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lat:");
        stringBuilder.append(realmGet$lat() != null ? realmGet$lat() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lng:");
        stringBuilder.append(realmGet$lng() != null ? realmGet$lng() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{coordinate_detail:");
        stringBuilder.append(realmGet$coordinate_detail() != null ? realmGet$coordinate_detail() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{primary:");
        stringBuilder.append(realmGet$primary() != null ? realmGet$primary() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{postal_code:");
        stringBuilder.append(realmGet$postal_code() != null ? realmGet$postal_code() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{province_id:");
        stringBuilder.append(realmGet$province_id() != null ? realmGet$province_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{province:");
        // Links print only the linked class name or null, so the string never recurses into linked
        // objects.
        stringBuilder.append(realmGet$province() != null ? "ProvinceStore" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{province_name:");
        stringBuilder.append(realmGet$province_name() != null ? realmGet$province_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{regency_id:");
        stringBuilder.append(realmGet$regency_id() != null ? realmGet$regency_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{regency:");
        stringBuilder.append(realmGet$regency() != null ? "Regency" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{regency_name:");
        stringBuilder.append(realmGet$regency_name() != null ? realmGet$regency_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{district_id:");
        stringBuilder.append(realmGet$district_id() != null ? realmGet$district_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{district:");
        stringBuilder.append(realmGet$district() != null ? "District" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{district_name:");
        stringBuilder.append(realmGet$district_name() != null ? realmGet$district_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{created_at:");
        stringBuilder.append(realmGet$created_at() != null ? realmGet$created_at() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updated_at:");
        stringBuilder.append(realmGet$updated_at() != null ? realmGet$updated_at() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the proxy state, which the static copy and insert methods read to find this object's
     * Realm and row.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the file path, table name and object key using the 17/31 scheme. It ignores frozen
     * state and version, which equals also checks, so objects that are equal always hash the same.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The high and low 32 bits of the key are XORed before narrowing, so key 5 contributes 5,
        // and key 2^32+5 contributes 4.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they are the same class and point at the same object key in
     * the same table of the same file, opened with the same frozen state at the same version.
     * Field values are never compared, so two rows with identical fields are not equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        id_ixdanex_app_model_StoreAddressRealmProxy aStoreAddress = (id_ixdanex_app_model_StoreAddressRealmProxy)o;

        final BaseRealm realm = proxyState.getRealm$realm();
        final BaseRealm otherRealm = aStoreAddress.proxyState.getRealm$realm();
        // Null-aware path comparison: two null paths also count as a match.
        if (realm.getPath() != null ? !realm.getPath().equals(otherRealm.getPath()) : otherRealm.getPath() != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Proxies of the same row read at different versions are not equal.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aStoreAddress.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The final test is the row's object key within the table.
        if (proxyState.getRow$realm().getObjectKey() != aStoreAddress.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
