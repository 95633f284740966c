// Stand-in for Firebase Firestore (not served by the registry): value model of the local document store
// (paths, conversion of written values, ordering, field paths, write-time sentinels).
package com.google.firebase.firestore;

import com.google.firebase.Timestamp;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stored values are: null, Boolean, Long, Double, String, Timestamp, DocumentReference,
 * List (of stored values) and Map&lt;String, stored value&gt; (kept sorted by key).
 * Values being written may also hold {@link FieldValue} sentinels until the commit resolves them.
 */
final class Values {

    /** Marks a field that does not exist (as opposed to one holding null). */
    static final Object MISSING = new Object() {
        @Override
        public String toString() {
            return "<missing>";
        }
    };

    private Values() {
    }

    // ---------------------------------------------------------------- paths

    /** Splits a slash path into segments; empty segments are rejected as the real client does. */
    static List<String> parsePath(String path) {
        if (path == null) throw new NullPointerException("Provided path must not be null.");
        if (path.isEmpty()) throw new IllegalArgumentException("Invalid path. Provided path must not be empty.");
        String[] parts = path.split("/", -1);
        List<String> segments = new ArrayList<>(parts.length);
        for (String p : parts) {
            if (p.isEmpty()) {
                throw new IllegalArgumentException("Invalid path (" + path + "). Paths must not contain // in them"
                        + " and must not start or end with /.");
            }
            segments.add(p);
        }
        return segments;
    }

    static List<String> append(List<String> base, List<String> more) {
        List<String> out = new ArrayList<>(base.size() + more.size());
        out.addAll(base);
        out.addAll(more);
        return Collections.unmodifiableList(out);
    }

    static String join(List<String> segments) {
        return String.join("/", segments);
    }

    /** A dotted field path ("a.b") as segments. */
    static List<String> parseFieldPath(String field) {
        if (field == null) throw new NullPointerException("Provided field path must not be null.");
        // Only empty segments are rejected here; Firestore's dotted field paths also refuse the
        // characters ~ * / [ and ], which this stub lets through.
        String[] parts = field.split("\\.", -1);
        List<String> out = new ArrayList<>(parts.length);
        for (String p : parts) {
            if (p.isEmpty()) {
                throw new IllegalArgumentException("Invalid field path (" + field
                        + "). Paths must not be empty, begin with '.', end with '.', or contain '..'");
            }
            out.add(p);
        }
        return out;
    }

    // ---------------------------------------------------------------- conversion of written values

    /** Converts the data of a set()/add() call: a Map or an object whose properties become fields. */
    static Map<String, Object> encodeDocument(Object data, boolean allowSentinels) {
        if (data == null) throw new NullPointerException("Provided data must not be null.");
        Object encoded = encode(data, allowSentinels, false, 0);
        if (!(encoded instanceof Map)) {
            throw new IllegalArgumentException("Invalid data. Data must be a Map<String, Object> or a suitable POJO"
                    + " object, but it was of type: " + data.getClass().getName());
        }
        @SuppressWarnings("unchecked")
        Map<String, Object> map = (Map<String, Object>) encoded;
        return map;
    }

    /** Converts one value given by the app into a stored value. */
    static Object encode(Object v, boolean allowSentinels, boolean inArray, int depth) {
        if (depth > 500) {
            throw new IllegalArgumentException("Exceeded maximum depth of 500, which likely indicates there's an"
                    + " object cycle");
        }
        if (v == null || v instanceof Boolean || v instanceof String || v instanceof Timestamp
                || v instanceof DocumentReference) {
            return v;
        }
        if (v instanceof FieldValue) {
            if (!allowSentinels) {
                throw new IllegalArgumentException("Invalid data. " + v + " can only be used with set(), update()"
                        + " and add()");
            }
            if (inArray) {
                throw new IllegalArgumentException("Invalid data. " + v + " is not currently supported inside arrays");
            }
            return v;
        }
        if (v instanceof Number) {
            Number n = (Number) v;
            if (v instanceof Double || v instanceof Float || v instanceof java.math.BigDecimal) {
                return n.doubleValue();
            }
            if (v instanceof java.math.BigInteger && ((java.math.BigInteger) v).bitLength() > 63) {
                throw new IllegalArgumentException("Numbers of type BigInteger out of the long range are not supported");
            }
            return n.longValue();
        }
        // A Character becomes a one-letter string here, while Firestore's object mapper rejects
        // Character values and asks for Strings.
        if (v instanceof Character) return String.valueOf(v);
        if (v instanceof Date) return new Timestamp((Date) v);
        if (v instanceof Enum) return ((Enum<?>) v).name();
        if (v instanceof Map) {
            Map<String, Object> out = new TreeMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                if (!(e.getKey() instanceof String)) {
                    throw new IllegalArgumentException("Maps with non-string keys are not supported");
                }
                out.put((String) e.getKey(), encode(e.getValue(), allowSentinels, inArray, depth + 1));
            }
            return out;
        }
        if (v instanceof Collection) {
            List<Object> out = new ArrayList<>();
            for (Object o : (Collection<?>) v) {
                out.add(encode(o, allowSentinels, true, depth + 1));
            }
            return out;
        }
        if (v.getClass().isArray()) {
            throw new IllegalArgumentException("Serializing Arrays is not supported, please use Lists instead");
        }
        String name = v.getClass().getName();
        if (name.startsWith("java.") || name.startsWith("javax.") || name.startsWith("android.")) {
            // Platform objects without a Firestore type (for example android.net.Uri) are kept as text.
            return v.toString();
        }
        return encode(BeanMapper.serialize(v), allowSentinels, inArray, depth + 1);
    }

    // ---------------------------------------------------------------- copies and field access

    /** A deep copy of a stored value (maps and lists are copied, the rest is immutable). */
    static Object deepCopy(Object v) {
        if (v instanceof Map) {
            Map<String, Object> out = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                out.put((String) e.getKey(), deepCopy(e.getValue()));
            }
            return out;
        }
        if (v instanceof List) {
            List<Object> out = new ArrayList<>();
            for (Object o : (List<?>) v) out.add(deepCopy(o));
            return out;
        }
        return v;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> deepCopyMap(Map<String, Object> m) {
        return (Map<String, Object>) deepCopy(m);
    }

    /** The value at a field path, or {@link #MISSING}. */
    static Object getField(Map<String, Object> data, List<String> fieldPath) {
        Object current = data;
        for (String segment : fieldPath) {
            if (!(current instanceof Map)) return MISSING;
            Map<?, ?> m = (Map<?, ?>) current;
            if (!m.containsKey(segment)) return MISSING;
            current = m.get(segment);
        }
        return current;
    }

    /** Sets a value at a field path, creating (or replacing non-map values with) intermediate maps. */
    @SuppressWarnings("unchecked")
    static void setField(Map<String, Object> data, List<String> fieldPath, Object value) {
        Map<String, Object> current = data;
        for (int i = 0; i < fieldPath.size() - 1; i++) {
            Object next = current.get(fieldPath.get(i));
            if (!(next instanceof Map)) {
                next = new TreeMap<String, Object>();
                current.put(fieldPath.get(i), next);
            }
            current = (Map<String, Object>) next;
        }
        current.put(fieldPath.get(fieldPath.size() - 1), value);
    }

    // ---------------------------------------------------------------- sentinels

    /** Resolves sentinels in a value written over {@code old} (the value previously at the same place, or MISSING). */
    @SuppressWarnings("unchecked")
    static Object resolve(Object value, Object old, Timestamp now) {
        if (value instanceof FieldValue.ServerTimestamp) return now;
        if (value instanceof FieldValue.Increment) {
            Number operand = ((FieldValue.Increment) value).operand;
            if (!(old instanceof Long) && !(old instanceof Double)) return operand;
            if (old instanceof Long && operand instanceof Long) {
                long a = (Long) old;
                long b = (Long) operand;
                long r = a + b;
                // saturate instead of wrapping around
                if (((a ^ r) & (b ^ r)) < 0) return r < 0 ? Long.MAX_VALUE : Long.MIN_VALUE;
                return r;
            }
            return ((Number) old).doubleValue() + operand.doubleValue();
        }
        if (value instanceof Map) {
            Map<String, Object> out = new TreeMap<>();
            Map<String, Object> oldMap = old instanceof Map ? (Map<String, Object>) old : null;
            for (Map.Entry<String, Object> e : ((Map<String, Object>) value).entrySet()) {
                Object oldChild = oldMap != null && oldMap.containsKey(e.getKey()) ? oldMap.get(e.getKey()) : MISSING;
                out.put(e.getKey(), resolve(e.getValue(), oldChild, now));
            }
            return out;
        }
        return value;
    }

    /** set(..., merge()): fields of {@code data} are merged into {@code target}; nested maps merge field by field. */
    @SuppressWarnings("unchecked")
    static void mergeInto(Map<String, Object> target, Map<String, Object> data, Timestamp now) {
        for (Map.Entry<String, Object> e : data.entrySet()) {
            Object old = target.containsKey(e.getKey()) ? target.get(e.getKey()) : MISSING;
            Object value = e.getValue();
            if (value instanceof Map && old instanceof Map) {
                Map<String, Object> child = new TreeMap<>((Map<String, Object>) old);
                mergeInto(child, (Map<String, Object>) value, now);
                target.put(e.getKey(), child);
            } else {
                target.put(e.getKey(), resolve(value, old, now));
            }
        }
    }

    // ---------------------------------------------------------------- ordering

    private static int typeOrder(Object v) {
        // Ranks follow Firestore's type order, but 5 and 7, Firestore's places for bytes and geo
        // points, are never returned, so such values, like any other unlisted type, get 10 and are
        // compared by their text.
        if (v == null) return 0;
        if (v instanceof Boolean) return 1;
        if (v instanceof Long || v instanceof Double) return 2;
        if (v instanceof Timestamp) return 3;
        if (v instanceof String) return 4;
        if (v instanceof DocumentReference) return 6;
        if (v instanceof List) return 8;
        if (v instanceof Map) return 9;
        return 10;
    }

    static boolean sameTypeOrder(Object a, Object b) {
        return typeOrder(a) == typeOrder(b);
    }

    /** Firestore's total order over stored values: null, booleans, numbers, timestamps, strings, references, arrays, maps. */
    @SuppressWarnings("unchecked")
    static int compare(Object a, Object b) {
        int ta = typeOrder(a);
        int tb = typeOrder(b);
        if (ta != tb) return Integer.compare(ta, tb);
        switch (ta) {
            case 0:
                return 0;
            case 1:
                return Boolean.compare((Boolean) a, (Boolean) b);
            case 2:
                return compareNumbers((Number) a, (Number) b);
            case 3:
                return ((Timestamp) a).compareTo((Timestamp) b);
            case 4:
                return compareStrings((String) a, (String) b);
            case 6:
                return compareSegments(((DocumentReference) a).segments, ((DocumentReference) b).segments);
            case 8: {
                List<Object> la = (List<Object>) a;
                List<Object> lb = (List<Object>) b;
                for (int i = 0; i < Math.min(la.size(), lb.size()); i++) {
                    int c = compare(la.get(i), lb.get(i));
                    if (c != 0) return c;
                }
                return Integer.compare(la.size(), lb.size());
            }
            case 9: {
                Iterator<Map.Entry<String, Object>> ia = new TreeMap<>((Map<String, Object>) a).entrySet().iterator();
                Iterator<Map.Entry<String, Object>> ib = new TreeMap<>((Map<String, Object>) b).entrySet().iterator();
                while (ia.hasNext() && ib.hasNext()) {
                    Map.Entry<String, Object> ea = ia.next();
                    Map.Entry<String, Object> eb = ib.next();
                    int c = compareStrings(ea.getKey(), eb.getKey());
                    if (c != 0) return c;
                    c = compare(ea.getValue(), eb.getValue());
                    if (c != 0) return c;
                }
                return Boolean.compare(ia.hasNext(), ib.hasNext());
            }
            default:
                return compareStrings(String.valueOf(a), String.valueOf(b));
        }
    }

    static boolean equal(Object a, Object b) {
        return sameTypeOrder(a, b) && compare(a, b) == 0;
    }

    private static int compareNumbers(Number a, Number b) {
        if (a instanceof Long && b instanceof Long) return Long.compare((Long) a, (Long) b);
        // A Long compared with a Double is turned into a double, so longs beyond 2^53 can tie with
        // a nearby double, whereas Firestore compares mixed integers and doubles exactly.
        double da = a.doubleValue();
        double db = b.doubleValue();
        // NaN sorts before every other number
        if (Double.isNaN(da)) return Double.isNaN(db) ? 0 : -1;
        if (Double.isNaN(db)) return 1;
        return Double.compare(da == 0.0 ? 0.0 : da, db == 0.0 ? 0.0 : db);
    }

    /** Compares by Unicode code point, which is the order of the UTF-8 bytes Firestore uses. */
    static int compareStrings(String a, String b) {
        int i = 0;
        int j = 0;
        while (i < a.length() && j < b.length()) {
            int ca = a.codePointAt(i);
            int cb = b.codePointAt(j);
            if (ca != cb) return Integer.compare(ca, cb);
            i += Character.charCount(ca);
            j += Character.charCount(cb);
        }
        return Boolean.compare(i < a.length(), j < b.length());
    }

    static int compareSegments(List<String> a, List<String> b) {
        for (int i = 0; i < Math.min(a.size(), b.size()); i++) {
            int c = compareStrings(a.get(i), b.get(i));
            if (c != 0) return c;
        }
        return Integer.compare(a.size(), b.size());
    }
}
