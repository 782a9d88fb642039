/*
 * Captures a type in provider-backed steps: expand the input type, pass the expanded type through
 * the held substitutor, then take the provider's lowest upper bound of the result. It holds no
 * other state, so each call depends only on the provider and the substitutor.
 */
package app.types;

import checks.NullChecks;
import typemodel.SimpleTypeRef;
import typemodel.TypeRef;
import typesystem.CapturePolicy;
import typesystem.CheckState;
import typesystem.ResolvedType;
import typesystem.Substitutor;

public final class TypeCaptureConverter extends CapturePolicy {
    public final TypeProvider provider;
    public final Substitutor converter;

    public TypeCaptureConverter(TypeProvider provider, Substitutor converter) {
        this.provider = provider;
        this.converter = converter;
    }

    @Override
    public final SimpleTypeRef captureType(CheckState state, TypeRef type) {
        NullChecks.checkParameterNotNull(state, "state");
        // Both arguments must be non-null and are checked before any provider call is made.
        NullChecks.checkParameterNotNull(type, "type");
        TypeProvider provider = this.provider;
        TypeRef replaced = this.converter.substitute(1, provider.getExpandedType(type));
        ResolvedType captured = provider.getLowestUpperBound(replaced);
        // A null bound from the provider is rejected here rather than returned to the caller.
        NullChecks.checkNotNull(captured);
        return captured;
    }
}
