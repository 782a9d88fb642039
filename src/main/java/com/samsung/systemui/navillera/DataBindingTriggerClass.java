/*
 * Declares an empty public class with no fields, methods or constructors.
 */
package com.samsung.systemui.navillera;

public class DataBindingTriggerClass {
}
