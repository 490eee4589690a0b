/*
 * Plain holder for a job type and a file size, with a readable toString. file_size is an int here,
 * unlike the long in PrintJobBean, so it stops at Integer.MAX_VALUE bytes.
 */
package com.gallanor.avocado.lib.wlan;

public class UpgradeLutBean {

    private int job_type;
    private int file_size;

    public int getJob_type() {
        return job_type;
    }

    public void setJob_type(int job_type) {
        this.job_type = job_type;
    }

    public int getFile_size() {
        return file_size;
    }

    public void setFile_size(int file_size) {
        this.file_size = file_size;
    }

    @Override
    public String toString() {
        return "UpgradeLutBean{" +
                "job_type=" + job_type +
                ", file_size=" + file_size +
                '}';
    }
}
