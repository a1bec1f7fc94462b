/* Stand-in for Realm's RealmList (see Realm.java): a to-many link, stored as indexes of the linked objects. */
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {
}
