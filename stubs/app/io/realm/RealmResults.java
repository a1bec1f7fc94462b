/* Stand-in for Realm's RealmResults (see Realm.java): the objects a query found, at the time it ran. */
package io.realm;

import java.util.AbstractList;
import java.util.List;

public class RealmResults<E> extends AbstractList<E> {
    private final Realm realm;
    private final List<E> found;

    RealmResults(Realm realm, List<E> found) {
        this.realm = realm;
        this.found = found;
    }

    @Override
    public E get(int index) {
        return found.get(index);
    }

    @Override
    public int size() {
        return found.size();
    }

    public boolean deleteAllFromRealm() {
        for (E object : found) realm.delete(object);
        boolean deleted = !found.isEmpty();
        found.clear();
        return deleted;
    }
}
