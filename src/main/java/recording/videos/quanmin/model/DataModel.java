/*
 * Persistable record holding several text fields, an image and a type string, along with an int
 * pos that getItemType reports.
 */
package recording.videos.quanmin.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

public class DataModel extends LitePalSupport implements Serializable, MultiItemEntity {
    public long id;
    public String title;
    public String des;
    public String yi;
    public String chao;
    public String zuo;
    public String zhu;
    public String shang;
    public String img;
    public String type;
    public String content;

    public int pos;


    /**
     * Returns pos unchanged, so an instance whose pos was never set reports 0.
     */
    @Override
    public int getItemType() {
        return pos;
    }
}
