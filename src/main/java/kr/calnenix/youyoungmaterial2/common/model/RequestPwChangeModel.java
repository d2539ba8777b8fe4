package kr.calnenix.youyoungmaterial2.common.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Change-password request body. It names no user: the server knows the user by the access token.
 */
public class RequestPwChangeModel {

    @SerializedName("current")
    @Expose
    private String currentPassword;
    @SerializedName("new")
    @Expose
    private String newPassword;

    public RequestPwChangeModel(String currentPassword, String newPassword) {
        this.currentPassword = currentPassword;
        this.newPassword = newPassword;
    }
}
