/*
 * Stand-in for Realm (io.realm:realm-android-library): a query over the stored objects of one
 * model class. Each condition names a field and tests its value, read by reflection, on every
 * row; a row is found when all conditions hold.
 */
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.function.Predicate;

public class RealmQuery<E> {

    private final Realm realm;
    private final Class<E> clazz;
    private final List<Predicate<Object>> conditions = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return equalTo(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> equalTo(String fieldName, String value, Case casing) {
        return condition(fieldName, fieldValue -> casing == Case.INSENSITIVE
                ? fieldValue != null && value != null && lower(fieldValue).equals(lower(value))
                : Objects.equals(fieldValue, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return condition(fieldName, fieldValue -> sameNumber(fieldValue, value));
    }

    /** Whether the field's string holds the value. */
    public RealmQuery<E> contains(String fieldName, String value, Case casing) {
        if (value == null) {
            throw new IllegalArgumentException("Non-null value required for 'contains'.");
        }
        return condition(fieldName, fieldValue -> fieldValue != null && (casing == Case.INSENSITIVE
                ? lower(fieldValue).contains(lower(value))
                : fieldValue.toString().contains(value)));
    }

    /** The first row that matches, or null when none does. */
    public E findFirst() {
        List<E> rows = evaluate();
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** Every row that matches, as results that follow later changes of the store. */
    public RealmResults<E> findAll() {
        return new RealmResults<>(this, realm.store);
    }

    /** The matching rows as the store holds them now. */
    List<E> evaluate() {
        List<E> found = new ArrayList<>();
        for (E row : realm.store.rows(clazz)) {
            boolean matches = true;
            for (Predicate<Object> condition : conditions) {
                if (!condition.test(row)) {
                    matches = false;
                    break;
                }
            }
            if (matches) {
                found.add(row);
            }
        }
        return found;
    }

    private RealmQuery<E> condition(String fieldName, Predicate<Object> test) {
        Field field = RealmStore.field(clazz, fieldName);
        conditions.add(row -> test.test(RealmStore.read(field, row)));
        return this;
    }

    /** Realm keeps every whole number as a 64-bit integer, so an Integer finds a Long field. */
    private static boolean sameNumber(Object fieldValue, Number value) {
        if (fieldValue instanceof Number && value != null) {
            return ((Number) fieldValue).longValue() == value.longValue();
        }
        return fieldValue == null && value == null;
    }

    private static String lower(Object value) {
        return value.toString().toLowerCase(Locale.ROOT);
    }
}
