/*
 * Holds one category as Gson maps it from JSON: a name, image and board type, a list of material
 * groups under "category_material", and inside each group a list of sub-materials under
 * "material". Parsing fills this tree top-down, so callers walk getCategoryMaterialDetails() and
 * then getSubMaterials(). Either list stays null when its key is absent from the reply, so check
 * it before iterating. Both nested types are inner classes, tied to an enclosing instance.
 */
package kr.calnenix.youyoungmaterial2.common.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CategoryModel {

    /**
     * Nothing in this class reads this constant; its value is the same text as its name.
     */
    public static final String CATEGORY_WR_ID = "CATEGORY_WR_ID";

    @SerializedName("board_type")
    @Expose
    private String boardType;
    @SerializedName("category_image")
    @Expose
    private String categoryImage;
    /**
     * The explicit null only restates the default: a reply without "category_material" leaves it
     * null, and a present array becomes a List built by Gson.
     */
    @SerializedName("category_material")
    @Expose
    private List<CategoryMaterialDetail> categoryMaterialDetails = null;
    @SerializedName("category_name")
    @Expose
    private String categoryName;
    /**
     * Boxed so that a missing "wr_id" stays null; unboxing it to int in that case throws
     * NullPointerException.
     */
    @SerializedName("wr_id")
    @Expose
    private Integer wrId;
    @SerializedName("wr_last")
    @Expose
    private String wrLast;

    public String getBoardType() {
        return boardType;
    }

    public void setBoardType(String boardType) {
        this.boardType = boardType;
    }

    public String getCategoryImage() {
        return categoryImage;
    }

    public void setCategoryImage(String categoryImage) {
        this.categoryImage = categoryImage;
    }

    public List<CategoryMaterialDetail> getCategoryMaterialDetails() {
        return categoryMaterialDetails;
    }

    public void setCategoryMaterialDetails(List<CategoryMaterialDetail> categoryMaterialDetails) {
        this.categoryMaterialDetails = categoryMaterialDetails;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public Integer getWrId() {
        return wrId;
    }

    public void setWrId(Integer wrId) {
        this.wrId = wrId;
    }

    public String getWrLast() {
        return wrLast;
    }

    public void setWrLast(String wrLast) {
        this.wrLast = wrLast;
    }

    /**
     * Inner, not static, so building one in code needs an enclosing CategoryModel, as in
     * category.new CategoryMaterialDetail().
     */
    public class CategoryMaterialDetail {

        @SerializedName("description")
        @Expose
        private String description;
        @SerializedName("material")
        @Expose
        private List<SubMaterial> subMaterials = null;

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public List<SubMaterial> getSubMaterials() {
            return subMaterials;
        }

        public void setSubMaterials(List<SubMaterial> subMaterials) {
            this.subMaterials = subMaterials;
        }

        /**
         * Leaf of the tree; its own "wr_id" is separate from the category's and is read through
         * getWr_id.
         */
        public class SubMaterial {

            @SerializedName("description")
            @Expose
            private String description;
            @SerializedName("image")
            @Expose
            private String image;
            @SerializedName("name")
            @Expose
            private String name;
            @SerializedName("wr_id")
            @Expose
            private Integer wr_id;

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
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

            public Integer getWr_id() {
                return wr_id;
            }

            public void setWr_id(Integer wr_id) {
                this.wr_id = wr_id;
            }
        }
    }
}
