/*
 * Maps one keyword-search result from JSON into name, image, file, composition, board type and id,
 * each left null when its key is absent.
 */
package kr.calnenix.youyoungmaterial2.common.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class KeywordSearchModel {
    /**
     * Each tag's value equals the text after "TAG_" in its name; nothing in this class compares
     * them with boardType.
     */
    public static final String TAG_CATEGORY = "CATEGORY";
    public static final String TAG_MATERIAL = "MATERIAL";
    public static final String TAG_MODEL = "MODEL";
    public static final String TAG_EBOOK = "EBOOK";
    /**
     * Lower-case "keyword" differs from the upper-case tags above; nothing here reads it.
     */
    public static final String SEARCH_KEYWORD = "keyword";
    @SerializedName("board_type")
    @Expose
    private String boardType;
    @SerializedName("composition")
    @Expose
    private String composition;
    @SerializedName("file")
    @Expose
    private String file;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Boxed Integer: null when "wr_id" is missing, so unboxing needs a null check first.
     */
    @SerializedName("wr_id")
    @Expose
    private Integer wrId;

    public String getBoardType() {
        return boardType;
    }

    public void setBoardType(String boardType) {
        this.boardType = boardType;
    }

    public String getComposition() {
        return composition;
    }

    public void setComposition(String composition) {
        this.composition = composition;
    }

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getWrId() {
        return wrId;
    }

    public void setWrId(Integer wrId) {
        this.wrId = wrId;
    }

}
