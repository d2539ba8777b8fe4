/*
 * Maps one material's full record from JSON: id and board fields, descriptive text, tag lists for
 * category, function and looking, test results, lead times, minimum order amounts, unit prices and
 * an image list. Every measured value arrives as a String and stays one, so callers parse it
 * before any arithmetic. Lists and boxed values are null whenever their key is missing. The public
 * constants are fixed tag texts kept beside the model; no method here reads them.
 */
package kr.calnenix.youyoungmaterial2.common.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MaterialModel {
    /**
     * Same text as its name; unread within this class.
     */
    public static final String MATERIAL_WR_ID = "MATERIAL_WR_ID";

    /**
     * Exact tag texts, including spaces, ampersands and parentheses; String.equals against them is
     * case- and space-sensitive, so "Stripe" would not match LOOKING_STRIPE.
     */
    public static final String LOOKING_MELANGE_EFFECT = "MELANGE EFFECT";
    public static final String LOOKING_STRIPE = "STRIPE";
    public static final String LOOKING_TERRY_EFFECT = "TERRY EFFECT";
    public static final String LOOKING_3D_EFFECT_HD = "3D EFFECT(HD)";
    public static final String LOOKING_HEATHER_EFFECT = "HEATHER EFFECT";
    public static final String LOOKING_SEE_THROUGH = "SEE THROUGH";
    public static final String LOOKING_TEXTURED = "TEXTURED";
    public static final String LOOKING_COLOR_SHIFT = "COLOR SHIFT";
    public static final String LOOKING_HIGH_DENIER = "HIGH DENIER";
    public static final String LOOKING_METALLIC_EFFECT = "METALLIC EFFECT";
    public static final String LOOKING_SHINY_EFFECT = "SHINY EFFECT";
    public static final String LOOKING_MULTI_COLOR_EFFECT = "MULTI COLOR EFFECT";
    public static final String LOOKING_SPECIAL_YARN = "SPECIAL YARN";
    public static final String LOOKING_PLAIN = "PLAIN";
    public static final String LOOKING_LOFT_VALLEY = "LOFT&VALLEY";

    /**
     * Same exact-match rule: "STRETCH&RECOVERY" has no spaces around the ampersand, while
     * "LIGHT-WEIGHT" and "HIGH-ABRASION" use hyphens.
     */
    public static final String FUNCTION_STRETCH_RECOVERY = "STRETCH&RECOVERY";
    public static final String FUNCTION_SOFT_HAND_FEEL = "SOFT HAND FEEL";
    public static final String FUNCTION_BREATHABILITY = "BREATHABILITY";
    public static final String FUNCTION_COOLING_EFFECT = "COOLING EFFECT";
    public static final String FUNCTION_LIGHT_WEIGHT = "LIGHT-WEIGHT";
    public static final String FUNCTION_CUSHIONING = "CUSHIONING";
    public static final String FUNCTION_HIGH_ABRASION = "HIGH-ABRASION";
    public static final String FUNCTION_RECYCLED = "RECYCLED";

    /**
     * Upper-case brand texts; exact matching applies here too.
     */
    public static final String BRAND_NIKE = "NIKE";
    public static final String BRAND_ADDIDAS = "ADDIDAS";

    @SerializedName("abrasion")
    @Expose
    private String abrasion;
    @SerializedName("board_type")
    @Expose
    private String boardType;
    @SerializedName("brand")
    @Expose
    private String brand;
    /**
     * Gson builds a List from a JSON array; a plain string in place of the array fails the parse
     * with a JsonSyntaxException.
     */
    @SerializedName("category")
    @Expose
    private List<String> category = null;
    @SerializedName("color_fastness")
    @Expose
    private String colorFastness;
    @SerializedName("composition")
    @Expose
    private String composition;
    /**
     * A key separate from "description" below; the two are parsed independently, and one may be
     * present without the other.
     */
    @SerializedName("des")
    @Expose
    private String des;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("fuction")
    @Expose
    private List<String> fuction = null;
    @SerializedName("gauge")
    @Expose
    private String gauge;
    /**
     * Read from the JSON key "material_images"; each entry becomes this class's own inner Image
     * type.
     */
    @SerializedName("material_images")
    @Expose
    private List<Image> images = null;
    /**
     * Boxed Boolean read through getNew(): null when "isNew" is missing, so if (model.getNew())
     * throws NullPointerException in that case, while Boolean.TRUE.equals(model.getNew()) does
     * not.
     */
    @SerializedName("isNew")
    @Expose
    private Boolean isNew;
    /**
     * Lead times and minimum order amounts for orders and for samples are four separate strings;
     * none is derived from another.
     */
    @SerializedName("lead_time_order")
    @Expose
    private String leadTimeOrder;
    @SerializedName("lead_time_sample")
    @Expose
    private String leadTimeSample;
    @SerializedName("local")
    @Expose
    private String local;
    @SerializedName("looking")
    @Expose
    private List<String> looking = null;
    @SerializedName("moq_order")
    @Expose
    private String moqOrder;
    @SerializedName("moq_sample")
    @Expose
    private String moqSample;
    /**
     * The JSON key "material_name" feeds the name accessors.
     */
    @SerializedName("material_name")
    @Expose
    private String name;
    @SerializedName("natlno")
    @Expose
    private String natlno;
    /**
     * Test readings stay as the reply's text; Double.parseDouble on any of them throws
     * NumberFormatException if the text holds a unit or a range.
     */
    @SerializedName("quv_test")
    @Expose
    private String quvTest;
    @SerializedName("tear_a")
    @Expose
    private String tearA;
    @SerializedName("tear_b")
    @Expose
    private String tearB;
    @SerializedName("tensile_l")
    @Expose
    private String tensileL;
    @SerializedName("tensile_w")
    @Expose
    private String tensileW;
    /**
     * Four independent strings under "us_m", "us_sqm", "us_sqyd" and "us_yd"; nothing here
     * converts one into another, and SelectedMaterialFilterModel holds MaterialCost ranges under
     * the last two keys.
     */
    @SerializedName("us_m")
    @Expose
    private String usM;
    @SerializedName("us_sqm")
    @Expose
    private String usSqm;
    @SerializedName("us_sqyd")
    @Expose
    private String usSqyd;
    @SerializedName("us_yd")
    @Expose
    private String usYd;
    /**
     * Declared as Object, so Gson picks the runtime type from the JSON: an object becomes a
     * LinkedTreeMap, an array an ArrayList, a number a Double (7 reads as 7.0) and text a String;
     * check with instanceof before casting.
     */
    @SerializedName("using_part")
    @Expose
    private Object usingPart;
    @SerializedName("weight")
    @Expose
    private String weight;
    @SerializedName("width")
    @Expose
    private String width;
    /**
     * Boxed Integer: null when "wr_id" is absent.
     */
    @SerializedName("wr_id")
    @Expose
    private Integer wrId;
    @SerializedName("wr_last")
    @Expose
    private String wrLast;

    public String getAbrasion() {
        return abrasion;
    }

    public void setAbrasion(String abrasion) {
        this.abrasion = abrasion;
    }

    public String getBoardType() {
        return boardType;
    }

    public void setBoardType(String boardType) {
        this.boardType = boardType;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public List<String> getCategory() {
        return category;
    }

    public void setCategory(List<String> category) {
        this.category = category;
    }

    public String getColorFastness() {
        return colorFastness;
    }

    public void setColorFastness(String colorFastness) {
        this.colorFastness = colorFastness;
    }

    public String getComposition() {
        return composition;
    }

    public void setComposition(String composition) {
        this.composition = composition;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<String> getFuction() {
        return fuction;
    }

    public void setFuction(List<String> fuction) {
        this.fuction = fuction;
    }

    public String getGauge() {
        return gauge;
    }

    public void setGauge(String gauge) {
        this.gauge = gauge;
    }

    public List<Image> getImages() {
        return images;
    }

    public void setImages(List<Image> images) {
        this.images = images;
    }

    public Boolean getNew() {
        return isNew;
    }

    public void setNew(Boolean aNew) {
        isNew = aNew;
    }

    public String getLeadTimeOrder() {
        return leadTimeOrder;
    }

    public void setLeadTimeOrder(String leadTimeOrder) {
        this.leadTimeOrder = leadTimeOrder;
    }

    public String getLeadTimeSample() {
        return leadTimeSample;
    }

    public void setLeadTimeSample(String leadTimeSample) {
        this.leadTimeSample = leadTimeSample;
    }

    public String getLocal() {
        return local;
    }

    public void setLocal(String local) {
        this.local = local;
    }

    public List<String> getLooking() {
        return looking;
    }

    public void setLooking(List<String> looking) {
        this.looking = looking;
    }

    public String getMoqOrder() {
        return moqOrder;
    }

    public void setMoqOrder(String moqOrder) {
        this.moqOrder = moqOrder;
    }

    public String getMoqSample() {
        return moqSample;
    }

    public void setMoqSample(String moqSample) {
        this.moqSample = moqSample;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNatlno() {
        return natlno;
    }

    public void setNatlno(String natlno) {
        this.natlno = natlno;
    }

    public String getQuvTest() {
        return quvTest;
    }

    public void setQuvTest(String quvTest) {
        this.quvTest = quvTest;
    }

    public String getTearA() {
        return tearA;
    }

    public void setTearA(String tearA) {
        this.tearA = tearA;
    }

    public String getTearB() {
        return tearB;
    }

    public void setTearB(String tearB) {
        this.tearB = tearB;
    }

    public String getTensileL() {
        return tensileL;
    }

    public void setTensileL(String tensileL) {
        this.tensileL = tensileL;
    }

    public String getTensileW() {
        return tensileW;
    }

    public void setTensileW(String tensileW) {
        this.tensileW = tensileW;
    }

    public String getUsM() {
        return usM;
    }

    public void setUsM(String usM) {
        this.usM = usM;
    }

    public String getUsSqm() {
        return usSqm;
    }

    public void setUsSqm(String usSqm) {
        this.usSqm = usSqm;
    }

    public String getUsSqyd() {
        return usSqyd;
    }

    public void setUsSqyd(String usSqyd) {
        this.usSqyd = usSqyd;
    }

    public String getUsYd() {
        return usYd;
    }

    public void setUsYd(String usYd) {
        this.usYd = usYd;
    }

    /**
     * Returns whatever type Gson chose for the field, or whatever setUsingPart stored; the
     * declared Object type gives no type check.
     */
    public Object getUsingPart() {
        return usingPart;
    }

    public void setUsingPart(Object usingPart) {
        this.usingPart = usingPart;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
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
     * Has the same keys as EbookModel.Image but is a distinct type; creating one in code needs an
     * enclosing instance, as in model.new Image().
     */
    public class Image {

        @SerializedName("bf_file")
        @Expose
        private String bfFile;
        @SerializedName("bf_no")
        @Expose
        private String bfNo;

        public String getBfFile() {
            return bfFile;
        }

        public void setBfFile(String bfFile) {
            this.bfFile = bfFile;
        }

        public String getBfNo() {
            return bfNo;
        }

        public void setBfNo(String bfNo) {
            this.bfNo = bfNo;
        }

    }
}
