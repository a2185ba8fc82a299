/*
 * Maps the StoreStats model onto a Realm table with ten nullable columns, from store_id to
 * last_active. The nested StoreStatsColumnInfo resolves each column's key from the schema. Every
 * instance getter and setter then reads or writes the single row held in proxyState through those
 * keys, checking first that the owning Realm is still usable. The static helpers bring data in
 * from a JSONObject, a JsonReader stream, a single unmanaged object or an iterator of objects,
 * writing through either an OsObjectBuilder or direct native table calls, and createDetachedCopy
 * copies a managed row back out into a plain StoreStats. columnInfo and proxyState start out null
 * and are filled by realm$injectObjectContext from the thread-local object context that
 * newProxyInstance sets just before construction, so an instance is only usable once that has
 * happened.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import id.ixdanex.app.model.StoreStats;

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

@SuppressWarnings("all")
public class id_ixdanex_app_model_StoreStatsRealmProxy extends StoreStats
    implements RealmObjectProxy, id_ixdanex_app_model_StoreStatsRealmProxyInterface {

    /**
     * Holds the column key for each of the ten properties, looked up by name in the "StoreStats"
     * object schema. Every accessor and every insert method below passes these keys to the row or
     * to the native table, so a key taken from the wrong column would silently read or write the
     * wrong data.
     */
    static final class StoreStatsColumnInfo extends ColumnInfo {
        /**
         * Each ...ColKey field holds the value that addColumnDetails returned for the schema it
         * was built from, and is only meaningful against that schema.
         */
        long store_idColKey;
        long viewColKey;
        long transactionColKey;
        long productColKey;
        long reviewColKey;
        long ratingColKey;
        long msg_sentColKey;
        long msg_receiveColKey;
        long onlineColKey;
        long last_activeColKey;

        StoreStatsColumnInfo(OsSchemaInfo schemaInfo) {
            // The count passed to the base class is ten, matching the ten addColumnDetails calls
            // below; adding a property means raising both.
            super(10);
            // The lookup uses the internal class name "StoreStats", which must stay in step with
            // createExpectedObjectSchemaInfo, getSimpleClassName and ClassNameHelper.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("StoreStats");
            // Both name arguments are the same string for every property here, because the field
            // name and the stored column name coincide throughout this class.
            this.store_idColKey = addColumnDetails("store_id", "store_id", objectSchemaInfo);
            this.viewColKey = addColumnDetails("view", "view", objectSchemaInfo);
            this.transactionColKey = addColumnDetails("transaction", "transaction", objectSchemaInfo);
            this.productColKey = addColumnDetails("product", "product", objectSchemaInfo);
            this.reviewColKey = addColumnDetails("review", "review", objectSchemaInfo);
            this.ratingColKey = addColumnDetails("rating", "rating", objectSchemaInfo);
            this.msg_sentColKey = addColumnDetails("msg_sent", "msg_sent", objectSchemaInfo);
            this.msg_receiveColKey = addColumnDetails("msg_receive", "msg_receive", objectSchemaInfo);
            this.onlineColKey = addColumnDetails("online", "online", objectSchemaInfo);
            this.last_activeColKey = addColumnDetails("last_active", "last_active", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean). The base class copies its own mappings and the
         * mutable flag, then copy(src, this) carries over the ten keys held in this subclass.
         */
        StoreStatsColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new StoreStatsColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final StoreStatsColumnInfo src = (StoreStatsColumnInfo) rawSrc;
            final StoreStatsColumnInfo dst = (StoreStatsColumnInfo) rawDst;
            dst.store_idColKey = src.store_idColKey;
            dst.viewColKey = src.viewColKey;
            dst.transactionColKey = src.transactionColKey;
            dst.productColKey = src.productColKey;
            dst.reviewColKey = src.reviewColKey;
            dst.ratingColKey = src.ratingColKey;
            dst.msg_sentColKey = src.msg_sentColKey;
            dst.msg_receiveColKey = src.msg_receiveColKey;
            dst.onlineColKey = src.onlineColKey;
            dst.last_activeColKey = src.last_activeColKey;
        }
    }

    /**
     * Built once when the class loads and shared by every caller of getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields stay null until realm$injectObjectContext runs; every accessor, toString,
     * hashCode and equals dereferences them.
     */
    private StoreStatsColumnInfo columnInfo;
    private ProxyState<StoreStats> proxyState;

    /**
     * Only newProxyInstance in this class constructs proxies. The body dereferences proxyState, so
     * proxyState must already have been filled by realm$injectObjectContext when this body runs,
     * or the call throws NullPointerException.
     */
    id_ixdanex_app_model_StoreStatsRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // The context is per thread, so this only sees the values that newProxyInstance set if it
        // runs on that same thread before the context is cleared.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (StoreStatsColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<StoreStats>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // This flag decides whether setters called during construction write to the row;
        // newProxyInstance passes false.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * checkIfValid runs before any row access, so a closed Realm or an access from the wrong
     * thread fails here instead of inside the row read. A null cell returns null; otherwise the
     * stored 64-bit value is returned as a Long.
     */
    @SuppressWarnings("cast")
    public Long realmGet$store_id() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.store_idColKey)) {
            return null;
        }
        return (long) proxyState.getRow$realm().getLong(columnInfo.store_idColKey);
    }

    /**
     * Two paths. While the proxy is still under construction, the value is written only if default
     * values are accepted, through the table with the trailing true flag that marks it as a
     * default value; otherwise it is dropped, so nothing assigned during construction overwrites
     * what the row already holds. After construction the Realm is checked and the row is set
     * directly, where a null value stores a null cell.
     */
    public void realmSet$store_id(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                // The row's object key picks the row, since the Row helper methods are not used on
                // this construction-time path.
                row.getTable().setNull(columnInfo.store_idColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.store_idColKey, row.getObjectKey(), (long) value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.store_idColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.store_idColKey, (long) value);
        }
    }

    /**
     * The column is a 64-bit integer; the cast to int keeps only the low 32 bits, so a stored
     * 4294967297 would read back as 1.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$view() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.viewColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.viewColKey);
    }

    /**
     * Same two-path write as the store_id setter; the Integer is unboxed and widened to long
     * before it is stored, so every int value fits.
     */
    public void realmSet$view(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.viewColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.viewColKey, row.getObjectKey(), (long) value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.viewColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.viewColKey, (long) value);
        }
    }

    /**
     * Same read as view: a null cell gives null, otherwise the stored long is narrowed to int.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$transaction() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.transactionColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.transactionColKey);
    }

    /**
     * Same two-path write as the other integer setters, with the value widened to long for
     * storage.
     */
    public void realmSet$transaction(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.transactionColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.transactionColKey, row.getObjectKey(), (long) value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.transactionColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.transactionColKey, (long) value);
        }
    }

    /**
     * Null cell gives null; otherwise the stored long is narrowed to int, exactly as for view.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$product() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.productColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.productColKey);
    }

    /**
     * Same construction-time and normal write paths as the other integer setters.
     */
    public void realmSet$product(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.productColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.productColKey, row.getObjectKey(), (long) value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.productColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.productColKey, (long) value);
        }
    }

    /**
     * Null cell gives null; otherwise the stored long is narrowed to int.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$review() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.reviewColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.reviewColKey);
    }

    /**
     * Same two-path write; values written while under construction without default values accepted
     * are dropped.
     */
    public void realmSet$review(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.reviewColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.reviewColKey, row.getObjectKey(), (long) value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.reviewColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.reviewColKey, (long) value);
        }
    }

    /**
     * rating is stored as a double column, so the value comes back without any narrowing; a null
     * cell still returns null.
     */
    @SuppressWarnings("cast")
    public Double realmGet$rating() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.ratingColKey)) {
            return null;
        }
        return (double) proxyState.getRow$realm().getDouble(columnInfo.ratingColKey);
    }

    /**
     * Same two-path logic as the integer setters, but through setDouble, so a fractional value
     * such as 4.5 is kept exactly as given.
     */
    public void realmSet$rating(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ratingColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setDouble(columnInfo.ratingColKey, row.getObjectKey(), (double) value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ratingColKey);
        } else {
            proxyState.getRow$realm().setDouble(columnInfo.ratingColKey, (double) value);
        }
    }

    /**
     * Null cell gives null; otherwise the stored long is narrowed to int.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$msg_sent() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.msg_sentColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.msg_sentColKey);
    }

    /**
     * Same two-path write as the other integer setters.
     */
    public void realmSet$msg_sent(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.msg_sentColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.msg_sentColKey, row.getObjectKey(), (long) value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.msg_sentColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.msg_sentColKey, (long) value);
        }
    }

    /**
     * Null cell gives null; otherwise the stored long is narrowed to int.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$msg_receive() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.msg_receiveColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.msg_receiveColKey);
    }

    /**
     * Same two-path write as the other integer setters.
     */
    public void realmSet$msg_receive(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.msg_receiveColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.msg_receiveColKey, row.getObjectKey(), (long) value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.msg_receiveColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.msg_receiveColKey, (long) value);
        }
    }

    /**
     * Null cell gives null; otherwise the stored long is narrowed to int, so online comes back as
     * an Integer, not a boolean.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$online() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.onlineColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.onlineColKey);
    }

    /**
     * Same two-path write as the other integer setters.
     */
    public void realmSet$online(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.onlineColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.onlineColKey, row.getObjectKey(), (long) value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.onlineColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.onlineColKey, (long) value);
        }
    }

    /**
     * Unlike the numeric getters there is no explicit isNull check; the null case is left to
     * getString on the row.
     */
    @SuppressWarnings("cast")
    public String realmGet$last_active() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.last_activeColKey);
    }

    /**
     * A String needs no unboxing, so only the null-versus-value choice and the construction check
     * remain.
     */
    public void realmSet$last_active(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.last_activeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.last_activeColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.last_activeColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.last_activeColKey, value);
        }
    }

    /**
     * Builder arguments give the internal class name "StoreStats", false for an embedded type, and
     * room for ten persisted and zero computed properties. Each property is declared with all
     * three trailing flags false, meaning no primary key, no index and not required, which is why
     * every column is nullable and every getter has to handle null. With no primary key declared,
     * the insertOrUpdate methods below have nothing to match on and create a new row each time.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "StoreStats", false, 10, 0);
        builder.addPersistedProperty("", "store_id", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "view", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "transaction", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "product", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "review", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "rating", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty("", "msg_sent", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "msg_receive", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "online", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "last_active", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the one instance built at class load, so every caller shares the same object.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves fresh column keys against whichever schema is supplied; the result should be used
     * only with that schema.
     */
    public static StoreStatsColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new StoreStatsColumnInfo(schemaInfo);
    }

    /**
     * The managed object is created before any field is read, with default values accepted and no
     * excluded fields. A JSONException part way through therefore leaves a partly filled row in
     * the current write transaction; this method does not remove it. A key missing from the JSON
     * leaves that column untouched, while an explicit JSON null writes a null cell. getInt narrows
     * numbers, so "view": 3.7 is stored as 3.
     */
    public static StoreStats createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
                                                           boolean update)
        throws JSONException {
        // The true argument lets the setters below write during construction instead of being
        // dropped.
        final StoreStats obj = realm.createObjectInternal(StoreStats.class, true, Collections.emptyList());
        final id_ixdanex_app_model_StoreStatsRealmProxyInterface objProxy = (id_ixdanex_app_model_StoreStatsRealmProxyInterface) obj;
        if (json.has("store_id")) {
            if (json.isNull("store_id")) {
                objProxy.realmSet$store_id(null);
            } else {
                // getLong reads the full 64-bit value, while the Integer columns below go through
                // getInt.
                objProxy.realmSet$store_id((long) json.getLong("store_id"));
            }
        }
        if (json.has("view")) {
            if (json.isNull("view")) {
                objProxy.realmSet$view(null);
            } else {
                objProxy.realmSet$view((int) json.getInt("view"));
            }
        }
        if (json.has("transaction")) {
            if (json.isNull("transaction")) {
                objProxy.realmSet$transaction(null);
            } else {
                objProxy.realmSet$transaction((int) json.getInt("transaction"));
            }
        }
        if (json.has("product")) {
            if (json.isNull("product")) {
                objProxy.realmSet$product(null);
            } else {
                objProxy.realmSet$product((int) json.getInt("product"));
            }
        }
        if (json.has("review")) {
            if (json.isNull("review")) {
                objProxy.realmSet$review(null);
            } else {
                objProxy.realmSet$review((int) json.getInt("review"));
            }
        }
        if (json.has("rating")) {
            if (json.isNull("rating")) {
                objProxy.realmSet$rating(null);
            } else {
                // getDouble keeps fractional ratings; an integer such as 4 in the JSON is stored
                // as 4.0.
                objProxy.realmSet$rating((double) json.getDouble("rating"));
            }
        }
        if (json.has("msg_sent")) {
            if (json.isNull("msg_sent")) {
                objProxy.realmSet$msg_sent(null);
            } else {
                objProxy.realmSet$msg_sent((int) json.getInt("msg_sent"));
            }
        }
        if (json.has("msg_receive")) {
            if (json.isNull("msg_receive")) {
                objProxy.realmSet$msg_receive(null);
            } else {
                objProxy.realmSet$msg_receive((int) json.getInt("msg_receive"));
            }
        }
        if (json.has("online")) {
            if (json.isNull("online")) {
                objProxy.realmSet$online(null);
            } else {
                objProxy.realmSet$online((int) json.getInt("online"));
            }
        }
        if (json.has("last_active")) {
            if (json.isNull("last_active")) {
                objProxy.realmSet$last_active(null);
            } else {
                // getString also accepts non-string JSON values by converting them, so a number
                // sent for last_active is stored as its text.
                objProxy.realmSet$last_active((String) json.getString("last_active"));
            }
        }
        return obj;
    }

    /**
     * Fills an unmanaged StoreStats while parsing and only copies it into the Realm once the
     * closing brace has been read. A malformed stream therefore throws before anything is written.
     * Unknown names are skipped, and if a name appears twice the later value wins because it
     * overwrites the earlier one.
     */
    @SuppressWarnings("cast")
    public static StoreStats createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        final StoreStats obj = new StoreStats();
        final id_ixdanex_app_model_StoreStatsRealmProxyInterface objProxy = (id_ixdanex_app_model_StoreStatsRealmProxyInterface) obj;
        // The stream must be positioned at the start of a JSON object, or beginObject throws.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("store_id")) {
                // A JSON null is not consumed by peek, so the branch below calls skipValue to step
                // past it; without that, the next nextName would hit the null token and fail.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$store_id((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$store_id(null);
                }
            } else if (name.equals("view")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextInt throws NumberFormatException for a value that is not a whole int,
                    // such as 3.5, so such input aborts the whole parse.
                    objProxy.realmSet$view((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$view(null);
                }
            } else if (name.equals("transaction")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$transaction((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$transaction(null);
                }
            } else if (name.equals("product")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$product((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$product(null);
                }
            } else if (name.equals("review")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$review((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$review(null);
                }
            } else if (name.equals("rating")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextDouble accepts both 4 and 4.5, so integral ratings parse here too.
                    objProxy.realmSet$rating((double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$rating(null);
                }
            } else if (name.equals("msg_sent")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$msg_sent((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$msg_sent(null);
                }
            } else if (name.equals("msg_receive")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$msg_receive((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$msg_receive(null);
                }
            } else if (name.equals("online")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$online((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$online(null);
                }
            } else if (name.equals("last_active")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextString also returns a number token as text, so a numeric last_active is
                    // kept as a string.
                    objProxy.realmSet$last_active((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$last_active(null);
                }
            } else {
                // Any other property name has its whole value skipped, nested objects included, so
                // extra fields in the feed are ignored.
                reader.skipValue();
            }
        }
        reader.endObject();
        // copyToRealm needs an open write transaction on this Realm; the returned object is the
        // managed copy, not the parsed instance.
        return realm.copyToRealm(obj);
    }

    // Wraps the given row in a managed proxy, without applying default values
    static id_ixdanex_app_model_StoreStatsRealmProxy newProxyInstance(BaseRealm otherRealm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The trailing false turns default values off, so any setter that runs during construction
        // is dropped and the existing row values stay as they are.
        objectContext.set(otherRealm, row, otherRealm.getSchema().getColumnInfo(StoreStats.class), false, Collections.emptyList());
        id_ixdanex_app_model_StoreStatsRealmProxy obj = new id_ixdanex_app_model_StoreStatsRealmProxy();
        // Clearing right after construction keeps a later construction on this thread from binding
        // to the same row.
        objectContext.clear();
        return obj;
    }

    /**
     * A live managed proxy gets special handling: one owned by a Realm on another thread is
     * rejected, and one already in a Realm at the same path is returned unchanged. Frozen objects
     * skip this check and are copied like unmanaged ones. Otherwise the identity cache is
     * consulted, and only an object not yet copied goes on to copy.
     */
    public static StoreStats copyOrUpdate(Realm realm, StoreStatsColumnInfo columnInfo,
                                          StoreStats object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy)object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                // The same path means the same Realm file, so the object already lives there; a
                // proxy from another file falls through and is copied field by field.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (StoreStats) cachedRealmObject;
        }

        // The update flag is only passed through to copy.
        return copy(realm, columnInfo, object, update, cache, flags);
    }

    public static StoreStats copy(Realm realm, StoreStatsColumnInfo columnInfo,
                                  StoreStats newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Checked again here so that callers going straight to copy also avoid making two rows for
        // one source.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (StoreStats) cachedRealmObject;
        }

        // The source may be unmanaged or a managed proxy; both are read through the same realmGet$
        // methods.
        id_ixdanex_app_model_StoreStatsRealmProxyInterface realmObjectSource = (id_ixdanex_app_model_StoreStatsRealmProxyInterface) newObject;

        Table table = realm.getTable(StoreStats.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.store_idColKey, realmObjectSource.realmGet$store_id());
        // OsObjectBuilder takes a null Integer or Double and stores a null cell, so no null checks
        // are needed in this list.
        builder.addInteger(columnInfo.viewColKey, realmObjectSource.realmGet$view());
        builder.addInteger(columnInfo.transactionColKey, realmObjectSource.realmGet$transaction());
        builder.addInteger(columnInfo.productColKey, realmObjectSource.realmGet$product());
        builder.addInteger(columnInfo.reviewColKey, realmObjectSource.realmGet$review());
        builder.addDouble(columnInfo.ratingColKey, realmObjectSource.realmGet$rating());
        builder.addInteger(columnInfo.msg_sentColKey, realmObjectSource.realmGet$msg_sent());
        builder.addInteger(columnInfo.msg_receiveColKey, realmObjectSource.realmGet$msg_receive());
        builder.addInteger(columnInfo.onlineColKey, realmObjectSource.realmGet$online());
        builder.addString(columnInfo.last_activeColKey, realmObjectSource.realmGet$last_active());

        // Create the underlying object and cache it
        id_ixdanex_app_model_StoreStatsRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // The cache records the source against its copy, so later hits in the same operation reuse
        // this row.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Returns the object key of the row written. A live managed object already in a Realm at the
     * same path returns its own key and nothing is inserted. Otherwise a new row is made and only
     * non-null fields are written, leaving the rest with whatever the new row starts with. The
     * trailing false on each native call means a normal write, not a default value.
     */
    public static long insert(Realm realm, StoreStats object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy1 = (RealmObjectProxy) object;
            if (objectProxy1.realmGet$proxyState().getRealm$realm() != null && objectProxy1.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectProxy1.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(StoreStats.class);
        long tableNativePtr = table.getNativePtr();
        StoreStatsColumnInfo columnInfo = (StoreStatsColumnInfo) realm.getSchema().getColumnInfo(StoreStats.class);
        long key = OsObject.createRow(table);
        // The key is recorded before the fields are written, keyed on the source object, so the
        // caller's map can resolve it afterwards.
        cache.put(object, key);
        id_ixdanex_app_model_StoreStatsRealmProxyInterface objectProxy = (id_ixdanex_app_model_StoreStatsRealmProxyInterface) object;
        Number realmGet$store_id = objectProxy.realmGet$store_id();
        if (realmGet$store_id != null) {
            // store_id is held as a Number and written through longValue, so the full 64-bit id is
            // kept.
            Table.nativeSetLong(tableNativePtr, columnInfo.store_idColKey, key, realmGet$store_id.longValue(), false);
        }
        Integer realmGet$view = objectProxy.realmGet$view();
        if (realmGet$view != null) {
            // The Integer is unboxed and widened to long; for example 42 is stored as 42L.
            Table.nativeSetLong(tableNativePtr, columnInfo.viewColKey, key, realmGet$view, false);
        }
        Integer realmGet$transaction = objectProxy.realmGet$transaction();
        if (realmGet$transaction != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.transactionColKey, key, realmGet$transaction, false);
        }
        Integer realmGet$product = objectProxy.realmGet$product();
        if (realmGet$product != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.productColKey, key, realmGet$product, false);
        }
        Integer realmGet$review = objectProxy.realmGet$review();
        if (realmGet$review != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.reviewColKey, key, realmGet$review, false);
        }
        Double realmGet$rating = objectProxy.realmGet$rating();
        if (realmGet$rating != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.ratingColKey, key, realmGet$rating, false);
        }
        Integer realmGet$msg_sent = objectProxy.realmGet$msg_sent();
        if (realmGet$msg_sent != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.msg_sentColKey, key, realmGet$msg_sent, false);
        }
        Integer realmGet$msg_receive = objectProxy.realmGet$msg_receive();
        if (realmGet$msg_receive != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.msg_receiveColKey, key, realmGet$msg_receive, false);
        }
        Integer realmGet$online = objectProxy.realmGet$online();
        if (realmGet$online != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.onlineColKey, key, realmGet$online, false);
        }
        String realmGet$last_active = objectProxy.realmGet$last_active();
        if (realmGet$last_active != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.last_activeColKey, key, realmGet$last_active, false);
        }
        return key;
    }

    /**
     * Batch form of insert: the table, native pointer and column info are looked up once for the
     * whole iterator. An object already in the cache is skipped, so the same instance appearing
     * twice yields one row. A live managed object at the same path is not copied; its existing key
     * is recorded in the cache instead.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(StoreStats.class);
        long tableNativePtr = table.getNativePtr();
        StoreStatsColumnInfo columnInfo = (StoreStatsColumnInfo) realm.getSchema().getColumnInfo(StoreStats.class);
        StoreStats object = null;
        while (objects.hasNext()) {
            object = (StoreStats) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objectProxy1 = (RealmObjectProxy) object;
                    if (objectProxy1.realmGet$proxyState().getRealm$realm() != null && objectProxy1.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, objectProxy1.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                // From here on the per-object steps match the single-object insert: create a row,
                // cache its key, then write only non-null values.
                long key = OsObject.createRow(table);
                cache.put(object, key);
                id_ixdanex_app_model_StoreStatsRealmProxyInterface objectProxy = (id_ixdanex_app_model_StoreStatsRealmProxyInterface) object;
                Number realmGet$store_id = objectProxy.realmGet$store_id();
                if (realmGet$store_id != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.store_idColKey, key, realmGet$store_id.longValue(), false);
                }
                Integer realmGet$view = objectProxy.realmGet$view();
                if (realmGet$view != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.viewColKey, key, realmGet$view, false);
                }
                Integer realmGet$transaction = objectProxy.realmGet$transaction();
                if (realmGet$transaction != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.transactionColKey, key, realmGet$transaction, false);
                }
                Integer realmGet$product = objectProxy.realmGet$product();
                if (realmGet$product != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.productColKey, key, realmGet$product, false);
                }
                Integer realmGet$review = objectProxy.realmGet$review();
                if (realmGet$review != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.reviewColKey, key, realmGet$review, false);
                }
                Double realmGet$rating = objectProxy.realmGet$rating();
                if (realmGet$rating != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.ratingColKey, key, realmGet$rating, false);
                }
                Integer realmGet$msg_sent = objectProxy.realmGet$msg_sent();
                if (realmGet$msg_sent != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.msg_sentColKey, key, realmGet$msg_sent, false);
                }
                Integer realmGet$msg_receive = objectProxy.realmGet$msg_receive();
                if (realmGet$msg_receive != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.msg_receiveColKey, key, realmGet$msg_receive, false);
                }
                Integer realmGet$online = objectProxy.realmGet$online();
                if (realmGet$online != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.onlineColKey, key, realmGet$online, false);
                }
                String realmGet$last_active = objectProxy.realmGet$last_active();
                if (realmGet$last_active != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.last_activeColKey, key, realmGet$last_active, false);
                }
            }
        }
    }

    /**
     * Same as insert except that a null field writes an explicit null cell instead of being
     * skipped, so every column of the new row is set. A new row is still created on every call
     * that reaches this point, since nothing is matched against existing rows.
     */
    public static long insertOrUpdate(Realm realm, StoreStats object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy1 = (RealmObjectProxy) object;
            if (objectProxy1.realmGet$proxyState().getRealm$realm() != null && objectProxy1.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectProxy1.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(StoreStats.class);
        long tableNativePtr = table.getNativePtr();
        StoreStatsColumnInfo columnInfo = (StoreStatsColumnInfo) realm.getSchema().getColumnInfo(StoreStats.class);
        long key = OsObject.createRow(table);
        cache.put(object, key);
        id_ixdanex_app_model_StoreStatsRealmProxyInterface objectProxy = (id_ixdanex_app_model_StoreStatsRealmProxyInterface) object;
        Number realmGet$store_id = objectProxy.realmGet$store_id();
        if (realmGet$store_id != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.store_idColKey, key, realmGet$store_id.longValue(), false);
        } else {
            // Explicit null, so the column ends up null even if the new row had started with some
            // other value there.
            Table.nativeSetNull(tableNativePtr, columnInfo.store_idColKey, key, false);
        }
        Integer realmGet$view = objectProxy.realmGet$view();
        if (realmGet$view != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.viewColKey, key, realmGet$view, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.viewColKey, key, false);
        }
        Integer realmGet$transaction = objectProxy.realmGet$transaction();
        if (realmGet$transaction != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.transactionColKey, key, realmGet$transaction, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.transactionColKey, key, false);
        }
        Integer realmGet$product = objectProxy.realmGet$product();
        if (realmGet$product != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.productColKey, key, realmGet$product, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.productColKey, key, false);
        }
        Integer realmGet$review = objectProxy.realmGet$review();
        if (realmGet$review != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.reviewColKey, key, realmGet$review, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.reviewColKey, key, false);
        }
        Double realmGet$rating = objectProxy.realmGet$rating();
        if (realmGet$rating != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.ratingColKey, key, realmGet$rating, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ratingColKey, key, false);
        }
        Integer realmGet$msg_sent = objectProxy.realmGet$msg_sent();
        if (realmGet$msg_sent != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.msg_sentColKey, key, realmGet$msg_sent, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.msg_sentColKey, key, false);
        }
        Integer realmGet$msg_receive = objectProxy.realmGet$msg_receive();
        if (realmGet$msg_receive != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.msg_receiveColKey, key, realmGet$msg_receive, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.msg_receiveColKey, key, false);
        }
        Integer realmGet$online = objectProxy.realmGet$online();
        if (realmGet$online != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.onlineColKey, key, realmGet$online, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.onlineColKey, key, false);
        }
        String realmGet$last_active = objectProxy.realmGet$last_active();
        if (realmGet$last_active != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.last_activeColKey, key, realmGet$last_active, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.last_activeColKey, key, false);
        }
        return key;
    }

    /**
     * Batch form of insertOrUpdate, with the same cache and same-Realm shortcuts as the batch
     * insert; the only difference is the explicit null writes for null fields.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects,
                                      Map<RealmModel, Long> cache) {
        Table table = realm.getTable(StoreStats.class);
        long tableNativePtr = table.getNativePtr();
        StoreStatsColumnInfo columnInfo = (StoreStatsColumnInfo) realm.getSchema().getColumnInfo(StoreStats.class);
        StoreStats object = null;
        while (objects.hasNext()) {
            object = (StoreStats) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objectProxy1 = (RealmObjectProxy) object;
                    if (objectProxy1.realmGet$proxyState().getRealm$realm() != null && objectProxy1.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, objectProxy1.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                // Per-object work from here matches the single-object insertOrUpdate.
                long key = OsObject.createRow(table);
                cache.put(object, key);
                id_ixdanex_app_model_StoreStatsRealmProxyInterface objectProxy = (id_ixdanex_app_model_StoreStatsRealmProxyInterface) object;
                Number realmGet$store_id = objectProxy.realmGet$store_id();
                if (realmGet$store_id != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.store_idColKey, key, realmGet$store_id.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.store_idColKey, key, false);
                }
                Integer realmGet$view = objectProxy.realmGet$view();
                if (realmGet$view != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.viewColKey, key, realmGet$view, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.viewColKey, key, false);
                }
                Integer realmGet$transaction = objectProxy.realmGet$transaction();
                if (realmGet$transaction != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.transactionColKey, key, realmGet$transaction, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.transactionColKey, key, false);
                }
                Integer realmGet$product = objectProxy.realmGet$product();
                if (realmGet$product != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.productColKey, key, realmGet$product, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.productColKey, key, false);
                }
                Integer realmGet$review = objectProxy.realmGet$review();
                if (realmGet$review != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.reviewColKey, key, realmGet$review, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.reviewColKey, key, false);
                }
                Double realmGet$rating = objectProxy.realmGet$rating();
                if (realmGet$rating != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.ratingColKey, key, realmGet$rating, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ratingColKey, key, false);
                }
                Integer realmGet$msg_sent = objectProxy.realmGet$msg_sent();
                if (realmGet$msg_sent != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.msg_sentColKey, key, realmGet$msg_sent, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.msg_sentColKey, key, false);
                }
                Integer realmGet$msg_receive = objectProxy.realmGet$msg_receive();
                if (realmGet$msg_receive != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.msg_receiveColKey, key, realmGet$msg_receive, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.msg_receiveColKey, key, false);
                }
                Integer realmGet$online = objectProxy.realmGet$online();
                if (realmGet$online != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.onlineColKey, key, realmGet$online, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.onlineColKey, key, false);
                }
                String realmGet$last_active = objectProxy.realmGet$last_active();
                if (realmGet$last_active != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.last_activeColKey, key, realmGet$last_active, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.last_activeColKey, key, false);
                }
            }
        }
    }

    /**
     * Returns null when realmObject is null or currentDepth exceeds maxDepth. The cache maps each
     * managed source to its unmanaged copy and the shallowest depth at which it was seen. A repeat
     * at the same or a deeper depth returns the cached copy. A repeat at a shallower depth refills
     * that same copy and lowers its depth: with maxDepth 2, a source first met at depth 2 and then
     * at depth 1 is copied again and recorded at depth 1.
     */
    public static StoreStats createDetachedCopy(StoreStats realmObject, int currentDepth,
                                                int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        StoreStats unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new StoreStats();
            // The copy is cached before its fields are filled, so it is already in the cache when
            // the fields below are read.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (StoreStats)cachedObject.object;
            }
            unmanagedObject = (StoreStats)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        id_ixdanex_app_model_StoreStatsRealmProxyInterface unmanagedCopy = (id_ixdanex_app_model_StoreStatsRealmProxyInterface) unmanagedObject;
        id_ixdanex_app_model_StoreStatsRealmProxyInterface realmSource = (id_ixdanex_app_model_StoreStatsRealmProxyInterface) realmObject;
        Realm rt = (Realm) ((RealmObjectProxy)realmObject).realmGet$proxyState().getRealm$realm();
        // Each value is read through the managed getters, which check the Realm, and written to
        // the unmanaged copy, which does not touch any row.
        unmanagedCopy.realmSet$store_id(realmSource.realmGet$store_id());
        unmanagedCopy.realmSet$view(realmSource.realmGet$view());
        unmanagedCopy.realmSet$transaction(realmSource.realmGet$transaction());
        unmanagedCopy.realmSet$product(realmSource.realmGet$product());
        unmanagedCopy.realmSet$review(realmSource.realmGet$review());
        unmanagedCopy.realmSet$rating(realmSource.realmGet$rating());
        unmanagedCopy.realmSet$msg_sent(realmSource.realmGet$msg_sent());
        unmanagedCopy.realmSet$msg_receive(realmSource.realmGet$msg_receive());
        unmanagedCopy.realmSet$online(realmSource.realmGet$online());
        unmanagedCopy.realmSet$last_active(realmSource.realmGet$last_active());
        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid proxy returns a fixed text instead of reading fields, since the getters would
        // fail on a deleted row or a closed Realm.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Produces text such as StoreStats = proxy[{store_id:5},{view:null},...], with each
        // property in braces and separated by commas. Each non-null getter is called twice, once
        // for the test and once for the append.
        StringBuilder stringBuilder = new StringBuilder("StoreStats = proxy[");
        stringBuilder.append("{");
        stringBuilder.append("store_id:");
        stringBuilder.append(realmGet$store_id() != null ? realmGet$store_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("view:");
        stringBuilder.append(realmGet$view() != null ? realmGet$view() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("transaction:");
        stringBuilder.append(realmGet$transaction() != null ? realmGet$transaction() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("product:");
        stringBuilder.append(realmGet$product() != null ? realmGet$product() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("review:");
        stringBuilder.append(realmGet$review() != null ? realmGet$review() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("rating:");
        stringBuilder.append(realmGet$rating() != null ? realmGet$rating() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("msg_sent:");
        stringBuilder.append(realmGet$msg_sent() != null ? realmGet$msg_sent() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("msg_receive:");
        stringBuilder.append(realmGet$msg_receive() != null ? realmGet$msg_receive() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("online:");
        stringBuilder.append(realmGet$online() != null ? realmGet$online() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("last_active:");
        stringBuilder.append(realmGet$last_active() != null ? realmGet$last_active() : "null");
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
        // The hash uses the Realm path, table name and object key, not field values, so it stays
        // the same when fields change and matches for any two proxies of the same row.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objKey = proxyState.getRow$realm().getObjectKey();

        // Standard 17/31 mixing; the key is folded into 32 bits by XOR-ing its two halves, so a
        // small key such as 5 contributes just 5.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        id_ixdanex_app_model_StoreStatsRealmProxy aStoreStats = (id_ixdanex_app_model_StoreStatsRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aStoreStats.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // A frozen and a live proxy of the same row compare unequal because their frozen states
        // differ.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Proxies from Realm instances at different versions are unequal even for the same row, so
        // equality also depends on when each proxy was obtained.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aStoreStats.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The object key is the final test: the same path and table with a different key means a
        // different row.
        if (proxyState.getRow$realm().getObjectKey() != aStoreStats.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * Returns the same internal class name used in the schema lookups above.
     */
    public static String getSimpleClassName() {
        return "StoreStats";
    }

    /**
     * Exposes that internal class name as a compile-time constant, so other code can refer to it
     * without calling a method.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "StoreStats";
    }
}
