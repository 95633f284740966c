// Stand-in for Firebase Firestore (not served by the registry): the object mapper of the local document store
// (objects to field maps for set()/add(), field maps to objects for toObject()).
package com.google.firebase.firestore;

import com.google.firebase.Timestamp;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Property names follow the getters: {@code getFoo()} gives "foo"; {@code isFoo()} gives "isFoo"
 * when the class has a field of that name (a Kotlin {@code isFoo} property) and "foo" otherwise;
 * public fields keep their names. A property whose getter or field is marked {@link Exclude} is
 * skipped both ways. Reading sets a property through its setter ({@code setFoo}, or
 * {@code setFoo} for a Kotlin {@code isFoo}), else through the field of that name (any
 * visibility, so Kotlin {@code val}s are filled too); unknown fields are ignored. Objects are made
 * with their no-argument constructor.
 */
final class BeanMapper {

    private BeanMapper() {
    }

    private static final Map<Class<?>, BeanInfo> INFOS = new ConcurrentHashMap<>();

    private static final class BeanInfo {
        final Map<String, Method> getters = new TreeMap<>();
        final Map<String, Field> publicFields = new TreeMap<>();
        final Set<String> excluded = new HashSet<>();
    }

    private static BeanInfo info(Class<?> cls) {
        BeanInfo cached = INFOS.get(cls);
        if (cached != null) return cached;
        BeanInfo info = new BeanInfo();
        for (Method m : cls.getMethods()) {
            if (Modifier.isStatic(m.getModifiers()) || m.isBridge() || m.isSynthetic()) continue;
            if (m.getParameterTypes().length != 0 || m.getReturnType() == void.class) continue;
            if (m.getDeclaringClass() == Object.class) continue;
            String name = m.getName();
            String prop = null;
            // This stub never reads @PropertyName, so a key is always the name derived from the
            // getter; Firestore's mapper would use the annotated name on both write and read.
            if (name.startsWith("get") && name.length() > 3) {
                prop = decapitalize(name.substring(3));
            } else if (name.startsWith("is") && name.length() > 2
                    && (m.getReturnType() == boolean.class || m.getReturnType() == Boolean.class)) {
                prop = findField(cls, name) != null ? name : decapitalize(name.substring(2));
            }
            if (prop == null) continue;
            if (m.isAnnotationPresent(Exclude.class)) {
                info.excluded.add(prop);
                continue;
            }
            if (!info.getters.containsKey(prop)) info.getters.put(prop, m);
        }
        for (Field f : cls.getFields()) {
            int mod = f.getModifiers();
            if (Modifier.isStatic(mod) || Modifier.isTransient(mod)) continue;
            if (f.isAnnotationPresent(Exclude.class)) {
                info.excluded.add(f.getName());
                continue;
            }
            info.publicFields.put(f.getName(), f);
        }
        // an excluded private field (Kotlin @field:Exclude) also hides its property
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (f.isAnnotationPresent(Exclude.class)) info.excluded.add(f.getName());
            }
        }
        info.getters.keySet().removeAll(info.excluded);
        info.publicFields.keySet().removeAll(info.excluded);
        INFOS.put(cls, info);
        return info;
    }

    private static String decapitalize(String s) {
        if (s.isEmpty()) return s;
        if (s.length() > 1 && Character.isUpperCase(s.charAt(0)) && Character.isUpperCase(s.charAt(1))) return s;
        return Character.toLowerCase(s.charAt(0)) + s.substring(1);
    }

    private static String capitalize(String s) {
        if (s.isEmpty()) return s;
        return Character.toUpperCase(s.charAt(0)) + s.substring(1);
    }

    private static Field findField(Class<?> cls, String name) {
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                if (!Modifier.isStatic(f.getModifiers())) return f;
            } catch (NoSuchFieldException ignored) {
                // look further up
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- object -> map

    /** The properties of an object as a map of raw (not yet converted) values. */
    static Map<String, Object> serialize(Object bean) {
        Class<?> cls = bean.getClass();
        BeanInfo info = info(cls);
        Map<String, Object> out = new TreeMap<>();
        for (Map.Entry<String, Field> e : info.publicFields.entrySet()) {
            try {
                out.put(e.getKey(), e.getValue().get(bean));
            } catch (IllegalAccessException ex) {
                throw new IllegalArgumentException("Could not read field " + e.getKey() + " of " + cls.getName(), ex);
            }
        }
        for (Map.Entry<String, Method> e : info.getters.entrySet()) {
            Method m = e.getValue();
            try {
                m.setAccessible(true);
                // This stub never reads @ServerTimestamp, so a null getter result is stored as
                // null; Firestore's mapper writes a server timestamp for such a property instead.
                out.put(e.getKey(), m.invoke(bean));
            } catch (IllegalAccessException | RuntimeException ex) {
                throw new IllegalArgumentException("Could not serialize property " + e.getKey() + " of "
                        + cls.getName() + ": " + ex, ex);
            } catch (InvocationTargetException ex) {
                throw new IllegalArgumentException("Could not serialize property " + e.getKey() + " of "
                        + cls.getName() + ": " + ex.getCause(), ex.getCause());
            }
        }
        if (out.isEmpty() && info.excluded.isEmpty()) {
            throw new IllegalArgumentException("No properties to serialize found on class " + cls.getName());
        }
        return out;
    }

    // ---------------------------------------------------------------- stored value -> typed object

    /** Converts a stored value to {@code type}; throws a RuntimeException when it cannot. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static Object convert(Object value, Type type, String where) {
        if (type instanceof WildcardType) {
            Type[] upper = ((WildcardType) type).getUpperBounds();
            return convert(value, upper.length > 0 ? upper[0] : Object.class, where);
        }
        if (type instanceof TypeVariable) {
            Type[] bounds = ((TypeVariable<?>) type).getBounds();
            return convert(value, bounds.length > 0 ? bounds[0] : Object.class, where);
        }
        if (type instanceof GenericArrayType) {
            throw fail(where, "Converting to Arrays is not supported, please use Lists instead");
        }
        Class<?> raw;
        Type[] args = null;
        if (type instanceof ParameterizedType) {
            raw = (Class<?>) ((ParameterizedType) type).getRawType();
            args = ((ParameterizedType) type).getActualTypeArguments();
        } else {
            raw = (Class<?>) type;
        }

        if (value == null) {
            if (raw.isPrimitive()) throw fail(where, "Cannot set a null value to the primitive type " + raw.getName());
            return null;
        }
        if (raw == Object.class) return value;

        if (raw == String.class) {
            if (value instanceof String) return value;
            throw fail(where, "Failed to convert value of type " + value.getClass().getName() + " to String");
        }
        if (raw == boolean.class || raw == Boolean.class) {
            if (value instanceof Boolean) return value;
            throw fail(where, "Failed to convert value of type " + value.getClass().getName() + " to boolean");
        }
        if (raw == int.class || raw == Integer.class) return (int) integral(value, Integer.MIN_VALUE, Integer.MAX_VALUE, where);
        if (raw == long.class || raw == Long.class) return integral(value, Long.MIN_VALUE, Long.MAX_VALUE, where);
        if (raw == short.class || raw == Short.class) return (short) integral(value, Short.MIN_VALUE, Short.MAX_VALUE, where);
        if (raw == byte.class || raw == Byte.class) return (byte) integral(value, Byte.MIN_VALUE, Byte.MAX_VALUE, where);
        if (raw == double.class || raw == Double.class) return number(value, where).doubleValue();
        if (raw == float.class || raw == Float.class) return number(value, where).floatValue();
        if (raw == Number.class) return number(value, where);
        if (raw == char.class || raw == Character.class) {
            if (value instanceof String && ((String) value).length() == 1) return ((String) value).charAt(0);
            throw fail(where, "Failed to convert value of type " + value.getClass().getName() + " to char");
        }
        if (raw == Date.class) {
            if (value instanceof Timestamp) return ((Timestamp) value).toDate();
            throw fail(where, "Failed to convert value of type " + value.getClass().getName() + " to Date");
        }
        if (raw == Timestamp.class) {
            if (value instanceof Timestamp) return value;
            throw fail(where, "Failed to convert value of type " + value.getClass().getName() + " to Timestamp");
        }
        // GeoPoint and Blob get no case here, so values of those types reach the Map check below
        // and fail; Firestore's mapper hands them back unchanged.
        if (raw == DocumentReference.class) {
            if (value instanceof DocumentReference) return value;
            throw fail(where, "Failed to convert value of type " + value.getClass().getName() + " to DocumentReference");
        }
        if (raw.isEnum()) {
            if (value instanceof String) {
                for (Object constant : raw.getEnumConstants()) {
                    if (((Enum) constant).name().equals(value)) return constant;
                }
                throw fail(where, "Could not find enum value of " + raw.getName() + " for value \"" + value + "\"");
            }
            throw fail(where, "Failed to convert value of type " + value.getClass().getName() + " to enum " + raw.getName());
        }
        if (raw.isArray()) {
            throw fail(where, "Converting to Arrays is not supported, please use Lists instead");
        }
        if (Collection.class.isAssignableFrom(raw) || raw == Iterable.class) {
            if (!(value instanceof List)) {
                throw fail(where, "Expected a List, but got a " + value.getClass().getName());
            }
            Type elementType = args != null && args.length == 1 ? args[0] : Object.class;
            Collection<Object> out;
            if (Set.class.isAssignableFrom(raw)) {
                out = raw.isInterface() || Modifier.isAbstract(raw.getModifiers()) ? new LinkedHashSet<>()
                        : (Collection<Object>) newInstance(raw, where);
            } else {
                out = raw.isInterface() || Modifier.isAbstract(raw.getModifiers()) ? new ArrayList<>()
                        : (Collection<Object>) newInstance(raw, where);
            }
            List<?> list = (List<?>) value;
            for (int i = 0; i < list.size(); i++) {
                out.add(convert(list.get(i), elementType, where + "[" + i + "]"));
            }
            return out;
        }
        if (Map.class.isAssignableFrom(raw)) {
            if (!(value instanceof Map)) {
                throw fail(where, "Expected a Map, but got a " + value.getClass().getName());
            }
            if (args != null && args.length == 2 && args[0] != String.class && !(args[0] instanceof WildcardType)
                    && args[0] != Object.class) {
                throw fail(where, "Only Maps with string keys are supported, but found Map with key type " + args[0]);
            }
            Type valueType = args != null && args.length == 2 ? args[1] : Object.class;
            Map<String, Object> out = raw.isInterface() || Modifier.isAbstract(raw.getModifiers())
                    ? new LinkedHashMap<>() : (Map<String, Object>) newInstance(raw, where);
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                out.put((String) e.getKey(), convert(e.getValue(), valueType, where + "." + e.getKey()));
            }
            return out;
        }
        if (raw.isInterface() || Modifier.isAbstract(raw.getModifiers())) {
            throw fail(where, "Cannot deserialize to the abstract type " + raw.getName());
        }
        if (!(value instanceof Map)) {
            throw fail(where, "Can't convert object of type " + value.getClass().getName() + " to type " + raw.getName());
        }
        return toBean((Map<String, Object>) value, raw, where);
    }

    private static <T> T toBean(Map<String, Object> data, Class<T> cls, String where) {
        T bean = newInstance(cls, where);
        BeanInfo info = info(cls);
        for (Map.Entry<String, Object> e : data.entrySet()) {
            String key = e.getKey();
            // This stub never reads @ThrowOnExtraProperties, so keys with no setter or field are
            // always skipped silently below; Firestore's mapper throws for a class with that
            // annotation.
            if (info.excluded.contains(key)) continue;
            String at = where.isEmpty() ? key : where + "." + key;
            Method setter = findSetter(cls, key);
            if (setter != null) {
                Object converted = convert(e.getValue(), setter.getGenericParameterTypes()[0], at);
                try {
                    setter.setAccessible(true);
                    setter.invoke(bean, converted);
                } catch (IllegalAccessException ex) {
                    throw fail(at, ex.toString());
                } catch (InvocationTargetException ex) {
                    Throwable cause = ex.getCause();
                    if (cause instanceof RuntimeException) throw (RuntimeException) cause;
                    throw fail(at, String.valueOf(cause));
                }
                continue;
            }
            Field field = findField(cls, key);
            if (field != null) {
                Object converted = convert(e.getValue(), field.getGenericType(), at);
                try {
                    field.setAccessible(true);
                    field.set(bean, converted);
                } catch (IllegalAccessException | RuntimeException ex) {
                    // a field that cannot be written (for example on a platform class) is skipped
                }
            }
            // an unknown field is ignored, as Firestore does (it only logs a warning)
        }
        return bean;
    }

    private static Method findSetter(Class<?> cls, String key) {
        List<String> names = new ArrayList<>();
        names.add("set" + capitalize(key));
        if (key.length() > 2 && key.startsWith("is") && Character.isUpperCase(key.charAt(2))) {
            names.add("set" + key.substring(2));
        }
        for (String name : names) {
            for (Method m : cls.getMethods()) {
                if (m.getName().equals(name) && m.getParameterTypes().length == 1
                        && !Modifier.isStatic(m.getModifiers()) && !m.isBridge()) {
                    return m;
                }
            }
        }
        return null;
    }

    private static <T> T newInstance(Class<T> cls, String where) {
        try {
            Constructor<T> c = cls.getDeclaredConstructor();
            c.setAccessible(true);
            return c.newInstance();
        } catch (NoSuchMethodException e) {
            throw fail(where, "Class " + cls.getName() + " does not define a no-argument constructor. If you are using"
                    + " ProGuard, make sure these constructors are not stripped");
        } catch (InvocationTargetException e) {
            throw fail(where, "Could not create " + cls.getName() + ": " + e.getCause());
        } catch (ReflectiveOperationException | RuntimeException e) {
            throw fail(where, "Could not create " + cls.getName() + ": " + e);
        }
    }

    private static long integral(Object value, long min, long max, String where) {
        long result;
        if (value instanceof Long) {
            result = (Long) value;
        } else if (value instanceof Double) {
            double d = (Double) value;
            if (d < min || d > max || Double.isNaN(d)) {
                throw fail(where, "Numeric value out of range: " + d);
            }
            result = (long) d;
        } else {
            throw fail(where, "Failed to convert a value of type " + value.getClass().getName() + " to a number");
        }
        if (result < min || result > max) throw fail(where, "Numeric value out of range: " + result);
        return result;
    }

    private static Number number(Object value, String where) {
        if (value instanceof Long || value instanceof Double) return (Number) value;
        throw fail(where, "Failed to convert a value of type " + value.getClass().getName() + " to a number");
    }

    private static RuntimeException fail(String where, String message) {
        String at = where == null || where.isEmpty() ? "" : " (found in field " + where + ")";
        return new RuntimeException("Could not deserialize object. " + message + at);
    }
}
