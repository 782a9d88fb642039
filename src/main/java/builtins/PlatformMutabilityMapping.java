/*
 * Value object tying a Java class reference to a read-only and a mutable class reference; equality
 * compares the three fields pairwise, and the hash and string form use the same three fields.
 */
package builtins;

import naming.ClassRef;

import runtime.Intrinsics;

public final class PlatformMutabilityMapping {
    public final ClassRef javaClassId;
    public final ClassRef kotlinReadOnlyId;
    public final ClassRef kotlinMutableId;

    public PlatformMutabilityMapping(ClassRef javaClassId, ClassRef kotlinReadOnlyId, ClassRef kotlinMutableId) {
        this.javaClassId = javaClassId;
        this.kotlinReadOnlyId = kotlinReadOnlyId;
        this.kotlinMutableId = kotlinMutableId;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlatformMutabilityMapping)) {
            return false;
        }
        PlatformMutabilityMapping other = (PlatformMutabilityMapping) obj;
        return Intrinsics.areEqual(this.javaClassId, other.javaClassId) &&
                Intrinsics.areEqual(this.kotlinReadOnlyId, other.kotlinReadOnlyId) && Intrinsics.areEqual(this.kotlinMutableId, other.kotlinMutableId);
    }

    public final int hashCode() {
        // Computes (java*31 + readOnly)*31 + mutable, so field hashes 1, 2 and 3 give 33*31 + 3 =
        // 1026. Each field's hashCode is called directly, so all three must be non-null here.
        return this.kotlinMutableId.hashCode() + ((this.kotlinReadOnlyId.hashCode() + (this.javaClassId.hashCode() * 31)) * 31);
    }

    public final String toString() {
        return "PlatformMutabilityMapping(javaClass=" + this.javaClassId + ", kotlinReadOnly=" + this.kotlinReadOnlyId + ", kotlinMutable=" + this.kotlinMutableId + ')';
    }
}
