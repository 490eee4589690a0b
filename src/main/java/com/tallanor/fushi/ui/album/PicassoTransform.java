/*
 * Empty public class with no fields or methods, so it adds no behaviour.
 */
package com.tallanor.fushi.ui.album;

public class PicassoTransform {
}
