/*
 * Builds an in-memory index of the device's images from the MediaStore for an album picker. It
 * keeps a flat list, a map per folder, a map per date and a list of album folders with cover
 * images. Scans run as Runnables on a small thread pool and report progress through sticky
 * EventBus messages: SUCCESS every so many rows, and CLOSE when a task ends. One process-wide
 * instance holds all this state: getInstance() returns null until getInstance(Context) or init
 * creates it, and destory drops it. The scans skip paths already indexed and write the shared
 * collections under one lock.
 */
package com.tallanor.fushi.ui.album;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;

import com.tallanor.fushi.R;
import com.tallanor.fushi.contans.AppFileManager;
import com.tallanor.fushi.contans.PhotoMessage;
import com.tallanor.fushi.utils.DateUtil;
import com.tallanor.fushi.utils.StringUtil;

import de.greenrobot.event.EventBus;

import java.io.EOFException;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class LocalImageHelper {

    private Context context;
    /**
     * Null until setCameraImgPath is first called; getCameraImgPath only reads it.
     */
    private String CameraImgPath;// 照片路径
    /**
     * Cleared by init and destory; getCheckedItems hands out this very list, so callers change the
     * selection by editing it.
     */
    private List<LocalFile> checkedItems = new ArrayList<LocalFile>();// 已选择的
    /**
     * Guards localFileList, filePathList, folderFileMap, dateFileMap and the dateKeys assignment
     * inside the scan methods; albumsList uses its own monitor instead.
     */
    private final Object lock = new Object();
    private List<LocalFile> localFileList = new ArrayList<LocalFile>();
    /**
     * Every path a scan has already indexed; both contentResolverQuery overloads skip a row whose
     * path is here, so repeated or overlapping scans don't index an image twice.
     */
    private List<String> filePathList = new ArrayList<String>();

    /**
     * Copy-on-write, so callers can iterate it while initAlbumsTask adds folders; the task also
     * synchronizes on the list itself around its find-then-add steps.
     */
    private CopyOnWriteArrayList<AlbumFolder> albumsList = new CopyOnWriteArrayList<>();

    /**
     * Keyed by the image file's parent directory name, not by bucket id or display name; the scans
     * store a fresh list for a key each time it grows.
     */
    private Map<String, List<LocalFile>> folderFileMap = new HashMap<String, List<LocalFile>>();

    /**
     * Snapshot of dateFileMap's keys in hash order, replaced with a new list rather than edited,
     * so a list a caller already holds stays as it was.
     */
    private List<String> dateKeys = new ArrayList<String>();

    /**
     * Keyed by the date string built in parseDataFromCursor or addPicture; images whose date is
     * null are left out.
     */
    private Map<String, List<LocalFile>> dateFileMap = new HashMap<String, List<LocalFile>>();

    /**
     * Column order matters: parseDataFromCursor reads path, orientation, width and height by index
     * 1 to 4, so inserting a column before them would shift every read.
     */
    private static final String[] STORE_IMAGES = { MediaStore.Images.Media._ID, // 图片ID
            MediaStore.Images.Media.DATA, // 图片路径
            MediaStore.Images.Media.ORIENTATION, // 图片角度
            MediaStore.Images.Media.WIDTH, // 图片宽度
            MediaStore.Images.Media.HEIGHT, // 图片高度
            MediaStore.Images.Media.DATE_TAKEN };

    private BlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<Runnable>(
            10); // 任务队列

    /**
     * Under ThreadPoolExecutor's rules the first 5 tasks get core threads, the next 10 wait in the
     * queue, and only then are up to 5 extra threads started; past that, execute throws
     * RejectedExecutionException.
     */
    private ThreadPoolExecutor executor = new ThreadPoolExecutor(5, 10, 3,
            TimeUnit.SECONDS, workQueue); // 线程池，核心线程5，最大线程10，超时时间3秒
    /**
     * Only stored here: init and destory reset it to false, and setResultOk sets it.
     */
    private boolean resultOk = false;

    private static LocalImageHelper instance = null;

    /**
     * Returns null until getInstance(Context) or init has run, and again after destory.
     */
    public static LocalImageHelper getInstance() {
        return instance;
    }

    /**
     * The context passed when the instance is first created is kept for every later query; a
     * context passed on a later call is ignored.
     */
    public static LocalImageHelper getInstance(Context context) {
        if (instance == null) {
            instance = new LocalImageHelper(context);
        }
        return instance;
    }

    private LocalImageHelper(Context context) {
        this.context = context;
    }

    public String getCameraImgPath() {
        return CameraImgPath;
    }

    /**
     * Creates the directory if needed and stores a new target path named from the current time to
     * the second, as 14 digits plus ".jpg"; two calls within the same second give the same path.
     */
    public String setCameraImgPath() {
        String dir = AppFileManager.getInstance().getBaseFilePath(context) +"/fushiPicture/";
        File f = new File(dir);
        if(!f.exists()){
            f.mkdirs();
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINESE);
        String dateStr = sdf.format(new Date()) + ".jpg";
        CameraImgPath = dir + dateStr;
        return CameraImgPath;
    }

    /**
     * Recreates the list only if it is null; otherwise returns the live list.
     */
    public List<LocalFile> getCheckedItems() {
        if (checkedItems == null) {
            checkedItems = new ArrayList<LocalFile>();
        }
        return checkedItems;
    }

    /**
     * The lock covers only reading the field; the returned list is the live one that scans keep
     * appending to, so a caller iterating it outside the lock may see it grow.
     */
    public  List<LocalFile> getLocalFileList() {
        synchronized (lock) {
            return localFileList;
        }
    }

    public List<AlbumFolder> getAlbumsList() {
        return albumsList;
    }

    /**
     * Returns the snapshot built most recently; it stays empty until the first progress step of a
     * full scan.
     */
    public List<String> getDateKeys() {
        return dateKeys;
    }

    /**
     * Returns the live map, which scans keep writing under the lock.
     */
    public Map<String, List<LocalFile>> getDateFileMap() {
        return dateFileMap;
    }

    /**
     * Reuses the existing instance if there is one, empties every collection, then queues a full
     * scan on the pool. A scan that is still running keeps what it has read, since the new one
     * returns at once and leaves the rest to it.
     */
    public static void init(Context context) {
        if (instance == null) {
            instance = new LocalImageHelper(context);
        }
        instance.albumsList.clear();
        if (!instance.isRunning) {
            instance.localFileList.clear();
            instance.folderFileMap.clear();
            instance.dateFileMap.clear();
            instance.filePathList.clear();
        }
        // The selection and the result flag are reset whether or not a scan is running.
        instance.checkedItems.clear();
        instance.resultOk = false;
        // If this task starts while another full scan still runs, it finds isRunning set and
        // returns without posting CLOSE; the running scan's own CLOSE is then the only one.
        instance.executor.execute(instance.initImageTask);
    }

    /**
     * 最好放在 Activity#onDestroy()中调用
     */
    public void destory() {
        // Acts on the static instance rather than on this; afterwards getInstance() returns null,
        // and the next getInstance(Context) or init builds a fresh helper with empty collections.
        if (instance != null) {
            if (instance.albumsList != null) {
                instance.albumsList.clear();
            }
            if (instance.localFileList != null) {
                instance.localFileList.clear();
            }
            if (instance.folderFileMap != null) {
                instance.folderFileMap.clear();
            }
            if (instance.dateFileMap != null) {
                instance.dateFileMap.clear();
            }
            if (instance.checkedItems != null) {
                instance.checkedItems.clear();
            }
            if (instance.filePathList != null) {
                instance.filePathList.clear();
            }
            instance.resultOk = false;
        }
        instance = null;
    }
    public boolean isResultOk() {
        return resultOk;
    }

    public void setResultOk(boolean resultOk) {
        this.resultOk = resultOk;
    }
    /**
     * Set only by initImageTask around a full scan; init reads it to decide whether to clear the
     * image collections.
     */
    public boolean isRunning = false;
    /**
     * Full scan of every image: indexes rows newest first into the shared collections, then
     * publishes the final set of date keys.
     */
    private Runnable initImageTask = new Runnable() {

        @Override
        public void run() {
            // 防止重复执行
            if(isRunning)
                return;
            isRunning = true;
            try{
                Log.d("bing","initImage begin");
                contentResolverQuery(null,200);
                Log.d("bing","initImage end");
                // The final rebuild covers rows after the last multiple of 200; for example, 450
                // counted rows get snapshots at 200 and 400 inside the loop, and this adds the
                // last 50.
                synchronized (lock) {
                    dateKeys = new ArrayList<String>(
                            dateFileMap.keySet());
                }
            }catch (Exception e){
                Log.i("bing","initImage exception: "+e.getMessage());
            } finally
            {
                // In finally, so listeners get CLOSE and isRunning is cleared even when the query
                // throws.
                EventBus.getDefault().postSticky(PhotoMessage.CLOSE);
                isRunning = false;
            }
        }
    };

    /**
     * Builds the album folder list from bucket rows, puts an all-images entry first, sorts the
     * folders, then fills in each folder's cover.
     */
    private Runnable initAlbumsTask = new Runnable() {
        @Override
        public void run() {
            // Cleared here as well because initAlbums, unlike init, does not clear the list before
            // queuing this task.
            albumsList.clear();

            String[] album = { MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME };

            String[] selectionArg = { "image/jpg", "image/jpeg", "image/png" };

            // Each row is one image rather than one bucket, so counting rows per name gives the
            // number of images per folder.
            Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, album, "mime_type=? or mime_type=? or mime_type=?", selectionArg, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    int bucket_id_index = cursor.getInt(0);
                    String _ID = String.valueOf(bucket_id_index);

                    String bucket_display_name = cursor.getString(1);

                    Log.d("bing2025", bucket_display_name + "-ID-" + _ID);
                    // Rows without a display name get no folder but are still counted in the
                    // all-images total, which is taken from cursor.getCount.
                    if(bucket_display_name == null)
                        continue;
                    // Folders are merged by display name, so buckets sharing a name become one
                    // folder whose bucket id holds all of them, comma separated; rows (7, Camera),
                    // (7, Camera), (9, Camera) give one folder "Camera" with count 3 and bucket id
                    // "7,9".
                    boolean isHasFolder = false;
                    if(albumsList.size()>0) {
                        synchronized (albumsList) {
                            for (AlbumFolder albumFolder : albumsList) {
                                if (albumFolder.getFolderName().equals(bucket_display_name)) {
                                    albumFolder.setCount(albumFolder.getCount() + 1);
                                    // The id is added only when the text doesn't already contain
                                    // it, so repeated rows from one bucket keep a single id.
                                    if (!albumFolder.getBucketId().contains(_ID))
                                        albumFolder.setBucketId(albumFolder.getBucketId() + "," + _ID);
                                    isHasFolder = true;
                                }
                            }
                        }
                        if(!isHasFolder) {
                            AlbumFolder folder2 = new AlbumFolder(_ID,
                                    bucket_display_name, 1);
                            synchronized (albumsList) {
                                albumsList.add(folder2);
                            }
                        }
                    }else{
                        AlbumFolder folder2 = new AlbumFolder(_ID,
                                bucket_display_name, 1);
                        synchronized (albumsList) {
                            albumsList.add(folder2);
                        }
                    }
                }
                // The all-images entry has a null bucket id, which the cover loop and
                // initAlbumImageTask both treat as every image; its count is the total row count.
                synchronized (albumsList) {
                    // 添加全部图片相册
                    AlbumFolder folder = new AlbumFolder(null, context
                            .getResources().getString(R.string.all_image), cursor.getCount());
                    albumsList.add(0,
                            folder);
                }
                cursor.close();
            }

            /**
             * 排序
             */
            Collections.sort(albumsList, new Comparator<AlbumFolder>() {
                @Override
                public int compare(AlbumFolder lhs, AlbumFolder rhs) {
                    Integer lt = lhs.getCount();
                    Integer gt = rhs.getCount();
                    int result = gt.compareTo(lt);
                    if (result == 0) {
                        result = lhs.getFolderName().compareTo(
                                rhs.getFolderName());
                    }
                    return result;
                }
            });

            // SUCCESS goes out before covers load so the list can show at once; the loop below
            // sets thumbnails on the same folder objects, and CLOSE signals they are done.
            EventBus.getDefault().postSticky(PhotoMessage.SUCCESS);

            for (int i = 0; i < albumsList.size(); i++) {
                AlbumFolder albumFolder = albumsList.get(i);

                Log.d("bing","albumsList albumFolder bucket_id="+albumFolder.getBucketId()+",name="+albumFolder.getFolderName());

                // 查询相册中最新的一张图片作为封面
                String[] items = new String[] { MediaStore.Images.Media.DATA,
                        MediaStore.Images.Media._ID };
                Cursor c = null;
                // A null bucket id means the cover is the newest image overall.
                if(albumFolder.getBucketId() == null) {
                    // API 26 and later pass sort and limit as a Bundle of query arguments; older
                    // releases append "LIMIT 1" to the sort-order string instead.
                    if (Build.VERSION.SDK_INT >= 26) {
                        Bundle params = new Bundle();
                        // 設定排序欄位與方向(由大到小)
                        params.putInt(
                                ContentResolver.QUERY_ARG_SORT_DIRECTION,
                                ContentResolver.QUERY_SORT_DIRECTION_DESCENDING);
                        params.putStringArray(
                                ContentResolver.QUERY_ARG_SORT_COLUMNS,
                                new String[]{MediaStore.Images.Media.DATE_TAKEN});
                        // 設定Limit
                        params.putInt(ContentResolver.QUERY_ARG_OFFSET, 0);
                        params.putInt(ContentResolver.QUERY_ARG_LIMIT, 1);
                        c = context.getContentResolver().query(
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                items, params, null);
                    } else {
                        c = context.getContentResolver().query(
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                items, null, null, MediaStore.Images.Media.DATE_TAKEN + " DESC LIMIT 1");
                    }
                }else{
                    String bucketid = albumFolder.getBucketId();
                    // A merged folder uses only its first bucket id for the cover, so "7,9"
                    // queries bucket 7 alone.
                    if( bucketid.contains(",")){
                        bucketid = bucketid.substring(0,bucketid.indexOf(","));
                    }

                    if (Build.VERSION.SDK_INT >= 26) {
                        Bundle params = new Bundle();
                        // 設定排序欄位與方向(由大到小)
                        params.putInt(
                                ContentResolver.QUERY_ARG_SORT_DIRECTION,
                                ContentResolver.QUERY_SORT_DIRECTION_DESCENDING);
                        params.putStringArray(
                                ContentResolver.QUERY_ARG_SORT_COLUMNS,
                                new String[]{MediaStore.Images.Media.DATE_TAKEN});
                        // 設定Limit
                        params.putInt(ContentResolver.QUERY_ARG_OFFSET, 0);
                        params.putInt(ContentResolver.QUERY_ARG_LIMIT, 1);
                        // 設定selection
                        params.putString(ContentResolver.QUERY_ARG_SQL_SELECTION, MediaStore.Images.Media.BUCKET_ID + " = ?");
                        params.putStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS, new String[] { String.valueOf(bucketid) });
                        c = context.getContentResolver().query(
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                items, params,null);

                    } else {
                        c = context.getContentResolver().query(
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                items, MediaStore.Images.Media.BUCKET_ID + " = ?",
                                new String[] { String.valueOf( bucketid )}, MediaStore.Images.Media.DATE_TAKEN + " DESC LIMIT 1");
                    }
                }
                // When the query returns no row, the folder keeps whatever thumbnail it already
                // had.
                if (c != null) {
                    if (c.moveToFirst()) {
                        String thumbnail = c.getString(c
                                .getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                        albumFolder.setThumbnail(thumbnail);
                    }
                    c.close();
                }
            }
            EventBus.getDefault().postSticky(PhotoMessage.CLOSE);
        }
    };
    private AlbumFolder selectAlbumFolder = null;

    public void initAlbums() {
        executor.execute(initAlbumsTask);
    }

    /**
     * The task reads selectAlbumFolder when it runs, not when it is queued, so the folder it loads
     * is whichever was set last before it starts.
     */
    public void initAlbumImage(AlbumFolder albumFolder) {
        selectAlbumFolder = albumFolder;
        executor.execute(initAlbumImageTask);
    }
    private Runnable initAlbumImageTask = new Runnable() {
        @Override
        public void run() {
            // The all-images entry gets a full scan with progress every 200 rows; otherwise each
            // bucket id of the folder is scanned in turn with progress every 50. Nothing is
            // cleared first, so paths already indexed are skipped through filePathList.
            if(selectAlbumFolder.getBucketId()== null){
                contentResolverQuery(null,200);
            }else{
                String[] array =
                        selectAlbumFolder.getBucketId().split(",");
                for(String bucketid:array) {
                    contentResolverQuery(null, bucketid, 50);
                }
            }
            // Posted after every bucket has been scanned; this task never sets isRunning, so init
            // does not see it as a running scan.
            EventBus.getDefault().postSticky(PhotoMessage.CLOSE);
        }
    };
    /**
     * Scans one bucket, keeping only jpg, jpeg and png rows, newest DATE_TAKEN first, and adds new
     * files to the shared collections.
     */
    private void contentResolverQuery(Cursor cursor,String bucketid,int optimization){
        Cursor c = null;
        if(Build.VERSION.SDK_INT >= 26){
            Bundle params = new Bundle();
            // 設定排序欄位與方向(由大到小)
            params.putInt(
                    ContentResolver.QUERY_ARG_SORT_DIRECTION,
                    ContentResolver.QUERY_SORT_DIRECTION_DESCENDING);
            params.putStringArray(
                    ContentResolver.QUERY_ARG_SORT_COLUMNS,
                    new String[]{MediaStore.Images.Media.DATE_TAKEN});
            // 設定selection
            params.putString(ContentResolver.QUERY_ARG_SQL_SELECTION, MediaStore.Images.Media.BUCKET_ID + " = ? and "
                    + "(" + MediaStore.Images.Media.MIME_TYPE + "=? or "
                    + MediaStore.Images.Media.MIME_TYPE + "=? or "
                    + MediaStore.Images.Media.MIME_TYPE + "=? "
                    + ")");
            params.putStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS, new String[] { String.valueOf( bucketid
            ), "image/jpg","image/jpeg","image/png" });
            c =
                    context.getContentResolver().query(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            STORE_IMAGES, params,null);
        }else{
            c =
                    context.getContentResolver().query(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            STORE_IMAGES, MediaStore.Images.Media.BUCKET_ID + " = ? and "
                                    + "("+MediaStore.Images.Media.MIME_TYPE + "=? or "
                                    + MediaStore.Images.Media.MIME_TYPE + "=? or "
                                    + MediaStore.Images.Media.MIME_TYPE + "=? "
                                    + ")",
                            new String[] { String.valueOf( bucketid), "image/jpg","image/jpeg","image/png" },  MediaStore.Images.Media.DATE_TAKEN + " DESC ");
        }
        //查询相同文件
        if (c != null) {
            Log.d("bing","cursor.count =  "+c.getCount());
            int index = 0;
            while (c.moveToNext()) {
                c.getInt(0);
                String originalData = c.getString(1);
                // Rows without a path are skipped before the progress count.
                if (originalData == null) {
                    continue;
                }
                // 判断图片是否重复读取
                synchronized (lock) {
                    if (filePathList
                            .contains(originalData)) {
                        continue;
                    }
                }
                File file = new File(originalData);
                /**
                 * 兼容已经删除的照片
                 */
                if (file.exists()) {
                    if(file.length() == 0){
                        continue;
                    }
                    LocalFile localFile = parseDataFromCursor(c);
                    synchronized (lock) {
                        localFileList.add(localFile);
                        filePathList.add(originalData);
                        // A path ending in "/DCIM/Camera/a.jpg" goes under "Camera", so
                        // directories with the same name in different places share one entry.
                        String path = file.getParentFile().getName();// 获取文件夹名称
                        // A new list is stored rather than appended to, so a list obtained earlier
                        // through getFolder or getDateFileMap doesn't change under its holder.
                        if (folderFileMap.containsKey(path)) {
                            List<LocalFile> items = new ArrayList<LocalFile>();
                            items.addAll(folderFileMap.get(path));
                            items.add(localFile);
                            folderFileMap.put(path, items);
                        } else {
                            List<LocalFile> items = new ArrayList<LocalFile>();
                            items.add(localFile);
                            folderFileMap.put(path, items);
                        }
                        if (localFile.getDate() != null) {
                            List<LocalFile> dataItems = new ArrayList<LocalFile>();
                            if (dateFileMap.containsKey(localFile.getDate())) {
                                dataItems.addAll(dateFileMap.get(localFile.getDate()));
                            }
                            dataItems.add(localFile);
                            dateFileMap.put(localFile.getDate(), dataItems);
                        }
                    }
                }
                // With optimization 50, 120 counted rows post SUCCESS at 50 and 100; the last 20
                // are announced only by the calling task's CLOSE.
                index += 1;
                if(index%optimization == 0){
                    Log.d("bing","initAlbumImageTask contentResolverQuery index="+index);
                    EventBus.getDefault().postSticky(PhotoMessage.SUCCESS);
                }
            }
            c.close();
        }
    }
    /**
     * Scans all images newest first and, at each progress step, also refreshes dateKeys.
     */
    private void contentResolverQuery(Cursor cursor,int optimization){

        Cursor c = null;
        // On API 26 and later no selection is passed, so rows of every image MIME type are read;
        // older releases keep only jpg, jpeg and png.
        if(Build.VERSION.SDK_INT >= 26){
            Bundle params = new Bundle();
            // 設定排序欄位與方向(由大到小)
            params.putInt(
                    ContentResolver.QUERY_ARG_SORT_DIRECTION,
                    ContentResolver.QUERY_SORT_DIRECTION_DESCENDING);
            params.putStringArray(
                    ContentResolver.QUERY_ARG_SORT_COLUMNS,
                    new String[]{MediaStore.Images.Media.DATE_TAKEN});

            c =
                    context.getContentResolver().query(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            STORE_IMAGES, params,null);
        }else{
            String selectionArg[] = { "image/jpg", "image/jpeg", "image/png" };
            c =
                    context.getContentResolver().query(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            STORE_IMAGES, "mime_type=? or mime_type=? or mime_type=?",
                            selectionArg,  MediaStore.Images.Media.DATE_TAKEN + " DESC ");
        }

        //查询相同文件
        if (c != null) {
            Log.d("bing","cursor.count =  "+c.getCount());

            int index = 0;
            while (c.moveToNext()) {
                c.getInt(0);
                String originalData = c.getString(1);
                if (originalData == null) {
                    continue;
                }
                // 判断图片是否重复读取
                synchronized (lock) {
                    if (filePathList
                            .contains(originalData)) {
                        continue;
                    }
                }
                File file = new File(originalData);
                /**
                 * 兼容已经删除的照片
                 */
                if (file.exists()) {
                    if(file.length() == 0){
                        continue;
                    }
                    LocalFile localFile = parseDataFromCursor(c);
                    synchronized (lock) {
                        localFileList.add(localFile);
                        filePathList.add(originalData);
                        String path = file.getParentFile().getName();// 获取文件夹名称
                        if (localFile.getDate() != null) {
                            List<LocalFile> dataItems = new ArrayList<LocalFile>();
                            // An entry present with a null value is treated like a missing one
                            // instead of passing null to addAll.
                            if (dateFileMap.containsKey(localFile.getDate()) && (dateFileMap.get(localFile.getDate())!=null)) {
                                dataItems.addAll(dateFileMap.get(localFile.getDate()));
                            }
                            dataItems.add(localFile);
                            dateFileMap.put(localFile.getDate(), dataItems);
                        }
                        if (folderFileMap.containsKey(path)) {
                            List<LocalFile> items = new ArrayList<LocalFile>();
                            if( folderFileMap.get(path) != null)
                                items.addAll(folderFileMap.get(path));
                            items.add(localFile);
                            folderFileMap.put(path, items);
                        } else {
                            List<LocalFile> items = new ArrayList<LocalFile>();
                            items.add(localFile);
                            folderFileMap.put(path, items);
                        }
                    }
                }
                index += 1;
                if(index%optimization == 0){
                    Log.d("bing","initImageTask contentResolverQuery index="+index);
                    // dateKeys is rebuilt before each SUCCESS so listeners reading getDateKeys see
                    // the dates found so far.
                    synchronized (lock) {
                        dateKeys = new ArrayList<String>(
                                dateFileMap.keySet());
                    }
                    EventBus.getDefault().postSticky(PhotoMessage.SUCCESS);
                }
            }
            c.close();
        }
    }
    /**
     * Reads the current cursor row by STORE_IMAGES column position and builds a LocalFile from it.
     */
    private LocalFile parseDataFromCursor(Cursor c){
        c.getInt(0);
        String originalData = c.getString(1);
        File file = new File(originalData);

        // 获取时间
        String date = getPhotoDateTime(originalData);
        // When EXIF gives no usable date, the file's last-modified time formatted by
        // DateUtil.getTimeString is used instead.
        if (StringUtil.isEmpty(date)) {
            date = DateUtil.getTimeString(file.lastModified());
        }

        int degree = c.getInt(2);
        // Worked values: degree 0 gives 360, reset to 0; 90 gives 360 − 270 = 90; 180 gives 360 −
        // 360 = 0; 270 gives 360 − 450 = −90.
        int orientation = 360 - (degree != 0 ? degree + 180 : degree);
        if (orientation == 360)
            orientation = 0;
        int width = c.getInt(3);
        int height = c.getInt(4);
        // When the MediaStore gives a zero size, only the file header is decoded to read the real
        // width and height.
        if (width == 0 || height == 0) {
            BitmapFactory.Options op = new BitmapFactory.Options();
            // 这里设置为true是为了防止将这个bitmap加载到内存中去，注意这里并没有分配内存
            op.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(originalData, op);
            width = op.outWidth;
            height = op.outHeight;
        }
        // 原图片
        LocalFile localFile = new LocalFile();
        localFile.setOriginalData(originalData);
        localFile.setDate(date);
        localFile.setOrientation(orientation);
        localFile.setWidth(width);
        localFile.setHeight(height);
        return localFile;
    }
    /**
     * Queues the same full scan as init without clearing anything first; if a scan is already
     * running the task returns at once.
     */
    public void initDateImage(){
        executor.execute(initImageTask);
    }
    /**
     * Orders files newest first, but null files, null dates and dates that DateUtil.getFileDate
     * cannot parse all sort ahead of the dated ones.
     */
    public static class LocalFileDateCompartor implements
            Comparator<LocalFile> {
        @Override
        public int compare(LocalFile lhs, LocalFile rhs) {
            // 时间倒序排列
            if (lhs == null && rhs == null) {
                return 0;
            } else if (lhs == null) {
                return -1;
            } else if (rhs == null) {
                return 1;
            }
            if (lhs.getDate() == null && rhs.getDate() == null) {
                return 0;
            } else if (lhs.getDate() == null) {
                return -1;
            } else if (rhs.getDate() == null) {
                return 1;
            }
            Date lhsDate = DateUtil.getFileDate(lhs.getDate());
            Date rhsDate = DateUtil.getFileDate(rhs.getDate());
            if (lhsDate == null && rhsDate == null) {
                return 0;
            } else if (lhsDate == null) {
                return -1;
            } else if (rhsDate == null) {
                return 1;
            }
            if (lhsDate.after(rhsDate)) {
                return -1;
            } else if (lhsDate.before(rhsDate)) {
                return 1;
            } else {
                return 0;
            }
        }
    }

    /**
     * Turns an EXIF DateTime of the form "YYYY:MM:DD hh:mm:ss" into "YYYY年MM月DD日" by keeping the
     * text before the first space and replacing its first two colons. Returns "" when the tag is
     * missing or empty, or when opening the file throws.
     */
    private String getPhotoDateTime(String originalData) {
        String date = "";
        try {
            ExifInterface exifInterface = new ExifInterface(originalData);
            String dateTime = exifInterface.getAttribute(ExifInterface.TAG_DATETIME);
            if (dateTime != null && !"".equals(dateTime)) {
                date = dateTime;
                // With no space, indexOf returns −1 and substring throws; the catch only logs it,
                // so the raw value already assigned is returned.
                date = date.substring(0, date.indexOf(" "));
                date = date.replaceFirst(":", "年");
                date = date.replaceFirst(":", "月");
                date += "日";
            }
            Log.d("asdc1","path: "+originalData+",datetime:"+date);
        } catch (EOFException eofe) {
            Log.d("asdc1", "getPhotoDateTime has EOFException");
        }
        catch (Exception e) {
            Log.d("asdc1", "getPhotoDateTime has Exception");
        }
        return date;
    }

    /**
     * 根据原图ID获取缩略图Uri
     */
    private String getThumbnail(int origId) {
        // Looks up the MediaStore thumbnail row for the original image id and returns the
        // thumbnail's content URI with its _ID appended, or null when there is none.
        Cursor cursor =
                context.getContentResolver().query(
                        MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI,
                        new String[] { MediaStore.Images.Thumbnails._ID,
                                MediaStore.Images.Thumbnails.DATA },
                        MediaStore.Images.Thumbnails.IMAGE_ID + " = ?",
                        new String[] { "" + origId }, null);
        int ct = cursor.getCount();
        if (ct > 0) {
            cursor.moveToFirst();
            int thumbID = cursor.getInt(0);
            String path =
                    MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI
                            .buildUpon().appendPath(Integer.toString(thumbID))
                            .build().toString();
            cursor.close();
            return path;
        } else {
            cursor.close();
            return null;
        }

    }
    /**
     * Orders date-key strings newest first; nulls and strings without 年 go last and compare equal
     * to each other, and any exception while parsing makes the pair compare equal.
     */
    public static class DateCompartor implements Comparator<String> {
        @Override
        public int compare(String lhs, String rhs) {
            // 时间倒序排列
            if (lhs == null && rhs == null) {
                return 0;
            } else if (lhs == null) {
                return 1;
            } else if (rhs == null) {
                return -1;
            }
            try{
                if (!lhs.contains("年") && !rhs.contains("年")) {
                    return 0;
                }else if(!lhs.contains("年")) {
                    return 1;
                }else if(!rhs.contains("年")) {
                    return -1;
                }
                // Relies on DateUtil.getLongTimeFromString accepting the 年 form built by
                // getPhotoDateTime.
                long lhstime = DateUtil.getLongTimeFromString(lhs);
                long rhstime = DateUtil.getLongTimeFromString(rhs);
                if (lhs == null && rhs == null) {
                    return 0;
                } else if (lhs == null) {
                    return 1;
                } else if (rhs == null) {
                    return -1;
                }
                if (lhstime == rhstime) {
                    return 0;
                } else if (rhstime > lhstime) {
                    return 1;
                } else {
                    return -1;
                }
            }catch (Exception e){
                Log.d("LocalImageHelper", "DateCompartor exception:" + e.getMessage());
                return 0;
            }
        }
    }
    /**
     * Takes a parent directory name and returns null when nothing is indexed under it; it reads
     * the map without taking the lock.
     */
    public List<LocalFile> getFolder(String folderName) {
        return folderFileMap.get(folderName);
    }
    public void addPicture(String folderName,String picturePath){
        // The date key comes from DateUtil.getCurrentDate rather than from EXIF or the file.
        String date = DateUtil.getCurrentDate();
        LocalFile localFile = new LocalFile();
        localFile.setOriginalData(picturePath);
        localFile.setDate(date);
        localFile.setOrientation(0);
        // 获得图片的高、宽
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(picturePath, options);
        localFile.setWidth(options.outWidth);
        localFile.setHeight(options.outHeight);

        // Only localFileList is locked; the maps below are changed without the lock. The path is
        // not added to filePathList, so a later scan that meets the same file indexes it again.
        synchronized (lock) {
            localFileList.add(localFile);
        }
        // Appends in place to an existing list, unlike the scans, which replace it, so a caller
        // already holding that list sees the new picture.
        if (folderFileMap.containsKey(folderName)) {
            folderFileMap.get(folderName).add(localFile);
        } else {
            List<LocalFile> items = new ArrayList<LocalFile>();
            items.add(localFile);
            folderFileMap.put(folderName, items);
        }
        if (dateFileMap.containsKey(date)) {
            dateFileMap.get(date).add(localFile);
        } else {
            List<LocalFile> items = new ArrayList<LocalFile>();
            items.add(localFile);
            dateFileMap.put(date, items);
        }
    }
}
