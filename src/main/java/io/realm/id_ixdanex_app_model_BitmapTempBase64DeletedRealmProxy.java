/*
 * Maps the BitmapTempBase64Deleted model onto a Realm table of ten nullable columns: two integers,
 * five strings and three booleans. It moves that data between Java objects, JSON and native rows.
 * A live proxy holds a ProxyState carrying its realm and row, plus a
 * BitmapTempBase64DeletedColumnInfo holding column keys, and its realmGet$/realmSet$ accessors
 * read and write that row. newProxyInstance fills a thread-local object context just before
 * constructing a proxy, so realm$injectObjectContext can pick up the realm, row and keys, and then
 * clears it. The static copy, insert, JSON and detached-copy paths share identity maps keyed by
 * source object, so a repeated reference is handled once per call.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import id.ixdanex.app.model.BitmapTempBase64Deleted;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmObjectProxy.CacheData;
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
 * Proxy subclass of the model whose accessors go to a native row instead of Java fields. Instances
 * come from newProxyInstance, which wraps a row that already exists. Equality and hashing depend
 * on realm path, table and object key, not on the stored values.
 */
@SuppressWarnings("all")
public class id_ixdanex_app_model_BitmapTempBase64DeletedRealmProxy extends BitmapTempBase64Deleted
    implements RealmObjectProxy, id_ixdanex_app_model_BitmapTempBase64DeletedRealmProxyInterface {

    /**
     * Cache of native column keys for this model, resolved once against a live schema and then
     * shared by every accessor and insert path.
     */
    static final class BitmapTempBase64DeletedColumnInfo extends ColumnInfo {
        /**
         * One key per persisted field, assigned by name in the schema constructor and carried over
         * by copy.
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

        BitmapTempBase64DeletedColumnInfo(OsSchemaInfo schemaInfo) {
            // super(10) sizes the details map for the ten columns registered below. Each
            // addColumnDetails call finds the property by its internal name in the object schema,
            // records the mapping from the Java field name, and returns the column key.
            super(10);
            // The schema must hold a class under this internal name, the same string
            // ClassNameHelper.INTERNAL_CLASS_NAME carries.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("BitmapTempBase64Deleted");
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

        /**
         * Copy constructor used by copy(boolean). The superclass records whether the new instance
         * may be changed, and copy(src, this) then transfers the ten keys.
         */
        BitmapTempBase64DeletedColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Produces a snapshot of the current keys with the requested mutability, going through the
         * copy constructor.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new BitmapTempBase64DeletedColumnInfo(this, mutable);
        }

        /**
         * Field-by-field transfer of the keys. Both arguments must be this subclass, or the casts
         * throw ClassCastException. A key field added to the class must be added here too, or
         * copies keep the Java default of 0 for it.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final BitmapTempBase64DeletedColumnInfo src = (BitmapTempBase64DeletedColumnInfo) rawSrc;
            final BitmapTempBase64DeletedColumnInfo dst = (BitmapTempBase64DeletedColumnInfo) rawDst;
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

    private static final String NO_ALIAS = "";
    /**
     * Built once, when the class is initialised. getExpectedObjectSchemaInfo hands out this same
     * instance, so the schema description is not rebuilt on each request.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields stay null until realm$injectObjectContext runs. Every accessor dereferences
     * them, so a proxy can only be used after that injection.
     */
    private BitmapTempBase64DeletedColumnInfo columnInfo;
    private ProxyState<BitmapTempBase64Deleted> proxyState;

    /**
     * proxyState is assigned only in realm$injectObjectContext, so that method must have run
     * before this body, or this call throws NullPointerException. Marking construction finished
     * switches the setters from the default-value path to the ordinary validated row write.
     */
    id_ixdanex_app_model_BitmapTempBase64DeletedRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Makes injection idempotent. A second call keeps the first realm and row rather than
        // reading a context that newProxyInstance may since have cleared.
        if (this.proxyState != null) {
            return;
        }
        // Reads the per-thread context that newProxyInstance fills just before calling the
        // constructor. The cast assumes that context was set for this model's column info.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (BitmapTempBase64DeletedColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<BitmapTempBase64Deleted>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // The default-value flag is stored here so the setters can test it while the proxy is
        // still under construction.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Checks that the realm is still open and used on its own thread before touching native data;
     * otherwise checkIfValid throws. A null cell gives null. Any other stored long is narrowed to
     * int by the cast, so a stored 4294967301 (2^32 + 5) would come back as 5.
     */
    @SuppressWarnings("cast")
    @Override
    public Integer realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.idColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.idColKey);
    }

    /**
     * Two write paths. While the proxy is under construction, field initializers of the model
     * arrive here. They are written only when the context allowed default values, through a
     * table-level call whose final true marks the value as a default. After construction the realm
     * is validated and the row written directly, with the Integer unboxed to a long.
     */
    @Override
    public void realmSet$id(Integer value) {
        if (proxyState.isUnderConstruction()) {
            // newProxyInstance passes false, so initializers that run while a proxy is wrapped
            // around an existing row are dropped rather than overwriting stored data.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.idColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.idColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        // Outside construction, a closed realm or a call from the wrong thread throws here before
        // any write. As with any Realm write, a write transaction must also be open.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.idColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.idColKey, value);
        }
    }

    /**
     * Same scheme as realmGet$id. A null cell gives null, and any other stored long is cast to
     * int.
     */
    @SuppressWarnings("cast")
    @Override
    public Integer realmGet$localId() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.localIdColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.localIdColKey);
    }

    /**
     * Mirrors realmSet$id for the localId column, including the construction-phase gate on default
     * values and the validation step before ordinary writes.
     */
    @Override
    public void realmSet$localId(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.localIdColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.localIdColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.localIdColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.localIdColKey, value);
        }
    }

    /**
     * String columns need no isNull check, because the row's getString returns null for a null
     * cell, so null passes straight through to the caller.
     */
    @Override
    public String realmGet$base64() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.base64ColKey);
    }

    /**
     * Null clears the cell and a non-null string is stored as given. Construction-phase calls
     * follow the same default-value gate as realmSet$id.
     */
    @Override
    public void realmSet$base64(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.base64ColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.base64ColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.base64ColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.base64ColKey, value);
        }
    }

    /**
     * Plain string read after the validity check; a null cell comes back as null.
     */
    @Override
    public String realmGet$extention() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.extentionColKey);
    }

    /**
     * Same two-path write as the other string setters, aimed at the extention column.
     */
    @Override
    public void realmSet$extention(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.extentionColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.extentionColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.extentionColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.extentionColKey, value);
        }
    }

    /**
     * Boolean columns test isNull first because getBoolean yields a primitive. Without that test a
     * null cell would be reported as false instead of null.
     */
    @Override
    public Boolean realmGet$selected() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.selectedColKey)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.selectedColKey);
    }

    /**
     * Stores true, false or null. A null Boolean becomes a null cell rather than false, and
     * construction-phase writes are gated on the default-value flag.
     */
    @Override
    public void realmSet$selected(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.selectedColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setBoolean(columnInfo.selectedColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.selectedColKey);
        } else {
            proxyState.getRow$realm().setBoolean(columnInfo.selectedColKey, value);
        }
    }

    /**
     * Validated string read of the realPath column; null cells return null.
     */
    @Override
    public String realmGet$realPath() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.realPathColKey);
    }

    /**
     * Same two-path write as the other string setters, aimed at the realPath column.
     */
    @Override
    public void realmSet$realPath(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.realPathColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.realPathColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.realPathColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.realPathColKey, value);
        }
    }

    /**
     * Null-aware boolean read. The isNull test keeps a null cell from surfacing as false.
     */
    @Override
    public Boolean realmGet$isNew() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.isNewColKey)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isNewColKey);
    }

    /**
     * Writes the isNew cell. During construction the value lands only if default values were
     * accepted, and it is marked as a default.
     */
    @Override
    public void realmSet$isNew(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.isNewColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setBoolean(columnInfo.isNewColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.isNewColKey);
        } else {
            proxyState.getRow$realm().setBoolean(columnInfo.isNewColKey, value);
        }
    }

    /**
     * Null-aware boolean read of isDeleted; returns null, true or false as stored.
     */
    @Override
    public Boolean realmGet$isDeleted() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.isDeletedColKey)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isDeletedColKey);
    }

    /**
     * Writes the isDeleted cell, with null kept distinct from false, and uses the same
     * construction gate as the other setters.
     */
    @Override
    public void realmSet$isDeleted(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.isDeletedColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setBoolean(columnInfo.isDeletedColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.isDeletedColKey);
        } else {
            proxyState.getRow$realm().setBoolean(columnInfo.isDeletedColKey, value);
        }
    }

    /**
     * Validated string read of the url column; null cells return null.
     */
    @Override
    public String realmGet$url() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.urlColKey);
    }

    /**
     * Same two-path write as the other string setters, aimed at the url column.
     */
    @Override
    public void realmSet$url(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.urlColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.urlColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.urlColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.urlColKey, value);
        }
    }

    /**
     * Validated string read of the signature column, the last of the ten fields.
     */
    @Override
    public String realmGet$signature() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.signatureColKey);
    }

    /**
     * Same two-path write as the other string setters, aimed at the signature column.
     */
    @Override
    public void realmSet$signature(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.signatureColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.signatureColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.signatureColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.signatureColKey, value);
        }
    }

    /**
     * Describes the table this code expects: ten persisted properties and no computed ones. Every
     * property is nullable and none is a primary key or indexed, so nothing here enforces unique
     * id values. The property names must match those passed to addColumnDetails, because column
     * keys are resolved by name.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "BitmapTempBase64Deleted", false, 10, 0);
        builder.addPersistedProperty("", "id", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("", "localId", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("", "base64", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("", "extention", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("", "selected", RealmFieldType.BOOLEAN, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("", "realPath", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("", "isNew", RealmFieldType.BOOLEAN, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("", "isDeleted", RealmFieldType.BOOLEAN, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("", "url", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("", "signature", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        return builder.build();
    }

    /**
     * Returns the single instance built when the class was initialised; callers all share it.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves a fresh set of column keys against the given live schema. The schema must contain
     * this model, or the lookup in the constructor cannot find its properties.
     */
    public static BitmapTempBase64DeletedColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new BitmapTempBase64DeletedColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "BitmapTempBase64Deleted";
    }

    /**
     * Holds the internal table name, the same value getSimpleClassName returns and the schema
     * lookups here use.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "BitmapTempBase64Deleted";
    }

    /**
     * Creates a managed object and fills it from a JSONObject. Only keys present in the JSON are
     * applied, and keys the code does not name are ignored. Because an object is created in the
     * realm, a write transaction must be open.
     */
    @SuppressWarnings("cast")
    public static BitmapTempBase64Deleted createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        // The managed row is created first, with default values accepted and no excluded fields,
        // so a key missing from the JSON leaves whatever the new object got at creation.
        BitmapTempBase64Deleted obj = realm.createObjectInternal(BitmapTempBase64Deleted.class, true, excludeFields);

        final id_ixdanex_app_model_BitmapTempBase64DeletedRealmProxyInterface objProxy = (id_ixdanex_app_model_BitmapTempBase64DeletedRealmProxyInterface) obj;
        // has and isNull together separate three cases. An absent key leaves the field alone, an
        // explicit JSON null stores null, and anything else is converted. getInt throws
        // JSONException for a value it cannot read as a number; for example a string of letters.
        if (json.has("id")) {
            if (json.isNull("id")) {
                objProxy.realmSet$id(null);
            } else {
                objProxy.realmSet$id((int) json.getInt("id"));
            }
        }
        if (json.has("localId")) {
            if (json.isNull("localId")) {
                objProxy.realmSet$localId(null);
            } else {
                objProxy.realmSet$localId((int) json.getInt("localId"));
            }
        }
        if (json.has("base64")) {
            if (json.isNull("base64")) {
                objProxy.realmSet$base64(null);
            } else {
                objProxy.realmSet$base64((String) json.getString("base64"));
            }
        }
        if (json.has("extention")) {
            if (json.isNull("extention")) {
                objProxy.realmSet$extention(null);
            } else {
                objProxy.realmSet$extention((String) json.getString("extention"));
            }
        }
        // getBoolean throws JSONException when the value cannot be read as a boolean; an explicit
        // null is caught by isNull first and stored as null.
        if (json.has("selected")) {
            if (json.isNull("selected")) {
                objProxy.realmSet$selected(null);
            } else {
                objProxy.realmSet$selected((boolean) json.getBoolean("selected"));
            }
        }
        if (json.has("realPath")) {
            if (json.isNull("realPath")) {
                objProxy.realmSet$realPath(null);
            } else {
                objProxy.realmSet$realPath((String) json.getString("realPath"));
            }
        }
        if (json.has("isNew")) {
            if (json.isNull("isNew")) {
                objProxy.realmSet$isNew(null);
            } else {
                objProxy.realmSet$isNew((boolean) json.getBoolean("isNew"));
            }
        }
        if (json.has("isDeleted")) {
            if (json.isNull("isDeleted")) {
                objProxy.realmSet$isDeleted(null);
            } else {
                objProxy.realmSet$isDeleted((boolean) json.getBoolean("isDeleted"));
            }
        }
        if (json.has("url")) {
            if (json.isNull("url")) {
                objProxy.realmSet$url(null);
            } else {
                objProxy.realmSet$url((String) json.getString("url"));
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
     * Reads one JSON object from a stream into an unmanaged model instance, then copies it into
     * the realm. The setters called here run on that plain instance, so the values land in Java
     * fields rather than a row. The cast requires the model class to implement the accessor
     * interface.
     */
    @SuppressWarnings("cast")
    public static BitmapTempBase64Deleted createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        BitmapTempBase64Deleted obj = new BitmapTempBase64Deleted();
        final id_ixdanex_app_model_BitmapTempBase64DeletedRealmProxyInterface objProxy = (id_ixdanex_app_model_BitmapTempBase64DeletedRealmProxyInterface) obj;
        // The reader must be positioned at the start of a JSON object; beginObject throws
        // otherwise.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // A JSON null still has to be consumed with skipValue, or the reader would sit on
                // the pending value when the next nextName is called.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$id(null);
                } else {
                    // nextInt throws NumberFormatException for a value that is not an exact int,
                    // such as 1.5.
                    objProxy.realmSet$id((int) reader.nextInt());
                }
            } else if (name.equals("localId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$localId(null);
                } else {
                    objProxy.realmSet$localId((int) reader.nextInt());
                }
            } else if (name.equals("base64")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$base64(null);
                } else {
                    // nextString also accepts a number token and returns its text, so a JSON 42
                    // becomes the string "42".
                    objProxy.realmSet$base64((String) reader.nextString());
                }
            } else if (name.equals("extention")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$extention(null);
                } else {
                    objProxy.realmSet$extention((String) reader.nextString());
                }
            } else if (name.equals("selected")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$selected(null);
                } else {
                    // nextBoolean throws IllegalStateException when the token is not a JSON
                    // boolean, even a string such as "true".
                    objProxy.realmSet$selected((boolean) reader.nextBoolean());
                }
            } else if (name.equals("realPath")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$realPath(null);
                } else {
                    objProxy.realmSet$realPath((String) reader.nextString());
                }
            } else if (name.equals("isNew")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$isNew(null);
                } else {
                    objProxy.realmSet$isNew((boolean) reader.nextBoolean());
                }
            } else if (name.equals("isDeleted")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$isDeleted(null);
                } else {
                    objProxy.realmSet$isDeleted((boolean) reader.nextBoolean());
                }
            } else if (name.equals("url")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$url(null);
                } else {
                    objProxy.realmSet$url((String) reader.nextString());
                }
            } else if (name.equals("signature")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$signature(null);
                } else {
                    objProxy.realmSet$signature((String) reader.nextString());
                }
            } else {
                // Unknown names are skipped together with their whole value, nested objects and
                // arrays included, so the loop stays aligned.
                reader.skipValue();
            }
        }
        reader.endObject();
        // copyToRealm runs only after endObject, so a malformed stream throws before anything is
        // written to the realm.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a new proxy. The order is fixed: set the context, construct (which
     * injects it), clear.
     */
    static id_ixdanex_app_model_BitmapTempBase64DeletedRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Passing false disables default values, and the exclude list is empty. As a result,
        // setter calls made by field initializers during construction do not touch the wrapped
        // row.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(BitmapTempBase64Deleted.class), false, Collections.<String>emptyList());
        id_ixdanex_app_model_BitmapTempBase64DeletedRealmProxy obj = new id_ixdanex_app_model_BitmapTempBase64DeletedRealmProxy();
        // Clearing right after construction keeps a later proxy creation on this thread from
        // picking up this realm and row.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns the object unchanged when it is already a live, non-frozen object of a realm at the
     * same path. A live object from a realm on another thread is rejected. Frozen objects skip
     * both checks and are copied by value, and so are live objects from a same-thread realm at a
     * different path.
     */
    public static BitmapTempBase64Deleted copyOrUpdate(Realm realm, BitmapTempBase64DeletedColumnInfo columnInfo, BitmapTempBase64Deleted object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = objProxy.realmGet$proxyState().getRealm$realm();
                // Thread mismatch is tested before path, so it throws even when both realms share
                // a path.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to copies already made in this operation, so an object
        // reached twice yields one copy.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (BitmapTempBase64Deleted) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Reads every field through the accessor interface, which works for unmanaged instances and
     * proxies alike. It stages the values in an OsObjectBuilder with the caller's import flags,
     * creates the row in one step and wraps it in a proxy.
     */
    public static BitmapTempBase64Deleted copy(Realm realm, BitmapTempBase64DeletedColumnInfo columnInfo, BitmapTempBase64Deleted newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (BitmapTempBase64Deleted) cachedRealmObject;
        }

        id_ixdanex_app_model_BitmapTempBase64DeletedRealmProxyInterface realmObjectSource = (id_ixdanex_app_model_BitmapTempBase64DeletedRealmProxyInterface) newObject;

        Table table = realm.getTable(BitmapTempBase64Deleted.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Boxed values are passed as they are, nulls included, so a null field is staged as a null
        // cell.
        builder.addInteger(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addInteger(columnInfo.localIdColKey, realmObjectSource.realmGet$localId());
        builder.addString(columnInfo.base64ColKey, realmObjectSource.realmGet$base64());
        builder.addString(columnInfo.extentionColKey, realmObjectSource.realmGet$extention());
        builder.addBoolean(columnInfo.selectedColKey, realmObjectSource.realmGet$selected());
        builder.addString(columnInfo.realPathColKey, realmObjectSource.realmGet$realPath());
        builder.addBoolean(columnInfo.isNewColKey, realmObjectSource.realmGet$isNew());
        builder.addBoolean(columnInfo.isDeletedColKey, realmObjectSource.realmGet$isDeleted());
        builder.addString(columnInfo.urlColKey, realmObjectSource.realmGet$url());
        builder.addString(columnInfo.signatureColKey, realmObjectSource.realmGet$signature());

        id_ixdanex_app_model_BitmapTempBase64DeletedRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // Recording the copy under its source means a later reference to the same object in this
        // operation returns this proxy instead of creating a second row.
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    /**
     * Writes one object straight to a new row without building a proxy, and returns the object
     * key. A managed object of a realm at the same path is not duplicated; its existing key is
     * returned instead.
     */
    public static long insert(Realm realm, BitmapTempBase64Deleted object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(BitmapTempBase64Deleted.class);
        long tableNativePtr = table.getNativePtr();
        BitmapTempBase64DeletedColumnInfo columnInfo = (BitmapTempBase64DeletedColumnInfo) realm.getSchema().getColumnInfo(BitmapTempBase64Deleted.class);
        // The key goes into the cache as soon as the row exists, before any field is written, so a
        // repeat lookup in the same map finds it.
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        id_ixdanex_app_model_BitmapTempBase64DeletedRealmProxyInterface objProxy = (id_ixdanex_app_model_BitmapTempBase64DeletedRealmProxyInterface) object;
        Integer idValue = objProxy.realmGet$id();
        // Null fields are skipped, so the cell keeps the value the new row was created with. The
        // final false marks the write as an ordinary value, not a default.
        if (idValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.idColKey, objKey, idValue, false);
        }
        Integer localIdValue = objProxy.realmGet$localId();
        if (localIdValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.localIdColKey, objKey, localIdValue, false);
        }
        String base64Value = objProxy.realmGet$base64();
        if (base64Value != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.base64ColKey, objKey, base64Value, false);
        }
        String extentionValue = objProxy.realmGet$extention();
        if (extentionValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.extentionColKey, objKey, extentionValue, false);
        }
        Boolean selectedValue = objProxy.realmGet$selected();
        if (selectedValue != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.selectedColKey, objKey, selectedValue, false);
        }
        String realPathValue = objProxy.realmGet$realPath();
        if (realPathValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.realPathColKey, objKey, realPathValue, false);
        }
        Boolean isNewValue = objProxy.realmGet$isNew();
        if (isNewValue != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isNewColKey, objKey, isNewValue, false);
        }
        Boolean isDeletedValue = objProxy.realmGet$isDeleted();
        if (isDeletedValue != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isDeletedColKey, objKey, isDeletedValue, false);
        }
        String urlValue = objProxy.realmGet$url();
        if (urlValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.urlColKey, objKey, urlValue, false);
        }
        String signatureValue = objProxy.realmGet$signature();
        if (signatureValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.signatureColKey, objKey, signatureValue, false);
        }
        return objKey;
    }

    /**
     * Batch form of insert. The table, its native pointer and the column keys are looked up once
     * for the whole iterator. Objects already in the cache, whether from this call or earlier ones
     * sharing the map, are skipped, so a duplicate in the iterator gets one row.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(BitmapTempBase64Deleted.class);
        long tableNativePtr = table.getNativePtr();
        BitmapTempBase64DeletedColumnInfo columnInfo = (BitmapTempBase64DeletedColumnInfo) realm.getSchema().getColumnInfo(BitmapTempBase64Deleted.class);
        BitmapTempBase64Deleted object = null;
        while (objects.hasNext()) {
            // The cast throws ClassCastException if the iterator yields an object of another model
            // type.
            object = (BitmapTempBase64Deleted) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objProxy = (RealmObjectProxy) object;
                if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object of a realm at the same path records its existing key and
                    // gets no new row.
                    cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            // For each remaining object a row is created, cached, and filled, with null fields
            // skipped as in the single insert.
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            id_ixdanex_app_model_BitmapTempBase64DeletedRealmProxyInterface objProxy = (id_ixdanex_app_model_BitmapTempBase64DeletedRealmProxyInterface) object;
            Integer idValue = objProxy.realmGet$id();
            if (idValue != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.idColKey, objKey, idValue, false);
            }
            Integer localIdValue = objProxy.realmGet$localId();
            if (localIdValue != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.localIdColKey, objKey, localIdValue, false);
            }
            String base64Value = objProxy.realmGet$base64();
            if (base64Value != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.base64ColKey, objKey, base64Value, false);
            }
            String extentionValue = objProxy.realmGet$extention();
            if (extentionValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.extentionColKey, objKey, extentionValue, false);
            }
            Boolean selectedValue = objProxy.realmGet$selected();
            if (selectedValue != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.selectedColKey, objKey, selectedValue, false);
            }
            String realPathValue = objProxy.realmGet$realPath();
            if (realPathValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.realPathColKey, objKey, realPathValue, false);
            }
            Boolean isNewValue = objProxy.realmGet$isNew();
            if (isNewValue != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isNewColKey, objKey, isNewValue, false);
            }
            Boolean isDeletedValue = objProxy.realmGet$isDeleted();
            if (isDeletedValue != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isDeletedColKey, objKey, isDeletedValue, false);
            }
            String urlValue = objProxy.realmGet$url();
            if (urlValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.urlColKey, objKey, urlValue, false);
            }
            String signatureValue = objProxy.realmGet$signature();
            if (signatureValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.signatureColKey, objKey, signatureValue, false);
            }
        }
    }

    /**
     * Like the single insert, but every column is written. A null field is stored with
     * nativeSetNull rather than skipped. Managed objects of a realm at the same path still return
     * their existing key unchanged.
     */
    public static long insertOrUpdate(Realm realm, BitmapTempBase64Deleted object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(BitmapTempBase64Deleted.class);
        long tableNativePtr = table.getNativePtr();
        BitmapTempBase64DeletedColumnInfo columnInfo = (BitmapTempBase64DeletedColumnInfo) realm.getSchema().getColumnInfo(BitmapTempBase64Deleted.class);
        // The schema declares no primary key to match an existing row on, so a new row is created
        // for the object here.
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        id_ixdanex_app_model_BitmapTempBase64DeletedRealmProxyInterface objProxy = (id_ixdanex_app_model_BitmapTempBase64DeletedRealmProxyInterface) object;
        Integer idValue = objProxy.realmGet$id();
        if (idValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.idColKey, objKey, idValue, false);
        } else {
            // An explicit null write means the stored cell reflects the null field itself, not
            // whatever the row was created with.
            Table.nativeSetNull(tableNativePtr, columnInfo.idColKey, objKey, false);
        }
        Integer localIdValue = objProxy.realmGet$localId();
        if (localIdValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.localIdColKey, objKey, localIdValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.localIdColKey, objKey, false);
        }
        String base64Value = objProxy.realmGet$base64();
        if (base64Value != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.base64ColKey, objKey, base64Value, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.base64ColKey, objKey, false);
        }
        String extentionValue = objProxy.realmGet$extention();
        if (extentionValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.extentionColKey, objKey, extentionValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.extentionColKey, objKey, false);
        }
        Boolean selectedValue = objProxy.realmGet$selected();
        if (selectedValue != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.selectedColKey, objKey, selectedValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.selectedColKey, objKey, false);
        }
        String realPathValue = objProxy.realmGet$realPath();
        if (realPathValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.realPathColKey, objKey, realPathValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.realPathColKey, objKey, false);
        }
        Boolean isNewValue = objProxy.realmGet$isNew();
        if (isNewValue != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isNewColKey, objKey, isNewValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.isNewColKey, objKey, false);
        }
        Boolean isDeletedValue = objProxy.realmGet$isDeleted();
        if (isDeletedValue != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isDeletedColKey, objKey, isDeletedValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.isDeletedColKey, objKey, false);
        }
        String urlValue = objProxy.realmGet$url();
        if (urlValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.urlColKey, objKey, urlValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.urlColKey, objKey, false);
        }
        String signatureValue = objProxy.realmGet$signature();
        if (signatureValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.signatureColKey, objKey, signatureValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.signatureColKey, objKey, false);
        }
        return objKey;
    }

    /**
     * Batch form of insertOrUpdate. It follows the same skip, cache and row-creation steps as the
     * batch insert, with null fields written as explicit nulls.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(BitmapTempBase64Deleted.class);
        long tableNativePtr = table.getNativePtr();
        BitmapTempBase64DeletedColumnInfo columnInfo = (BitmapTempBase64DeletedColumnInfo) realm.getSchema().getColumnInfo(BitmapTempBase64Deleted.class);
        BitmapTempBase64Deleted object = null;
        while (objects.hasNext()) {
            object = (BitmapTempBase64Deleted) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objProxy = (RealmObjectProxy) object;
                if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            // Each object that is neither cached nor already managed at this path gets a new row
            // and a cache entry before its fields are set.
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            id_ixdanex_app_model_BitmapTempBase64DeletedRealmProxyInterface objProxy = (id_ixdanex_app_model_BitmapTempBase64DeletedRealmProxyInterface) object;
            Integer idValue = objProxy.realmGet$id();
            if (idValue != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.idColKey, objKey, idValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.idColKey, objKey, false);
            }
            Integer localIdValue = objProxy.realmGet$localId();
            if (localIdValue != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.localIdColKey, objKey, localIdValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.localIdColKey, objKey, false);
            }
            String base64Value = objProxy.realmGet$base64();
            if (base64Value != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.base64ColKey, objKey, base64Value, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.base64ColKey, objKey, false);
            }
            String extentionValue = objProxy.realmGet$extention();
            if (extentionValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.extentionColKey, objKey, extentionValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.extentionColKey, objKey, false);
            }
            Boolean selectedValue = objProxy.realmGet$selected();
            if (selectedValue != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.selectedColKey, objKey, selectedValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.selectedColKey, objKey, false);
            }
            String realPathValue = objProxy.realmGet$realPath();
            if (realPathValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.realPathColKey, objKey, realPathValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.realPathColKey, objKey, false);
            }
            Boolean isNewValue = objProxy.realmGet$isNew();
            if (isNewValue != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isNewColKey, objKey, isNewValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.isNewColKey, objKey, false);
            }
            Boolean isDeletedValue = objProxy.realmGet$isDeleted();
            if (isDeletedValue != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isDeletedColKey, objKey, isDeletedValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.isDeletedColKey, objKey, false);
            }
            String urlValue = objProxy.realmGet$url();
            if (urlValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.urlColKey, objKey, urlValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.urlColKey, objKey, false);
            }
            String signatureValue = objProxy.realmGet$signature();
            if (signatureValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.signatureColKey, objKey, signatureValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.signatureColKey, objKey, false);
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object, bounded by depth and deduplicated through the
     * cache. The cast on the source requires it to be a proxy, and its getters require its realm
     * to be open and on this thread. With maxDepth 0, the top-level call at depth 0 proceeds,
     * while a call at depth 1 returns null.
     */
    public static BitmapTempBase64Deleted createDetachedCopy(BitmapTempBase64Deleted realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        BitmapTempBase64Deleted unmanagedObject;
        // First visit: a new unmanaged object is registered at the current depth before its fields
        // are filled.
        if (cachedObject == null) {
            unmanagedObject = new BitmapTempBase64Deleted();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (BitmapTempBase64Deleted)cachedObject.object;
            }
            // Example: an object first met at depth 2 and now met at depth 1 reuses the same
            // unmanaged instance. Its fields are refilled and minDepth is lowered to 1. A later
            // visit at depth 3 returns it unchanged.
            unmanagedObject = (BitmapTempBase64Deleted)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        id_ixdanex_app_model_BitmapTempBase64DeletedRealmProxyInterface unmanagedCopy = (id_ixdanex_app_model_BitmapTempBase64DeletedRealmProxyInterface) unmanagedObject;
        id_ixdanex_app_model_BitmapTempBase64DeletedRealmProxyInterface realmSource = (id_ixdanex_app_model_BitmapTempBase64DeletedRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Plain value copy of all ten fields. The model has only scalar columns, so depth limits
        // only the call itself, not any nested objects.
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
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Tested first because each getter below validates the realm and would throw for a deleted
        // object or a closed realm.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // The output looks like BitmapTempBase64Deleted =
        // proxy[{id:3},{localId:null},...,{signature:null}]. Each non-null field is read twice,
        // once for the null test and once for the value. The base64 text is appended in full.
        StringBuilder stringBuilder = new StringBuilder("BitmapTempBase64Deleted = proxy[");
        stringBuilder.append("{id:");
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
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Exposes the shared state that copyOrUpdate, insert and the batch methods read to find an
        // object's realm and row.
        return proxyState;
    }

    @Override
    public int hashCode() {
        // The hash uses realm path, table name and object key. equals compares these three plus
        // frozen state and version, so any two objects that are equal hash alike.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The 64-bit key is folded by xor of its halves. For example, key 0x100000002 gives 1 ^ 2
        // = 3 for this term.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only another proxy of exactly this class can be equal; a plain model instance is never
        // equal to a proxy.
        if (o == null || getClass() != o.getClass()) return false;
        id_ixdanex_app_model_BitmapTempBase64DeletedRealmProxy aBitmapTempBase64Deleted = (id_ixdanex_app_model_BitmapTempBase64DeletedRealmProxy)o;

        BaseRealm otherRealm = aBitmapTempBase64Deleted.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        // Frozen state and version must both match. A live object and a frozen snapshot of the
        // same row taken at another version therefore compare unequal.
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName1 = proxyState.getRow$realm().getTable().getName();
        String tableName2 = aBitmapTempBase64Deleted.proxyState.getRow$realm().getTable().getName();
        if (tableName1 == null ? tableName2 != null : !tableName1.equals(tableName2)) return false;

        // The row is identified last by object key within the already matched realm path and
        // table.
        if (proxyState.getRow$realm().getObjectKey() != aBitmapTempBase64Deleted.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

}
