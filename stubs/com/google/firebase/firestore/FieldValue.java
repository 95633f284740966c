// Stand-in for Firebase Firestore (not served by the registry): write-time sentinels of the local document store.
package com.google.firebase.firestore;

/**
 * Sentinel values resolved when a write is committed: {@link #serverTimestamp()} becomes the
 * commit time (a Timestamp), {@link #increment(long)} adds to the number already stored.
 */
public abstract class FieldValue {

    FieldValue() {
    }

    /** Replaced by the time of the commit. */
    public static FieldValue serverTimestamp() {
        return ServerTimestamp.INSTANCE;
    }

    /** Adds {@code l} to the stored number (a missing or non-numeric field counts as absent: the result is {@code l}). */
    public static FieldValue increment(long l) {
        return new Increment(l);
    }

    /** Adds {@code d} to the stored number; the result is a Double. */
    public static FieldValue increment(double d) {
        return new Increment(d);
    }

    static final class ServerTimestamp extends FieldValue {
        static final ServerTimestamp INSTANCE = new ServerTimestamp();

        @Override
        public String toString() {
            return "FieldValue.serverTimestamp()";
        }
    }

    static final class Increment extends FieldValue {
        /** Long or Double. */
        final Number operand;

        Increment(Number operand) {
            this.operand = operand;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Increment && ((Increment) o).operand.equals(operand);
        }

        @Override
        public int hashCode() {
            return operand.hashCode();
        }

        @Override
        public String toString() {
            return "FieldValue.increment(" + operand + ")";
        }
    }
}
