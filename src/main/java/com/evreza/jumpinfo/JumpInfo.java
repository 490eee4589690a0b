/*
 * Holds one shared static int constant, whose value is 10.
 */
package com.evreza.jumpinfo;

public class JumpInfo
{
    public static final int REQUEST_OPEN_WIFI = 10;
}
