/*
 * Serializable value with public mutable fields for an article's title, image, link and
 * description.
 */
package recording.videos.quanmin.model;

import java.io.Serializable;

public class ArticleModel implements Serializable {
    public String title;
    public String img1;
    public String url;
    public String des;

    /**
     * Leaves des null. Use the four-argument form when a description is available.
     */
    public ArticleModel(String title, String img1, String url) {
        this.title = title;
        this.img1 = img1;
        this.url = url;
    }

    public ArticleModel(String title, String des, String img1, String url) {
        this.title = title;
        this.des = des;
        this.img1 = img1;
        this.url = url;
    }
}
