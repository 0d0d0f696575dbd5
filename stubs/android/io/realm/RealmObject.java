// Stand-in for Realm's io.realm.RealmObject: base class of the models the in-memory Realm
// stand-in stores (it copies their fields by reflection).
package io.realm;

public abstract class RealmObject {
}
