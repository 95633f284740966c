// Stand-in for Firebase Firestore (not served by the registry): the on-disk part of the local document store,
// one JSON file per document under the folder named by the system property daldafen.firestore.dir.
package com.google.firebase.firestore;

import com.google.firebase.Timestamp;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.AtomicMoveNotSupportedException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

/**
 * Layout: the document {@code users/abc} is the file {@code <root>/users/abc.json}; its
 * subcollection {@code users/abc/data} is the folder {@code <root>/users/abc/data/}. Path segments
 * are percent-encoded (only ASCII letters, digits, '-' and '_' are kept), over-long ones are
 * replaced by a hash; every file also records its own id and path. All access goes through
 * {@link #LOCK}, and files are replaced atomically, so parallel writers in one process are safe.
 */
final class LocalStore {

    /** System property naming the store folder. */
    static final String DIR_PROPERTY = "daldafen.firestore.dir";

    /** Guards every read and write of the store within this process. */
    static final Object LOCK = new Object();

    private static final String EXT = ".json";
    private static final String TMP_PREFIX = ".tmp-";
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().serializeNulls().disableHtmlEscaping().create();

    private final FirebaseFirestore firestore;

    LocalStore(FirebaseFirestore firestore) {
        this.firestore = firestore;
    }

    /** The store folder, read from the system property at every call (tests may switch it). */
    static File root() {
        String dir = System.getProperty(DIR_PROPERTY);
        if (dir == null || dir.trim().isEmpty()) {
            return new File(System.getProperty("java.io.tmpdir"), "daldafen-firestore");
        }
        return new File(dir);
    }

    // ---------------------------------------------------------------- documents

    /** A document as read from disk. */
    static final class StoredDocument {
        final List<String> path;
        final Map<String, Object> data;

        StoredDocument(List<String> path, Map<String, Object> data) {
            this.path = path;
            this.data = data;
        }
    }

    /** The fields of a document, or null when it does not exist. Call with {@link #LOCK} held. */
    Map<String, Object> read(List<String> docPath) throws IOException {
        File file = documentFile(docPath);
        if (!file.isFile()) return null;
        return parse(file).data;
    }

    /** All documents directly in a collection. Call with {@link #LOCK} held. */
    List<StoredDocument> list(List<String> collectionPath) throws IOException {
        File dir = folder(collectionPath);
        List<StoredDocument> out = new ArrayList<>();
        File[] files = dir.listFiles();
        if (files == null) return out;
        for (File f : files) {
            String name = f.getName();
            if (f.isFile() && name.endsWith(EXT) && !name.startsWith(TMP_PREFIX)) {
                out.add(parse(f));
            }
        }
        return out;
    }

    /** Writes (replaces) a document. Call with {@link #LOCK} held. */
    void write(List<String> docPath, Map<String, Object> data) throws IOException {
        File file = documentFile(docPath);
        File dir = file.getParentFile();
        if (!dir.isDirectory() && !dir.mkdirs() && !dir.isDirectory()) {
            throw new IOException("Cannot create folder " + dir);
        }
        JsonObject json = new JsonObject();
        json.addProperty("id", docPath.get(docPath.size() - 1));
        json.addProperty("path", Values.join(docPath));
        json.add("fields", encodeMap(data));
        File tmp = new File(dir, TMP_PREFIX + UUID.randomUUID() + EXT);
        Files.write(tmp.toPath(), GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
        try {
            Files.move(tmp.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING,
                    StandardCopyOption.ATOMIC_MOVE);
        } catch (AtomicMoveNotSupportedException e) {
            Files.move(tmp.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /** Deletes a document (its subcollections stay, as in Firestore). Call with {@link #LOCK} held. */
    void delete(List<String> docPath) throws IOException {
        Files.deleteIfExists(documentFile(docPath).toPath());
    }

    private StoredDocument parse(File file) throws IOException {
        String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        JsonElement element;
        try {
            element = JsonParser.parseString(text);
        } catch (RuntimeException e) {
            throw new IOException("Corrupt document file " + file + ": " + e.getMessage(), e);
        }
        if (!element.isJsonObject() || !element.getAsJsonObject().has("path")) {
            throw new IOException("Corrupt document file " + file);
        }
        JsonObject json = element.getAsJsonObject();
        List<String> path = Values.parsePath(json.get("path").getAsString());
        JsonElement fields = json.get("fields");
        Map<String, Object> data = fields != null && fields.isJsonObject()
                ? decodeMap(fields.getAsJsonObject()) : new LinkedHashMap<>();
        return new StoredDocument(path, data);
    }

    // ---------------------------------------------------------------- files

    private static File folder(List<String> segments) {
        File f = root();
        for (String s : segments) f = new File(f, fileName(s));
        return f;
    }

    private static File documentFile(List<String> docPath) {
        File dir = folder(docPath.subList(0, docPath.size() - 1));
        return new File(dir, fileName(docPath.get(docPath.size() - 1)) + EXT);
    }

    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    /** A file-system safe, reversible name for a path segment (hashed when too long). */
    static String fileName(String segment) {
        StringBuilder sb = new StringBuilder();
        for (byte b : segment.getBytes(StandardCharsets.UTF_8)) {
            char c = (char) (b & 0xff);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9') || c == '-' || c == '_') {
                sb.append(c);
            } else {
                sb.append('%').append(HEX[(b >> 4) & 0xf]).append(HEX[b & 0xf]);
            }
        }
        if (sb.length() <= 200) return sb.toString();
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            StringBuilder hash = new StringBuilder("~");
            for (byte b : md.digest(segment.getBytes(StandardCharsets.UTF_8))) {
                hash.append(HEX[(b >> 4) & 0xf]).append(HEX[b & 0xf]);
            }
            return hash.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- JSON codec
    // Long -> JSON integer, Double -> JSON number with a '.' or exponent (non-finite ones tagged),
    // Timestamp -> {"@timestamp": {"seconds", "nanos"}}, DocumentReference -> {"@ref": path},
    // a map whose single key starts with '@' -> {"@map": {...}}.

    private JsonObject encodeMap(Map<String, Object> map) {
        JsonObject obj = new JsonObject();
        for (Map.Entry<String, Object> e : new TreeMap<>(map).entrySet()) {
            obj.add(e.getKey(), encodeValue(e.getValue()));
        }
        return obj;
    }

    @SuppressWarnings("unchecked")
    private JsonElement encodeValue(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Long) return new JsonPrimitive((Long) v);
        if (v instanceof Double) {
            double d = (Double) v;
            if (Double.isNaN(d) || Double.isInfinite(d)) return tagged("@double", new JsonPrimitive(Double.toString(d)));
            return new JsonPrimitive(d); // written as Double.toString: always has a '.' or an exponent
        }
        if (v instanceof String) return new JsonPrimitive((String) v);
        if (v instanceof Timestamp) {
            Timestamp t = (Timestamp) v;
            JsonObject inner = new JsonObject();
            inner.addProperty("seconds", t.getSeconds());
            inner.addProperty("nanos", t.getNanoseconds());
            return tagged("@timestamp", inner);
        }
        if (v instanceof DocumentReference) {
            return tagged("@ref", new JsonPrimitive(((DocumentReference) v).getPath()));
        }
        if (v instanceof List) {
            JsonArray arr = new JsonArray();
            for (Object o : (List<Object>) v) arr.add(encodeValue(o));
            return arr;
        }
        if (v instanceof Map) {
            Map<String, Object> m = (Map<String, Object>) v;
            JsonObject obj = encodeMap(m);
            if (m.size() == 1 && m.keySet().iterator().next().startsWith("@")) return tagged("@map", obj);
            return obj;
        }
        throw new IllegalArgumentException("Unsupported stored value type: " + v.getClass().getName());
    }

    private static JsonObject tagged(String tag, JsonElement value) {
        JsonObject obj = new JsonObject();
        obj.add(tag, value);
        return obj;
    }

    private Map<String, Object> decodeMap(JsonObject obj) {
        Map<String, Object> out = new LinkedHashMap<>();
        Map<String, JsonElement> sorted = new TreeMap<>();
        for (Map.Entry<String, JsonElement> e : obj.entrySet()) sorted.put(e.getKey(), e.getValue());
        for (Map.Entry<String, JsonElement> e : sorted.entrySet()) {
            out.put(e.getKey(), decodeValue(e.getValue()));
        }
        return out;
    }

    private Object decodeValue(JsonElement e) {
        if (e == null || e.isJsonNull()) return null;
        if (e.isJsonPrimitive()) {
            JsonPrimitive p = e.getAsJsonPrimitive();
            if (p.isBoolean()) return p.getAsBoolean();
            if (p.isString()) return p.getAsString();
            String text = p.getAsString();
            if (text.indexOf('.') >= 0 || text.indexOf('e') >= 0 || text.indexOf('E') >= 0) {
                return Double.parseDouble(text);
            }
            try {
                return Long.parseLong(text);
            } catch (NumberFormatException ex) {
                return Double.parseDouble(text);
            }
        }
        if (e.isJsonArray()) {
            List<Object> out = new ArrayList<>();
            for (JsonElement item : e.getAsJsonArray()) out.add(decodeValue(item));
            return out;
        }
        JsonObject obj = e.getAsJsonObject();
        if (obj.size() == 1) {
            String key = obj.keySet().iterator().next();
            JsonElement inner = obj.get(key);
            switch (key) {
                case "@timestamp": {
                    JsonObject t = inner.getAsJsonObject();
                    return new Timestamp(t.get("seconds").getAsLong(), t.get("nanos").getAsInt());
                }
                case "@ref":
                    return firestore.document(inner.getAsString());
                case "@double":
                    return Double.parseDouble(inner.getAsString());
                case "@map":
                    return decodeMap(inner.getAsJsonObject());
                default:
                    break;
            }
        }
        return decodeMap(obj);
    }
}
