// Stand-in for Firebase Firestore (not served by the registry): a read document of the local document store.
package com.google.firebase.firestore;

import com.google.firebase.Timestamp;

import java.util.Date;
import java.util.Map;

/**
 * The fields of one document as read. Whole numbers come back as Long, other numbers as Double,
 * dates as {@link Timestamp}, nested objects as Map and arrays as List.
 */
public class DocumentSnapshot {

    /** How unresolved server timestamps are shown; the local store resolves them at commit, so all give the same. */
    public enum ServerTimestampBehavior {
        NONE,
        ESTIMATE,
        PREVIOUS
    }

    private final FirebaseFirestore firestore;
    private final DocumentReference reference;
    /** null when the document does not exist. */
    private final Map<String, Object> data;

    DocumentSnapshot(FirebaseFirestore firestore, DocumentReference reference, Map<String, Object> data) {
        this.firestore = firestore;
        this.reference = reference;
        this.data = data;
    }

    Map<String, Object> rawData() {
        return data;
    }

    public boolean exists() {
        return data != null;
    }

    public String getId() {
        return reference.getId();
    }

    public DocumentReference getReference() {
        return reference;
    }

    public SnapshotMetadata getMetadata() {
        return SnapshotMetadata.LOCAL;
    }

    /** A copy of the fields, or null when the document does not exist. */
    public Map<String, Object> getData() {
        return data == null ? null : Values.deepCopyMap(data);
    }

    public Map<String, Object> getData(ServerTimestampBehavior serverTimestampBehavior) {
        return getData();
    }

    /** The value of a field (a dotted path reaches into maps), or null when it is missing. */
    public Object get(String field) {
        if (data == null) return null;
        Object v = Values.getField(data, Values.parseFieldPath(field));
        return v == Values.MISSING ? null : Values.deepCopy(v);
    }

    public String getString(String field) {
        return typed(field, String.class);
    }

    public Long getLong(String field) {
        Number n = typed(field, Number.class);
        return n == null ? null : n.longValue();
    }

    public Double getDouble(String field) {
        Number n = typed(field, Number.class);
        return n == null ? null : n.doubleValue();
    }

    public Boolean getBoolean(String field) {
        return typed(field, Boolean.class);
    }

    public Date getDate(String field) {
        Timestamp t = getTimestamp(field);
        return t == null ? null : t.toDate();
    }

    public Timestamp getTimestamp(String field) {
        return typed(field, Timestamp.class);
    }

    /** The document mapped onto {@code valueType} (see the mapper rules), or null when it does not exist. */
    public <T> T toObject(Class<T> valueType) {
        if (data == null) return null;
        @SuppressWarnings("unchecked")
        T result = (T) BeanMapper.convert(Values.deepCopyMap(data), valueType, "");
        return result;
    }

    private <T> T typed(String field, Class<T> type) {
        Object v = get(field);
        if (v == null) return null;
        if (!type.isInstance(v)) {
            throw new RuntimeException("Field '" + field + "' is not a " + type.getName());
        }
        return type.cast(v);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof DocumentSnapshot)) return false;
        DocumentSnapshot s = (DocumentSnapshot) o;
        return s.reference.equals(reference) && (s.data == null ? data == null : s.data.equals(data));
    }

    @Override
    public int hashCode() {
        return reference.hashCode() * 31 + (data == null ? 0 : data.hashCode());
    }

    @Override
    public String toString() {
        return "DocumentSnapshot{key=" + reference.getPath() + ", data=" + data + "}";
    }
}
