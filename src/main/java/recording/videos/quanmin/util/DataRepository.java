/*
 * Reads records from a bundled SQLite database, copying it out of the app assets on first use.
 * openDatabase returns the database at the app's databases/data.db and copies assets/data.db there
 * first if that file is missing. Each static query opens the database again, maps rows into
 * DataModel objects, gives every row a random small picture taken from the imagemodel table, and
 * closes its cursor and database before it returns.
 */
package recording.videos.quanmin.util;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import recording.videos.quanmin.App;
import recording.videos.quanmin.model.DataModel;

public class DataRepository {
    /**
     * Collects the smallpicture column from up to 500 imagemodel rows and returns one at a random
     * index in [0, size). The table needs at least one row: with none, randomInt(0, 0) calls
     * Random.nextInt(0), which throws IllegalArgumentException.
     */
    public static String getRandomSmallPicture() {
        DataRepository da = new DataRepository();
        final SQLiteDatabase db = da.openDatabase(App.getContext());
        final Cursor c = db.rawQuery("select * from imagemodel limit 500 ", null);
        List<String> imgs = new ArrayList<>();
        if (c.moveToFirst()) {
            while (true) {
                String img = c.getString(c.getColumnIndex("smallpicture"));
                imgs.add(img);
                if (!c.moveToNext())
                    break;
            }
        }
        c.close();
        db.close();
        return imgs.get(RandomUtil.randomInt(0, imgs.size()));
    }

    //获得data数据库中datamodel表的数据
    public static List<DataModel> getAllDataModels() {
        DataRepository da = new DataRepository();
        final SQLiteDatabase db = da.openDatabase(App.getContext());
        final Cursor c = db.rawQuery("select * from datamodel  order by id desc limit 100", null);
        List<DataModel> dataModels = new ArrayList<>();
        if (c.moveToFirst()) {
            while (true) {
                DataModel dataModel = new DataModel();
                String title = c.getString(c.getColumnIndex("title"));
                String content = c.getString(c.getColumnIndex("content"));
                String type = c.getString(c.getColumnIndex("type"));
                String chaodai = c.getString(c.getColumnIndex("chaodai"));
                String shangxi = c.getString(c.getColumnIndex("shangxi"));
                String yiwen = c.getString(c.getColumnIndex("yiwen"));
                String zhushi = c.getString(c.getColumnIndex("zhushi"));
                String zuozhe = c.getString(c.getColumnIndex("zuozhe"));
                dataModel.title = title;
                dataModel.img = DataRepository.getRandomSmallPicture();
                dataModel.content = content;
                dataModel.type = type;
                // The columns chaodai, shangxi, yiwen, zhushi and zuozhe fill the fields chao,
                // shang, yi, zhu and zuo.
                dataModel.chao = chaodai;
                dataModel.shang = shangxi;
                dataModel.yi = yiwen;
                dataModel.zhu = zhushi;
                dataModel.zuo = zuozhe;
                dataModels.add(dataModel);
                if (!c.moveToNext())
                    break;
            }
        }
        c.close();
        db.close();
        return dataModels;
    }

    //按类型获得data数据库中datamodel表的数据
    public static List<DataModel> getDataModelsByType(String where) {
        DataRepository da = new DataRepository();
        final SQLiteDatabase db = da.openDatabase(App.getContext());
        // The value is bound as a parameter and wrapped in % signs, so "x" becomes "%x%" and
        // matches a type such as "axb". A % or _ inside the value also acts as a LIKE wildcard,
        // and a null value becomes the text "%null%".
        final Cursor c = db.rawQuery("select * from datamodel where type like ? order by id desc limit 100",new String[]{"%"+where+"%"});
        List<DataModel> dataModels = new ArrayList<>();
        if (c.moveToFirst()) {
            while (true) {
                DataModel dataModel = new DataModel();
                String title = c.getString(c.getColumnIndex("title"));
                String content = c.getString(c.getColumnIndex("content"));
                String type = c.getString(c.getColumnIndex("type"));
                String chaodai = c.getString(c.getColumnIndex("chaodai"));
                String shangxi = c.getString(c.getColumnIndex("shangxi"));
                String yiwen = c.getString(c.getColumnIndex("yiwen"));
                String zhushi = c.getString(c.getColumnIndex("zhushi"));
                String zuozhe = c.getString(c.getColumnIndex("zuozhe"));
                dataModel.title = title;
                dataModel.img = DataRepository.getRandomSmallPicture();
                dataModel.content = content;
                dataModel.type = type;
                dataModel.chao = chaodai;
                dataModel.shang = shangxi;
                dataModel.yi = yiwen;
                dataModel.zhu = zhushi;
                dataModel.zuo = zuozhe;
                dataModels.add(dataModel);
                if (!c.moveToNext())
                    break;
            }
        }
        c.close();
        db.close();
        return dataModels;
    }
    //将assets中的数据库拷贝到data目录下并打开
    public SQLiteDatabase openDatabase(Context mContext) {
        String dbfile = mContext.getDatabasePath("data.db").getPath();
        //找到文件的所在路径

        File file = new File(dbfile);
        // An existing file is opened as it is, so the asset is copied only once and a newer
        // data.db in assets does not replace it.
        if (file.exists()) {
            Log.i("test", "存在数据库");
            return SQLiteDatabase.openOrCreateDatabase(file, null);
        }
        // 如果不存在
        String pathStr = mContext.getDatabasePath("data.db").getParent();
        File pathFile = new File(pathStr);
        Log.i("test", "pathStr=" + pathFile);

        // mkdir returns false when the folder already exists as well as when it cannot be created.
        // Either way the result is only logged, and the copy is still attempted.
        boolean b = pathFile.mkdir();
        if (b) {
            Log.i("test", "创建成功");
        } else {
            Log.i("test", "创建失败");
        }
        try {

            // 输入流 将assets目录下面的数据库文件读取进来
            InputStream is = mContext.getAssets().open("data.db");
            Log.i("test", "" + is);

            // 输出流 将数据库文件写入data目录下
            FileOutputStream fos = new FileOutputStream(file);
            byte[] buffer = new byte[1024];
            int temp = -1;
            // Copies in 1024-byte chunks until read returns -1 at the end of the stream.
            while ((temp = is.read(buffer)) > 0) {
                fos.write(buffer, 0, temp);
            }
            fos.flush();
            fos.close();
            is.close();
            // The recursive call now takes the exists branch above and opens the file just
            // written.
            return openDatabase(mContext);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
}
