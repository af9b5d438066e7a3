package io.realm;

/**
 * id and sportId are primitive int, so they can never hold null.
 */
public interface DbDivisionItemRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public int realmGet$sportId();
    public void realmSet$sportId(int value);
    public String realmGet$cName();
    public void realmSet$cName(String value);
    public String realmGet$cImageUrl();
    public void realmSet$cImageUrl(String value);
}
