package kr.calnenix.youyoungmaterial2.common.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The "error" object of an error response: a numeric code and a message to show.
 */
public class StatusModel {

    /**
     * 0 when "status_code" is absent.
     */
    @SerializedName("status_code")
    @Expose
    private int statusCode;
    @SerializedName("status_msg")
    @Expose
    private String statusMsg;

    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusMsg() {
        return statusMsg;
    }
}
