/*
 * Stand-in for Realm's Android runtime (the served library needs native code and Realm's Gradle
 * bytecode transformer, neither of which runs here). A small working store with only the members
 * that the app calls.
 *
 * Objects are plain instances of the model classes, held in memory; queries hand back those
 * instances, so a setter inside a transaction changes the stored object. Each committed
 * transaction writes the whole store to one file; a transaction whose body throws is cancelled:
 * every object goes back to its last committed values and the exception goes on.
 *
 * File format (JSON, UTF-8):
 * {"version": 2,
 *  "classes": {"Product": {"fields": {"id": "long", "nama": "String", "category": "link:Category",
 *                                     "items": "list:PromoByProduct"},
 *                          "objects": [{"id": 1, "nama": "Kopi", "category": 0, "items": [0, 2]}]}}}
 * Field types are int, long, float, double, boolean, String, link:Class and list:Class; a link is
 * the index of the linked object in its class's "objects" (or null), a list an array of indexes.
 * A class is the model class <application package>.db.<name>, standing in for the module that
 * Realm's annotation processor generates; a class with no model class (only a migration names it)
 * is kept in the file as it is.
 */
package io.realm;

import android.content.Context;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import io.realm.annotations.PrimaryKey;

public class Realm {
    static File filesDir;
    static String modelPackage;

    private final File file;
    private final Map<String, List<Object>> objects = new LinkedHashMap<>();
    private final Map<String, Class<?>> classes = new LinkedHashMap<>();
    private JsonObject raw = new JsonObject();
    private JsonObject committed;
    private Map<String, List<Object>> committedObjects = new LinkedHashMap<>();
    private final long version;

    public static void init(Context context) {
        filesDir = context.getFilesDir();
        modelPackage = context.getPackageName() + ".db";
    }

    /**
     * Reads a new, separate store from the file on every call. Realm instead hands back the
     * thread's cached instance for the same configuration. Here, two instances share only what has
     * been committed to the file.
     */
    public static Realm getInstance(RealmConfiguration configuration) {
        return new Realm(configuration);
    }

    private Realm(RealmConfiguration configuration) {
        file = configuration.file;
        version = configuration.schemaVersion;
        JsonObject state = new JsonObject();
        state.add("classes", new JsonObject());
        if (file.exists()) {
            try {
                state = JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
            } catch (IOException e) {
                throw new IllegalStateException("Cannot read " + file, e);
            }
            long fileVersion = state.get("version").getAsLong();
            if (fileVersion > version || (fileVersion < version && configuration.migration == null)) {
                // Realm throws RealmMigrationNeededException when a migration is needed and none
                // is set. This stub throws IllegalStateException, as does the field check in load.
                throw new IllegalStateException("Migration is required: the file has schema version " + fileVersion + ", the configuration " + version);
            }
            if (fileVersion < version) {
                configuration.migration.migrate(new DynamicRealm(new RealmSchema(state.getAsJsonObject("classes"))), fileVersion, version);
            }
        }
        load(state);
        commit();
    }

    public <E> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, list(clazz));
    }

    /**
     * No write transaction is required here, unlike Realm, which throws IllegalStateException when
     * createObject runs outside one.
     */
    public <E> E createObject(Class<E> clazz) {
        E object = newInstance(clazz);
        list(clazz).add(object);
        return object;
    }

    private static <E> E newInstance(Class<E> clazz) {
        try {
            return clazz.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(clazz + " needs a public constructor without arguments", e);
        }
    }

    /** Stores each object, or updates the stored one with the same primary key; links are matched the same way. */
    public <E> List<E> copyToRealmOrUpdate(Iterable<E> iterable) {
        List<E> managed = new ArrayList<>();
        IdentityHashMap<Object, Object> seen = new IdentityHashMap<>();
        for (E object : iterable) {
            managed.add(copyOrUpdate(object, seen));
        }
        return managed;
    }

    public void executeTransaction(Transaction transaction) {
        try {
            transaction.execute(this);
        } catch (RuntimeException | Error e) {
            load(committed);
            throw e;
        }
        commit();
    }

    public interface Transaction {
        void execute(Realm realm);
    }

    void delete(Object object) {
        List<Object> list = objects.get(object.getClass().getSimpleName());
        for (int i = 0; list != null && i < list.size(); i++) {
            if (list.get(i) == object) {
                list.remove(i);
                return;
            }
        }
    }

    @SuppressWarnings("unchecked")
    private <E> List<E> list(Class<E> clazz) {
        return (List<E>) store(clazz);
    }

    private List<Object> store(Class<?> clazz) {
        classes.put(clazz.getSimpleName(), clazz);
        return objects.computeIfAbsent(clazz.getSimpleName(), k -> new ArrayList<>());
    }

    private boolean stored(Object object) {
        for (Object o : store(object.getClass())) {
            if (o == object) return true;
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    private <E> E copyOrUpdate(E object, IdentityHashMap<Object, Object> seen) {
        if (object == null || stored(object)) return object;
        if (seen.containsKey(object)) return (E) seen.get(object);
        E target = object;
        for (Field key : fields(object.getClass())) {
            if (key.isAnnotationPresent(PrimaryKey.class)) {
                for (Object o : store(object.getClass())) {
                    if (Objects.equals(get(key, o), get(key, object))) target = (E) o;
                }
            }
        }
        seen.put(object, target);
        if (target == object) store(object.getClass()).add(object);
        for (Field field : fields(object.getClass())) {
            Object value = get(field, object);
            if (value instanceof RealmList) {
                RealmList<Object> copies = new RealmList<>();
                for (Object item : (RealmList<?>) value) copies.add(copyOrUpdate(item, seen));
                value = copies;
            } else if (value instanceof RealmObject) {
                value = copyOrUpdate(value, seen);
            }
            set(field, target, value);
        }
        return target;
    }

    // ---- file and snapshot ----

    private void commit() {
        // objects linked from stored ones are stored too
        for (List<Object> list : new ArrayList<>(objects.values())) {
            for (Object object : new ArrayList<>(list)) {
                cascade(object);
            }
        }
        IdentityHashMap<Object, Integer> index = new IdentityHashMap<>();
        for (List<Object> list : objects.values()) {
            for (int i = 0; i < list.size(); i++) index.put(list.get(i), i);
        }
        JsonObject classesJson = raw.deepCopy();
        for (Map.Entry<String, List<Object>> entry : objects.entrySet()) {
            Class<?> clazz = classes.get(entry.getKey());
            JsonObject fieldsJson = new JsonObject();
            for (Field field : fields(clazz)) fieldsJson.addProperty(field.getName(), typeOf(field));
            JsonArray array = new JsonArray();
            for (Object object : entry.getValue()) {
                JsonObject json = new JsonObject();
                for (Field field : fields(clazz)) json.add(field.getName(), toJson(get(field, object), index));
                array.add(json);
            }
            JsonObject classJson = new JsonObject();
            classJson.add("fields", fieldsJson);
            classJson.add("objects", array);
            classesJson.add(entry.getKey(), classJson);
        }
        committed = new JsonObject();
        committed.addProperty("version", version);
        committed.add("classes", classesJson);
        committedObjects = new LinkedHashMap<>();
        for (Map.Entry<String, List<Object>> entry : objects.entrySet()) {
            committedObjects.put(entry.getKey(), new ArrayList<>(entry.getValue()));
        }
        try {
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), committed.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("Cannot write " + file, e);
        }
    }

    private void cascade(Object object) {
        for (Field field : fields(object.getClass())) {
            Object value = get(field, object);
            List<?> linked = value instanceof RealmList ? (List<?>) value : value instanceof RealmObject ? List.of(value) : List.of();
            for (Object item : linked) {
                if (!stored(item)) {
                    store(item.getClass()).add(item);
                    cascade(item);
                }
            }
        }
    }

    /** Fills the store from a state, reusing the instances of the last commit so that the app's references stay valid. */
    private void load(JsonObject state) {
        raw = new JsonObject();
        objects.clear();
        JsonObject classesJson = state.getAsJsonObject("classes");
        for (String name : classesJson.keySet()) {
            JsonObject classJson = classesJson.getAsJsonObject(name);
            Class<?> clazz = classes.get(name);
            try {
                if (clazz == null) clazz = Class.forName(modelPackage + "." + name);
            } catch (ClassNotFoundException e) {
                raw.add(name, classJson);
                continue;
            }
            JsonObject fieldsJson = classJson.getAsJsonObject("fields");
            for (Field field : fields(clazz)) {
                if (!typeOf(field).equals(fieldsJson.has(field.getName()) ? fieldsJson.get(field.getName()).getAsString() : null)) {
                    throw new IllegalStateException("Migration is required: field " + name + "." + field.getName() + " (" + typeOf(field) + ") is missing from the file's schema");
                }
            }
            List<Object> reuse = committedObjects.getOrDefault(name, List.of());
            List<Object> list = store(clazz);
            for (int i = 0; i < classJson.getAsJsonArray("objects").size(); i++) {
                list.add(i < reuse.size() ? reuse.get(i) : newInstance(clazz));
            }
        }
        for (String name : objects.keySet()) {
            JsonArray array = classesJson.getAsJsonObject(name).getAsJsonArray("objects");
            for (int i = 0; i < array.size(); i++) {
                JsonObject json = array.get(i).getAsJsonObject();
                for (Field field : fields(classes.get(name))) {
                    set(field, objects.get(name).get(i), fromJson(field, json.get(field.getName())));
                }
            }
        }
        for (String name : classes.keySet()) store(classes.get(name));
    }

    private JsonElement toJson(Object value, IdentityHashMap<Object, Integer> index) {
        if (value == null) return JsonNull.INSTANCE;
        if (value instanceof RealmList) {
            JsonArray array = new JsonArray();
            for (Object item : (RealmList<?>) value) array.add(index.get(item));
            return array;
        }
        if (value instanceof RealmObject) return new JsonPrimitive(index.get(value));
        if (value instanceof Boolean) return new JsonPrimitive((Boolean) value);
        if (value instanceof Number) return new JsonPrimitive((Number) value);
        return new JsonPrimitive(value.toString());
    }

    private Object fromJson(Field field, JsonElement json) {
        Class<?> type = field.getType();
        if (json == null || json.isJsonNull()) {
            if (!type.isPrimitive()) return null;
            return type == boolean.class ? (Object) false : type == float.class ? (Object) 0f
                    : type == double.class ? (Object) 0d : type == long.class ? (Object) 0L : (Object) 0;
        }
        if (type == int.class || type == Integer.class) return json.getAsInt();
        if (type == long.class || type == Long.class) return json.getAsLong();
        if (type == float.class || type == Float.class) return json.getAsFloat();
        if (type == double.class || type == Double.class) return json.getAsDouble();
        if (type == boolean.class || type == Boolean.class) return json.getAsBoolean();
        if (type == String.class) return json.getAsString();
        if (type == RealmList.class) {
            RealmList<Object> list = new RealmList<>();
            List<Object> targets = objects.get(elementType(field).getSimpleName());
            for (JsonElement item : json.getAsJsonArray()) list.add(targets.get(item.getAsInt()));
            return list;
        }
        return objects.get(type.getSimpleName()).get(json.getAsInt());
    }

    // ---- fields ----

    static List<Field> fields(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        for (Field field : clazz.getDeclaredFields()) {
            int modifiers = field.getModifiers();
            if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.getType() == RealmResults.class) continue;
            field.setAccessible(true);
            fields.add(field);
        }
        return fields;
    }

    static String typeOf(Field field) {
        if (field.getType() == RealmList.class) return "list:" + elementType(field).getSimpleName();
        return typeName(field.getType());
    }

    static String typeName(Class<?> type) {
        if (RealmObject.class.isAssignableFrom(type)) return "link:" + type.getSimpleName();
        if (type == Integer.class) return "int";
        if (type == Long.class) return "long";
        if (type == Float.class) return "float";
        if (type == Double.class) return "double";
        if (type == Boolean.class) return "boolean";
        return type.getSimpleName();
    }

    private static Class<?> elementType(Field field) {
        return (Class<?>) ((ParameterizedType) field.getGenericType()).getActualTypeArguments()[0];
    }

    static Object get(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Field field, Object object, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
