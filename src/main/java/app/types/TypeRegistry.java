/*
 * Exposes one shared TypeChecking instance, built once when this interface initializes.
 */
package app.types;

public interface TypeRegistry {
    public static final TypeChecking instance = createInstance();

    static TypeChecking createInstance() {
        // Referencing TypeCheckingSetup.INSTANCE makes that class initialize before the default
        // instance is read.
        TypeCheckingSetup.INSTANCE.getClass();
        return DefaultTypeChecking.INSTANCE;
    }
}
