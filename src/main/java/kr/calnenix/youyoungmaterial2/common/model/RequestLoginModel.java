package kr.calnenix.youyoungmaterial2.common.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Login request body: the credentials and the push token of this device.
 */
public class RequestLoginModel {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("password")
    @Expose
    private String password;
    @SerializedName("token")
    @Expose
    private String token;

    public RequestLoginModel(String id, String password, String token) {
        this.id = id;
        this.password = password;
        this.token = token;
    }
}
