/*
 * A single-method contract for deciding whether two type scopes are equal.
 */
package app.types;

import typesystem.TypeScope;

public interface TypeEqualityChecker {
    boolean isEqual(TypeScope first, TypeScope second);
}
