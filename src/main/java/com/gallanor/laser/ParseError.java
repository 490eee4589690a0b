/*
 * Wraps a JSON parsing failure as a GallanorError carrying its message.
 */
package com.gallanor.laser;

import org.json.JSONException;

public class ParseError extends GallanorError {

    public ParseError(JSONException e) {
        super(e.getMessage());
    }
}
