/*
 * Declares the queries and updates a type checker needs over type references, constructors,
 * arguments, parameters, captured types and aliases, with no state or default behavior of its own.
 * TypeCaptureConverter in this package calls getExpandedType and then getLowestUpperBound. Because
 * that converter returns getLowestUpperBound's result as a SimpleTypeRef, a ResolvedType is
 * assignable to SimpleTypeRef.
 */
package app.types;

import declarations.TypeParam;
import resolution.ProjectionSource;
import typemodel.ArgumentListRef;
import typemodel.CapturedTypeRef;
import typemodel.ConstructorRef;
import typemodel.SimpleTypeRef;
import typemodel.TypeRef;
import typesystem.AliasNode;
import typesystem.BaseType;
import typesystem.ResolvedType;
import typesystem.TypeArgument;
import typesystem.TypeHead;
import typesystem.TypeParameterNode;
import typesystem.TypeScope;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;

public interface TypeProvider {
    TypeRef getCanonicalType(TypeRef type);

    TypeHead getTypeConstructor(TypeRef type);

    boolean isMarkedNullable(TypeRef type);

    /**
     * Like the other index-taking members, this leaves the valid index range and the out-of-range
     * behavior to the implementation.
     */
    TypeArgument getTypeArgument(TypeRef type, int index);

    TypeParameterNode getTypeParameterOf(TypeRef type);

    /**
     * Returns a raw Collection, so callers cast its elements themselves; this interface does not
     * fix the element type.
     */
    Collection getUpperBounds(ConstructorRef constructor);

    int getTypeDepth(TypeRef type);

    BaseType getSimpleType(TypeRef type);

    /**
     * TypeCaptureConverter.captureType passes this result to NullChecks.checkNotNull before
     * returning it.
     */
    ResolvedType getLowestUpperBound(TypeRef type);

    ResolvedType getLowerBound(TypeRef type);

    boolean isRecursive(ConstructorRef constructor);

    TypeScope getTypeScope(TypeRef type);

    /**
     * TypeCaptureConverter calls this first, on its input type, and hands the result to its
     * substitutor.
     */
    ResolvedType getExpandedType(TypeRef type);

    /**
     * This is one of four void members, along with markStable, addSubtypeConstraint and
     * removeMarker. Their effects live entirely in the implementation, which also decides how they
     * must be ordered against the queries.
     */
    void registerType(TypeRef type);

    boolean isNullableType(SimpleTypeRef type);

    /**
     * Returns a raw Set, so the element type is unchecked by the compiler.
     */
    Set getSupertypes(SimpleTypeRef type);

    TypeParam getParameterAt(ConstructorRef constructor, int index);

    SimpleTypeRef unwrapType(SimpleTypeRef type);

    CapturedTypeRef getCapturedTypeOf(SimpleTypeRef type);

    TypeArgument getProjectedType(ProjectionSource source);

    boolean isErrorType(ConstructorRef constructor);

    boolean isSpecialType(SimpleTypeRef type);

    boolean isAbstractType(ConstructorRef constructor);

    boolean isClassType(TypeRef type);

    boolean isFlexible(BaseType type);

    TypeArgument getArgumentAt(SimpleTypeRef type, int index);

    boolean isCapturedType(CapturedTypeRef type);

    void markStable(SimpleTypeRef type);

    boolean isIntersection(SimpleTypeRef type);

    ResolvedType withNullability(SimpleTypeRef type, boolean nullable);

    ResolvedType getRepresentativeType(TypeParameterNode parameter);

    boolean isCapturedArgument(TypeArgument argument);

    boolean isSingleClassifier(SimpleTypeRef type);

    /**
     * Takes a raw ArrayList, so the compiler does not check the element types passed in.
     */
    BaseType createIntersectionType(ArrayList types);

    void addSubtypeConstraint(SimpleTypeRef type, ConstructorRef constructor);

    int getDeclaredTypeCount(TypeParam parameter);

    boolean isSubtypeOfParameter(TypeParam parameter, ConstructorRef constructor);

    boolean isDefinitelyNotNull(SimpleTypeRef type);

    boolean isStubType(SimpleTypeRef type);

    BaseType getPlainType(TypeArgument argument);

    CapturedArgument getArgument(CapturedTypeRef type);

    int getArgumentsCount(CapturedTypeRef type);

    TypeScope getRawType(SimpleTypeRef type);

    ArgumentListRef getVarianceOf(SimpleTypeRef type);

    boolean isSameType(SimpleTypeRef first, SimpleTypeRef second);

    boolean isInnerClass(ConstructorRef constructor);

    int getParametersCount(ArgumentListRef arguments);

    int getTypeParameterIndex(ConstructorRef constructor);

    boolean isInlineClass(ConstructorRef constructor);

    ResolvedType getSubstitutedType(SimpleTypeRef type);

    BaseType intersectTypes(SimpleTypeRef first, SimpleTypeRef second);

    BaseType getStarProjectedType(CapturedTypeRef type);

    boolean isStarProjection(CapturedTypeRef type);

    void removeMarker(SimpleTypeRef type);

    int getProjectionKindIndex(TypeArgument argument);

    boolean areTypeParametersEqual(ConstructorRef first, ConstructorRef second);

    TypeArgument getSubtypeArgument(ArgumentListRef arguments, int index);

    ResolvedType getTypeAlias(AliasNode alias);

    boolean isFinalClass(ConstructorRef constructor);

    boolean isTypeVariable(ConstructorRef constructor);

    /**
     * The returned converter holds a TypeProvider and a Substitutor, and its captureType calls
     * back into the provider's getExpandedType and getLowestUpperBound.
     */
    TypeCaptureConverter getTypeCaptureConverter(SimpleTypeRef type);

    ResolvedType getTypeRepresentation(TypeParameterNode parameter);

    AliasNode getTypeNode(SimpleTypeRef type);
}
