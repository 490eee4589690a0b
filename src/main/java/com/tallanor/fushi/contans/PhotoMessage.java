/*
 * Result of a photo operation: success, failure or closed.
 */
package com.tallanor.fushi.contans;

public enum PhotoMessage {

    SUCCESS,

    FAILURE,

    CLOSE;
}
