/*
 * Steps through integers from first toward last by step, including last, returning them boxed
 * through next or as int through nextInt; remove always throws. It stops after returning the value
 * equal to last, and the next call throws NoSuchElementException.
 */
package app.range;

import java.util.Iterator;
import java.util.NoSuchElementException;

import markers.ReadOnlyMarker;

public final class IntStepIterator implements Iterator, ReadOnlyMarker {
    public final int last;
    public boolean hasNext;
    public final int step;
    public int nextValue;

    public IntStepIterator(int first, int last, int step) {
        this.step = step;
        this.last = last;
        boolean inRange;
        // A step of zero takes the else branch and is treated like a descending step.
        if (step > 0) {
            inRange = first <= last;
        } else {
            inRange = first >= last;
        }
        this.hasNext = inRange;
        // Out of range, nextValue is set to last so that the first nextInt takes the last-value
        // branch and throws, because hasNext is already false.
        this.nextValue = inRange ? first : last;
    }

    @Override
    public final boolean hasNext() {
        return this.hasNext;
    }

    public final int nextInt() {
        int value = this.nextValue;
        // For example, first 1, last 5, step 2 yields 1, 3, 5; after 5 nextValue stays 5, hasNext
        // is false, and a further call throws.
        if (value != this.last) {
            this.nextValue = this.step + value;
        } else {
            if (!this.hasNext) {
                throw new NoSuchElementException();
            }
            this.hasNext = false;
        }
        return value;
    }

    @Override
    public final Object next() {
        return nextInt();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
