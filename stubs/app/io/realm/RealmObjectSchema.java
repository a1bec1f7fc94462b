/* Stand-in for Realm's RealmObjectSchema (see Realm.java): adds fields to one class of a store file; stored objects read them as 0, false or null. */
package io.realm;

import com.google.gson.JsonObject;

public class RealmObjectSchema {
    private final String className;
    private final JsonObject json;

    RealmObjectSchema(String className, JsonObject json) {
        this.className = className;
        this.json = json;
    }

    public RealmObjectSchema addField(String fieldName, Class<?> fieldType) {
        return add(fieldName, Realm.typeName(fieldType));
    }

    public RealmObjectSchema addRealmObjectField(String fieldName, RealmObjectSchema objectSchema) {
        return add(fieldName, "link:" + objectSchema.className);
    }

    private RealmObjectSchema add(String fieldName, String type) {
        JsonObject fields = json.getAsJsonObject("fields");
        if (fields.has(fieldName)) throw new IllegalArgumentException("Field already exists in " + className + ": " + fieldName);
        fields.addProperty(fieldName, type);
        return this;
    }
}
