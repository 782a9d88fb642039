/*
 * Offers one shared built-ins object, built once when the class is initialized, whose declaration
 * filter is DeclarationFilters.ALL.
 */
package builtins;

import filter.DeclarationFilter;
import filter.DeclarationFilters;

import platform.BuiltInsBase;

import storage.LockingStorage;

public final class FallbackBuiltIns extends BuiltInsBase {
    public static final FallbackBuiltIns instance;

    static {
        LockingStorage storage = new LockingStorage("FallbackBuiltIns");
        FallbackBuiltIns fallbackBuiltIns = new FallbackBuiltIns(storage);
        // The module is created before the instance is published, so readers of instance never see
        // it without one.
        fallbackBuiltIns.createModule(true);
        instance = fallbackBuiltIns;
    }

    public FallbackBuiltIns(LockingStorage storage) {
        super(storage);
    }

    @Override
    public final DeclarationFilter declarationFilter() {
        return DeclarationFilters.ALL;
    }
}
