/*
 * Runnable that uploads the file for a created job. It reads the manager's jobId when it runs, not
 * when it was posted.
 */
package com.gallanor.avocado.lib;

class JobRetryTask implements Runnable {

    final CreateJobResponseListener task;

    JobRetryTask(CreateJobResponseListener task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.owner.sendFileWithoutParams(task.ssid, task.owner.jobId, task.listener);
    }
}
