/*
 * Stand-in for Realm (io.realm:realm-android-library): whether a string condition of a query
 * tells upper from lower case.
 */
package io.realm;

public enum Case {
    SENSITIVE,
    INSENSITIVE
}
