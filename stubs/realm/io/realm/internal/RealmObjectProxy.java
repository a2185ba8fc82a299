/*
 * Stand-in for Realm (io.realm:realm-android-library): the interface of Realm's generated model
 * subclasses, which the models test for when they are constructed. The in-memory stand-in makes
 * no such subclasses: it stores instances of the model classes themselves.
 */
package io.realm.internal;

public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
