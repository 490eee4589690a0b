/*
 * Keeps up to 50 face results in a fixed array, with a face count stored separately. The
 * constructor fills every slot with an empty result, and no slot is null after that. getFaces and
 * setFaces both rebuild each element through the copy constructor, so callers never share result
 * objects with this holder.
 */
package com.example.jnisample.ii;

import java.text.MessageFormat;

public class J_AIPII_FaceInfo {

    private static final int AIPII_FACE_DETECTION_MAX_COUNT = 50;

    private int m_faceCount;
    private J_AIPII_FaceDetectionResult[] m_faces = new J_AIPII_FaceDetectionResult[AIPII_FACE_DETECTION_MAX_COUNT];

    public J_AIPII_FaceInfo() {

        this.m_faceCount = 0;

        for (int i = 0; i < m_faces.length; i++) {
            this.m_faces[i] = new J_AIPII_FaceDetectionResult();
        }
    }

    public int getFaceCount() {
        return this.m_faceCount;
    }

    /**
     * Stored as given with no range check; it does not resize or clear m_faces, which always has
     * 50 slots.
     */
    public void setFaceCount(final int faceCount) {
        this.m_faceCount = faceCount;
    }

    public J_AIPII_FaceDetectionResult[] getFaces() {

        J_AIPII_FaceDetectionResult[] faces = new J_AIPII_FaceDetectionResult[m_faces.length];
        for (int i = 0; i < m_faces.length; i++) {
            faces[i] = new J_AIPII_FaceDetectionResult(m_faces[i]);
        }

        return faces;
    }

    public void setFaces(final J_AIPII_FaceDetectionResult[] faces){
        if (faces == null) {
            return;
        }
        final int o_faceresultlen = faces.length;

        // Only min(faces.length, 50) entries are taken: a 60-element input copies 50, and a
        // 3-element input replaces slots 0 to 2 and leaves slots 3 to 49 as they were.
        int i, len = o_faceresultlen < this.m_faces.length ? o_faceresultlen
                : this.m_faces.length;

        for (i = 0; i < len; i++) {
            // Slots before i have already been replaced when this throws, so a failing call leaves
            // the array partly updated.
            if (faces[i] == null) {
                throw new IllegalArgumentException(MessageFormat.format(
                        "faces[{0}] must not be null", i));
            }

            this.m_faces[i] = new J_AIPII_FaceDetectionResult(faces[i]);
        }
    }
}
