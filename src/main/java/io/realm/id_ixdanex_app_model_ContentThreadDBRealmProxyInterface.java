/*
 * Declares realmGet$/realmSet$ accessor pairs for a thread content record: an Integer id, text
 * content and a list of mentioned users stored as MentionUserSpyDb objects.
 */
package io.realm;

import id.ixdanex.app.model.MentionUserSpyDb;

public interface id_ixdanex_app_model_ContentThreadDBRealmProxyInterface {
    public Integer realmGet$id();
    public RealmList<MentionUserSpyDb> realmGet$mention_user();
    public String realmGet$content();
    public void realmSet$id(Integer value);
    public void realmSet$mention_user(RealmList<MentionUserSpyDb> value);
    public void realmSet$content(String value);
}
