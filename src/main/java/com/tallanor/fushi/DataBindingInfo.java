/*
 * Declares an empty public class with no fields or methods.
 */
package com.tallanor.fushi;

public class DataBindingInfo {
}
