/*
 * An integer interval whose equality, hashing and emptiness depend only on the inherited first and
 * last bounds, never on the step. Every empty interval equals every other empty interval and
 * hashes to -1, so empty intervals with different bounds are interchangeable as map or set keys.
 */
package app.range;

public final class IntInterval extends IntStepSequence {
    public static final IntInterval EMPTY = new IntInterval(1, 0, 1);

    public IntInterval(int start, int end, int step) {
        super(start, end, step);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof IntInterval) {
            // Bounds are compared unless both sides are empty; when only one is empty its first
            // exceeds its last while the other's does not, so the bounds cannot all match and the
            // result is false.
            if (!isEmpty() || !((IntInterval) obj).isEmpty()) {
                IntInterval other = (IntInterval) obj;
                if (this.first != other.first) {
                    return false;
                }
                if (this.last != other.last) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        if (isEmpty()) {
            return -1;
        }
        // For example, 2..5 hashes to 2*31+5 = 67; int overflow simply wraps.
        return (this.first * 31) + this.last;
    }

    @Override
    public final boolean isEmpty() {
        return this.first > this.last;
    }

    @Override
    public final String toString() {
        return this.first + ".." + this.last;
    }
}
