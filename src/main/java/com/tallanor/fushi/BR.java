/*
 * Holds one public integer constant, _all, whose value is zero.
 */
package com.tallanor.fushi;

public class BR {
  public static final int _all = 0;
}
