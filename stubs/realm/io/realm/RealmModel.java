/*
 * Stand-in for Realm (io.realm:realm-android-library): the mark of a class that Realm stores.
 */
package io.realm;

public interface RealmModel {
}
