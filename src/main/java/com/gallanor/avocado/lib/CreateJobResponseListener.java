/*
 * Handles the create-job reply to printFile. The caller always hears onCreated first. On success,
 * the job id in result.job_id is stored on the manager, and a JobRetryTask is posted to the
 * main-thread handler to upload the file 50 ms later.
 */
package com.gallanor.avocado.lib;

import com.gallanor.laser.GallanorError;

import org.json.JSONException;
import org.json.JSONObject;

class CreateJobResponseListener implements RequestListener {

    final AvocadoManager owner;
    final SendFileListener listener;
    final String ssid;

    CreateJobResponseListener(AvocadoManager owner, SendFileListener listener, String ssid) {
        this.owner = owner;
        this.listener = listener;
        this.ssid = ssid;
    }

    @Override
    public void onResponse(boolean success, JSONObject data, GallanorError error) {
        listener.onCreated(success, data, error);
        if (success) {
            try {
                JSONObject result = data.getJSONObject("result");
                owner.jobId = result.getInt("job_id");
                owner.handler.postDelayed(new JobRetryTask(this), 50);
            } catch (
                    JSONException e)

            {
                // If the reply is malformed, only the stack trace is printed, and no upload is
                // scheduled.
                e.printStackTrace();
            }
        }
    }
}
