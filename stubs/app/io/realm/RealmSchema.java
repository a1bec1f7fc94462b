/* Stand-in for Realm's RealmSchema (see Realm.java): edits the "classes" of a store file during a migration. */
package io.realm;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public class RealmSchema {
    private final JsonObject classes;

    RealmSchema(JsonObject classes) {
        this.classes = classes;
    }

    /** The class's schema, or null when the file has no such class. */
    public RealmObjectSchema get(String className) {
        return classes.has(className) ? new RealmObjectSchema(className, classes.getAsJsonObject(className)) : null;
    }

    public RealmObjectSchema create(String className) {
        if (classes.has(className)) throw new IllegalArgumentException("Class already exists: " + className);
        JsonObject json = new JsonObject();
        json.add("fields", new JsonObject());
        json.add("objects", new JsonArray());
        classes.add(className, json);
        return new RealmObjectSchema(className, json);
    }
}
