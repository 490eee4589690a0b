// Stand-in for com.xinlan.imageeditlibrary.editimage.utils.Matrix3 (xinlan image-edit library, not
// served): a 3x3 matrix in row order, as Matrix.getValues gives it.
package com.xinlan.imageeditlibrary.editimage.utils;

public class Matrix3 {
    private final float[] data;

    public Matrix3(float[] values) {
        data = values.clone();
    }

    /** The inverse by cofactors (the matrix is assumed invertible). */
    public Matrix3 inverseMatrix() {
        float[] m = data;
        float det = m[0] * (m[4] * m[8] - m[5] * m[7]) - m[1] * (m[3] * m[8] - m[5] * m[6]) + m[2] * (m[3] * m[7] - m[4] * m[6]);
        return new Matrix3(new float[]{
                (m[4] * m[8] - m[5] * m[7]) / det, (m[2] * m[7] - m[1] * m[8]) / det, (m[1] * m[5] - m[2] * m[4]) / det,
                (m[5] * m[6] - m[3] * m[8]) / det, (m[0] * m[8] - m[2] * m[6]) / det, (m[2] * m[3] - m[0] * m[5]) / det,
                (m[3] * m[7] - m[4] * m[6]) / det, (m[1] * m[6] - m[0] * m[7]) / det, (m[0] * m[4] - m[1] * m[3]) / det});
    }

    public float[] getValues() {
        return data.clone();
    }
}
