/*
 * One callback carries the success flag, the JSON data and a GallanorError together.
 */
package com.gallanor.avocado.lib;

import com.gallanor.laser.GallanorError;

import org.json.JSONObject;

public interface RequestListener {
    void onResponse(boolean success, JSONObject data, GallanorError error);
}
