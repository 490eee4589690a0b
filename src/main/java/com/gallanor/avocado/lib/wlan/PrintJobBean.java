/*
 * Holds the parameters of a print job; printFile fills one and Gson writes it as the params object
 * of a print_job request. With no renaming annotations, each field name is its JSON key as
 * written, underscores included, so renaming a field changes the wire format. It also carries
 * fields for a response code and a returned job id.
 */
package com.gallanor.avocado.lib.wlan;

import com.google.gson.annotations.Expose;

public class PrintJobBean {

    @Expose
    private String account;

    /**
     * 文件的通道类型
     */
    @Expose
    private int channel;

    /**
     * 响应code
     */
    @Expose
    private int code;

    @Expose
    private int copies;

    @Expose
    private String file_name;

    /**
     * 文件大小，单位字节
     */
    @Expose
    private long file_size;

    @Expose
    private int file_type;

    /**
     * 返回的打印任务的任务id
     */
    @Expose
    private int job_id;

    @Expose
    private int job_type;

    @Expose
    private int media_size;

    /**
     * 打印文件的操作系统
     */
    @Expose
    private String os;

    /**
     * printFile leaves this null for template jobs, and Gson skips null fields by default, so such
     * requests carry no paper_size key.
     */
    @Expose
    private String paper_size;

    @Expose
    private String plugin_ver;

    @Expose
    private int send_time;


    public String getAccount() {
        return account;
    }

    public int getChannel() {
        return channel;
    }

    public int getCode() {
        return code;
    }

    public int getCopies() {
        return copies;
    }

    public String getFile_name() {
        return file_name;
    }

    public long getFile_size() {
        return file_size;
    }

    public int getFile_type() {
        return file_type;
    }

    public int getJob_id() {
        return job_id;
    }

    public int getJob_type() {
        return job_type;
    }

    public int getMedia_size() {
        return media_size;
    }

    public String getOs() {
        return os;
    }

    public String getPaper_size() {
        return paper_size;
    }

    public String getPlugin_ver() {
        return plugin_ver;
    }

    /**
     * Alias of getJob_id: both read the same job_id field, so no separate print_job_id key ever
     * appears in the JSON.
     */
    public int getPrint_job_id() {
        return job_id;
    }

    public int getSend_time() {
        return send_time;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setCopies(int copies) {
        this.copies = copies;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public void setFile_size(long file_size) {
        this.file_size = file_size;
    }

    public void setFile_type(int file_type) {
        this.file_type = file_type;
    }

    public void setJob_id(int job_id) {
        this.job_id = job_id;
    }

    public void setJob_type(int job_type) {
        this.job_type = job_type;
    }

    public void setMedia_size(int media_size) {
        this.media_size = media_size;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public void setPaper_size(String paper_size) {
        this.paper_size = paper_size;
    }

    public void setPlugin_ver(String plugin_ver) {
        this.plugin_ver = plugin_ver;
    }

    /**
     * Writes job_id, so setPrint_job_id and setJob_id overwrite each other and the later call
     * wins.
     */
    public void setPrint_job_id(int print_job_id) {
        this.job_id = print_job_id;
    }

    public void setSend_time(int send_time) {
        this.send_time = send_time;
    }
}
