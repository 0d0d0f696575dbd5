// Stand-in for Realm's io.realm.RealmList: a plain list of a model's linked objects; the Realm
// stand-in stores its items in their own tables. An ArrayList, so Gson fills it and it serializes.
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {
}
