/*
 * Holds one print job's status: an int id, a string state, copies and prt_copies counts, and
 * transfer_time and print_time. The ints default to 0 and the state to null until set. No units or
 * ranges are enforced.
 */
package com.tallanor.fushi.print.gallanor.model;

public class PsPrinterJobInfo {
    private int job_id;
    /**
     * job_state is free text; nothing here limits its values.
     */
    private String job_state;
    private int copies;
    private int prt_copies;
    private int transfer_time;
    private int print_time;

    public int getJob_id() {
        return job_id;
    }

    public void setJob_id(int job_id) {
        this.job_id = job_id;
    }

    public String getJob_state() {
        return job_state;
    }

    public void setJob_state(String job_state) {
        this.job_state = job_state;
    }

    public int getCopies() {
        return copies;
    }

    public void setCopies(int copies) {
        this.copies = copies;
    }

    public int getPrt_copies() {
        return prt_copies;
    }

    public void setPrt_copies(int prt_copies) {
        this.prt_copies = prt_copies;
    }

    public int getTransfer_time() {
        return transfer_time;
    }

    public void setTransfer_time(int transfer_time) {
        this.transfer_time = transfer_time;
    }

    public int getPrint_time() {
        return print_time;
    }

    public void setPrint_time(int print_time) {
        this.print_time = print_time;
    }
}
