/*
 * Supplies, for an owner class, a function scope holding one synthesized function named clone.
 * computeFunctions creates it with no annotations and binds it to the owner's this-receiver. It
 * passes null, empty lists and the built-ins' any type, makes the function protected, and returns
 * it as a one-element list.
 */
package builtins;

import collection.SharedEmptyList;

import descriptor.ClassSymbol;
import descriptor.FunctionSymbol;
import descriptor.ReceiverSymbol;

import java.util.List;

import lookup.DescriptorLookup;

import meta.AnnotationSet;
import meta.AnnotationSets;
import meta.VisibilityKinds;

import naming.SymbolName;

import scope.FunctionsScope;

import storage.LockingStorage;

import util.ViewStateHelper;

public final class CloneDescriptorProvider extends FunctionsScope {
    /**
     * Shared name for every clone function this scope creates.
     */
    public static final SymbolName cloneName = SymbolName.identifier("clone");

    public CloneDescriptorProvider(LockingStorage storage, ClassSymbol ownerClass) {
        super(storage, ownerClass);
    }

    @Override
    public final List computeFunctions() {
        AnnotationSet annotations = AnnotationSets.EMPTY;
        ClassSymbol ownerClass = owner;
        FunctionSymbol cloneFunction = FunctionSymbol.create(ownerClass, cloneName, 1, annotations);
        ReceiverSymbol thisReceiver = ownerClass.thisReceiver();
        SharedEmptyList empty = SharedEmptyList.INSTANCE;
        cloneFunction.initialize(null, thisReceiver, empty, empty, empty, DescriptorLookup.builtInsOf(ownerClass).anyType(), 3, VisibilityKinds.PROTECTED);
        return ViewStateHelper.listOf(cloneFunction);
    }
}
