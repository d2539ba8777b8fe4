package kr.calnenix.youyoungmaterial2.common.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One shoe model with the materials it is made of. Any key missing from the response leaves its
 * field null.
 */
public class ShoeModel {

    /**
     * Null when "wr_id" is absent.
     */
    @SerializedName("wr_id")
    @Expose
    private Integer id;
    @SerializedName("model_name")
    @Expose
    private String name;
    /**
     * File path below the server's file folder, such as "model/abc.jpg".
     */
    @SerializedName("model_image")
    @Expose
    private String imgUrl;
    /**
     * Null when "model_material" is absent. An empty JSON array gives an empty list instead.
     */
    @SerializedName("model_material")
    @Expose
    private List<MaterialModel> materials = null;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public List<MaterialModel> getMaterials() {
        return materials;
    }
}
