/*
 * Binds the BitmapTempBase64Editable model to a Realm table of ten nullable columns (two integers,
 * five strings, three booleans), so that a managed instance reads and writes its database row
 * instead of Java fields. The nested column-info class resolves each column key from the schema by
 * name. Every accessor goes through the ProxyState that realm$injectObjectContext fills from the
 * context newProxyInstance prepares. Static helpers bring data in from JSON objects, JSON streams,
 * copy/copyOrUpdate through OsObjectBuilder, and insert/insertOrUpdate writing straight to the
 * native table, with the copy and insert paths sharing a cache map per call. createDetachedCopy
 * moves data back out into a plain object, and equals/hashCode identify a proxy by Realm path,
 * table and object key.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import id.ixdanex.app.model.BitmapTempBase64Editable;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A managed instance keeps no data of its own: each realmGet$/realmSet$ call goes to the row held
 * in proxyState, using the column keys held in columnInfo. Both fields must be set before any
 * accessor runs, which is what the newProxyInstance and realm$injectObjectContext pair arranges.
 */
public class id_ixdanex_app_model_BitmapTempBase64EditableRealmProxy extends BitmapTempBase64Editable
        implements RealmObjectProxy, id_ixdanex_app_model_BitmapTempBase64EditableRealmProxyInterface {

    /**
     * Caches the native key of each of the ten columns so that accessors never look a column up by
     * name. Keys are resolved against one schema and are only meaningful with that schema; a new
     * instance is made per schema through createColumnInfo.
     */
    static final class BitmapTempBase64EditableColumnInfo extends ColumnInfo {
        /**
         * Each ...ColKey field holds the key of the column with the same name. Values are assigned
         * only by the schema constructor or by copy(src, dst); a field left out of both would stay
         * at Java's default 0 and be used as a key.
         */
        long idColKey;
        long localIdColKey;
        long base64ColKey;
        long extentionColKey;
        long selectedColKey;
        long realPathColKey;
        long isNewColKey;
        long isDeletedColKey;
        long urlColKey;
        long signatureColKey;

        BitmapTempBase64EditableColumnInfo(OsSchemaInfo schemaInfo) {
            // Sizes the base column map for the ten addColumnDetails calls below; keep this number
            // in step when a column is added or removed.
            super(10);
            // The class name string must match the one passed to the schema builder in
            // createExpectedObjectSchemaInfo and the one in ClassNameHelper, otherwise this lookup
            // reads a different object schema or none.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("BitmapTempBase64Editable");
            // addColumnDetails records the mapping from Java field name to internal column name
            // and returns the column key; both names are identical for every column here.
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.localIdColKey = addColumnDetails("localId", "localId", objectSchemaInfo);
            this.base64ColKey = addColumnDetails("base64", "base64", objectSchemaInfo);
            this.extentionColKey = addColumnDetails("extention", "extention", objectSchemaInfo);
            this.selectedColKey = addColumnDetails("selected", "selected", objectSchemaInfo);
            this.realPathColKey = addColumnDetails("realPath", "realPath", objectSchemaInfo);
            this.isNewColKey = addColumnDetails("isNew", "isNew", objectSchemaInfo);
            this.isDeletedColKey = addColumnDetails("isDeleted", "isDeleted", objectSchemaInfo);
            this.urlColKey = addColumnDetails("url", "url", objectSchemaInfo);
            this.signatureColKey = addColumnDetails("signature", "signature", objectSchemaInfo);
        }

        BitmapTempBase64EditableColumnInfo(ColumnInfo src, boolean mutable) {
            // The base constructor copies only the state it knows about with the requested
            // mutability; copy(src, this) then fills the ten subclass key fields, which would
            // otherwise all remain 0.
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new BitmapTempBase64EditableColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final BitmapTempBase64EditableColumnInfo src = (BitmapTempBase64EditableColumnInfo) rawSrc;
            final BitmapTempBase64EditableColumnInfo dst = (BitmapTempBase64EditableColumnInfo) rawDst;
            dst.idColKey = src.idColKey;
            dst.localIdColKey = src.localIdColKey;
            dst.base64ColKey = src.base64ColKey;
            dst.extentionColKey = src.extentionColKey;
            dst.selectedColKey = src.selectedColKey;
            dst.realPathColKey = src.realPathColKey;
            dst.isNewColKey = src.isNewColKey;
            dst.isDeletedColKey = src.isDeletedColKey;
            dst.urlColKey = src.urlColKey;
            dst.signatureColKey = src.signatureColKey;
        }
    }

    /**
     * Passed in the alias position for the class and for every property in
     * createExpectedObjectSchemaInfo.
     */
    private static final String NO_ALIAS = "";
    /**
     * Built once when the class is initialized; getExpectedObjectSchemaInfo hands out this same
     * instance on every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Assigned by realm$injectObjectContext. There is deliberately no initializer: Java runs this
     * class's field initializers after the superclass constructor returns, so an initializer here
     * would wipe values set during superclass construction.
     */
    private BitmapTempBase64EditableColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs; every accessor dereferences it without a check,
     * so an uninjected proxy fails with NullPointerException.
     */
    private ProxyState<BitmapTempBase64Editable> proxyState;

    id_ixdanex_app_model_BitmapTempBase64EditableRealmProxy() {
        // Requires proxyState to have been set during superclass construction, otherwise this line
        // throws NullPointerException. After it, isUnderConstruction is false and setters take
        // their normal, validity-checked path instead of the construction path.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Makes the call idempotent: once proxyState exists, a second call returns at once and
        // keeps the original row binding.
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast requires the context's column info to be of this class's type; newProxyInstance
        // supplies the one the schema holds for BitmapTempBase64Editable.
        this.columnInfo = (BitmapTempBase64EditableColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<BitmapTempBase64Editable>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // This flag decides whether setter calls made while the object is still under construction
        // reach the row; newProxyInstance sets it to false.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public Integer realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.idColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.idColKey);
    }

    public void realmSet$id(Integer value) {
        // Two write modes. During construction the write goes through the table by object key, and
        // only if acceptDefaultValue is set. After construction it goes through the row after a
        // validity check.
        if (proxyState.isUnderConstruction()) {
            // With acceptDefaultValue false, any setter call made while construction is in
            // progress is dropped, so building a proxy over an existing row cannot change what
            // that row stores.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                // Writes by table and object key; the trailing true marks these as default-value
                // writes, unlike the false passed by the insert paths below.
                row.getTable().setNull(columnInfo.idColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.idColKey, row.getObjectKey(), value, true);
            }
        } else {
            // Once construction has finished, each write first checks the Realm instance. A null
            // value goes to setNull because setLong takes a primitive and cannot carry null.
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.idColKey);
            } else {
                // The Integer is unboxed and widened to long for storage; reading it back narrows
                // it to int again.
                proxyState.getRow$realm().setLong(columnInfo.idColKey, value);
            }
        }
    }

    @SuppressWarnings("cast")
    public Integer realmGet$localId() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.localIdColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.localIdColKey);
    }

    public void realmSet$localId(Integer value) {
        // Same two-mode write as realmSet$id, applied to the localId column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.localIdColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.localIdColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.localIdColKey);
            } else {
                proxyState.getRow$realm().setLong(columnInfo.localIdColKey, value);
            }
        }
    }

    public String realmGet$base64() {
        // String columns skip the isNull test that the Integer and Boolean getters make, and
        // return getString's result directly.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.base64ColKey);
    }

    public void realmSet$base64(String value) {
        // Same two-mode write as realmSet$id, but non-null values go through setString.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.base64ColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.base64ColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.base64ColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.base64ColKey, value);
            }
        }
    }

    public String realmGet$extention() {
        // Reads the extention column the same way realmGet$base64 reads base64.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.extentionColKey);
    }

    public void realmSet$extention(String value) {
        // Same two-mode write pattern, applied to the extention column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.extentionColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.extentionColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.extentionColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.extentionColKey, value);
            }
        }
    }

    public Boolean realmGet$selected() {
        // Needs the explicit isNull test because getBoolean returns a primitive and cannot
        // represent a missing value; null is returned for a null column.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.selectedColKey)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.selectedColKey);
    }

    public void realmSet$selected(Boolean value) {
        // Same two-mode write pattern, using setBoolean for non-null values.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.selectedColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setBoolean(columnInfo.selectedColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.selectedColKey);
            } else {
                proxyState.getRow$realm().setBoolean(columnInfo.selectedColKey, value);
            }
        }
    }

    public String realmGet$realPath() {
        // String read of the realPath column, following the base64 getter.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.realPathColKey);
    }

    public void realmSet$realPath(String value) {
        // Same two-mode write pattern, applied to the realPath column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.realPathColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.realPathColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.realPathColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.realPathColKey, value);
            }
        }
    }

    public Boolean realmGet$isNew() {
        // Boolean read with null handling, following realmGet$selected.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.isNewColKey)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isNewColKey);
    }

    public void realmSet$isNew(Boolean value) {
        // Same two-mode write pattern, applied to the isNew column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.isNewColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setBoolean(columnInfo.isNewColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.isNewColKey);
            } else {
                proxyState.getRow$realm().setBoolean(columnInfo.isNewColKey, value);
            }
        }
    }

    public Boolean realmGet$isDeleted() {
        // Boolean read with null handling, following realmGet$selected.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.isDeletedColKey)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isDeletedColKey);
    }

    public void realmSet$isDeleted(Boolean value) {
        // Same two-mode write pattern, applied to the isDeleted column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.isDeletedColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setBoolean(columnInfo.isDeletedColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.isDeletedColKey);
            } else {
                proxyState.getRow$realm().setBoolean(columnInfo.isDeletedColKey, value);
            }
        }
    }

    public String realmGet$url() {
        // String read of the url column, following the base64 getter.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.urlColKey);
    }

    public void realmSet$url(String value) {
        // Same two-mode write pattern, applied to the url column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.urlColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.urlColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.urlColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.urlColKey, value);
            }
        }
    }

    public String realmGet$signature() {
        // String read of the signature column, following the base64 getter.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.signatureColKey);
    }

    public void realmSet$signature(String value) {
        // Same two-mode write pattern, applied to the signature column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.signatureColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.signatureColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.signatureColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.signatureColKey, value);
            }
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Describes the table this proxy expects. 10 must equal the number of addPersistedProperty
        // calls below, and 0 counts computed properties, of which this class has none.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "BitmapTempBase64Editable", false, 10, 0);
        // The same three trailing false flags are used for all ten properties, and every accessor
        // above allows null for its column. Property names and types here must agree with the
        // column-info lookups and the getter and setter types.
        builder.addPersistedProperty(NO_ALIAS, "id", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "localId", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "base64", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "extention", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "selected", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "realPath", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "isNew", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "isDeleted", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "url", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "signature", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the shared schema description built once at class initialization.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Each call builds a fresh column info whose keys are resolved against the given schema.
     */
    public static BitmapTempBase64EditableColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new BitmapTempBase64EditableColumnInfo(schemaInfo);
    }

    /**
     * Creates a managed object first, with acceptDefaultValue true and no excluded fields. It then
     * sets only the keys present in the JSON. An absent key leaves the column as creation left it,
     * and an explicit JSON null stores null. For example, {"id":7,"url":null} sets id to 7 and url
     * to null and touches nothing else. The update argument is not read by this method.
     */
    public static BitmapTempBase64Editable createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
            boolean update) throws JSONException {
        BitmapTempBase64Editable obj = realm.createObjectInternal(BitmapTempBase64Editable.class, true, Collections.<String> emptyList());
        // has() and isNull() separate three cases: key missing (skip), key present with JSON null
        // (store null), key present with a value (convert and store).
        if (json.has("id")) {
            // If a value cannot be converted, such as "id":"abc", getInt throws JSONException. The
            // object has already been created by then, along with any fields set before the
            // failing key.
            if (json.isNull("id")) {
                ((id_ixdanex_app_model_BitmapTempBase64EditableRealmProxyInterface) obj).realmSet$id(null);
            } else {
                ((id_ixdanex_app_model_BitmapTempBase64EditableRealmProxyInterface) obj).realmSet$id((int) json.getInt("id"));
            }
        }
        if (json.has("localId")) {
            if (json.isNull("localId")) {
                ((id_ixdanex_app_model_BitmapTempBase64EditableRealmProxyInterface) obj).realmSet$localId(null);
            } else {
                ((id_ixdanex_app_model_BitmapTempBase64EditableRealmProxyInterface) obj).realmSet$localId((int) json.getInt("localId"));
            }
        }
        if (json.has("base64")) {
            if (json.isNull("base64")) {
                ((id_ixdanex_app_model_BitmapTempBase64EditableRealmProxyInterface) obj).realmSet$base64(null);
            } else {
                ((id_ixdanex_app_model_BitmapTempBase64EditableRealmProxyInterface) obj).realmSet$base64((String) json.getString("base64"));
            }
        }
        if (json.has("extention")) {
            if (json.isNull("extention")) {
                ((id_ixdanex_app_model_BitmapTempBase64EditableRealmProxyInterface) obj).realmSet$extention(null);
            } else {
                ((id_ixdanex_app_model_BitmapTempBase64EditableRealmProxyInterface) obj).realmSet$extention((String) json.getString("extention"));
            }
        }
        // Boolean fields use getBoolean and follow the same present/null/value rule; a value that
        // is not a boolean throws JSONException at this point.
        if (json.has("selected")) {
            if (json.isNull("selected")) {
                ((id_ixdanex_app_model_BitmapTempBase64EditableRealmProxyInterface) obj).realmSet$selected(null);
            } else {
                ((id_ixdanex_app_model_BitmapTempBase64EditableRealmProxyInterface) obj).realmSet$selected((boolean) json.getBoolean("selected"));
            }
        }
        if (json.has("realPath")) {
            if (json.isNull("realPath")) {
                ((id_ixdanex_app_model_BitmapTempBase64EditableRealmProxyInterface) obj).realmSet$realPath(null);
            } else {
                ((id_ixdanex_app_model_BitmapTempBase64EditableRealmProxyInterface) obj).realmSet$realPath((String) json.getString("realPath"));
            }
        }
        if (json.has("isNew")) {
            if (json.isNull("isNew")) {
                ((id_ixdanex_app_model_BitmapTempBase64EditableRealmProxyInterface) obj).realmSet$isNew(null);
            } else {
                ((id_ixdanex_app_model_BitmapTempBase64EditableRealmProxyInterface) obj).realmSet$isNew((boolean) json.getBoolean("isNew"));
            }
        }
        if (json.has("isDeleted")) {
            if (json.isNull("isDeleted")) {
                ((id_ixdanex_app_model_BitmapTempBase64EditableRealmProxyInterface) obj).realmSet$isDeleted(null);
            } else {
                ((id_ixdanex_app_model_BitmapTempBase64EditableRealmProxyInterface) obj).realmSet$isDeleted((boolean) json.getBoolean("isDeleted"));
            }
        }
        if (json.has("url")) {
            if (json.isNull("url")) {
                ((id_ixdanex_app_model_BitmapTempBase64EditableRealmProxyInterface) obj).realmSet$url(null);
            } else {
                ((id_ixdanex_app_model_BitmapTempBase64EditableRealmProxyInterface) obj).realmSet$url((String) json.getString("url"));
            }
        }
        if (json.has("signature")) {
            if (json.isNull("signature")) {
                ((id_ixdanex_app_model_BitmapTempBase64EditableRealmProxyInterface) obj).realmSet$signature(null);
            } else {
                ((id_ixdanex_app_model_BitmapTempBase64EditableRealmProxyInterface) obj).realmSet$signature((String) json.getString("signature"));
            }
        }
        // The returned object is the managed instance created at the top, not a detached copy.
        return obj;
    }

    @SuppressWarnings("cast")
    public static BitmapTempBase64Editable createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        // Fills a new unmanaged instance from the stream, then stores it with copyToRealm. The
        // caller receives the managed copy that call returns, not this object.
        BitmapTempBase64Editable obj = new BitmapTempBase64Editable();
        id_ixdanex_app_model_BitmapTempBase64EditableRealmProxyInterface objProxy = (id_ixdanex_app_model_BitmapTempBase64EditableRealmProxyInterface) obj;
        // The reader must be positioned at the start of a JSON object; beginObject throws
        // otherwise, before anything is created.
        reader.beginObject();
        // Keys are handled in stream order, so if a key appears twice the later value overwrites
        // the earlier one.
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // A JSON null token still has to be consumed with skipValue before setting null,
                // or the next nextName call would find a value where it expects a name.
                if (reader.peek() != JsonToken.NULL) {
                    // nextInt throws NumberFormatException for a number that cannot be held
                    // exactly as an int, for example 3000000000, which exceeds 2147483647.
                    objProxy.realmSet$id((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$id(null);
                }
            } else if (name.equals("localId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$localId((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$localId(null);
                }
            } else if (name.equals("base64")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$base64((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$base64(null);
                }
            } else if (name.equals("extention")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$extention((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$extention(null);
                }
            } else if (name.equals("selected")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextBoolean accepts only a boolean token; any other token type makes the
                    // reader throw.
                    objProxy.realmSet$selected((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$selected(null);
                }
            } else if (name.equals("realPath")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$realPath((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$realPath(null);
                }
            } else if (name.equals("isNew")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$isNew((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$isNew(null);
                }
            } else if (name.equals("isDeleted")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$isDeleted((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$isDeleted(null);
                }
            } else if (name.equals("url")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$url((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$url(null);
                }
            } else if (name.equals("signature")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$signature((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$signature(null);
                }
            } else {
                // Keys that match no column are skipped together with their whole value, including
                // nested objects or arrays.
                reader.skipValue();
            }
        }
        // endObject confirms the object is fully consumed; it is called only after every
        // name/value pair has been read.
        reader.endObject();
        // Only this step touches the Realm; a stream that fails earlier leaves nothing stored by
        // this method.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a proxy. The order matters: the context is filled before
     * construction so realm$injectObjectContext can read it during the constructor chain, with
     * acceptDefaultValue false so construction cannot write to the row.
     */
    static id_ixdanex_app_model_BitmapTempBase64EditableRealmProxy newProxyInstance(BaseRealm realm,
            Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(BitmapTempBase64Editable.class), false, Collections.<String> emptyList());
        id_ixdanex_app_model_BitmapTempBase64EditableRealmProxy obj = new id_ixdanex_app_model_BitmapTempBase64EditableRealmProxy();
        // Clearing right after construction keeps a later proxy built on the same thread from
        // picking up this row and realm.
        objectContext.clear();
        return obj;
    }

    public static BitmapTempBase64Editable copyOrUpdate(Realm realm,
            BitmapTempBase64EditableColumnInfo columnInfo, BitmapTempBase64Editable object, boolean update,
            Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Only a live, non-frozen proxy attached to a Realm needs the thread and path checks;
        // unmanaged or frozen objects go straight to the cache lookup and copy.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) &&((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            // Proxies from a Realm instance on another thread are rejected with
            // IllegalArgumentException instead of being read across threads.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other" + " threads cannot be copied into this Realm instance.");
            }
            // An object already stored in the same Realm file is returned as is, with no new row.
            // A proxy from a different file on the same thread falls through and is copied.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A source object already copied during this operation returns its earlier copy, so one
        // source never yields two rows.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (BitmapTempBase64Editable) cachedRealmObject;
        }

        // Everything not returned above gets a new row through copy, which receives update and
        // flags unchanged.
        return copy(realm, columnInfo, object, update, cache, flags);
    }

    public static BitmapTempBase64Editable copy(Realm realm,
            BitmapTempBase64EditableColumnInfo columnInfo, BitmapTempBase64Editable newObject, boolean update,
            Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Repeats the cache check because copy can also be called directly, without going through
        // copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (BitmapTempBase64Editable) cachedRealmObject;
        }

        id_ixdanex_app_model_BitmapTempBase64EditableRealmProxyInterface realmObjectSource = (id_ixdanex_app_model_BitmapTempBase64EditableRealmProxyInterface) newObject;

        Table table = realm.getTable(BitmapTempBase64Editable.class);
        // The builder gathers all ten values first, so the row is created in one createNewObject
        // call rather than field by field.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.idColKey, realmObjectSource.realmGet$id());
        // Values are read through the source's getters; for a managed source from another Realm
        // file, each read goes to that file's row.
        builder.addInteger(columnInfo.localIdColKey, realmObjectSource.realmGet$localId());
        builder.addString(columnInfo.base64ColKey, realmObjectSource.realmGet$base64());
        builder.addString(columnInfo.extentionColKey, realmObjectSource.realmGet$extention());
        builder.addBoolean(columnInfo.selectedColKey, realmObjectSource.realmGet$selected());
        builder.addString(columnInfo.realPathColKey, realmObjectSource.realmGet$realPath());
        builder.addBoolean(columnInfo.isNewColKey, realmObjectSource.realmGet$isNew());
        builder.addBoolean(columnInfo.isDeletedColKey, realmObjectSource.realmGet$isDeleted());
        builder.addString(columnInfo.urlColKey, realmObjectSource.realmGet$url());
        builder.addString(columnInfo.signatureColKey, realmObjectSource.realmGet$signature());

        // Create the underlying object and cache it
        Row row = builder.createNewObject();
        // The new row is wrapped through newProxyInstance, so the returned object is managed by
        // this Realm.
        id_ixdanex_app_model_BitmapTempBase64EditableRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // The cache is keyed by the source object, which is what lets repeated references to one
        // source map to this single copy.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes one object straight to the native table and returns its object key. A live proxy
     * already in this Realm file returns its existing key and nothing is written.
     */
    public static long insert(Realm realm, BitmapTempBase64Editable object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(BitmapTempBase64Editable.class);
        long tableNativePtr = table.getNativePtr();
        BitmapTempBase64EditableColumnInfo columnInfo = (BitmapTempBase64EditableColumnInfo) realm.getSchema().getColumnInfo(BitmapTempBase64Editable.class);
        // Each call that passes the check above creates a fresh row and records its key in the
        // cache under the source object.
        long objectKey = OsObject.createRow(table);
        cache.put(object, objectKey);
        id_ixdanex_app_model_BitmapTempBase64EditableRealmProxyInterface objectSource = (id_ixdanex_app_model_BitmapTempBase64EditableRealmProxyInterface) object;
        // Only non-null values are written; a null field leaves that column as the new row was
        // created. The trailing false marks each write as a normal value, not a default.
        Number realmGet$id = objectSource.realmGet$id();
        if (realmGet$id != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.idColKey, objectKey, realmGet$id.longValue(), false);
        }
        Number realmGet$localId = objectSource.realmGet$localId();
        if (realmGet$localId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.localIdColKey, objectKey, realmGet$localId.longValue(), false);
        }
        String realmGet$base64 = objectSource.realmGet$base64();
        if (realmGet$base64 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.base64ColKey, objectKey, realmGet$base64, false);
        }
        String realmGet$extention = objectSource.realmGet$extention();
        if (realmGet$extention != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.extentionColKey, objectKey, realmGet$extention, false);
        }
        Boolean realmGet$selected = objectSource.realmGet$selected();
        if (realmGet$selected != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.selectedColKey, objectKey, realmGet$selected, false);
        }
        String realmGet$realPath = objectSource.realmGet$realPath();
        if (realmGet$realPath != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.realPathColKey, objectKey, realmGet$realPath, false);
        }
        Boolean realmGet$isNew = objectSource.realmGet$isNew();
        if (realmGet$isNew != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isNewColKey, objectKey, realmGet$isNew, false);
        }
        Boolean realmGet$isDeleted = objectSource.realmGet$isDeleted();
        if (realmGet$isDeleted != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isDeletedColKey, objectKey, realmGet$isDeleted, false);
        }
        String realmGet$url = objectSource.realmGet$url();
        if (realmGet$url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.urlColKey, objectKey, realmGet$url, false);
        }
        String realmGet$signature = objectSource.realmGet$signature();
        if (realmGet$signature != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.signatureColKey, objectKey, realmGet$signature, false);
        }
        return objectKey;
    }

    /**
     * Batch form of insert: the table, its native pointer and the column info are fetched once and
     * reused for every object.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(BitmapTempBase64Editable.class);
        long tableNativePtr = table.getNativePtr();
        BitmapTempBase64EditableColumnInfo columnInfo = (BitmapTempBase64EditableColumnInfo) realm.getSchema().getColumnInfo(BitmapTempBase64Editable.class);
        BitmapTempBase64Editable object = null;
        while (objects.hasNext()) {
            object = (BitmapTempBase64Editable) objects.next();
            // Objects already in the cache are skipped, so an iterator yielding a, b, a creates
            // two rows, not three.
            if(!cache.containsKey(object)) {
                // A live proxy already in this Realm file is only recorded under its existing key;
                // its row is not rewritten.
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
                // From here each new object is written exactly as the single-object insert does,
                // with null fields left unwritten.
                long objectKey = OsObject.createRow(table);
                cache.put(object, objectKey);
                id_ixdanex_app_model_BitmapTempBase64EditableRealmProxyInterface objectSource = (id_ixdanex_app_model_BitmapTempBase64EditableRealmProxyInterface) object;
                Number realmGet$id = objectSource.realmGet$id();
                if (realmGet$id != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.idColKey, objectKey, realmGet$id.longValue(), false);
                }
                Number realmGet$localId = objectSource.realmGet$localId();
                if (realmGet$localId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.localIdColKey, objectKey, realmGet$localId.longValue(), false);
                }
                String realmGet$base64 = objectSource.realmGet$base64();
                if (realmGet$base64 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.base64ColKey, objectKey, realmGet$base64, false);
                }
                String realmGet$extention = objectSource.realmGet$extention();
                if (realmGet$extention != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.extentionColKey, objectKey, realmGet$extention, false);
                }
                Boolean realmGet$selected = objectSource.realmGet$selected();
                if (realmGet$selected != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.selectedColKey, objectKey, realmGet$selected, false);
                }
                String realmGet$realPath = objectSource.realmGet$realPath();
                if (realmGet$realPath != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.realPathColKey, objectKey, realmGet$realPath, false);
                }
                Boolean realmGet$isNew = objectSource.realmGet$isNew();
                if (realmGet$isNew != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.isNewColKey, objectKey, realmGet$isNew, false);
                }
                Boolean realmGet$isDeleted = objectSource.realmGet$isDeleted();
                if (realmGet$isDeleted != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.isDeletedColKey, objectKey, realmGet$isDeleted, false);
                }
                String realmGet$url = objectSource.realmGet$url();
                if (realmGet$url != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.urlColKey, objectKey, realmGet$url, false);
                }
                String realmGet$signature = objectSource.realmGet$signature();
                if (realmGet$signature != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.signatureColKey, objectKey, realmGet$signature, false);
                }
            }
        }
    }

    /**
     * Same shape as the single-object insert, including the early return for objects already in
     * this file and a new row from createRow for everything else. The difference is that each null
     * field is written as an explicit null through nativeSetNull instead of being skipped.
     */
    public static long insertOrUpdate(Realm realm, BitmapTempBase64Editable object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(BitmapTempBase64Editable.class);
        long tableNativePtr = table.getNativePtr();
        BitmapTempBase64EditableColumnInfo columnInfo = (BitmapTempBase64EditableColumnInfo) realm.getSchema().getColumnInfo(BitmapTempBase64Editable.class);
        long objectKey = OsObject.createRow(table);
        cache.put(object, objectKey);
        id_ixdanex_app_model_BitmapTempBase64EditableRealmProxyInterface objectSource = (id_ixdanex_app_model_BitmapTempBase64EditableRealmProxyInterface) object;
        Number realmGet$id = objectSource.realmGet$id();
        if (realmGet$id != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.idColKey, objectKey, realmGet$id.longValue(), false);
        } else {
            // For example, a null id leads to nativeSetNull on the id column here, where insert
            // would write nothing at all for it.
            Table.nativeSetNull(tableNativePtr, columnInfo.idColKey, objectKey, false);
        }
        Number realmGet$localId = objectSource.realmGet$localId();
        if (realmGet$localId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.localIdColKey, objectKey, realmGet$localId.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.localIdColKey, objectKey, false);
        }
        String realmGet$base64 = objectSource.realmGet$base64();
        if (realmGet$base64 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.base64ColKey, objectKey, realmGet$base64, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.base64ColKey, objectKey, false);
        }
        String realmGet$extention = objectSource.realmGet$extention();
        if (realmGet$extention != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.extentionColKey, objectKey, realmGet$extention, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.extentionColKey, objectKey, false);
        }
        Boolean realmGet$selected = objectSource.realmGet$selected();
        if (realmGet$selected != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.selectedColKey, objectKey, realmGet$selected, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.selectedColKey, objectKey, false);
        }
        String realmGet$realPath = objectSource.realmGet$realPath();
        if (realmGet$realPath != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.realPathColKey, objectKey, realmGet$realPath, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.realPathColKey, objectKey, false);
        }
        Boolean realmGet$isNew = objectSource.realmGet$isNew();
        if (realmGet$isNew != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isNewColKey, objectKey, realmGet$isNew, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.isNewColKey, objectKey, false);
        }
        Boolean realmGet$isDeleted = objectSource.realmGet$isDeleted();
        if (realmGet$isDeleted != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isDeletedColKey, objectKey, realmGet$isDeleted, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.isDeletedColKey, objectKey, false);
        }
        String realmGet$url = objectSource.realmGet$url();
        if (realmGet$url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.urlColKey, objectKey, realmGet$url, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.urlColKey, objectKey, false);
        }
        String realmGet$signature = objectSource.realmGet$signature();
        if (realmGet$signature != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.signatureColKey, objectKey, realmGet$signature, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.signatureColKey, objectKey, false);
        }
        return objectKey;
    }

    /**
     * Batch form of insertOrUpdate with the same skipping rules as the batch insert: cached
     * objects are skipped, and live proxies from this file are recorded under their own key.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(BitmapTempBase64Editable.class);
        long tableNativePtr = table.getNativePtr();
        BitmapTempBase64EditableColumnInfo columnInfo = (BitmapTempBase64EditableColumnInfo) realm.getSchema().getColumnInfo(BitmapTempBase64Editable.class);
        BitmapTempBase64Editable object = null;
        while (objects.hasNext()) {
            object = (BitmapTempBase64Editable) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
                // New rows are filled with all ten columns, writing explicit nulls where the
                // source field is null.
                long objectKey = OsObject.createRow(table);
                cache.put(object, objectKey);
                id_ixdanex_app_model_BitmapTempBase64EditableRealmProxyInterface objectSource = (id_ixdanex_app_model_BitmapTempBase64EditableRealmProxyInterface) object;
                Number realmGet$id = objectSource.realmGet$id();
                if (realmGet$id != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.idColKey, objectKey, realmGet$id.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.idColKey, objectKey, false);
                }
                Number realmGet$localId = objectSource.realmGet$localId();
                if (realmGet$localId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.localIdColKey, objectKey, realmGet$localId.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.localIdColKey, objectKey, false);
                }
                String realmGet$base64 = objectSource.realmGet$base64();
                if (realmGet$base64 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.base64ColKey, objectKey, realmGet$base64, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.base64ColKey, objectKey, false);
                }
                String realmGet$extention = objectSource.realmGet$extention();
                if (realmGet$extention != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.extentionColKey, objectKey, realmGet$extention, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.extentionColKey, objectKey, false);
                }
                Boolean realmGet$selected = objectSource.realmGet$selected();
                if (realmGet$selected != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.selectedColKey, objectKey, realmGet$selected, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.selectedColKey, objectKey, false);
                }
                String realmGet$realPath = objectSource.realmGet$realPath();
                if (realmGet$realPath != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.realPathColKey, objectKey, realmGet$realPath, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.realPathColKey, objectKey, false);
                }
                Boolean realmGet$isNew = objectSource.realmGet$isNew();
                if (realmGet$isNew != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.isNewColKey, objectKey, realmGet$isNew, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.isNewColKey, objectKey, false);
                }
                Boolean realmGet$isDeleted = objectSource.realmGet$isDeleted();
                if (realmGet$isDeleted != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.isDeletedColKey, objectKey, realmGet$isDeleted, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.isDeletedColKey, objectKey, false);
                }
                String realmGet$url = objectSource.realmGet$url();
                if (realmGet$url != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.urlColKey, objectKey, realmGet$url, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.urlColKey, objectKey, false);
                }
                String realmGet$signature = objectSource.realmGet$signature();
                if (realmGet$signature != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.signatureColKey, objectKey, realmGet$signature, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.signatureColKey, objectKey, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy that holds the row's values in plain fields. Depth limits and the
     * cache map follow the shared detached-copy protocol, where the cache tracks the shallowest
     * depth at which each object was reached.
     */
    public static BitmapTempBase64Editable createDetachedCopy(BitmapTempBase64Editable realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Beyond maxDepth, or for a null source, the result is null; with maxDepth 0, only a call
        // at depth 0 yields a copy.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache entry, if any, holds both the copy and the smallest depth at which it was
        // filled.
        CacheData<RealmModel> cachedObject = (CacheData) cache.get(realmObject);
        BitmapTempBase64Editable unmanagedObject;
        // First visit: create the copy and cache it at the current depth before filling it.
        if (cachedObject == null) {
            unmanagedObject = new BitmapTempBase64Editable();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Already filled at this depth or a shallower one: return the same copy without
            // reading the row again.
            if (currentDepth >= cachedObject.minDepth) {
                return (BitmapTempBase64Editable)cachedObject.object;
            }
            // Found before at a deeper level, for example depth 3 and now depth 1: the same
            // instance is reused, its minDepth drops to 1 and its fields are refilled below.
            unmanagedObject = (BitmapTempBase64Editable) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        id_ixdanex_app_model_BitmapTempBase64EditableRealmProxyInterface unmanagedCopy = (id_ixdanex_app_model_BitmapTempBase64EditableRealmProxyInterface) unmanagedObject;
        id_ixdanex_app_model_BitmapTempBase64EditableRealmProxyInterface realmSource = (id_ixdanex_app_model_BitmapTempBase64EditableRealmProxyInterface) realmObject;
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Each of the ten values is read from the managed row and set on the copy, nulls included.
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$localId(realmSource.realmGet$localId());
        unmanagedCopy.realmSet$base64(realmSource.realmGet$base64());
        unmanagedCopy.realmSet$extention(realmSource.realmGet$extention());
        unmanagedCopy.realmSet$selected(realmSource.realmGet$selected());
        unmanagedCopy.realmSet$realPath(realmSource.realmGet$realPath());
        unmanagedCopy.realmSet$isNew(realmSource.realmGet$isNew());
        unmanagedCopy.realmSet$isDeleted(realmSource.realmGet$isDeleted());
        unmanagedCopy.realmSet$url(realmSource.realmGet$url());
        unmanagedCopy.realmSet$signature(realmSource.realmGet$signature());

        return unmanagedObject;
    }

    @Override
    public String toString() {
        // An invalid proxy returns a fixed string here instead of reaching the getters, which
        // begin with a validity check on the Realm.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // The result reads like BitmapTempBase64Editable =
        // proxy[{id:5},{localId:null},...,{signature:null}], with the fields in schema order.
        StringBuilder stringBuilder = new StringBuilder("BitmapTempBase64Editable = proxy[");
        {
            stringBuilder.append("{id:");
            // Each getter is called twice, once for the null test and once for the value, so every
            // field costs two row reads. The base64 text is appended in full, however long it is.
            stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{localId:");
            stringBuilder.append(realmGet$localId() != null ? realmGet$localId() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{base64:");
            stringBuilder.append(realmGet$base64() != null ? realmGet$base64() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{extention:");
            stringBuilder.append(realmGet$extention() != null ? realmGet$extention() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{selected:");
            stringBuilder.append(realmGet$selected() != null ? realmGet$selected() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{realPath:");
            stringBuilder.append(realmGet$realPath() != null ? realmGet$realPath() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{isNew:");
            stringBuilder.append(realmGet$isNew() != null ? realmGet$isNew() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{isDeleted:");
            stringBuilder.append(realmGet$isDeleted() != null ? realmGet$isDeleted() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{url:");
            stringBuilder.append(realmGet$url() != null ? realmGet$url() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{signature:");
            stringBuilder.append(realmGet$signature() != null ? realmGet$signature() : "null");
            stringBuilder.append("}");
        }
        // Closes the bracket opened in the prefix.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // The hash depends only on Realm path, table name and object key, never on field values,
        // so changing a field does not change the hash. Every input is also compared by equals,
        // which keeps equal proxies at equal hashes.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        // Folds the three parts with 31. The key is folded as (int)(k ^ k >>> 32): a key of 5
        // contributes 5, and a key of 4294967296 contributes 1.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact same class, so a plain unmanaged BitmapTempBase64Editable never
        // equals a proxy, even with identical values.
        if (o == null || getClass() != o.getClass()) return false;
        id_ixdanex_app_model_BitmapTempBase64EditableRealmProxy aBitmapTempBase64Editable = (id_ixdanex_app_model_BitmapTempBase64EditableRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aBitmapTempBase64Editable.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // Proxies from different Realm files are unequal; a null path equals only another null
        // path.
        if (path == null ? otherPath != null : !path.equals(otherPath)) return false;
        // A frozen proxy and a live proxy over the same row are unequal.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Both Realm instances must also be at the same version, so two frozen snapshots of one
        // row taken at different versions are unequal.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aBitmapTempBase64Editable.proxyState.getRow$realm().getTable().getName();
        // Table names must match, null matching only null, before object keys are compared.
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // Last check: the same object key within that table.
        if (proxyState.getRow$realm().getObjectKey() != aBitmapTempBase64Editable.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * Must return the same class name the schema builder and the column-info lookup use.
     */
    public static String getSimpleClassName() {
        return "BitmapTempBase64Editable";
    }

    /**
     * Exposes the same internal class name as a compile-time constant for code that needs it
     * without calling a method.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "BitmapTempBase64Editable";
    }

}
