/*
 * Wraps the StatusModel found under the JSON key "error", so an error body parses with one Gson
 * call, and getStatus() returns null when that key is absent.
 */
package kr.calnenix.youyoungmaterial2.common.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ErrorModel {

    @SerializedName("error")
    @Expose
    private StatusModel status;

    public ErrorModel() {
    }

    public ErrorModel(StatusModel status) {
        this.status = status;
    }

    public StatusModel getStatus() {
        return status;
    }

    public void setStatus(StatusModel status) {
        this.status = status;
    }

}
