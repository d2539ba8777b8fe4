/*
 * Builds a log entry for Gson to serialize: two menu labels, an item id and an optional comment,
 * all set through its two constructors.
 */
package kr.calnenix.youyoungmaterial2.common.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LogModel {

    @SerializedName("menu1")
    @Expose
    private String menu1;
    @SerializedName("menu2")
    @Expose
    private String menu2;
    @SerializedName("wr_id")
    @Expose
    private Integer wrId;

    @SerializedName("comment")
    @Expose
    private String comment;

    /**
     * Leaves comment null; with Gson's default settings a null field is left out of the JSON
     * rather than written as null.
     */
    public LogModel(String menu1, String menu2, Integer wrId) {
        this.menu1 = menu1;
        this.menu2 = menu2;
        this.wrId = wrId;
    }


    /**
     * menu1, menu2 and comment are all Strings, so mixing up their order still compiles and only
     * shows in the sent values.
     */
    public LogModel(String menu1, String menu2, String comment, Integer wrId) {
        this.menu1 = menu1;
        this.menu2 = menu2;
        this.comment = comment;
        this.wrId = wrId;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getMenu1() {
        return menu1;
    }

    public void setMenu1(String menu1) {
        this.menu1 = menu1;
    }

    public String getMenu2() {
        return menu2;
    }

    public void setMenu2(String menu2) {
        this.menu2 = menu2;
    }

    public Integer getWrId() {
        return wrId;
    }

    public void setWrId(Integer wrId) {
        this.wrId = wrId;
    }

}
