/*
 * Maps one e-book entry from JSON: subject, date and time strings, board type, an id, and an
 * ordered list of attached image files under "images". Gson fills the fields directly and the
 * accessors only pass them through; the list stays null if its key is missing.
 */
package kr.calnenix.youyoungmaterial2.common.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EbookModel {

    @SerializedName("board_type")
    @Expose
    private String boardType;
    @SerializedName("images")
    @Expose
    private List<Image> images = null;
    /**
     * Kept as the raw string from the reply; no parsing or time-zone handling happens here.
     */
    @SerializedName("wr_datetime")
    @Expose
    private String wrDatetime;
    @SerializedName("wr_id")
    @Expose
    private Integer wrId;
    @SerializedName("wr_last")
    @Expose
    private String wrLast;
    @SerializedName("wr_subject")
    @Expose
    private String wrSubject;

    public String getBoardType() {
        return boardType;
    }

    public void setBoardType(String boardType) {
        this.boardType = boardType;
    }

    public List<Image> getImages() {
        return images;
    }

    public void setImages(List<Image> images) {
        this.images = images;
    }

    public String getWrDatetime() {
        return wrDatetime;
    }

    public void setWrDatetime(String wrDatetime) {
        this.wrDatetime = wrDatetime;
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

    public String getWrSubject() {
        return wrSubject;
    }

    public void setWrSubject(String wrSubject) {
        this.wrSubject = wrSubject;
    }

    /**
     * A distinct type from MaterialModel.Image despite the same "bf_file" and "bf_no" keys, so
     * neither can be passed for the other; bf_no is held as a string, not a number.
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
