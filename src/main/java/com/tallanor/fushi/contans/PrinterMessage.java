/*
 * Simple message object that pairs a printer or Wi-Fi event type with text and two network
 * identifiers; every field is public and can be changed.
 */
package com.tallanor.fushi.contans;

public class PrinterMessage {
    public Type type;
    public String message;
    public String ssid;
    public String pid;

    public PrinterMessage(Type type, String message, String ssid, String pid) {
        this.type = type;
        this.message = message;
        this.ssid = ssid;
        this.pid = pid;
    }

    /**
     * Events for listener start, printer and Wi-Fi connection changes, and discovery results.
     */
    public enum Type {
        START_LISTENER,
        PRINTER_CONNECT,
        PRINTER_DISCONNECT,
        WIFI_CONNECT,
        WIFI_CONN_FAILED,
        WIFI_DISCONNECT,
        FIND_PRINT,
        FIND_ROUTE,
        FIND_PRINTER_NO,
        FIND_PRINTER_MORE,
        FIND_PRINTER_ONLY
    }
}
