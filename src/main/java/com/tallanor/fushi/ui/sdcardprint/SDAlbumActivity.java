/*
 * Loads the printer card's album list in a strict chain of callbacks. onCreate registers this
 * screen with the printer manager and asks for a card check. The check's reply requests the id
 * list, and the ids are queued in pending. nextAlbumInfo then asks for one album's info at a time,
 * and each reply stores the album in SDImageHelper's shared maps, appends it to albums and asks
 * for the next. An empty queue ends the progress dialog and refreshes the list, and an error ends
 * it with a toast.
 */
package com.tallanor.fushi.ui.sdcardprint;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evreza.printerprotocol.printercommand.BasicCommand;
import com.evreza.printerprotocol.printercommand.ICommand;
import com.evreza.printerprotocol.printercommand.Job;
import com.tallanor.fushi.R;
import com.tallanor.fushi.base.BaseActivity;
import com.tallanor.fushi.databinding.ItemFolderBinding;
import com.tallanor.fushi.print.hiti.ErrorCheck;
import com.tallanor.fushi.print.hiti.PHPrinterManager;
import com.tallanor.fushi.ui.album.LocalFile;
import com.tallanor.fushi.utils.MyProgressUtil;
import com.tallanor.fushi.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The albums on the printer's memory card. It checks the card, asks for the album ids and then
 * each album's info, keeps them in SDImageHelper and lists them; a tap opens SDAlbumDetail with the
 * extras this screen was given.
 */
public class SDAlbumActivity extends BaseActivity implements ICommand.IAlbum {

    private PHPrinterManager phPrinterManager;
    /**
     * Albums are kept in the order their info arrived. The adapter is notified only once the whole
     * queue is done.
     */
    private final List<Job> albums = new ArrayList<>();
    /**
     * Album id jobs still waiting for info. Only one request is in flight at a time.
     */
    private final List<Job> pending = new ArrayList<>();
    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sd_album);
        ((TextView) findViewById(R.id.top_title)).setText(R.string.memory_card);
        RecyclerView list = findViewById(R.id.sd_album_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // ViewHolder is abstract, hence the empty anonymous subclass. Views are found
                // again through ItemFolderBinding.bind on each bind.
                return new RecyclerView.ViewHolder(ItemFolderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false).getRoot()) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                final Job album = albums.get(position);
                // The label is the name with the photo count, for example "Trip(12)".
                ItemFolderBinding.bind(holder.itemView).folderName.setText(album.AlbumName + "(" + album.PhotoNumber + ")");
                // The listener is reset on every bind, so a recycled row opens the album it now
                // shows.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Copying this screen's intent carries all its extras on; setClass only
                        // changes the target.
                        Intent intent = new Intent(getIntent());
                        intent.setClass(SDAlbumActivity.this, SDAlbumDetail.class);
                        intent.putExtra("local_folder_name", album.AlbumName);
                        startActivity(intent);
                    }
                });
            }

            @Override
            public int getItemCount() {
                return albums.size();
            }
        };
        list.setAdapter(adapter);
        phPrinterManager = PHPrinterManager.getInstance(this);
        phPrinterManager.restart();
        // The listener must be in place before the first request, or the replies would not reach
        // this screen.
        phPrinterManager.setPrinterCommandListener(this);
        // The progress dialog stays up until the queue empties or an error arrives.
        MyProgressUtil.showProgress(this, getString(R.string.sd_pic_loading));
        phPrinterManager.getSDAlbumListCheck();
    }

    public void mBackClick(View v) {
        finish();
    }

    @Override
    public void onCheckSdCardPlugged(Job job, String string) {
        // Only this tag moves on to the album list; any other tag does nothing here.
        if ("getSDAlbumList".equals(string)) {
            phPrinterManager.getSDAlbumList();
        }
    }

    @Override
    public void onGetAlbumIdListFinished(ArrayList<Job> listJob) {
        // An empty id list makes nextAlbumInfo end at once with an empty list.
        pending.addAll(listJob);
        nextAlbumInfo();
    }

    @Override
    public void onGetAlbumInfoFinished(Job job) {
        // The maps are static and shared, and nothing here clears them, so albums from earlier
        // visits remain and the same id is overwritten.
        SDImageHelper.sdAlbumMap.put(job.AlbumId, job);
        SDImageHelper.sdAlbumNameToId.put(job.AlbumName, job.AlbumId);
        // An album's photo list is created only once, so photos fetched on an earlier visit
        // survive.
        if (!SDImageHelper.getInstance().getFolderMap().containsKey(job.AlbumName)) {
            SDImageHelper.getInstance().getFolderMap().put(job.AlbumName, new ArrayList<LocalFile>());
        }
        albums.add(job);
        nextAlbumInfo();
    }

    private void nextAlbumInfo() {
        if (pending.isEmpty()) {
            MyProgressUtil.hideProgress();
            adapter.notifyDataSetChanged();
        } else {
            // remove(0) takes the oldest id first, so info is requested in list order.
            phPrinterManager.getSDAlbumInfo(pending.remove(0));
        }
    }

    @Override
    public void onErrorResponse(ICommand.Error error, String message) {
        // After an error, the ids left in pending are not requested again by this screen.
        MyProgressUtil.hideProgress();
        // ErrorCheck turns the printer message into the text shown.
        ToastUtil.showToast(this, ErrorCheck.getMessage(this, message));
    }

    /**
     * The callbacks from here down only satisfy the IAlbum interface; this screen ignores them.
     */
    @Override
    public void onShowWaitingDialog(boolean flag) {
    }

    @Override
    public void onRecoveryFinished(Job job) {
    }

    @Override
    public void onGetPrinterStatusFinished(ICommand.JobStatus jobstatus, int waitingRetryMills, String printerModelName) {
    }

    @Override
    public void onGetUnCleanNumber(int count) {
    }

    @Override
    public void onCleanDone() {
    }

    @Override
    public void onEjectPaperJamDone() {
    }

    @Override
    public void onSendPhotoFinished(int amountOfPrintingImages, ICommand.Error error) {
    }

    @Override
    public void onGetInfoResult(BasicCommand.InfoType infoType, String string) {
    }

    @Override
    public void onGetOriginalImageFinished(Job job) {
    }

    @Override
    public void onGetThumbnailIdListFinished(ArrayList<Job> listJob) {
    }

    @Override
    public void onGetThumbnailFinished(Job job, boolean isObjectReturn) {
    }

    @Override
    public void onFetchImageRatio(float ratio) {
    }
}
