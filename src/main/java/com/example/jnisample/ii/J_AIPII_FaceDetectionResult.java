/*
 * Holds one detected face as three points (right eye, left eye, face center) plus an integer size
 * and score. The no-argument constructor gives every point a fresh J_AIP_Point and zeros both
 * numbers. The copy constructor routes each field of another result through the setters, so the
 * new result holds its own point objects. Point setters ignore null. The left-eye and face-center
 * getters hand back a newly built point, while the right-eye getter returns the stored object.
 */
package com.example.jnisample.ii;

import com.example.jnisample.J_AIP_Point;

public class J_AIPII_FaceDetectionResult {
    private J_AIP_Point m_rightEyeCenter;
    private J_AIP_Point m_leftEyeCenter;
    private J_AIP_Point m_faceCenter;
    private int m_faceSize;

    private int m_faceScore;

    public J_AIPII_FaceDetectionResult() {
        this.m_rightEyeCenter = new J_AIP_Point();
        this.m_leftEyeCenter = new J_AIP_Point();
        this.m_faceCenter = new J_AIP_Point();
        this.m_faceSize = 0;
        this.m_faceScore = 0;

    }


    /**
     * When o is null the method returns before any setter runs, leaving all three points null and
     * size and score at 0; this is why each point getter checks for null.
     */
    public J_AIPII_FaceDetectionResult(final J_AIPII_FaceDetectionResult o) {

        if (o == null) {
            return;
        }
        setRightEyeCenter(o.m_rightEyeCenter);
        setLeftEyeCenter(o.m_leftEyeCenter);
        setFaceCenter(o.m_faceCenter);
        setFaceSize(o.m_faceSize);
        setFaceScore(o.m_faceScore);

    }

    /**
     * Returns the stored object itself, so a caller that changes it changes this result, unlike
     * getLeftEyeCenter and getFaceCenter.
     */
    public J_AIP_Point getRightEyeCenter() {
        if (this.m_rightEyeCenter == null) {
            return null;
        }

        return this.m_rightEyeCenter;
    }

    /**
     * A null argument keeps the current point; otherwise a new J_AIP_Point built from o is stored,
     * so the caller's own object is never kept.
     */
    public void setRightEyeCenter(final J_AIP_Point o){
        if (o == null) {
            return;
        }
        m_rightEyeCenter = new J_AIP_Point(o);
    }

    public J_AIP_Point getLeftEyeCenter() {
        if (m_leftEyeCenter == null) {
            return null;
        }
        J_AIP_Point point = new J_AIP_Point(m_leftEyeCenter);
        return point;
    }

    public void setLeftEyeCenter(final J_AIP_Point o){
        if (o == null) {
            return;
        }
        m_leftEyeCenter = new J_AIP_Point(o);
    }

    public J_AIP_Point getFaceCenter() {
        if (this.m_faceCenter == null) {
            return null;
        }
        J_AIP_Point point = new J_AIP_Point(m_faceCenter);
        return point;
    }

    public void setFaceCenter(final J_AIP_Point o){
        if (o == null) {
            return;
        }
        m_faceCenter = new J_AIP_Point(o);
    }

    public int getFaceSize() {
        return this.m_faceSize;
    }

    public void setFaceSize(final int faceSize) {
        this.m_faceSize = faceSize;
    }

    public int getFaceScore() {
        return this.m_faceScore;
    }

    public void setFaceScore(final int faceScore) {
        this.m_faceScore = faceScore;
    }
}
