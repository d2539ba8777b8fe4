/*
 * Carries the same three keys as LogModel's three-argument form, "menu1", "menu2" and "wr_id", for
 * Gson to serialize; it has no comment field and no no-argument constructor.
 */
package kr.calnenix.youyoungmaterial2.common.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MaterialRequestSampleModel {

    @SerializedName("menu1")
    @Expose
    private String menu1;
    @SerializedName("menu2")
    @Expose
    private String menu2;
    @SerializedName("wr_id")
    @Expose
    private Integer wrId;

    /**
     * Both menu arguments are Strings, so swapping them still compiles and only shows in the
     * serialized values.
     */
    public MaterialRequestSampleModel(String menu1, String menu2, Integer wrId) {
        this.menu1 = menu1;
        this.menu2 = menu2;
        this.wrId = wrId;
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
