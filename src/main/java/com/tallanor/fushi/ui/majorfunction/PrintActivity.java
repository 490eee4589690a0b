/*
 * Drives a print screen that receives photos and per-photo copy counts from the launching Intent,
 * lets the user change copies, paper surface, quality and date stamping, and sends the job to the
 * printer through PHPrinterManager. Three parallel lists, mImageList, mlist and copiesList, share
 * indexes and are trimmed together from the front as the printer reports progress. startPrint
 * picks one of three paths: SD-card jobs matched against SDAlbumDetail.thumbList, template bitmaps
 * encoded on the main thread through a Handler, or phone images where image 0 is sent at once and
 * the rest are queued by a worker thread that waits on printLock. Printer events return through
 * the inner IMobile and ISDcard callback classes, which update status text, counters and button
 * states, and end in a completion dialog or in error recovery.
 */
package com.tallanor.fushi.ui.majorfunction;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.tallanor.fushi.R;
import com.tallanor.fushi.base.BaseActivity;
import com.tallanor.fushi.contans.AppFileManager;
import com.tallanor.fushi.contans.FunctionConstant;
import com.tallanor.fushi.databinding.ActivityPrintBinding;
import com.tallanor.fushi.opencv.OpencvConvert;
import com.tallanor.fushi.print.hiti.ErrorCheck;
import com.tallanor.fushi.print.hiti.ImagePrepress;
import com.tallanor.fushi.print.hiti.PHPrinterManager;
import com.tallanor.fushi.ui.MainActivity;
import com.tallanor.fushi.ui.adapter.PrintAdapter;
import com.tallanor.fushi.ui.album.LocalFile;
import com.tallanor.fushi.ui.sdcardprint.SDAlbumDetail;
import com.tallanor.fushi.ui.setting.CleanModeActivity;
import com.tallanor.fushi.ui.template.BitmapSingleton;
import com.tallanor.fushi.utils.DataCleanManager;
import com.tallanor.fushi.utils.DateUtil;
import com.tallanor.fushi.utils.FileUtils;
import com.tallanor.fushi.utils.ImageUtils;
import com.tallanor.fushi.utils.ShareDataLocal;
import com.tallanor.fushi.utils.SharedPreferencesUtils;
import com.tallanor.fushi.utils.StringUtil;
import com.tallanor.fushi.utils.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evreza.printerprotocol.WirelessType;
import com.evreza.printerprotocol.printercommand.Job;
import com.evreza.printerprotocol.request.HitiPPR_PaperJamRun;
import com.evreza.printerprotocol.request.HitiPPR_PrinterCommand;
import com.evreza.printerprotocol.utility.IMobile;
import com.evreza.printerprotocol.utility.ISDcard;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * One onClick switch and one onCheckedChanged switch serve the controls registered in initView;
 * the date toggle is the exception and has its own anonymous listener.
 */
public class PrintActivity extends BaseActivity implements OnClickListener,
		RadioGroup.OnCheckedChangeListener {
	ActivityPrintBinding binding;
	/**
	 * Singleton manager obtained in onCreate; every print, stop, recovery and paper-jam call in
	 * this class goes through it.
	 */
	PHPrinterManager phPrinterManager;

	String TAG = "PrintActivity";
	/**
	 * Copy count applied uniformly to every image by the add and reduce buttons. It starts at 1
	 * whatever counts arrived in copiesList, and the template path prints with it instead of
	 * copiesList.
	 */
	int copies = 1;

	/**
	 * True when the suede option of photoSurface is checked and false for smooth. It is passed
	 * as-is to every print call.
	 */
	private boolean isText = false;
	/**
	 * Fine-quality flag, set both by the fine/normal click handlers and by onCheckedChanged.
	 */
	private boolean isHOD = false;
	/**
	 * Passed to ImagePrepress.creatStandardImage on the phone-byte path. It stays false whenever
	 * the toggle is hidden, which happens for SD prints and for non-quick, non-normal modes.
	 */
	private boolean isAddDate = false;


	/**
	 * Parallel to mlist and copiesList: entry i in each list describes the same image, so any
	 * removal must be applied to all three at the same index.
	 */
	private List<LocalFile> mImageList;
	private ArrayList<String> mDateList;
	/**
	 * Per-image copy counts. initView and startPrint sum them into totalcopies, and the progress
	 * callbacks decrement the head entry.
	 */
	private ArrayList<Integer> copiesList;

	// 显示图片adapter
	PrintAdapter mAdapter;
	/**
	 * Image paths taken from LocalFile.getOriginalData in getPathList. The adapter and the print
	 * paths read images from here.
	 */
	private ArrayList<String> mlist;

    /**
     * Jobs parsed from the "joblist" extra. Here the list only gates the SD quick-print branch;
     * the jobs actually printed come from getSelectedJobs.
     */
    private List joblist;
    private String jobstring;

	/**
	 * When equal to SDAlbumDetail.print_type_value, the images come from the SD album. This hides
	 * the date toggle, clears the adapter's isUriPath and, together with a job list, selects the
	 * SD print path.
	 */
	private String print_type;

	private String ProductName;
	private ShareDataLocal local;
	/**
	 * Print record filled in two steps: start time on the print click, then end time, name, count
	 * and type in printDoneDialog.
	 */
	private Properties prop;
	private String mClass;
	/**
	 * Sum of copiesList, shown as the denominator of the sent/total counter.
	 */
	int totalcopies;

	PrintMobileCallbacks printIMobileCallback;
	PrintSDCallbacks printSDCallbacks;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Keeps the screen on while this activity is visible, so a long print does not let the
		// device sleep mid-job.
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		binding = DataBindingUtil.setContentView(this, R.layout.activity_print);
		// The three extras must have equal lengths, because later code reads them by the same
		// index. A missing list makes getPathList or initView throw.
		mImageList = (List<LocalFile>) getIntent().getSerializableExtra("list");
		mDateList = (ArrayList<String>) getIntent().getStringArrayListExtra("datelist");
		copiesList = (ArrayList<Integer>) getIntent().getIntegerArrayListExtra("integerlist");

        // The TypeToken makes Gson build Job objects instead of generic maps. An absent or empty
        // extra leaves joblist null, which sends even SD quick print down the phone-byte branch of
        // startPrint.
        jobstring = getIntent().getStringExtra("joblist");
        if (jobstring != null && !jobstring.isEmpty()) {
            Gson gson = new Gson();
            Type type = new TypeToken<List<Job>>() {}.getType();
            joblist = gson.fromJson(jobstring, type);
        }

		// mClass is compared with equals() without a null check in initShow, isSave and
		// printDoneDialog, so the "classType" extra is required.
		mClass = getIntent().getStringExtra("classType");
		phPrinterManager = PHPrinterManager.getInstance(this);

		local = ShareDataLocal.getInstance(this);
		ProductName = local.getSerialNumber();
		print_type = getIntent().getStringExtra("print_type_value");
		// getPathList must run before initView, because setGridView and initShow both read mlist.
		getPathList();
		initView();
		// Created after initView; prop is first read on the print click, so this order is
		// sufficient.
		prop = new Properties();


	}

	// 获取图片地址
	private void getPathList() {
		// Rebuilt from scratch, so mlist ends up with the same length and order as mImageList.
		mlist = new ArrayList<>();
		for (LocalFile lf : mImageList) {
			mlist.add(lf.getOriginalData());
		}

	}

	/**
	 * Lays the GridView out as one horizontal row, one column per image, inside a scrolling
	 * container.
	 */
	private  void  setGridView(){
		int size = mlist.size();
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		float density = dm.density;
		// Example: 3 images at density 2.0 give a 624px-wide grid with 200px columns. The three
		// columns plus two 5px gaps take 610px, so the row fits without wrapping.
		int gridviewWidth = (int) ((104) * size * density);
		int itemWidth=  (int) (100 * density);
		android.widget.LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				gridviewWidth, LayoutParams.MATCH_PARENT);
		binding.printList.setLayoutParams(params); // 设置GirdView布局参数,横向布局的关键
		binding.printList.setColumnWidth(itemWidth); // 设置列表项宽
		binding.printList.setHorizontalSpacing(5); // 设置列表项水平间距
		binding.printList.setStretchMode(GridView.NO_STRETCH);
		binding.printList.setNumColumns(size); // 设置列数量=列表集合数
		// On the first pass mAdapter is still null, because initShow creates it only afterwards;
		// initShow then sets the adapter actually used.
		binding.printList.setAdapter(mAdapter);
		binding.printState.setText(R.string.notprint);
	}

	/**
	 * Recomputes totals from copiesList and refreshes the counters. CancelSelect calls this again
	 * after each removal, which also re-registers the listeners and, through initShow, replaces
	 * the adapter.
	 */
	private void initView() {
		totalcopies = 0;
		for (int i = 0; i < copiesList.size(); i++) {
			totalcopies += copiesList.get(i);
		}
		// Snapshot of the image count. The add-button check and the background queueing loop rely
		// on it staying in step with the list sizes.
		mImageListCount =  mImageList.size();
		/* monitor click event */
		binding.print.setOnClickListener(this);
		binding.cancel.setOnClickListener(this);
		binding.add.setOnClickListener(this);
		binding.reduce.setOnClickListener(this);

		binding.photoSurface.setOnCheckedChangeListener(this);

		binding.fine.setOnClickListener(this);
		binding.normal.setOnClickListener(this);
		binding.fineQualityExplainImage.setOnClickListener(this);

		binding.printTop.topTitle.setText(R.string.print);

		binding.printSheetsText.setText(String.valueOf(mImageListCount));
		binding.totalFiles.setText(String.valueOf(mImageListCount));
		binding.totalSheets.setText(String.valueOf(totalcopies));
		// Progress shows as "sent/total" and starts at 0 sent; ChangeCopies and
		// OnPrintingCountChange later replace the left side.
		binding.sendSheets.setText("0/" + binding.totalSheets.getText().toString());

		setGridView();

		// 按打印类型设置界面显示
		initShow();

		// SD-album prints hide the date option entirely, so isAddDate can only become true on
		// phone-sourced prints.
		if (null != print_type && print_type.equals(SDAlbumDetail.print_type_value)) {
			binding.addDateLayout.setVisibility(View.GONE);
		} else {
			binding.addDateButton.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					isAddDate = binding.addDateButton.isChecked();
				}
			});
		}
	}

	/**
	 * Sets section visibility by print mode. Any mode other than quick or normal print falls
	 * through to the same layout as template print, with the date option hidden.
	 */
	private void initShow() {
		if(mClass.equals(FunctionConstant.QuickPrint)){
			binding.scrollViewLayout.setVisibility(View.VISIBLE);
            binding.printList.setVisibility(View.VISIBLE);
			binding.quickPrintSettings.setVisibility(View.VISIBLE);
		}else  if(mClass.equals(FunctionConstant.NormalPrint)){
            binding.scrollViewLayout.setVisibility(View.VISIBLE);
            binding.printList.setVisibility(View.VISIBLE);
			binding.quickPrintSettings.setVisibility(View.GONE);
			binding.generalFiles.setVisibility(View.VISIBLE);
		}else  if(mClass.equals(FunctionConstant.TemplatePrint)){
            binding.scrollViewLayout.setVisibility(View.GONE);
            binding.printList.setVisibility(View.VISIBLE);
			binding.quickPrintSettings.setVisibility(View.VISIBLE);
			binding.addDateLayout.setVisibility(View.GONE);
		}else{
            binding.scrollViewLayout.setVisibility(View.GONE);
            binding.printList.setVisibility(View.VISIBLE);
			binding.quickPrintSettings.setVisibility(View.VISIBLE);
			binding.addDateLayout.setVisibility(View.GONE);
		}
		// A new adapter is created on every call, so CancelSelect ends up with a fresh adapter
		// bound to the current lists.
		mAdapter = new PrintAdapter(PrintActivity.this, mlist, copiesList, mClass);
		if (null != print_type && print_type.equals(SDAlbumDetail.print_type_value)) mAdapter.isUriPath = false;
		binding.printList.setAdapter(mAdapter);
	}

	/**
	 * 点击item删除图片的方法
	 *
	 * @param position
	 */
	public void CancelSelect(int position) {
		// A single remaining image can only sit at position 0, so this condition means "last image
		// left".
		if (position == 0 && mlist.size() == 1) {
			ToastUtil.showToast(PrintActivity.this,getResources().getString(R.string.toast73));
		} else {
			mImageList.remove(position);
			mlist.remove(position);
			copiesList.remove(position);
			// initView recomputes totalcopies and mImageListCount before the add-icon check below
			// uses them.
			initView();
			mAdapter.setData(mlist, copiesList);
			// Uses the same bound of 20 as the add button. Example: a total of 8 with 4 images
			// leaves 12 ≥ 4, so another round of copies fits and the add icon is restored.
			if ((20 - totalcopies) >= mImageListCount) {
					binding.add.setImageResource(R.mipmap.edit_add);
			}
		}

	}

	/**
	 * While true, the back key and the back button are both ignored.
	 */
	private boolean isPrinting = false; //打印中为true，默认是false.

	/**
	 * Switches every editing control and the adapter's edit mode together, and swaps the print
	 * icon, so no setting can change mid-job.
	 */
	private void resetViewEnable(boolean printing) {
		isPrinting = printing;
		if (isPrinting) {
			binding.smooth.setEnabled(false);
			binding.fine.setEnabled(false);
			binding.normal.setEnabled(false);
			binding.suede.setEnabled(false);
			binding.print.setEnabled(false);
			binding.add.setEnabled(false);
			binding.reduce.setEnabled(false);
			binding.addDateButton.setEnabled(false);
			binding.printList.setEnabled(false);
			binding.fineQualityExplainImage.setEnabled(false);

			mAdapter.setEdit(false);
			binding.printImage.setImageResource(R.mipmap.documentprint_undo);

		} else {
			binding.smooth.setEnabled(true);
			binding.fine.setEnabled(true);
			binding.normal.setEnabled(true);
			binding.suede.setEnabled(true);
			binding.print.setEnabled(true);
			binding.add.setEnabled(true);
			binding.reduce.setEnabled(true);
			binding.addDateButton.setEnabled(true);
			binding.printList.setEnabled(true);
			binding.fineQualityExplainImage.setEnabled(true);

			mAdapter.setEdit(true);
			binding.printImage.setImageResource(R.mipmap.documentprint);
		}
	}

	/**
	 * 返回按钮监听
	 *
	 */
	public void mBackClick(View view) {
		if (isPrinting) {
			ToastUtil.showToast(this, getString(R.string.printing));
			return;
		}

		finish();
	}

	/**
	 * Clears the app cache on a worker thread so the completion dialog is not blocked; it runs
	 * when the user confirms that dialog.
	 */
	private void deleteHistoryPicture() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				DataCleanManager.clearAllCache(getApplicationContext());
			}
		}).start();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true consumes the back key while printing; in every other case the default
		// handling applies.
		return ((keyCode == KeyEvent.KEYCODE_BACK)
				&& isPrinting) || super.onKeyDown(keyCode, event);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.print:
				// The start time is stored before the controls are disabled and the print path is
				// chosen, so it marks the click itself.
				prop.setProperty("printStartTime", DateUtil.getCurrentDateHourMinit());
				resetViewEnable(true);
				startPrint();
				break;
			case R.id.cancel:
				// The cancel button only opens a dialog; the printer is stopped only by one of
				// that dialog's two buttons.
				printCancleDialog();
				break;
			case R.id.fine_quality_explain_image:
				hodComplainDialog();
				break;
			case R.id.add:
				binding.reduce.setImageResource(R.mipmap.reduce);
				// Checks the next round against 20 total sheets. Example: with 4 images, copies 4
				// → 5 gives 20 and is allowed, while 5 → 6 gives 24 and is refused with a toast.
				if ((copies + 1) * mlist.size() > 20) {
					binding.add.setImageResource(R.mipmap.edit_add2);
					ToastUtil.showToast(this,getResources().getString(R.string.toast16));
				} else {
					copies++;
					binding.printCopiesText.setText(String.valueOf(copies));
					for (int i = 0; i < copiesList.size(); i++) {
						copiesList.set(i, copies);
					}

					mAdapter.setData(mlist, copiesList);
					totalcopies = copies * mlist.size();
					binding.totalSheets.setText(String.valueOf(totalcopies));
					binding.sendSheets.setText("0/" + binding.totalSheets.getText().toString());

					// Greys the icon ahead of time when one more round would exceed 20. Example: 5
					// copies of 4 images give a total of 20, and 20 + 4 = 24 > 20.
					if ((totalcopies + mImageListCount) > 20) {
						binding.add.setImageResource(R.mipmap.edit_add2);
					}
				}

				break;
			case R.id.reduce:
				binding.add.setImageResource(R.mipmap.edit_add);
				// Copies cannot go below 1; at the minimum the button shows its disabled icon and
				// a toast, and copies stays at 1.
				if ((copies - 1) == 0) {
					binding.reduce.setImageResource(R.mipmap.reduce2);
					ToastUtil.showToast(this,getResources().getString(R.string.toast17));
				} else {
					copies--;
				}
				binding.printCopiesText.setText(String.valueOf(copies));
				// Runs even when the minimum was hit, so per-image counts that came in different
				// from the Intent become uniform after any tap on reduce.
				for (int i = 0; i < copiesList.size(); i++) {
					copiesList.set(i, copies);

				}
				mAdapter.setData(mlist, copiesList);
				totalcopies = copies * mlist.size();
				binding.totalSheets.setText(String.valueOf(totalcopies));
				binding.sendSheets.setText("0/" + binding.totalSheets.getText().toString());
				break;
			case R.id.fine:
				// Fine and normal uncheck each other here by hand, keeping exactly one of the two
				// selected.
				binding.normal.setChecked(false);
				binding.fine.setChecked(true);
				isHOD = true;
				break;
			case R.id.normal:
				binding.fine.setChecked(false);
				binding.normal.setChecked(true);
				isHOD = false;
				break;
		}
	}

	/**
	 * Reuses the generic dialog layout with confirm, cancel and divider hidden, leaving a single
	 * acknowledge button. The title is set to wrap its content and align left so the longer
	 * explanation fits.
	 */
	private void hodComplainDialog() {
		final Dialog dialog = new Dialog(this, R.style.custom_alertDialog);
		View view = LayoutInflater.from(this).inflate(
				R.layout.activity_dialog_edit_layout, null);

		TextView title = (TextView) view.findViewById(R.id.dialog_title);
		LinearLayout.LayoutParams linearParams =(LinearLayout.LayoutParams) title.getLayoutParams(); //取控件textView当前的布局参数
		linearParams.height = LayoutParams.WRAP_CONTENT;// 控件的高设为自适应内容
		title.setLayoutParams(linearParams); //使设置好的布局参数应用到控件
		title.setGravity(Gravity.LEFT);

		Button confrim = (Button) view
				.findViewById(R.id.dialog_comfirm);
		Button cancle = (Button) view
				.findViewById(R.id.dialog_cancle);
		View line = view.findViewById(R.id.line);
		Button printconfrim = (Button) view
				.findViewById(R.id.dialog_print_comfirm);
		cancle.setVisibility(View.GONE);
		confrim.setVisibility(View.GONE);
		line.setVisibility(View.GONE);
		printconfrim.setText(R.string.understand_the_message);
		printconfrim.setVisibility(View.VISIBLE);
		title.setText(R.string.fine_quality_complain);
		dialog.setContentView(view);
		// Skips showing when the activity is finishing, because showing a dialog attached to a
		// finishing window can fail.
		if (!this.isFinishing()) {
			dialog.show();
		}
		printconfrim.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();

			}
		});

	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
			case R.id.smooth:
				isText = false;
				break;
			case R.id.suede:
				isText = true;
				break;
			case R.id.fine:
				isHOD = true;
				break;
			case R.id.normal:
				isHOD = false;
				break;
			default:
				break;

		}
	}

	/**
	 * Image count snapshot read by the generateByteImage worker as the upper bound of its loop.
	 */
	private int mImageListCount = 0 ;
	/**
	 * Handshake flag guarded by printLock. startPrint sets it after sending image 0, and the
	 * worker clears it after queuing the rest.
	 */
	private boolean isPrinterPrepared = false;
	private final Object printLock = new Object();
	/**
	 * Cumulative sheet count from the last progress callback; the difference from a new count
	 * tells photonum how many sheets were just printed.
	 */
	private int printedNum = 0;
	/**
	 * Makes the "sending" label get set only once per job, even though SendingPhoto fires
	 * repeatedly.
	 */
	private boolean isSendingStatusUpdata = false;
	/**
	 * Stays 0 throughout this class, so a "plus" event always decrements the count at the head of
	 * copiesList.
	 */
	private int curPrintFinishedIndex = 0 ;

	//开始打印
	private void startPrint() {
		// Counters are reset before anything else so progress for a new attempt starts from 0.
		printedNum =0;
		isSendingStatusUpdata = false;

		totalcopies = 0;
		for (int i = 0; i < copiesList.size(); i++) {
			totalcopies += copiesList.get(i);
		}
		mImageListCount = mImageList.size();

		binding.totalSheets.setText(String.valueOf(totalcopies));
		binding.sendSheets.setText(printedNum +"/" + binding.totalSheets.getText().toString());

		binding.printSheetsText.setText(String.valueOf(mImageListCount));
		binding.totalFiles.setText(String.valueOf(mImageListCount));

		// Aborts with a toast when there is nothing to print, and re-enables the controls that the
		// click disabled.
		if (mlist.size() == 0 || StringUtil.isEmpty(mlist.toString())) {
			ToastUtil.showToast(PrintActivity.this,getResources().getString(R.string.toast8));
			resetViewEnable(false);
			return;
		}

        // Runs before any path is chosen, so every attempt goes through stopCommand and restart,
        // including ones the template check below rejects.
        phPrinterManager.stopCommand();
        phPrinterManager.restart();
        // The SD path needs four things together: quick-print mode, a parsed job list, and the SD
        // print type. Otherwise SD quick print falls through to the phone-byte branch.
        if(mClass!=null&&mClass.equals(FunctionConstant.QuickPrint)&&joblist!=null&&joblist.size()>0&&null != print_type && print_type.equals(SDAlbumDetail.print_type_value))
        {
            if (mlist != null && mlist.size() > 0)
                startPrintPhotoFromSD(mlist);
            return;
        }else if(mClass!=null&&mClass.equals(FunctionConstant.TemplatePrint)) {
			if(BitmapSingleton.getInstance().isExistNull()){
				Toast.makeText(this,R.string.toast57,Toast.LENGTH_LONG).show();
				resetViewEnable(false);
				return;
			}
			// printTemplateByteImage runs on the main thread through the Handler, after this click
			// handler returns.
			handler.sendEmptyMessage(0);
		}else {
            // The worker starts first but blocks on printLock until isPrinterPrepared is true.
            // This block sends image 0, then sets the flag and calls notify, so queued images
            // always follow the first. If the worker reaches the lock only after this block, it
            // sees the flag already true and skips the wait.
            generateByteImage();
            synchronized (printLock) {
                startPrintPhotoFromMobleByByte();
                isPrinterPrepared = true;
                printLock.notify();
            }
        }
	}

    /**
     * Prints SD-album jobs with the SD callbacks; the job list comes from the selected paths, not
     * from the parsed joblist field.
     */
    private void startPrintPhotoFromSD(ArrayList<String> list) {

        printSDCallbacks = new PrintSDCallbacks();
        ArrayList<Job> joblist = getSelectedJobs(list);
        if (joblist == null) {
            resetViewEnable(false);
            return;
        }
        // A single job is printed with its count from copiesList. Several jobs use the whole list.
        if (joblist.size() == 1) {
            phPrinterManager.printPhotoFromSDCard(joblist.get(0), copiesList.get(0), isText, isHOD, printSDCallbacks);
            return;
        }
        ArrayList<Integer> copylist = new ArrayList<>();
        copylist.addAll(copiesList);
        // A copy of copiesList is handed over, because the progress callbacks remove entries from
        // the original while the job runs.
        phPrinterManager.printPhotoFromSDCard(joblist, copylist, isText, isHOD, printSDCallbacks);
    }

    /**
     * Collects thumbList jobs whose thumbnail path, or photo path when there is no thumbnail,
     * equals one of the selected paths. The result follows thumbList order, and a path listed
     * twice adds its job twice.
     */
    private ArrayList<Job> getSelectedJobs(ArrayList<String> list) {
        ArrayList<Job> selectedJobs = new ArrayList<>();
        for (Job job : SDAlbumDetail.thumbList) {
            for (String path : list) {
                String compare = job.getThumbnailPath() != null ?
                        job.getThumbnailPath() : job.getPhotoPath();
                if (compare != null && compare.equals(path)) selectedJobs.add(job);
            }
        }
        return selectedJobs;
    }

	//打印以文件从机身读取的方式触发
	private void startPrintPhotoFromMoble(ArrayList<String> list) {
		Log.i(TAG, "printing......");
		PrintMobileCallbacks iMobile = new PrintMobileCallbacks();
		String path2 = "";

		if (list != null && list.size() == 1) {
			path2 = getRealFilePath(PrintActivity.this,
					Uri.parse(list.get(0)));

			// The existence check applies only to the single-file case; in the multi-file case
			// every resolved path is passed on as-is, including null ones.
			File file = new File(path2);
			if (!file.exists()) {
				Toast.makeText(this, "failed,no picture", Toast.LENGTH_SHORT)
						.show();
				resetViewEnable(false);
				return;
			}

			if (!phPrinterManager.printPhotoFromMobile(path2,
					copiesList.get(0), isText, isHOD,
					iMobile)) {
				Toast.makeText(this, "print failed", Toast.LENGTH_SHORT).show();
				resetViewEnable(false);
			}

		} else if (list != null && list.size() > 1) {
			ArrayList<String> newlist = new ArrayList<String>();
			for (int i = 0; i < list.size(); i++) {
					String temp = getRealFilePath(PrintActivity.this,
							Uri.parse(list.get(i)));

					newlist.add(temp);
			}

			phPrinterManager.printPhotoFromMobile(newlist, copiesList,
					isText, isHOD, iMobile);
		} else {
			Toast.makeText(this, "you must seclec picture firstly",
					Toast.LENGTH_SHORT).show();
			resetViewEnable(false);
			return;
		}
	}


	/**
	 * 以byte的方式触发打印，（针对添加了日期）
	 */
	private void startPrintPhotoFromMobleByByte() {
		Log.i(TAG, "printing......");

		if (mlist != null && mlist.size() > 0
				) {
			PrintMobileCallbacks iMobile = new PrintMobileCallbacks();
			// creatStandardImage receives the original path, its date, the date-stamp flag and the
			// image action, and returns null on failure.
			byte[] imageData = ImagePrepress.creatStandardImage(this,
					mImageList.get(0).getOriginalData(), mImageList.get(0)
							.getDate(), isAddDate,mImageList.get(0).getAction());
			if (imageData ==null) {
				Toast.makeText(this, R.string.toast31, Toast.LENGTH_SHORT)
						.show();
				resetViewEnable(false);
				return;
			}

			phPrinterManager.printPhotoFromMobileByByte(imageData,
					copiesList.get(0), isText, isHOD, iMobile);
		} else {
			Toast.makeText(this, R.string.toast33, Toast.LENGTH_SHORT).show();
			resetViewEnable(false);
			return;
		}
	}


	/**
	 * Encoded template images. The list is kept between attempts and trimmed from the front by the
	 * progress callbacks.
	 */
	List<byte[]> imageDataList = null;
	private  void  printTemplateByteImage(){
		int numImages = BitmapSingleton.getInstance().getBitmapList().size();
		// Encoding happens only when the list is null, so a retry reuses the cached bytes, minus
		// any images the callbacks already removed.
		if(imageDataList==null){
			imageDataList = new ArrayList<>();
			Bitmap resBitmap = null;
			for(int i = 0;i < numImages ;i++){
				Bitmap  bitmap1 = BitmapSingleton.getInstance().getBitmap(i);
				bitmap1 = OpencvConvert.uniformScaleForAll(bitmap1);
				// Centers each scaled image on a 1818×1280 canvas, or on 1280×1818 for portrait.
				// Example: a 1800×1200 image is placed at offset (9, 40).
				if(bitmap1.getWidth()>bitmap1.getHeight()){
					resBitmap = ImageUtils.combineTwoBitmap(1818,1280,(1818 - bitmap1.getWidth()) / 2,(1280 - bitmap1.getHeight())/2,bitmap1);
				}else{
					resBitmap = ImageUtils.combineTwoBitmap(1280,1818,(1280 - bitmap1.getWidth()) / 2,(1818 - bitmap1.getHeight())/2,bitmap1);
				}
				if(bitmap1!=null&&!bitmap1.isRecycled()){
					// The scaled source is recycled right after compositing, because only the
					// combined bitmap is needed for encoding.
					bitmap1.recycle();
				}

				ByteArrayOutputStream bout = new ByteArrayOutputStream();
				// Encodes to JPEG at quality 100, and the resulting bytes are what the printer
				// receives.
				resBitmap.compress(Bitmap.CompressFormat.JPEG,100,bout);
				byte[] imageData = bout.toByteArray();
				if (imageData == null || imageData.length < 1) {
					// Posted with runOnUiThread so the toast and control reset reach the UI
					// thread; returning here skips sending the job.
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							Toast.makeText(PrintActivity.this,R.string.toast57,Toast.LENGTH_LONG).show();
							resetViewEnable(false);
						}
					});
					return;
				}

				imageDataList.add(imageData);
			}
			if(resBitmap!=null&&!resBitmap.isRecycled()){
				resBitmap.recycle();
			}
		}

		// Every template image is sent with the shared copies value; per-image counts in
		// copiesList are not used on this path.
		phPrinterManager.printPhotoFromMobileByByte(imageDataList,copies, isText, isHOD, new PrintMobileCallbacks());
	}

	/**
	 * Queues images 1 onward on a worker thread. It snapshots the lists first because the progress
	 * callbacks remove from the originals on the main thread while printing.
	 */
	private void generateByteImage(){
		final List<LocalFile> images = new ArrayList<>(mImageList);
		final List<Integer> counts = new ArrayList<>(copiesList);
		new Thread(new Runnable() {
			@Override
			public void run() {
				// prepare lets code on this thread create Handlers. The looper is quit before
				// loop(), so this thread ends after queuing.
				Looper.prepare();
				synchronized (printLock){
					if(!isPrinterPrepared){
						try {
							printLock.wait();
						} catch (InterruptedException e) {
							e.printStackTrace();
							try {
								Thread.sleep(300);
							} catch (InterruptedException ee) {
								ee.printStackTrace();
							}
						}
					}

					// Starts at 1 because startPrintPhotoFromMobleByByte already sent image 0.
					// The copies of mImageList and copiesList are read by the same index, so they
					// must stay the same length.
					for (int i = 1; i < mImageListCount; i++){
						byte[] imageData = ImagePrepress.creatStandardImage(PrintActivity.this,
								images.get(i).getOriginalData(), images.get(i).getDate(), isAddDate, images.get(i).getAction());
						// Each image is queued with its own count from the snapshot, so per-image
						// copies are kept on this path.
						phPrinterManager.addPhotoToPrintSend(imageData, counts.get(i));
					}
					// Cleared so that the next print attempt waits again for image 0 to be sent.
					isPrinterPrepared = false;
				}
				Looper.myLooper().quitSafely();
				Looper.loop();
			}
		}).start();
	}

	/**
	 * Created during field initialization on the main thread, so handleMessage runs there. Any
	 * exception while encoding templates is turned into a toast and a control reset.
	 */
	private Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			try{
				printTemplateByteImage();
			}catch (Exception e){
				Log.i("jia",String.valueOf(e.getMessage()));
				ToastUtil.showToast(PrintActivity.this,getString(R.string.image_processing_failure));
				resetViewEnable(false);
			}

		}
	};

	/**
	 * Turns a URI string into a file path. Null or file schemes give the URI path, content URIs
	 * are looked up in the MediaStore DATA column, and any other scheme gives null.
	 */
	public static String getRealFilePath(final Context context, final Uri uri) {
		if ( null == uri ) return null;
		final String scheme = uri.getScheme();
		String data = null;
		if ( scheme == null )
			data = uri.getPath();
		else if ( ContentResolver.SCHEME_FILE.equals( scheme ) ) {
			data = uri.getPath();
		} else if ( ContentResolver.SCHEME_CONTENT.equals( scheme ) ) {
			// Yields null when the query finds no row or the DATA column is absent; the cursor is
			// closed in both cases.
			Cursor cursor = context.getContentResolver().query( uri, new String[] { MediaStore.Images.ImageColumns.DATA }, null, null, null );
			if ( null != cursor ) {
				if ( cursor.moveToFirst() ) {
					int index = cursor.getColumnIndex( MediaStore.Images.ImageColumns.DATA );
					if ( index > -1 ) {
						data = cursor.getString( index );
					}
				}
				cursor.close();
			}
		}
		return data;
	}

	/**
	 * Shows the spinner overlay; cancleAnimation hides it on completion, error, timeout or
	 * paper-jam completion.
	 */
	private void startAnimation() {
		binding.progressLayout.setVisibility(View.VISIBLE);
		Animation animation = AnimationUtils.loadAnimation(this, R.anim.rotate_loading);
		binding.progressBar.startAnimation(animation);
	}

	private void cancleAnimation() {
		binding.progressBar.clearAnimation();
		binding.progressLayout.setVisibility(View.GONE);
	}

	/**
	 * Offers automatic paper-jam recovery in a non-cancelable dialog, so the user must start it.
	 * PaperJamDone then hides the spinner and calls recovery.
	 */
	private void jamPaperProcess(final Context context) {

		Log.d(TAG, "jamPaperProcess RUN");
		if (!isFinishing()) {

			AlertDialog.Builder alertDlg = new AlertDialog.Builder(context);

			alertDlg.setMessage(R.string.PAPER_JAM_MESSAGE);

			alertDlg.setCancelable(false);

			alertDlg.setPositiveButton(R.string.jamPaper_auto, new DialogInterface.OnClickListener() {

				public void onClick(DialogInterface dialog, int which) {

					dialog.dismiss();
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							startAnimation();
							binding.printState.setText(R.string.jamPaper_doing);
							resetViewEnable(false);
							// resetViewEnable(false) re-enables the print button, so it is
							// disabled again here to block printing while the jam is handled.
							binding.print.setEnabled(false);
							phPrinterManager.jamPaperPrecess();
						}
					});
				}
			});

			alertDlg.create();

			alertDlg.show();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Shows the completion dialog, reports analytics and fills in the print record. isneedclean
	 * comes from the printer's third PrintDone value being above 120.
	 */
	private void printDoneDialog(boolean isneedclean) {
		final Dialog dialog = new Dialog(this, R.style.custom_alertDialog);
		View view = LayoutInflater.from(this).inflate(
				R.layout.activity_dialog_edit_layout, null);
		TextView title = (TextView) view.findViewById(R.id.dialog_title);
		Button confrim = (Button) view.findViewById(R.id.dialog_comfirm);
		Button cancle = (Button) view.findViewById(R.id.dialog_cancle);
		Button printconfrim = (Button) view
				.findViewById(R.id.dialog_print_comfirm);
		cancle.setVisibility(View.GONE);
		confrim.setVisibility(View.GONE);
		printconfrim.setVisibility(View.VISIBLE);
		dialog.setCanceledOnTouchOutside(false);
		dialog.setContentView(view);
		title.setText(R.string.print_completed);
		if (!this.isFinishing() && !isDestroyed()) {
			dialog.show();
		}

        // Analytics event name per mode. Modes not listed keep the quick-print name, and the same
        // rule applies to printType below.
        String name = "quickprint";
        if (mClass.equals(FunctionConstant.NormalPrint))
			name = "normalprint";

        else if (mClass.equals(FunctionConstant.IdcardPrint))
			name = "identificationphotoprint";

        else if (mClass.equals(FunctionConstant.TemplatePrint))
			name = "templateprint";

        else if (mClass.equals(FunctionConstant.PuzzlePrint))
			name = "puzzleprint";

		// One event each for surface and quality, plus a date event only when date stamping was
		// on.
		if (isText)
			SubmitMTAKVEvent(name, "name","绒面");
		else
			SubmitMTAKVEvent(name, "name","光面");
		if (isHOD)
			SubmitMTAKVEvent( name, "name","HOD");
		else
			SubmitMTAKVEvent( name,  "name","标准");
		if (isAddDate)
			SubmitMTAKVEvent(name,  "name","添加日期");

		prop.setProperty("printEndTime",DateUtil.getCurrentDateHourMinit());
		prop.setProperty("printName",ProductName);
		// The count recorded is the total sheets as shown on screen, not a count the printer
		// returned.
		prop.setProperty("printCount",binding.totalSheets.getText().toString()+"张");

		String printType = "快速打印";
		if (mClass.equals(FunctionConstant.NormalPrint))
			printType = "一般打印";

		else if (mClass.equals(FunctionConstant.IdcardPrint))
			printType = "证件照打印";

		else if (mClass.equals(FunctionConstant.TemplatePrint))
			printType = "模板打印";

		else if (mClass.equals(FunctionConstant.PuzzlePrint))
			printType = "拼图打印";

		prop.setProperty("printType",printType);

		StringUtil.isEmpty(ProductName);

		printconfrim.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Dismisses first, then clears the cache in the background, then either offers
				// cleaning or returns to the main screen as a new task.
				dialog.dismiss();
				deleteHistoryPicture();
				if (isneedclean)
					cleanDialog();
				else {
					Intent intent = new Intent(PrintActivity.this,
							MainActivity.class);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(intent);
					finish();
				}
			}
		});
		cancle.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
	}

	/**
	 * After printing, "yes" opens the cleaning screen without finishing this activity, and "no"
	 * returns to MainActivity and finishes.
	 */
	private void cleanDialog() {
		final Dialog dialog = new Dialog(this, R.style.custom_alertDialog);
		View view = LayoutInflater.from(this).inflate(
				R.layout.activity_dialog_edit_layout, null);
		TextView title = (TextView) view.findViewById(R.id.dialog_title);
		Button confrim = (Button) view.findViewById(R.id.dialog_comfirm);
		Button cancle = (Button) view.findViewById(R.id.dialog_cancle);
		Button printconfrim = (Button) view
				.findViewById(R.id.dialog_print_comfirm);
		cancle.setVisibility(View.VISIBLE);
		cancle.setText(R.string.print_done_toclean_no);
		confrim.setVisibility(View.VISIBLE);
		confrim.setText(R.string.print_done_toclean_yes);
		printconfrim.setVisibility(View.GONE);
		dialog.setCanceledOnTouchOutside(false);
		dialog.setContentView(view);
		title.setText(R.string.print_done_toclean);
		if (!this.isFinishing()) {
			dialog.show();
		}

		confrim.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
				Intent intent = new Intent(PrintActivity.this,
						CleanModeActivity.class);
				startActivity(intent);
			}
		});
		cancle.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
				Intent intent = new Intent(PrintActivity.this,
						MainActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
				finish();
			}
		});
	}

	// 保存图片
	private void savepicture() {
		// Copies each original image file into the app's file folder, one copy call per image.
		String path = AppFileManager.getFilePath(this);
		if (null != mImageList) {
			for (int i = 0; i < mImageList.size(); i++) {
				FileUtils.copyFile(mImageList.get(i).getOriginalData(), path);

			}
		}
	}

	/**
	 * Adds the newly printed sheets to a stored running count that wraps to 0 once it reaches
	 * ColorBandNumber, and warns when few remain.
	 */
	private void photonum(int index) {
		int photonum = local.getPrintedPhotosNumber();
		int num = photonum + index;
		ShareDataLocal.getInstance(this).setPrintedPhotosNumber(num);

		// The stored value is reset, but remine below is still computed from num. When num equals
		// ColorBandNumber, remine is 0 and the warning shows if reminders are enabled.
		if (num >= FunctionConstant.ColorBandNumber) {
			local.setPrintedPhotosNumber(0);
		}

        int remine = FunctionConstant.ColorBandNumber - num;
        if (remine <= FunctionConstant.WarningNumber && local.getColorBandRemine()) {
            ToastUtil.showToast(this, getResources().getString(R.string.ribbon_reminding_Zero));
        }
	}

	/**
	 * Stores the save-picture toggle as 1 or 0 under a per-mode key in the "issavepicture"
	 * preferences.
	 */
	private void isSave() {
		SharedPreferencesUtils sharedPreferencesUtils = new SharedPreferencesUtils(this,"issavepicture");
		if(mClass.equals(FunctionConstant.NormalPrint)){
			if(binding.isSavePictureButton.isChecked()){
				sharedPreferencesUtils.put("NormalPrint",1);
			}else{
				sharedPreferencesUtils.put("NormalPrint",0);
			}
		}else if(mClass.equals(FunctionConstant.IdcardPrint)){
			if(binding.isSavePictureButton.isChecked()){
				sharedPreferencesUtils.put("IdcardPrint",1);
			}else{
				sharedPreferencesUtils.put("IdcardPrint",0);
			}
		}else if(mClass.equals(FunctionConstant.PuzzlePrint)){
			if(binding.isSavePictureButton.isChecked()){
				sharedPreferencesUtils.put("PuzzlePrint",1);
			}else{
				sharedPreferencesUtils.put("PuzzlePrint",0);
			}
		}else if(mClass.equals(FunctionConstant.QuickPrint)){
			if(binding.isSavePictureButton.isChecked()){
				sharedPreferencesUtils.put("QuickPrint",1);
			}else{
				sharedPreferencesUtils.put("QuickPrint",0);
			}
		}else if(mClass.equals(FunctionConstant.TemplatePrint)){
			if(binding.isSavePictureButton.isChecked()){
				sharedPreferencesUtils.put("TemplatePrint",0);
			}else{
				sharedPreferencesUtils.put("TemplatePrint",0);
			}
		}
	}

	/**
	 * Returns true only when the stored value for the current mode is nonzero; modes without a key
	 * read as false.
	 */
	private Boolean getIsSavePictureButton(){
		Integer isSavePicture = 0;
		SharedPreferencesUtils sharedPreferencesUtils = new SharedPreferencesUtils(this,"issavepicture");
		if(mClass.equals(FunctionConstant.NormalPrint)){
			isSavePicture = (Integer) sharedPreferencesUtils.getSharedPreference("NormalPrint", 0);
		}else if(mClass.equals(FunctionConstant.IdcardPrint)){
			isSavePicture = (Integer) sharedPreferencesUtils.getSharedPreference("IdcardPrint", 0);
		}else if(mClass.equals(FunctionConstant.PuzzlePrint)){
			isSavePicture = (Integer) sharedPreferencesUtils.getSharedPreference("PuzzlePrint", 0);
		}else if(mClass.equals(FunctionConstant.QuickPrint)){
			isSavePicture = (Integer) sharedPreferencesUtils.getSharedPreference("QuickPrint", 0);
		}else if(mClass.equals(FunctionConstant.TemplatePrint)){
			isSavePicture = (Integer) sharedPreferencesUtils.getSharedPreference("TemplatePrint", 0);
		}

		if(isSavePicture.intValue()==0){
			return  false;
		}else{
			return true;
		}
	}

	/**
	 * Close only dismisses and leaves the job running. Both other buttons stop the printer first,
	 * then one finishes back to the previous screen and the other starts MainActivity as a new
	 * task.
	 */
	private void printCancleDialog() {
		final Dialog dialog = new Dialog(this, R.style.custom_alertDialog);
		View view = LayoutInflater.from(this).inflate(
				R.layout.activity_print_dialog_layout, null);
		TextView title = (TextView) view.findViewById(R.id.dialog_title);
		Button confrim = (Button) view.findViewById(R.id.dialog_comfirm);
		Button cancle = (Button) view.findViewById(R.id.dialog_cancle);
		ImageView close = (ImageView) view.findViewById(R.id.dialog_close);
		title.setText(getString(R.string.print_cancle));
		confrim.setText(getString(R.string.print_cancle_pageup));
		cancle.setText(getString(R.string.print_cancle_homepage));
		dialog.setCanceledOnTouchOutside(false);
		dialog.setContentView(view);
		if (!this.isFinishing()) {
			dialog.show();
		}
		close.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		confrim.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				stopPrinterCommand();
				dialog.dismiss();
				finish();
			}
		});
		cancle.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				stopPrinterCommand();
				dialog.dismiss();
				Intent intent = new Intent(PrintActivity.this,
						MainActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
				finish();
			}
		});

	}

	/**
	 * Stops the print job itself; stopCommand, called elsewhere, is a separate manager call.
	 */
	private void stopPrinterCommand() {
		phPrinterManager.stopPrint();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	/**
	 * Replaces ProductName with the current Wi-Fi SSID, which printDoneDialog records as
	 * printName.
	 */
	public void getWifiName() {
		WifiManager wifiManager = (WifiManager) this.getApplicationContext()
				.getSystemService(Context.WIFI_SERVICE);
		WifiInfo wifiInfo = wifiManager.getConnectionInfo();
		String ssid = wifiInfo.getSSID();
		ProductName = ssid;
	}

	public static String photoListKey = "photoListKey";

    /**
     * Receives printer events for the phone-byte and template paths and updates status text,
     * progress and control state; failures go to recovery or the paper-jam dialog.
     */
    private class PrintMobileCallbacks implements IMobile {

        @Override
        public void StartCheckPrintInfo() {
            startAnimation();
            binding.printState.setText(R.string.startcheck);
            Log.i(TAG, "IMobile StartCheckPrintInfo");
        }

        @Override
        public void EndCheckPrintInfo(String s, String s1) {
            binding.printState.setText(R.string.endcheck);
            Log.i(TAG, "IMobile EndCheckPrintInfo,s: " + s + ",s1:" + s1);
        }

        /**
         * resetViewEnable(false) already re-enables the print button along with the rest, after
         * the mismatch message is shown.
         */
        @Override
        public void MediaSizeNotMatch(String s) {
            binding.printState.setText(s);
            binding.print.setEnabled(true);
            resetViewEnable(false);
            Log.i(TAG, "IMobile MediaSizeNotMatch,s: " + s);
        }

        @Override
        public void IsPrinterBusy(String s) {
            binding.printState.setText(R.string.printing);
            Log.i(TAG, "IMobile IsPrinterBusy,s: " + s);
        }

        @Override
        public void noPhoto() {
            Log.i(TAG, "IMobile no photo!");
            resetViewEnable(false);
        }

        @Override
        public void SendingPhoto(String s) {
            Log.i(TAG, "IMobile SendingPhoto,s: " + s);
            if (!isSendingStatusUpdata) {
                binding.printState.setText(R.string.sending);
                isSendingStatusUpdata = true;
            }
            Log.i(TAG, "IMobile SendingPhoto,s: " + s);
        }

        @Override
        public void SendingPhotoDone(int i) {
            Log.i(TAG, "IMobile SendingPhotoDone,i:" + i);
        }

        /**
         * Resets printedNum so a later job's deltas start from zero, then shows the completion
         * dialog.
         */
        @Override
        public void PrintDone(int i, int i1, int i2) {
            printedNum = 0;
            Log.i(TAG, "IMobile PrintDone,i:" + i + ",i1: " + i1 + ", i2: " + i2);
            binding.printState.setText(R.string.print_completed);
            cancleAnimation();
            resetViewEnable(false);
            printDoneDialog(i2 > 120);

        }

        @Override
        public void ChangeCopies(String s, int i) {

			// "next" drops the head entry from every parallel list, including the template byte
			// cache, keeping indexes aligned with the images still to print.
			if(s.equals("next")){
				if(mClass!=null&&mClass.equals(FunctionConstant.TemplatePrint)){
					if(imageDataList!=null&&imageDataList.size()>0){
						imageDataList.remove(0);
					}
				}
				if(mImageList!=null&&mImageList.size()>0){
					mImageList.remove(0);
					copiesList.remove(0);
					mlist.remove(0);
				}
				mAdapter.setData(mlist,copiesList);
			}
            // "plus" marks one copy of the head image as done and drops the image once its count
            // reaches 0. Example: a count of 2 takes two "plus" events before removal.
            if (s.equals("plus")) {
                int count = copiesList.get(curPrintFinishedIndex);
                count--;
                copiesList.set(curPrintFinishedIndex,count);
                if(count==0){
					if(mClass!=null&&mClass.equals(FunctionConstant.TemplatePrint)){
						if(imageDataList!=null&&imageDataList.size()>0){
							imageDataList.remove(0);
						}
					}
					if(mImageList!=null&&mImageList.size()>0){
						mImageList.remove(0);
						copiesList.remove(0);
						mlist.remove(0);
					}
					mAdapter.setData(mlist,copiesList);
				}
            }
            binding.sendSheets.setText(i + "/" + binding.totalSheets.getText().toString());
            // i is the cumulative sheet count, so only the difference is added to the stored
            // total. Example: printedNum 2 and i 3 add 1.
            photonum(i - printedNum);
            printedNum = i;
            Log.i(TAG, "IMobile ChangeCopies,s:" + s + " ,i:  " +  i);
        }

        @Override
        public void RecoveryDone() {

            Log.i(TAG, "IMobile RecoveryDone ");
            // Recovery finished: controls are enabled again and the print button is usable for a
            // retry.
            binding.printState.setText(R.string.ready);
            resetViewEnable(false);
			binding.print.setEnabled(true);
        }

        @Override
        public void ErrorOccur(String s) {
            // Maps the raw code to a message. A paper jam opens the recovery dialog; any other
            // error starts recovery, whose RecoveryDone re-enables printing.
            cancleAnimation();
            String errorString = ErrorCheck.getMessage(PrintActivity.this, s);
            binding.printState.setText(errorString);
            if (HitiPPR_PaperJamRun.IsPaperJamErrorType(errorString)) {
                jamPaperProcess(PrintActivity.this);
            } else {
                phPrinterManager.recovery();
                resetViewEnable(false);
            }

            Log.i(TAG, "IMobile ErrorOccur,s:" + errorString);
        }

        @Override
        public void ErrorOccurDueToPrinter(String s) {
            cancleAnimation();
            String errorString = ErrorCheck.getMessage(PrintActivity.this, s);
            binding.printState.setText(errorString);
            if (HitiPPR_PaperJamRun.IsPaperJamErrorType(errorString)) {
                jamPaperProcess(PrintActivity.this);
            } else {
                phPrinterManager.recovery();
                resetViewEnable(false);
            }

            Log.i(TAG, "IMobile ErrorOccurDueToPrinter,s:" + errorString);
        }

        @Override
        public void ErrorTimeOut(String s) {
            // Timeouts show the mapped message and re-enable controls without calling recovery.
            cancleAnimation();
            String errorString = ErrorCheck.getMessage(PrintActivity.this, s);
            resetViewEnable(false);
            binding.printState.setText(errorString);
            binding.print.setEnabled(true);
            Log.i(TAG, "IMobile ErrorTimeOut,s:" + errorString);
        }

        @Override
        public void PhotoLawQty(String s, int i, HitiPPR_PrinterCommand hitiPPR_printercommand) {
            Log.i(TAG, "IMobile PhotoLawQty,s:" + s + ",i:" + i);
        }

        @Override
        public void PaperJamDone() {
            // Jam handling has finished, so the normal recovery sequence runs next.
            Log.i(TAG, "IMobile PaperJamDone");
            binding.printState.setText(R.string.jamPaper_done);
            cancleAnimation();
            resetViewEnable(false);
            phPrinterManager.recovery();
        }

    }

	/**
	 * Receives printer events for SD-album jobs; it mirrors the phone callbacks but names some
	 * events differently.
	 */
	private class PrintSDCallbacks implements ISDcard {

		@Override
		public String setProductID(Context paramContext) {
			// Reports a fixed product type for every context it is given.
			return WirelessType.TYPE_P462;
		}

		@Override
		public void StartCheckPrintInfo() {
			startAnimation();
			binding.printState.setText(R.string.startcheck);
			Log.i(TAG, "ISDcard StartCheckPrintInfo");

		}

		@Override
		public void EndCheckPrintInfo(String s, String s1) {
			binding.printState.setText(R.string.endcheck);
			Log.i(TAG, "ISDcard EndCheckPrintInfo,s: " + s + ",s1:" + s1);
		}

		@Override
		public void PrintDone(int i, int i1, int i2) {
			printedNum = 0;
			Log.i(TAG, "ISDcard PrintDone,i:" + i + ",i1: " + i1 +", i2: " + i2);
			binding.printState.setText(R.string.print_completed);
			cancleAnimation();
			resetViewEnable(false);
			printDoneDialog(i2>120);

		}

		@Override
		public void OnPrintingStatusChange(String s) {
			Log.i(TAG, "ISDcard OnPrintingStatusChange:" + s);
		}

		@Override
		public void OnPrintingCountChange(String s, int i) {

			// Same head-removal rule as ChangeCopies, except that list sizes are not checked
			// before removing.
			if(s.equals("next")){
				if(mClass!=null&&mClass.equals(FunctionConstant.TemplatePrint)){
					if(imageDataList!=null&&imageDataList.size()>0){
						imageDataList.remove(0);
					}
				}
				mImageList.remove(0);
				copiesList.remove(0);
				mlist.remove(0);
				mAdapter.setData(mlist,copiesList);
			}
			if (s.equals("plus")) {
				int count = copiesList.get(curPrintFinishedIndex);
				count--;
				copiesList.set(curPrintFinishedIndex,count);
				if(count==0){
					if(mClass!=null&&mClass.equals(FunctionConstant.TemplatePrint)){
						if(imageDataList!=null&&imageDataList.size()>0){
							imageDataList.remove(0);
						}
					}
					mImageList.remove(0);
					copiesList.remove(0);
					mlist.remove(0);
					mAdapter.setData(mlist,copiesList);
				}
			}
			Log.i(TAG, "ISDcard OnPrintingCountChange,s: " + s +" i:" + i);
			binding.sendSheets
					.setText(i + "/" + binding.totalSheets.getText().toString());
			// Same delta rule as the phone callbacks: only the sheets added since the last report
			// are counted.
			photonum(i - printedNum);
			printedNum = i;
		}

		@Override
		public void SizeNoMatch(String s) {
			resetViewEnable(false);
			Log.i(TAG, "ISDcard SizeNoMatch,s: " + s);
			binding.printState.setText(s);
			binding.print.setEnabled(true);
			resetViewEnable(false);

		}

		@Override
		public void OnPrintSendedNum(String s) {
			binding.printState.setText(R.string.printing);
			Log.i(TAG, "ISDcard OnPrintSendedNum,s: " + s);

		}

		@Override
		public void ErrorOccurDuetoPrinter(String s) {
			String str = ErrorCheck.getMessage(PrintActivity.this, s);
			// Recovery is requested before the error type is checked, so it also runs when a paper
			// jam dialog follows.
			resetViewEnable(false);
			cancleAnimation();
			binding.printState.setText(str);
			Toast.makeText(PrintActivity.this, str, Toast.LENGTH_LONG).show();
			phPrinterManager.recovery();
			Log.i(TAG, "ISDcard ErrorOccurDuetoPrinter,s: " + str);

			if (HitiPPR_PaperJamRun.IsPaperJamErrorType(str)) {
				jamPaperProcess(PrintActivity.this);
			} else if (getString(R.string.ERROR_PRINTER_CONNECT).equals(str)) {
				phPrinterManager.isConnecting = false;
				phPrinterManager.stopCommand();
				resetViewEnable(false);
			}

		}

		@Override
		public void ErrorOccur(String s) {
			String str = ErrorCheck.getMessage(PrintActivity.this, s);
			resetViewEnable(false);
			cancleAnimation();
			Log.i(TAG, "ISDcard ErrorOccur,s: " + str);
			binding.printState.setText(str);
			// A non-jam error requests recovery a second time, and a connection error is handled
			// independently of the jam check.
			phPrinterManager.recovery();
			if (HitiPPR_PaperJamRun.IsPaperJamErrorType(str)) {
				jamPaperProcess(PrintActivity.this);
			} else {
				phPrinterManager.recovery();
			}

			if (getString(R.string.ERROR_PRINTER_CONNECT).equals(str)) {
				phPrinterManager.isConnecting = false;
				phPrinterManager.stopCommand();
				resetViewEnable(false);
			}

		}

		@Override
		public void RecoveryDone() {
			Log.i(TAG, "ISDcard RecoveryDone");
			binding.printState.setText(R.string.ready);
			binding.print.setEnabled(true);
			resetViewEnable(false);

		}

		@Override
		public void ErrorTimeOut(String s) {
			Log.i(TAG, "ISDcard ErrorTimeOut " + s);
			cancleAnimation();
			// The raw timeout text is shown here without being mapped through ErrorCheck, unlike
			// in the phone callbacks.
			binding.printState.setText(s);
			resetViewEnable(false);
		}

		@Override
		public void PaperJamDone() {
			Log.i(TAG, "ISDcard PaperJamDone");
			binding.printState.setText(R.string.jamPaper_done);
			cancleAnimation();
			phPrinterManager.recovery();
			resetViewEnable(false);
		}

	}


}
