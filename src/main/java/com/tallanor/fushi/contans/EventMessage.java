/*
 * Event kinds sent as messages; they carry no data or behavior.
 */
package com.tallanor.fushi.contans;

public enum EventMessage {

    SUCESS,

    ARGREE,
    UNAEGREE,
    CROPEVENT;
}
