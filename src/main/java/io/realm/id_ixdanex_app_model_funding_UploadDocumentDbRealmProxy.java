/*
 * Maps the UploadDocumentDb model onto a six-column Realm table whose primary key is the nullable
 * integer document_type_id. Column keys are resolved by name into UploadDocumentDbColumnInfo. Each
 * proxy takes its Realm, row and column info from the thread-local BaseRealm.objectContext, which
 * callers set just before construction and clear right after. Its getters and setters then read
 * and write that row directly. Static helpers move data in several ways: in from a JSON object or
 * stream; into the table by copy, update or native bulk insert; and back out as detached unmanaged
 * copies. Every inbound path first looks up the primary key and then creates, updates or rejects
 * the row.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import id.ixdanex.app.model.funding.UploadDocumentDb;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Managed view of one UploadDocumentDb row. Every accessor goes through proxyState, and equals and
 * hashCode depend on the Realm, the table and the object key, not on field values.
 */
public class id_ixdanex_app_model_funding_UploadDocumentDbRealmProxy extends UploadDocumentDb
    implements RealmObjectProxy, id_ixdanex_app_model_funding_UploadDocumentDbRealmProxyInterface {

    /**
     * Holds the column key for each of the six persisted fields, looked up by property name in the
     * live schema. All static helpers below address columns only through these keys.
     */
    static final class UploadDocumentDbColumnInfo extends ColumnInfo {
        long document_type_idColKey;
        long file_nameColKey;
        long file_sizeColKey;
        long extensionColKey;
        long srcColKey;
        long signatureColKey;

        /**
         * The count passed to super must match the six addColumnDetails calls. The property name
         * and the internal column name are the same string for every field.
         */
        UploadDocumentDbColumnInfo(OsSchemaInfo schemaInfo) {
            super(6);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("UploadDocumentDb");
            this.document_type_idColKey = this.addColumnDetails("document_type_id", "document_type_id", objectSchemaInfo);
            this.file_nameColKey = this.addColumnDetails("file_name", "file_name", objectSchemaInfo);
            this.file_sizeColKey = this.addColumnDetails("file_size", "file_size", objectSchemaInfo);
            this.extensionColKey = this.addColumnDetails("extension", "extension", objectSchemaInfo);
            this.srcColKey = this.addColumnDetails("src", "src", objectSchemaInfo);
            this.signatureColKey = this.addColumnDetails("signature", "signature", objectSchemaInfo);
        }

        /**
         * Copy constructor: the mutable flag goes to ColumnInfo, and copy then transfers every key
         * from src into the new instance.
         */
        UploadDocumentDbColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new UploadDocumentDbColumnInfo(this, mutable);
        }

        /**
         * Every key field must be listed here. A field missing from this list would keep a zero or
         * stale key in copies, and reads through those copies would hit the wrong column.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final UploadDocumentDbColumnInfo src = (UploadDocumentDbColumnInfo) rawSrc;
            final UploadDocumentDbColumnInfo dst = (UploadDocumentDbColumnInfo) rawDst;
            dst.document_type_idColKey = src.document_type_idColKey;
            dst.file_nameColKey = src.file_nameColKey;
            dst.file_sizeColKey = src.file_sizeColKey;
            dst.extensionColKey = src.extensionColKey;
            dst.srcColKey = src.srcColKey;
            dst.signatureColKey = src.signatureColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once, when the class initializes, and shared by every call to
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields stay null until realm$injectObjectContext fills them. After that they never
     * change for the lifetime of the proxy.
     */
    private UploadDocumentDbColumnInfo columnInfo;
    private ProxyState<UploadDocumentDb> proxyState;

    /**
     * Dereferences proxyState, so realm$injectObjectContext must already have filled it from the
     * thread-local context. Every caller in this class sets that context before it constructs a
     * proxy.
     */
    id_ixdanex_app_model_funding_UploadDocumentDbRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * The null check makes injection run once: a second call keeps the first Realm and row. The
     * context must have been filled by objectContext.set, because the row, the column info, the
     * default-value flag and the excluded fields are all copied from it.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (UploadDocumentDbColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<UploadDocumentDb>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * The validity check on the owning Realm runs before every read. A null cell gives null.
     * Otherwise the stored 64-bit integer is narrowed with an int cast, which is lossless for
     * values written from an Integer, such as 5.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$document_type_id() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.document_type_idColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.document_type_idColKey);
    }

    /**
     * While the proxy is still being built, the value is ignored, because the key was already
     * fixed when the row was created. After construction, any call ends in a RealmException, so
     * the key of a managed object cannot change.
     */
    public void realmSet$document_type_id(Integer value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key field must not be used at here.
            return;
        }
        // Checking validity first means that a closed or invalid Realm is reported before the
        // primary-key error.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'document_type_id' cannot be changed after object was created.");
    }

    public String realmGet$file_name() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.file_nameColKey);
    }

    /**
     * Has two phases. During construction, a value is dropped unless the context accepted default
     * values; if accepted, it is written through the table with the default flag (the last
     * argument, true). After construction, it is a normal checked write to the row. A null clears
     * the cell, which the schema allows because the column is not required.
     */
    public void realmSet$file_name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.file_nameColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.file_nameColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.file_nameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.file_nameColKey, value);
    }

    /**
     * Same null handling as the primary key getter, but the long is returned without narrowing.
     */
    public Long realmGet$file_size() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.file_sizeColKey)) {
            return null;
        }
        return proxyState.getRow$realm().getLong(columnInfo.file_sizeColKey);
    }

    /**
     * Follows the same two-phase rule as realmSet$file_name, for the integer file_size column. The
     * Long is unboxed only on the non-null branches, so a null never reaches setLong.
     */
    public void realmSet$file_size(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.file_sizeColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setLong(columnInfo.file_sizeColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.file_sizeColKey);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.file_sizeColKey, value);
    }

    /**
     * Returns the stored string, or null when the cell is null, after the Realm validity check.
     */
    public String realmGet$extension() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.extensionColKey);
    }

    /**
     * Same construction and default-value rules as realmSet$file_name, applied to the extension
     * column.
     */
    public void realmSet$extension(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.extensionColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.extensionColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.extensionColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.extensionColKey, value);
    }

    public String realmGet$src() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.srcColKey);
    }

    /**
     * Same construction and default-value rules as realmSet$file_name, applied to the src column.
     */
    public void realmSet$src(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.srcColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.srcColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.srcColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.srcColKey, value);
    }

    public String realmGet$signature() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.signatureColKey);
    }

    /**
     * Same construction and default-value rules as realmSet$file_name, applied to the signature
     * column.
     */
    public void realmSet$signature(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.signatureColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.signatureColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.signatureColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.signatureColKey, value);
    }

    /**
     * Describes the schema the class expects: one integer primary key and five optional columns.
     * The 6 passed to the builder matches the six addPersistedProperty calls below.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS,
            "UploadDocumentDb", false, 6, 0);
        // The primary key is not marked required, so null is a legal key value. This is why every
        // lookup below has a findFirstNull branch.
        builder.addPersistedProperty(NO_ALIAS, "document_type_id", RealmFieldType.INTEGER, Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "file_name", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        // file_size is stored as an INTEGER column and surfaced as Long.
        builder.addPersistedProperty(NO_ALIAS, "file_size", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "extension", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "src", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "signature", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves fresh column keys from the given schema each time; the schema itself is not cached
     * here.
     */
    public static UploadDocumentDbColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new UploadDocumentDbColumnInfo(schemaInfo);
    }

    /**
     * When update is true, the existing row with the JSON key is wrapped instead of a new one
     * being created. In every case, only the keys present in the JSON are then written. For
     * example, {"document_type_id":5,"src":null} with row 5 present sets src to null on that row
     * and leaves file_name and the other fields untouched.
     */
    public static UploadDocumentDb createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
        boolean update) throws JSONException {
        // No field is excluded when new objects are created from JSON.
        final List<String> excludeFields = Collections.<String> emptyList();
        UploadDocumentDb obj = null;
        if (update) {
            final Table table = realm.getTable(UploadDocumentDb.class);
            final UploadDocumentDbColumnInfo columnInfo = (UploadDocumentDbColumnInfo) realm.getSchema().getColumnInfo(UploadDocumentDb.class);
            long pkColumnKey = columnInfo.document_type_idColKey;
            long rowIndex = -1L;
            // org.json's isNull is also true when the key is absent. An update without
            // document_type_id therefore looks for the row whose key is null, and the missing-key
            // exception further down is raised only when no such row exists.
            if (json.isNull("document_type_id")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                // getLong throws a JSONException when the key holds a value that cannot be read as
                // a number.
                rowIndex = table.findFirstLong(pkColumnKey, json.getLong("document_type_id"));
            }
            // A result of -1 means that no row carries this key, so obj stays null and a new
            // object is created below.
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                // The finally block clears the thread-local context even if construction fails, so
                // a later proxy cannot pick up this row.
                try {
                    // The default-value flag is false, so an existing row is wrapped without its
                    // stored values being overwritten while the proxy is built.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(UploadDocumentDb.class), false, Collections.<String> emptyList());
                    obj = new io.realm.id_ixdanex_app_model_funding_UploadDocumentDbRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false, or when the key lookup found no row.
        if (obj == null) {
            if (json.has("document_type_id")) {
                if (json.isNull("document_type_id")) {
                    // Creates a row whose primary key is null. The true argument lets
                    // construction-time setter calls write default values.
                    obj = (io.realm.id_ixdanex_app_model_funding_UploadDocumentDbRealmProxy) realm.createObjectInternal(UploadDocumentDb.class, null, true, excludeFields);
                } else {
                    // getInt reads the key, for example 5, and passes it as the new row's primary
                    // key value.
                    obj = (io.realm.id_ixdanex_app_model_funding_UploadDocumentDbRealmProxy) realm.createObjectInternal(UploadDocumentDb.class, json.getInt("document_type_id"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'document_type_id'.");
            }
        }
        // obj is a managed proxy whose construction has finished, so the setters below write
        // straight to the row.
        final id_ixdanex_app_model_funding_UploadDocumentDbRealmProxyInterface objProxy = (id_ixdanex_app_model_funding_UploadDocumentDbRealmProxyInterface) obj;
        // Absent keys are skipped and keep the row's current value. An explicit JSON null clears
        // the column.
        if (json.has("file_name")) {
            if (json.isNull("file_name")) {
                objProxy.realmSet$file_name(null);
            } else {
                objProxy.realmSet$file_name((String) json.getString("file_name"));
            }
        }
        if (json.has("file_size")) {
            if (json.isNull("file_size")) {
                objProxy.realmSet$file_size(null);
            } else {
                objProxy.realmSet$file_size((long) json.getLong("file_size"));
            }
        }
        if (json.has("extension")) {
            if (json.isNull("extension")) {
                objProxy.realmSet$extension(null);
            } else {
                objProxy.realmSet$extension((String) json.getString("extension"));
            }
        }
        if (json.has("src")) {
            if (json.isNull("src")) {
                objProxy.realmSet$src(null);
            } else {
                objProxy.realmSet$src((String) json.getString("src"));
            }
        }
        if (json.has("signature")) {
            if (json.isNull("signature")) {
                objProxy.realmSet$signature(null);
            } else {
                objProxy.realmSet$signature((String) json.getString("signature"));
            }
        }
        return obj;
    }

    /**
     * Collects the values on an unmanaged UploadDocumentDb first and hands it to
     * copyToRealmOrUpdate only at the end. Because of this, nothing is written when parsing fails
     * or the key is missing, and an existing row with the same key is updated rather than
     * duplicated.
     */
    @SuppressWarnings("cast")
    public static UploadDocumentDb createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        final UploadDocumentDb obj = new UploadDocumentDb();
        final id_ixdanex_app_model_funding_UploadDocumentDbRealmProxyInterface objProxy = (id_ixdanex_app_model_funding_UploadDocumentDbRealmProxyInterface) obj;
        reader.beginObject();
        // Set even when the key is an explicit null, so {"document_type_id":null} passes the check
        // and is stored under a null key.
        boolean jsonHasPrimaryKey = false;
        while (reader.hasNext()) {
            final String name = reader.nextName();
            if (name.equals("document_type_id")) {
                // A JSON null must be consumed with skipValue before the field is set to null.
                // Calling nextInt on a null token would throw.
                if (reader.peek() != JsonToken.NULL) {
                    // nextInt throws NumberFormatException for values that are not exact ints,
                    // such as 1.5.
                    objProxy.realmSet$document_type_id((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$document_type_id(null);
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("file_name")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$file_name((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$file_name(null);
                }
            } else if (name.equals("file_size")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$file_size((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$file_size(null);
                }
            } else if (name.equals("extension")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$extension((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$extension(null);
                }
            } else if (name.equals("src")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$src((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$src(null);
                }
            } else if (name.equals("signature")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$signature((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$signature(null);
                }
            } else {
                // Unknown names are skipped, including whole nested objects or arrays, so extra
                // JSON fields do not break parsing.
                reader.skipValue();
            }
        }
        // endObject runs before the key check, so the reader has consumed the whole object even
        // when the exception below is thrown.
        reader.endObject();
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'document_type_id'.");
        }
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a proxy. The constructor reads the thread-local context, which is
     * valid only between set and clear. The default-value flag is false, so the row's stored
     * values are kept.
     */
    static id_ixdanex_app_model_funding_UploadDocumentDbRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(UploadDocumentDb.class), false, Collections.<String> emptyList());
        io.realm.id_ixdanex_app_model_funding_UploadDocumentDbRealmProxy obj = new io.realm.id_ixdanex_app_model_funding_UploadDocumentDbRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Decides whether to return the object as is, reuse a cached result, update the row with the
     * same key, or copy into a new row. Non-frozen managed objects from the same Realm path are
     * returned unchanged. Objects owned by a Realm on another thread are refused. Objects from
     * another path fall through and are copied.
     */
    public static UploadDocumentDb copyOrUpdate(Realm realm, UploadDocumentDbColumnInfo columnInfo,
        UploadDocumentDb object, boolean update, Map<RealmModel,RealmObjectProxy> cache,
        Set<ImportFlag> flags) {
        // Frozen objects skip this shortcut and are always copied or used for an update.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy cachedProxy = (RealmObjectProxy) object;
            if (cachedProxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = cachedProxy.realmGet$proxyState().getRealm$realm();
                // Realm instances are bound to their thread, so mixing thread IDs is rejected
                // before any row is touched.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed result. A source seen earlier in the same
        // operation returns that same proxy instead of being written twice.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (UploadDocumentDb) cachedRealmObject;
        }
        UploadDocumentDb realmObject = null;
        // Becomes false when the key lookup finds no row, and in that case copy creates one.
        boolean canUpdate = update;
        if (canUpdate) {
            final Table table = realm.getTable(UploadDocumentDb.class);
            long pkColumnKey = columnInfo.document_type_idColKey;
            Number value = ((id_ixdanex_app_model_funding_UploadDocumentDbRealmProxyInterface) object).realmGet$document_type_id();
            long rowIndex = -1L;
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstLong(pkColumnKey, value.longValue());
            }
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.id_ixdanex_app_model_funding_UploadDocumentDbRealmProxy();
                    // The existing-row proxy is cached under the source object before update runs,
                    // so later lookups for that source reuse it.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }
        // update writes every field of object onto the existing row. copy creates a fresh row,
        // with update passed along unchanged.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Gathers all six values, including the primary key, into an OsObjectBuilder together with the
     * import flags. createNewObject then creates the row in one step, and the result is wrapped in
     * a proxy and cached under the source object.
     */
    public static UploadDocumentDb copy(Realm realm, UploadDocumentDbColumnInfo columnInfo,
        UploadDocumentDb newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache,
        Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (UploadDocumentDb) cachedRealmObject;
        }
        id_ixdanex_app_model_funding_UploadDocumentDbRealmProxyInterface realmObjectSource = (id_ixdanex_app_model_funding_UploadDocumentDbRealmProxyInterface) newObject;
        Table table = realm.getTable(UploadDocumentDb.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.document_type_idColKey, realmObjectSource.realmGet$document_type_id());
        builder.addString(columnInfo.file_nameColKey, realmObjectSource.realmGet$file_name());
        builder.addInteger(columnInfo.file_sizeColKey, realmObjectSource.realmGet$file_size());
        builder.addString(columnInfo.extensionColKey, realmObjectSource.realmGet$extension());
        builder.addString(columnInfo.srcColKey, realmObjectSource.realmGet$src());
        builder.addString(columnInfo.signatureColKey, realmObjectSource.realmGet$signature());

        // The row returned here is wrapped by newProxyInstance using this Realm's schema column
        // info.
        Row row = builder.createNewObject();
        io.realm.id_ixdanex_app_model_funding_UploadDocumentDbRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes one object through native table calls and returns its object key. Unlike copy, it
     * returns no proxy. A managed, non-frozen object already in this Realm only reports its
     * existing key. An existing row with the same primary key goes to
     * throwDuplicatePrimaryKeyException instead of being reused.
     */
    public static long insert(Realm realm, UploadDocumentDb object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(UploadDocumentDb.class);
        // The native calls below address the table through this pointer rather than through the
        // Table object.
        long tableNativePtr = table.getNativePtr();
        UploadDocumentDbColumnInfo columnInfo = (UploadDocumentDbColumnInfo) realm.getSchema().getColumnInfo(UploadDocumentDb.class);
        long pkColumnKey = columnInfo.document_type_idColKey;
        long rowIndex = -1L;
        Integer primaryKeyValue = ((id_ixdanex_app_model_funding_UploadDocumentDbRealmProxyInterface) object).realmGet$document_type_id();
        if (primaryKeyValue == null) {
            // A null key is searched for with the null-specific lookup, matching the nullable
            // primary key column.
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((id_ixdanex_app_model_funding_UploadDocumentDbRealmProxyInterface) object).realmGet$document_type_id());
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((id_ixdanex_app_model_funding_UploadDocumentDbRealmProxyInterface) object).realmGet$document_type_id());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Records the object's row key in the caller's cache so that later lookups can find it.
        cache.put(object, rowIndex);
        String realmGet$file_name = ((id_ixdanex_app_model_funding_UploadDocumentDbRealmProxyInterface) object).realmGet$file_name();
        // Only non-null values are written: the row was created just above, so null fields keep
        // whatever the new row holds. The trailing false marks each write as not a default value.
        if (realmGet$file_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.file_nameColKey, rowIndex, realmGet$file_name, false);
        }
        Number realmGet$file_size = ((id_ixdanex_app_model_funding_UploadDocumentDbRealmProxyInterface) object).realmGet$file_size();
        if (realmGet$file_size != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.file_sizeColKey, rowIndex, realmGet$file_size.longValue(), false);
        }
        String realmGet$extension = ((id_ixdanex_app_model_funding_UploadDocumentDbRealmProxyInterface) object).realmGet$extension();
        if (realmGet$extension != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.extensionColKey, rowIndex, realmGet$extension, false);
        }
        String realmGet$src = ((id_ixdanex_app_model_funding_UploadDocumentDbRealmProxyInterface) object).realmGet$src();
        if (realmGet$src != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.srcColKey, rowIndex, realmGet$src, false);
        }
        String realmGet$signature = ((id_ixdanex_app_model_funding_UploadDocumentDbRealmProxyInterface) object).realmGet$signature();
        if (realmGet$signature != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.signatureColKey, rowIndex, realmGet$signature, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insert. The table, pointer and column keys are resolved once for the whole
     * iterator. Objects already in the cache, including the same instance appearing twice, are
     * skipped. Managed objects from this Realm are only recorded with their existing key.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(UploadDocumentDb.class);
        long tableNativePtr = table.getNativePtr();
        UploadDocumentDbColumnInfo columnInfo = (UploadDocumentDbColumnInfo) realm.getSchema().getColumnInfo(UploadDocumentDb.class);
        long pkColumnKey = columnInfo.document_type_idColKey;
        UploadDocumentDb object = null;
        while (objects.hasNext()) {
            object = (UploadDocumentDb) objects.next();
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
            // From here on, each object follows the same key lookup, duplicate rejection and
            // non-null writes as the single-object insert.
            long rowIndex = -1L;
            Integer primaryKeyValue = ((id_ixdanex_app_model_funding_UploadDocumentDbRealmProxyInterface) object).realmGet$document_type_id();
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((id_ixdanex_app_model_funding_UploadDocumentDbRealmProxyInterface) object).realmGet$document_type_id());
            }
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((id_ixdanex_app_model_funding_UploadDocumentDbRealmProxyInterface) object).realmGet$document_type_id());
            } else {
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$file_name = ((id_ixdanex_app_model_funding_UploadDocumentDbRealmProxyInterface) object).realmGet$file_name();
            if (realmGet$file_name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.file_nameColKey, rowIndex, realmGet$file_name, false);
            }
            Number realmGet$file_size = ((id_ixdanex_app_model_funding_UploadDocumentDbRealmProxyInterface) object).realmGet$file_size();
            if (realmGet$file_size != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.file_sizeColKey, rowIndex, realmGet$file_size.longValue(), false);
            }
            String realmGet$extension = ((id_ixdanex_app_model_funding_UploadDocumentDbRealmProxyInterface) object).realmGet$extension();
            if (realmGet$extension != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.extensionColKey, rowIndex, realmGet$extension, false);
            }
            String realmGet$src = ((id_ixdanex_app_model_funding_UploadDocumentDbRealmProxyInterface) object).realmGet$src();
            if (realmGet$src != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.srcColKey, rowIndex, realmGet$src, false);
            }
            String realmGet$signature = ((id_ixdanex_app_model_funding_UploadDocumentDbRealmProxyInterface) object).realmGet$signature();
            if (realmGet$signature != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.signatureColKey, rowIndex, realmGet$signature, false);
            }
        }
    }

    /**
     * Differs from insert in two ways. A row with a matching key is reused instead of rejected.
     * Null values are written explicitly, so stale data is cleared: if row 7 holds src "a" and the
     * object has src null, src becomes null.
     */
    public static long insertOrUpdate(Realm realm, UploadDocumentDb object,
        Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(UploadDocumentDb.class);
        long tableNativePtr = table.getNativePtr();
        UploadDocumentDbColumnInfo columnInfo = (UploadDocumentDbColumnInfo) realm.getSchema().getColumnInfo(UploadDocumentDb.class);
        long pkColumnKey = columnInfo.document_type_idColKey;
        long rowIndex = -1L;
        Integer primaryKeyValue = ((id_ixdanex_app_model_funding_UploadDocumentDbRealmProxyInterface) object).realmGet$document_type_id();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((id_ixdanex_app_model_funding_UploadDocumentDbRealmProxyInterface) object).realmGet$document_type_id());
        }
        // A row is created only when the key lookup finds nothing. Otherwise rowIndex already
        // points at the row to overwrite.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((id_ixdanex_app_model_funding_UploadDocumentDbRealmProxyInterface) object).realmGet$document_type_id());
        }
        cache.put(object, rowIndex);
        String realmGet$file_name = ((id_ixdanex_app_model_funding_UploadDocumentDbRealmProxyInterface) object).realmGet$file_name();
        if (realmGet$file_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.file_nameColKey, rowIndex, realmGet$file_name, false);
        } else {
            // nativeSetNull clears the column because the reused row may still hold an older
            // value.
            Table.nativeSetNull(tableNativePtr, columnInfo.file_nameColKey, rowIndex, false);
        }
        Number realmGet$file_size = ((id_ixdanex_app_model_funding_UploadDocumentDbRealmProxyInterface) object).realmGet$file_size();
        if (realmGet$file_size != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.file_sizeColKey, rowIndex, realmGet$file_size.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.file_sizeColKey, rowIndex, false);
        }
        String realmGet$extension = ((id_ixdanex_app_model_funding_UploadDocumentDbRealmProxyInterface) object).realmGet$extension();
        if (realmGet$extension != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.extensionColKey, rowIndex, realmGet$extension, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.extensionColKey, rowIndex, false);
        }
        String realmGet$src = ((id_ixdanex_app_model_funding_UploadDocumentDbRealmProxyInterface) object).realmGet$src();
        if (realmGet$src != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.srcColKey, rowIndex, realmGet$src, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.srcColKey, rowIndex, false);
        }
        String realmGet$signature = ((id_ixdanex_app_model_funding_UploadDocumentDbRealmProxyInterface) object).realmGet$signature();
        if (realmGet$signature != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.signatureColKey, rowIndex, realmGet$signature, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.signatureColKey, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate, with the same cache skipping and same-Realm shortcut as the
     * bulk insert. It overwrites matching rows and explicitly writes nulls for absent values.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects,
        Map<RealmModel,Long> cache) {
        Table table = realm.getTable(UploadDocumentDb.class);
        long tableNativePtr = table.getNativePtr();
        UploadDocumentDbColumnInfo columnInfo = (UploadDocumentDbColumnInfo) realm.getSchema().getColumnInfo(UploadDocumentDb.class);
        long pkColumnKey = columnInfo.document_type_idColKey;
        UploadDocumentDb object = null;
        while (objects.hasNext()) {
            object = (UploadDocumentDb) objects.next();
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
            // Per-object key lookup. A miss creates the row; a hit reuses it, and every column is
            // then rewritten below.
            long rowIndex = -1L;
            Integer primaryKeyValue = ((id_ixdanex_app_model_funding_UploadDocumentDbRealmProxyInterface) object).realmGet$document_type_id();
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((id_ixdanex_app_model_funding_UploadDocumentDbRealmProxyInterface) object).realmGet$document_type_id());
            }
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((id_ixdanex_app_model_funding_UploadDocumentDbRealmProxyInterface) object).realmGet$document_type_id());
            }
            cache.put(object, rowIndex);
            String realmGet$file_name = ((id_ixdanex_app_model_funding_UploadDocumentDbRealmProxyInterface) object).realmGet$file_name();
            if (realmGet$file_name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.file_nameColKey, rowIndex, realmGet$file_name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.file_nameColKey, rowIndex, false);
            }
            Number realmGet$file_size = ((id_ixdanex_app_model_funding_UploadDocumentDbRealmProxyInterface) object).realmGet$file_size();
            if (realmGet$file_size != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.file_sizeColKey, rowIndex, realmGet$file_size.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.file_sizeColKey, rowIndex, false);
            }
            String realmGet$extension = ((id_ixdanex_app_model_funding_UploadDocumentDbRealmProxyInterface) object).realmGet$extension();
            if (realmGet$extension != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.extensionColKey, rowIndex, realmGet$extension, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.extensionColKey, rowIndex, false);
            }
            String realmGet$src = ((id_ixdanex_app_model_funding_UploadDocumentDbRealmProxyInterface) object).realmGet$src();
            if (realmGet$src != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.srcColKey, rowIndex, realmGet$src, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.srcColKey, rowIndex, false);
            }
            String realmGet$signature = ((id_ixdanex_app_model_funding_UploadDocumentDbRealmProxyInterface) object).realmGet$signature();
            if (realmGet$signature != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.signatureColKey, rowIndex, realmGet$signature, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.signatureColKey, rowIndex, false);
            }
        }
    }

    /**
     * Returns an unmanaged copy, or null when the input is null or currentDepth is beyond maxDepth
     * (for example depth 2 with maxDepth 1). The cache records the shallowest depth at which each
     * source was copied. A revisit at the same or a deeper depth returns the cached copy. A
     * revisit at a shallower depth refills that same instance and lowers minDepth.
     */
    public static UploadDocumentDb createDetachedCopy(UploadDocumentDb realmObject, int currentDepth,
        int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        UploadDocumentDb unmanagedObject;
        if (cachedObject == null) {
            // A plain model instance, not a proxy, so it stays detached from the Realm.
            unmanagedObject = new UploadDocumentDb();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (UploadDocumentDb) cachedObject.object;
            }
            unmanagedObject = (UploadDocumentDb) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        id_ixdanex_app_model_funding_UploadDocumentDbRealmProxyInterface unmanagedCopy = (id_ixdanex_app_model_funding_UploadDocumentDbRealmProxyInterface) unmanagedObject;
        id_ixdanex_app_model_funding_UploadDocumentDbRealmProxyInterface realmSource = (id_ixdanex_app_model_funding_UploadDocumentDbRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // All six fields are copied, including the primary key, so the detached copy keeps the
        // identity of its row.
        unmanagedCopy.realmSet$document_type_id(realmSource.realmGet$document_type_id());
        unmanagedCopy.realmSet$file_name(realmSource.realmGet$file_name());
        unmanagedCopy.realmSet$file_size(realmSource.realmGet$file_size());
        unmanagedCopy.realmSet$extension(realmSource.realmGet$extension());
        unmanagedCopy.realmSet$src(realmSource.realmGet$src());
        unmanagedCopy.realmSet$signature(realmSource.realmGet$signature());

        return unmanagedObject;
    }

    /**
     * Overwrites the row behind realmObject with every value from newObject, nulls included, by
     * passing the builder's full set of six values to updateExistingTopLevelObject. It returns the
     * managed realmObject, not the source.
     */
    static UploadDocumentDb update(Realm realm, UploadDocumentDbColumnInfo columnInfo,
        UploadDocumentDb realmObject, UploadDocumentDb newObject, Map<RealmModel,
        RealmObjectProxy> cache, Set<ImportFlag> flags) {
        id_ixdanex_app_model_funding_UploadDocumentDbRealmProxyInterface realmObjectTarget = (id_ixdanex_app_model_funding_UploadDocumentDbRealmProxyInterface) realmObject;
        id_ixdanex_app_model_funding_UploadDocumentDbRealmProxyInterface realmObjectSource = (id_ixdanex_app_model_funding_UploadDocumentDbRealmProxyInterface) newObject;
        Table table = realm.getTable(UploadDocumentDb.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // The primary key is included so that updateExistingTopLevelObject can locate the row, and
        // it carries the same value that was used to find realmObject.
        builder.addInteger(columnInfo.document_type_idColKey, realmObjectSource.realmGet$document_type_id());
        builder.addString(columnInfo.file_nameColKey, realmObjectSource.realmGet$file_name());
        builder.addInteger(columnInfo.file_sizeColKey, realmObjectSource.realmGet$file_size());
        builder.addString(columnInfo.extensionColKey, realmObjectSource.realmGet$extension());
        builder.addString(columnInfo.srcColKey, realmObjectSource.realmGet$src());
        builder.addString(columnInfo.signatureColKey, realmObjectSource.realmGet$signature());
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * Formats, for example, "UploadDocumentDb = proxy[{document_type_id:5},{file_name:null},...]",
     * with null fields printed as the text null. An invalid object gives "Invalid object" without
     * reading any columns.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("UploadDocumentDb = proxy[");
        stringBuilder.append("{document_type_id:");
        stringBuilder.append(realmGet$document_type_id() != null ? realmGet$document_type_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{file_name:");
        stringBuilder.append(realmGet$file_name() != null ? realmGet$file_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{file_size:");
        stringBuilder.append(realmGet$file_size() != null ? realmGet$file_size() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{extension:");
        stringBuilder.append(realmGet$extension() != null ? realmGet$extension() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{src:");
        stringBuilder.append(realmGet$src() != null ? realmGet$src() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{signature:");
        stringBuilder.append(realmGet$signature() != null ? realmGet$signature() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // The hash depends only on the Realm path, the table name and the object key, so it stays
        // stable while the row's field values change.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits by XOR-ing its high and low halves. Small keys such as
        // 5 pass through unchanged.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they share the Realm path, the frozen state, the Realm
     * version, the table name and the object key. A frozen proxy and a live proxy of the same row
     * are therefore unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        id_ixdanex_app_model_funding_UploadDocumentDbRealmProxy aUploadDocumentDb = (id_ixdanex_app_model_funding_UploadDocumentDbRealmProxy)o;

        BaseRealm otherRealm = aUploadDocumentDb.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String path = thisRealm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        // Compares the version of the shared Realm, so proxies read at different versions of the
        // same file are treated as different objects.
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aUploadDocumentDb.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getObjectKey() != aUploadDocumentDb.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * Returns the model's table-facing class name, the same string used for the schema lookups
     * above.
     */
    public static String getSimpleClassName() {
        return "UploadDocumentDb";
    }

    /**
     * Exposes the internal class name as a constant, matching the "UploadDocumentDb" string used
     * throughout this class.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "UploadDocumentDb";
    }
}
