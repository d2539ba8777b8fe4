/*
 * Holds the five values a join request sends under the keys in the annotations. The constructor
 * sets them once, and the class has no getters.
 */
package kr.calnenix.youyoungmaterial2.common.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Join request body. The server compares password and password_confirm.
 */
public class RequestJoinModel {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("password")
    @Expose
    private String password;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("brand")
    @Expose
    private String brand;
    @SerializedName("password_confirm")
    @Expose
    private String passwordConfirm;

    /**
     * The confirmation comes last, after name and brand, not next to password. All five are
     * positional Strings, so a swapped order still compiles.
     */
    public RequestJoinModel(String id, String password, String name, String brand, String passwordConfirm) {
        this.id = id;
        this.password = password;
        this.name = name;
        this.brand = brand;
        this.passwordConfirm = passwordConfirm;
    }
}
