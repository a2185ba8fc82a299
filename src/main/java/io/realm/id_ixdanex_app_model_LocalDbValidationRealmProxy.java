/*
 * Maps a LocalDbValidation model object onto a Realm table row with six boolean columns, and
 * supplies the static helpers Realm uses to create, copy, insert and detach such objects. A proxy
 * instance reads and writes through its ProxyState, which holds the Realm and Row, using column
 * keys resolved once per schema in LocalDbValidationColumnInfo. The constructor dereferences
 * proxyState, so realm$injectObjectContext must already have filled it from the thread's object
 * context, which newProxyInstance sets before constructing and clears afterwards. The static paths
 * either build an unmanaged object and copy it in (JSON stream, copy), write a managed row field
 * by field (JSON object), or create rows and set columns through native table calls (insert,
 * insertOrUpdate). createDetachedCopy goes the other way and turns a managed row into a plain
 * object.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import id.ixdanex.app.model.LocalDbValidation;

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

public class id_ixdanex_app_model_LocalDbValidationRealmProxy extends LocalDbValidation
    implements RealmObjectProxy, id_ixdanex_app_model_LocalDbValidationRealmProxyInterface {

    /**
     * Holds the six column keys for the "LocalDbValidation" table, looked up by column name in the
     * supplied schema so that every accessor can address a column by key instead of by name.
     */
    static final class LocalDbValidationColumnInfo extends ColumnInfo {
        /**
         * Each key below is valid only for the schema it was read from; a ColumnInfo built from
         * one Realm's schema must not be used with another whose column layout differs.
         */
        long isInterestExistColKey;
        long isCommodityExistColKey;
        long isCommodityDetailExistColKey;
        long isRoleExistColKey;
        long isNewCommodityExistColKey;
        long isNewCommodityDetailExistColKey;

        /**
         * The 6 passed to super sizes the base class for six columns, matching the six
         * addColumnDetails calls; each call registers the column under its name and returns the
         * key stored in the matching field.
         */
        LocalDbValidationColumnInfo(OsSchemaInfo schemaInfo) {
            super(6);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("LocalDbValidation");
            this.isInterestExistColKey = this.addColumnDetails("isInterestExist", "isInterestExist", objectSchemaInfo);
            this.isCommodityExistColKey = this.addColumnDetails("isCommodityExist", "isCommodityExist", objectSchemaInfo);
            this.isCommodityDetailExistColKey = this.addColumnDetails("isCommodityDetailExist", "isCommodityDetailExist", objectSchemaInfo);
            this.isRoleExistColKey = this.addColumnDetails("isRoleExist", "isRoleExist", objectSchemaInfo);
            this.isNewCommodityExistColKey = this.addColumnDetails("isNewCommodityExist", "isNewCommodityExist", objectSchemaInfo);
            this.isNewCommodityDetailExistColKey = this.addColumnDetails("isNewCommodityDetailExist", "isNewCommodityDetailExist", objectSchemaInfo);
        }

        /**
         * Copy constructor: super copies the base state with the requested mutability, then
         * copy(src, this) fills in the six keys, which the base class does not know about.
         */
        LocalDbValidationColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new LocalDbValidationColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final LocalDbValidationColumnInfo src = (LocalDbValidationColumnInfo) rawSrc;
            final LocalDbValidationColumnInfo dst = (LocalDbValidationColumnInfo) rawDst;
            dst.isInterestExistColKey = src.isInterestExistColKey;
            dst.isCommodityExistColKey = src.isCommodityExistColKey;
            dst.isCommodityDetailExistColKey = src.isCommodityDetailExistColKey;
            dst.isRoleExistColKey = src.isRoleExistColKey;
            dst.isNewCommodityExistColKey = src.isNewCommodityExistColKey;
            dst.isNewCommodityDetailExistColKey = src.isNewCommodityDetailExistColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class is initialised and then shared; getExpectedObjectSchemaInfo hands
     * out this same instance on every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both columnInfo and proxyState stay null until realm$injectObjectContext runs; every getter,
     * setter, hashCode and equals dereferences them and would throw NullPointerException on a
     * proxy that was never injected.
     */
    private LocalDbValidationColumnInfo columnInfo;
    private ProxyState<LocalDbValidation> proxyState;

    /**
     * Marking construction finished switches every setter from the default-value path to a normal
     * checked write on the Row.
     */
    id_ixdanex_app_model_LocalDbValidationRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // The context is per thread, so this only sees values that were set on the calling thread,
        // as newProxyInstance does right before it constructs a proxy.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (LocalDbValidationColumnInfo) context.getColumnInfo();
        proxyState = new ProxyState<LocalDbValidation>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public boolean realmGet$isInterestExist() {
        // checkIfValid runs before the row is touched, so a read on a Realm that is no longer
        // usable fails there rather than inside the row access.
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isInterestExistColKey);
    }

    @Override
    public void realmSet$isInterestExist(boolean value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was used and is not necessary to set it explicitly
            // in the current Realm.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The Table-level setter is used here with the object's key, and the trailing true
            // marks the write as a default value rather than a normal user change.
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isInterestExistColKey, row.getObjectKey(), value, true);
            return;
        }
        // Same validity check as the getter, so writes to an unusable Realm fail before reaching
        // the row.
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isInterestExistColKey, value);
    }

    @Override
    public boolean realmGet$isCommodityExist() {
        // Reads the isCommodityExist column of this object's row by its cached key.
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isCommodityExistColKey);
    }

    @Override
    public void realmSet$isCommodityExist(boolean value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was used and is not necessary to set it explicitly
            // in the current Realm.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isCommodityExistColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isCommodityExistColKey, value);
    }

    @Override
    public boolean realmGet$isCommodityDetailExist() {
        // Reads the isCommodityDetailExist column of this object's row by its cached key.
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isCommodityDetailExistColKey);
    }

    @Override
    public void realmSet$isCommodityDetailExist(boolean value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was used and is not necessary to set it explicitly
            // in the current Realm.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isCommodityDetailExistColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isCommodityDetailExistColKey, value);
    }

    @Override
    public boolean realmGet$isRoleExist() {
        // Reads the isRoleExist column of this object's row by its cached key.
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isRoleExistColKey);
    }

    @Override
    public void realmSet$isRoleExist(boolean value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was used and is not necessary to set it explicitly
            // in the current Realm.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isRoleExistColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isRoleExistColKey, value);
    }

    @Override
    public boolean realmGet$isNewCommodityExist() {
        // Reads the isNewCommodityExist column of this object's row by its cached key.
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isNewCommodityExistColKey);
    }

    @Override
    public void realmSet$isNewCommodityExist(boolean value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was used and is not necessary to set it explicitly
            // in the current Realm.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isNewCommodityExistColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isNewCommodityExistColKey, value);
    }

    @Override
    public boolean realmGet$isNewCommodityDetailExist() {
        // Reads the isNewCommodityDetailExist column of this object's row by its cached key.
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isNewCommodityDetailExistColKey);
    }

    @Override
    public void realmSet$isNewCommodityDetailExist(boolean value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was used and is not necessary to set it explicitly
            // in the current Realm.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isNewCommodityDetailExistColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isNewCommodityDetailExistColKey, value);
    }

    /**
     * Describes the table this proxy expects: class name "LocalDbValidation" and six BOOLEAN
     * properties, each added with the same flag values; the 6 in the builder matches the six
     * addPersistedProperty calls.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "LocalDbValidation", false, 6, 0);
        builder.addPersistedProperty("", "isInterestExist", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "isCommodityExist", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "isCommodityDetailExist", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "isRoleExist", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "isNewCommodityExist", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "isNewCommodityDetailExist", RealmFieldType.BOOLEAN, false, false, true);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * The keys come from the schema passed in, so the result is tied to that Realm's schema, not
     * to expectedObjectSchemaInfo.
     */
    public static LocalDbValidationColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new LocalDbValidationColumnInfo(schemaInfo);
    }

    /**
     * Same name used for the schema lookup in LocalDbValidationColumnInfo and in
     * createExpectedObjectSchemaInfo; changing one without the others breaks the lookup.
     */
    public static String getSimpleClassName() {
        return "LocalDbValidation";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "LocalDbValidation";
    }

    @SuppressWarnings("cast")
    public static LocalDbValidation createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The true argument makes the object accept default values during construction, and the
        // empty list means no fields are excluded.
        LocalDbValidation obj = realm.createObjectInternal(LocalDbValidation.class, true, Collections.<String> emptyList());
        final id_ixdanex_app_model_LocalDbValidationRealmProxyInterface objProxy = (id_ixdanex_app_model_LocalDbValidationRealmProxyInterface) obj;
        // has is checked before isNull, so a missing key is skipped while a key mapped to JSON
        // null throws.
        if (json.has("isInterestExist")) {
            if (json.isNull("isInterestExist")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isInterestExist' to null.");
            } else {
                // JSONObject.getBoolean also accepts the strings "true" and "false" in any case,
                // so {"isInterestExist":"TRUE"} sets true, while a number such as 1 throws
                // JSONException.
                objProxy.realmSet$isInterestExist((boolean) json.getBoolean("isInterestExist"));
            }
        }
        if (json.has("isCommodityExist")) {
            if (json.isNull("isCommodityExist")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isCommodityExist' to null.");
            } else {
                objProxy.realmSet$isCommodityExist((boolean) json.getBoolean("isCommodityExist"));
            }
        }
        if (json.has("isCommodityDetailExist")) {
            if (json.isNull("isCommodityDetailExist")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isCommodityDetailExist' to null.");
            } else {
                objProxy.realmSet$isCommodityDetailExist((boolean) json.getBoolean("isCommodityDetailExist"));
            }
        }
        if (json.has("isRoleExist")) {
            if (json.isNull("isRoleExist")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isRoleExist' to null.");
            } else {
                objProxy.realmSet$isRoleExist((boolean) json.getBoolean("isRoleExist"));
            }
        }
        if (json.has("isNewCommodityExist")) {
            if (json.isNull("isNewCommodityExist")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isNewCommodityExist' to null.");
            } else {
                objProxy.realmSet$isNewCommodityExist((boolean) json.getBoolean("isNewCommodityExist"));
            }
        }
        if (json.has("isNewCommodityDetailExist")) {
            if (json.isNull("isNewCommodityDetailExist")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isNewCommodityDetailExist' to null.");
            } else {
                objProxy.realmSet$isNewCommodityDetailExist((boolean) json.getBoolean("isNewCommodityDetailExist"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static LocalDbValidation createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        final LocalDbValidation obj = new LocalDbValidation();
        final id_ixdanex_app_model_LocalDbValidationRealmProxyInterface objProxy = (id_ixdanex_app_model_LocalDbValidationRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("isInterestExist")) {
                // peek is used so a null can be told apart from a boolean without consuming it;
                // nextBoolean throws if the token is any other type, such as a string.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$isInterestExist((boolean) reader.nextBoolean());
                } else {
                    // The null is consumed before throwing, so the reader sits past this value if
                    // the caller catches the exception.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isInterestExist' to null.");
                }
            } else if (name.equals("isCommodityExist")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$isCommodityExist((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isCommodityExist' to null.");
                }
            } else if (name.equals("isCommodityDetailExist")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$isCommodityDetailExist((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isCommodityDetailExist' to null.");
                }
            } else if (name.equals("isRoleExist")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$isRoleExist((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isRoleExist' to null.");
                }
            } else if (name.equals("isNewCommodityExist")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$isNewCommodityExist((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isNewCommodityExist' to null.");
                }
            } else if (name.equals("isNewCommodityDetailExist")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$isNewCommodityDetailExist((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isNewCommodityDetailExist' to null.");
                }
            } else {
                // Keys that match no column are skipped along with their whole value, so extra
                // fields in the JSON are tolerated.
                reader.skipValue();
            }
        }
        reader.endObject();
        // copyToRealm is called only after endObject succeeds, so a malformed or unterminated
        // object never reaches the Realm.
        return realm.copyToRealm(obj);
    }

    /**
     * Fills the thread's object context with the Realm, the Row, this class's column info,
     * acceptDefaultValue false and no excluded fields, then constructs the proxy, which picks
     * these up through realm$injectObjectContext.
     */
    static id_ixdanex_app_model_LocalDbValidationRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // With acceptDefaultValue false, any setter call made while the proxy is still under
        // construction is dropped, so wrapping an existing row never overwrites its stored values.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(LocalDbValidation.class), false, Collections.<String> emptyList());
        final id_ixdanex_app_model_LocalDbValidationRealmProxy obj = new id_ixdanex_app_model_LocalDbValidationRealmProxy();
        // Clearing right after construction keeps this Realm and Row from leaking into the next
        // object created on the same thread.
        objectContext.clear();
        return obj;
    }

    public static LocalDbValidation copyOrUpdate(Realm realm, LocalDbValidationColumnInfo columnInfo,
                                                 LocalDbValidation object, boolean update,
                                                 Map<RealmModel, RealmObjectProxy> cache,
                                                 Set<ImportFlag> flags) {
        // A live proxy from another thread is rejected; one whose Realm has the same path is
        // already in this Realm and is returned unchanged; frozen objects and proxies from other
        // Realm files fall through and are copied.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final BaseRealm realm1 = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            if (realm1 != null) {
                if (realm1.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (realm1.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to copies already made in this operation, so an object
        // seen twice yields one copy instead of two rows.
        Object realmObject = cache.get(object);
        if (realmObject != null) {
            return (LocalDbValidation) realmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Reads all six values through the proxy interface, builds one new row with OsObjectBuilder
     * using the given import flags, then wraps that row in a new proxy, which is what the caller
     * receives.
     */
    public static LocalDbValidation copy(Realm realm, LocalDbValidationColumnInfo columnInfo,
                                         LocalDbValidation newObject, boolean update,
                                         Map<RealmModel, RealmObjectProxy> cache,
                                         Set<ImportFlag> flags) {
        // Same cache check as copyOrUpdate, for callers that enter here directly.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (LocalDbValidation) cachedRealmObject;
        }

        final id_ixdanex_app_model_LocalDbValidationRealmProxyInterface newObjectProxy = (id_ixdanex_app_model_LocalDbValidationRealmProxyInterface) newObject;
        Table table = realm.getTable(LocalDbValidation.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        builder.addBoolean(columnInfo.isInterestExistColKey, newObjectProxy.realmGet$isInterestExist());
        builder.addBoolean(columnInfo.isCommodityExistColKey, newObjectProxy.realmGet$isCommodityExist());
        builder.addBoolean(columnInfo.isCommodityDetailExistColKey, newObjectProxy.realmGet$isCommodityDetailExist());
        builder.addBoolean(columnInfo.isRoleExistColKey, newObjectProxy.realmGet$isRoleExist());
        builder.addBoolean(columnInfo.isNewCommodityExistColKey, newObjectProxy.realmGet$isNewCommodityExist());
        builder.addBoolean(columnInfo.isNewCommodityDetailExistColKey, newObjectProxy.realmGet$isNewCommodityDetailExist());

        // The row is created only after all six values are added to the builder, so the new object
        // appears with every column already set.
        Row realmObjectRow = builder.createNewObject();
        id_ixdanex_app_model_LocalDbValidationRealmProxy realmObjectCopy = newProxyInstance(realm, realmObjectRow);
        // The source object is mapped to its copy so later references to the same source within
        // this operation reuse it.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Returns an object key instead of a proxy: an object already managed by a Realm with the same
     * path keeps its existing key, otherwise a new row is created and each column is written
     * through the native table pointer.
     */
    public static long insert(Realm realm, LocalDbValidation object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final BaseRealm realm1 = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            if (realm1 != null && realm1.getPath().equals(realm.getPath())) {
                return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(LocalDbValidation.class);
        long tableNativePtr = table.getNativePtr();
        LocalDbValidationColumnInfo columnInfo = (LocalDbValidationColumnInfo) realm.getSchema().getColumnInfo(LocalDbValidation.class);
        long objKey = OsObject.createRow(table);
        // The key is cached before the columns are written, so the mapping is present even if a
        // later column write fails.
        cache.put(object, objKey);
        // The trailing false marks each write as a normal value, not a default.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isInterestExistColKey, objKey, ((id_ixdanex_app_model_LocalDbValidationRealmProxyInterface) object).realmGet$isInterestExist(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isCommodityExistColKey, objKey, ((id_ixdanex_app_model_LocalDbValidationRealmProxyInterface) object).realmGet$isCommodityExist(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isCommodityDetailExistColKey, objKey, ((id_ixdanex_app_model_LocalDbValidationRealmProxyInterface) object).realmGet$isCommodityDetailExist(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isRoleExistColKey, objKey, ((id_ixdanex_app_model_LocalDbValidationRealmProxyInterface) object).realmGet$isRoleExist(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isNewCommodityExistColKey, objKey, ((id_ixdanex_app_model_LocalDbValidationRealmProxyInterface) object).realmGet$isNewCommodityExist(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isNewCommodityDetailExistColKey, objKey, ((id_ixdanex_app_model_LocalDbValidationRealmProxyInterface) object).realmGet$isNewCommodityDetailExist(), false);
        return objKey;
    }

    /**
     * Resolves the table, its native pointer and the column info once for the whole batch, then
     * handles each object like the single-object insert; every element is cast to
     * LocalDbValidation, so any other type throws ClassCastException.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(LocalDbValidation.class);
        long tableNativePtr = table.getNativePtr();
        LocalDbValidationColumnInfo columnInfo = (LocalDbValidationColumnInfo) realm.getSchema().getColumnInfo(LocalDbValidation.class);
        LocalDbValidation object = null;
        while (objects.hasNext()) {
            object = (LocalDbValidation) objects.next();
            // Objects already in the cache are skipped, so duplicates are written once: for an
            // iterator yielding a, b, a of unmanaged objects, two rows are created and the cache
            // ends as a to k1 and b to k2.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                final BaseRealm realm1 = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
                // An object already managed by a Realm with the same path has its existing key
                // recorded and gets no new row.
                if (realm1 != null && realm1.getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isInterestExistColKey, objKey, ((id_ixdanex_app_model_LocalDbValidationRealmProxyInterface) object).realmGet$isInterestExist(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isCommodityExistColKey, objKey, ((id_ixdanex_app_model_LocalDbValidationRealmProxyInterface) object).realmGet$isCommodityExist(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isCommodityDetailExistColKey, objKey, ((id_ixdanex_app_model_LocalDbValidationRealmProxyInterface) object).realmGet$isCommodityDetailExist(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isRoleExistColKey, objKey, ((id_ixdanex_app_model_LocalDbValidationRealmProxyInterface) object).realmGet$isRoleExist(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isNewCommodityExistColKey, objKey, ((id_ixdanex_app_model_LocalDbValidationRealmProxyInterface) object).realmGet$isNewCommodityExist(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isNewCommodityDetailExistColKey, objKey, ((id_ixdanex_app_model_LocalDbValidationRealmProxyInterface) object).realmGet$isNewCommodityDetailExist(), false);
        }
    }

    /**
     * Takes the same steps as the single-object insert: an object already managed by a Realm with
     * the same path returns its existing key, otherwise a new row is created, cached and filled
     * column by column.
     */
    public static long insertOrUpdate(Realm realm, LocalDbValidation object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final BaseRealm realm1 = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            if (realm1 != null && realm1.getPath().equals(realm.getPath())) {
                return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(LocalDbValidation.class);
        long tableNativePtr = table.getNativePtr();
        LocalDbValidationColumnInfo columnInfo = (LocalDbValidationColumnInfo) realm.getSchema().getColumnInfo(LocalDbValidation.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isInterestExistColKey, objKey, ((id_ixdanex_app_model_LocalDbValidationRealmProxyInterface) object).realmGet$isInterestExist(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isCommodityExistColKey, objKey, ((id_ixdanex_app_model_LocalDbValidationRealmProxyInterface) object).realmGet$isCommodityExist(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isCommodityDetailExistColKey, objKey, ((id_ixdanex_app_model_LocalDbValidationRealmProxyInterface) object).realmGet$isCommodityDetailExist(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isRoleExistColKey, objKey, ((id_ixdanex_app_model_LocalDbValidationRealmProxyInterface) object).realmGet$isRoleExist(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isNewCommodityExistColKey, objKey, ((id_ixdanex_app_model_LocalDbValidationRealmProxyInterface) object).realmGet$isNewCommodityExist(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isNewCommodityDetailExistColKey, objKey, ((id_ixdanex_app_model_LocalDbValidationRealmProxyInterface) object).realmGet$isNewCommodityDetailExist(), false);
        return objKey;
    }

    /**
     * Takes the same steps as the batch insert, with the same cache-based skipping of repeats and
     * of objects already managed by a Realm with the same path.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(LocalDbValidation.class);
        long tableNativePtr = table.getNativePtr();
        LocalDbValidationColumnInfo columnInfo = (LocalDbValidationColumnInfo) realm.getSchema().getColumnInfo(LocalDbValidation.class);
        LocalDbValidation object = null;
        while (objects.hasNext()) {
            object = (LocalDbValidation) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                final BaseRealm realm1 = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
                if (realm1 != null && realm1.getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isInterestExistColKey, objKey, ((id_ixdanex_app_model_LocalDbValidationRealmProxyInterface) object).realmGet$isInterestExist(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isCommodityExistColKey, objKey, ((id_ixdanex_app_model_LocalDbValidationRealmProxyInterface) object).realmGet$isCommodityExist(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isCommodityDetailExistColKey, objKey, ((id_ixdanex_app_model_LocalDbValidationRealmProxyInterface) object).realmGet$isCommodityDetailExist(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isRoleExistColKey, objKey, ((id_ixdanex_app_model_LocalDbValidationRealmProxyInterface) object).realmGet$isRoleExist(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isNewCommodityExistColKey, objKey, ((id_ixdanex_app_model_LocalDbValidationRealmProxyInterface) object).realmGet$isNewCommodityExist(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isNewCommodityDetailExistColKey, objKey, ((id_ixdanex_app_model_LocalDbValidationRealmProxyInterface) object).realmGet$isNewCommodityDetailExist(), false);
        }
    }

    /**
     * Returns null when realmObject is null or currentDepth exceeds maxDepth; otherwise returns an
     * unmanaged object holding the six values, sharing one copy per source through the cache,
     * which records the smallest depth each source was reached at.
     */
    public static LocalDbValidation createDetachedCopy(LocalDbValidation realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        LocalDbValidation unmanagedObject;
        // A first visit creates the unmanaged object and records the current depth as its minimum
        // depth.
        if (cachedObject == null) {
            unmanagedObject = new LocalDbValidation();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // An object already copied at the same or a lower depth is reused as is: with
                // minDepth 1, a visit at depth 2 returns the cached copy untouched.
                return (LocalDbValidation)cachedObject.object;
            }
            // A visit at a smaller depth, for example 0 after an earlier copy at depth 1, refills
            // the same cached instance and lowers minDepth to 0.
            unmanagedObject = (LocalDbValidation)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        id_ixdanex_app_model_LocalDbValidationRealmProxyInterface unmanagedCopy = (id_ixdanex_app_model_LocalDbValidationRealmProxyInterface) unmanagedObject;
        id_ixdanex_app_model_LocalDbValidationRealmProxyInterface realmSource = (id_ixdanex_app_model_LocalDbValidationRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // The target is unmanaged, so these setters write plain fields; the source getters read
        // the managed row.
        unmanagedCopy.realmSet$isInterestExist(realmSource.realmGet$isInterestExist());
        unmanagedCopy.realmSet$isCommodityExist(realmSource.realmGet$isCommodityExist());
        unmanagedCopy.realmSet$isCommodityDetailExist(realmSource.realmGet$isCommodityDetailExist());
        unmanagedCopy.realmSet$isRoleExist(realmSource.realmGet$isRoleExist());
        unmanagedCopy.realmSet$isNewCommodityExist(realmSource.realmGet$isNewCommodityExist());
        unmanagedCopy.realmSet$isNewCommodityDetailExist(realmSource.realmGet$isNewCommodityDetailExist());
        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Produces text like LocalDbValidation =
        // proxy[{isInterestExist:true},{isCommodityExist:false},...] with the six fields in
        // declaration order.
        StringBuilder stringBuilder = new StringBuilder("LocalDbValidation = proxy[");
        stringBuilder.append("{isInterestExist:");
        stringBuilder.append(realmGet$isInterestExist());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isCommodityExist:");
        stringBuilder.append(realmGet$isCommodityExist());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isCommodityDetailExist:");
        stringBuilder.append(realmGet$isCommodityDetailExist());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isRoleExist:");
        stringBuilder.append(realmGet$isRoleExist());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isNewCommodityExist:");
        stringBuilder.append(realmGet$isNewCommodityExist());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isNewCommodityDetailExist:");
        stringBuilder.append(realmGet$isNewCommodityDetailExist());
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
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int: a key of 0x100000005 XOR its high half 0x1 gives
        // 0x100000004, whose low 32 bits give 4.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass is compared rather than instanceof, so a proxy never equals a plain
        // LocalDbValidation, even one holding the same values.
        if (o == null || getClass() != o.getClass()) return false;
        id_ixdanex_app_model_LocalDbValidationRealmProxy aLocalDbValidation = (id_ixdanex_app_model_LocalDbValidationRealmProxy)o;

        BaseRealm otherRealm = aLocalDbValidation.proxyState.getRealm$realm();
        BaseRealm realm = this.proxyState.getRealm$realm();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 != null ? !path1.equals(path2) : path2 != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Proxies for the same row obtained at different versions of the file, for example a
        // frozen snapshot and a later one, compare unequal here.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aLocalDbValidation.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The object key identifies the row within its table, so this final check is what
        // distinguishes two rows of the same table.
        if (proxyState.getRow$realm().getObjectKey() != aLocalDbValidation.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
