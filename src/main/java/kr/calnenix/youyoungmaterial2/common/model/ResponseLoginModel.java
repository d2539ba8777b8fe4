/*
 * Gson fills the four fields from the keys named in the annotations. There are no setters, and any
 * key missing from the response leaves its getter returning null.
 */
package kr.calnenix.youyoungmaterial2.common.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Login response. "token" is the access token later requests carry.
 */
public class ResponseLoginModel {

    @SerializedName("token")
    @Expose
    private String token;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("brand")
    @Expose
    private String brand;
    @SerializedName("email")
    @Expose
    private String email;

    public String getToken() {
        return token;
    }

    public String getName() {
        return name;
    }

    public String getBrand() {
        return brand;
    }

    public String getEmail() {
        return email;
    }
}
