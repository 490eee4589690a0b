package com.tallanor.fushi.ui.setting;

import com.tallanor.fushi.ui.printer.PrinterActivity;

/**
 * "Switch printer" from the drawer: the printer screen whose Wi-Fi row opens the system Wi-Fi
 * settings.
 */
public class PrinterWifiJumpActivity extends PrinterActivity {
}
