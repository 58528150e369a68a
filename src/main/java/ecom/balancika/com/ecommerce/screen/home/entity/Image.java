package ecom.balancika.com.ecommerce.screen.home.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * An image in two sizes. Serializable because it travels inside ListImage as an intent extra.
 */
public class Image implements Serializable {
    @SerializedName("original")
    @Expose
    private String original;
    @SerializedName("compress")
    @Expose
    private String compress;

    public String getOriginal() {
        return original;
    }

    public void setOriginal(String original) {
        this.original = original;
    }

    public String getCompress() {
        return compress;
    }

    public void setCompress(String compress) {
        this.compress = compress;
    }

    /**
     * The URL to load first: the compressed one, or the original when there is no compressed one.
     */
    public String getCompressOrOriginal() {
        return compress == null || compress.isEmpty() ? original : compress;
    }
}
