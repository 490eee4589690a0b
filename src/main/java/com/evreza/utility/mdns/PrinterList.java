/*
 * Builds a list dialog of discovered printers, each row an icon and a name. Subclasses supply the
 * layout ids, icon resources and icon size, and handle selection and cancel. Each refresh call
 * adds one row and redraws the list. Choosing a row or cancelling dismisses the dialog and empties
 * the rows, so the next show starts fresh.
 */
package com.evreza.utility.mdns;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.SimpleAdapter;

import com.evreza.bitmapmanager.BitmapMonitor;
import com.evreza.bitmapmanager.BitmapMonitorResult;
import com.evreza.printerprotocol.WirelessType;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

public abstract class PrinterList{

	Context mContext;
	AlertDialog.Builder builder;
	SimpleAdapter adapter;
	AlertDialog mDialog;
	
	/**
	 * Backing data for the adapter; each map holds a Bitmap under "ItemImage" and the name under
	 * "ItemName".
	 */
	ArrayList<HashMap<String, Object>> mArrayListItem = null;

	public PrinterList(Context context, String title){
		mContext = context;
		mArrayListItem = new ArrayList<HashMap<String, Object>>();
		// Abstract getAdapterIds is called from here during construction, so subclass
		// implementations run before subclass field initializers have run.
		initial(context, title);
	}

	public void initial(Context context, String title){
		// The dialog is built only once, and later calls keep the first title.
		if (builder == null) {
			builder = new AlertDialog.Builder(context);

			builder.setTitle(title);

			IMdns.IAdapter ids = getAdapterIds();

			adapter = new SimpleAdapter(mContext,
					mArrayListItem,
					ids.itemListId(),
					new String[] { "ItemImage", "ItemName" },
					new int[] { ids.imageViewId(), ids.textViewId() });

			adapter.setViewBinder(new MyViewBinder());

			builder.setAdapter(adapter,
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							// Rows are emptied before selectItem; which is the clicked row
							// position, in the order refresh added the rows.
							clear();
							selectItem(which);
						}
					});

			builder.setOnCancelListener(new DialogInterface.OnCancelListener() {

				@Override
				public void onCancel(DialogInterface dialog) {
					dialog.dismiss();
					clear();
					onClose();
				}
			});
		}
	}

	void clear(){
		mArrayListItem.clear();
	}

	public void show(){
		// Each call creates a new dialog from the builder; mDialog keeps the latest one for
		// isShowing.
		mDialog = builder.show();
	}

	public boolean isShowing(){
		return mDialog != null && mDialog.isShowing();
	}

	public void refresh(String type, String name){
		
		// A row is added only if an icon bitmap was produced.
		createDeviceIcon(type, name);
		
		adapter.notifyDataSetChanged();
	}
	
	protected abstract void selectItem(int id);
	protected abstract void onClose();
	protected abstract IMdns.IAdapter getAdapterIds();
	protected abstract int getIconSize();
	protected abstract int getIconId(IMdns.Icon iconId);

	class MyViewBinder implements SimpleAdapter.ViewBinder{
		@Override
		public boolean setViewValue(View view, Object data,
				String textRepresentation) {

			// Returning false lets SimpleAdapter apply its default binding, which fills the name
			// TextView.
			if((view instanceof ImageView)  & (data instanceof Bitmap))
			{
				ImageView image = (ImageView) view;
				Bitmap bmp = (Bitmap) data;
				image.setImageBitmap(bmp);

				// Forces every icon to a square of getIconSize pixels.
				image.getLayoutParams().height = getIconSize();
				image.getLayoutParams().width = getIconSize();

				return true;
			}
			return false;
		}
	}
	
	private Bitmap createDeviceIcon(final String type, final String name){
		
		Bitmap bmpOri = null;
		Bitmap bmpDst = null;
		
		IMdns.Icon iconId = IMdns.Icon.printer;

		// WirelessType constants are tested against type in this order and the first match wins;
		// an unmatched type keeps the generic printer icon.
		if (WirelessType.TYPE_P310W.contains(type) || 
				WirelessType.TYPE_P461.contains(type) || 
				WirelessType.TYPE_P462.contains(type)) {
			iconId = IMdns.Icon.p310;
		} else if (WirelessType.TYPE_P520L.contains(type)) {
			iconId = IMdns.Icon.p520;
		} else if (WirelessType.TYPE_P750L.contains(type)) {
			iconId = IMdns.Icon.p750;
		} 
		
		int size = getIconSize();
		int id = getIconId(iconId);
		InputStream is = mContext.getResources().openRawResource(id);
		
		if(is != null){
			bmpOri = BitmapFactory.decodeStream(is);
			// falls back to the decoded bitmap when scaling fails
			bmpDst = bmpOri;
			BitmapMonitorResult result = 
					BitmapMonitor.CreateScaledBitmap(bmpOri, size, size, true);
			
	        if(result != null && result.IsSuccess())
	        	bmpDst = result.GetBitmap();
		}
		
		// The decoded original is recycled only when scaling returned a separate bitmap; if
		// scaling failed, bmpDst is the original and it is kept.
		if(bmpOri != null && bmpOri != bmpDst && !bmpOri.isRecycled())
			bmpOri.recycle();
		
		if(bmpDst != null){
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("ItemImage", bmpDst);
			map.put("ItemName", name);
			mArrayListItem.add(map);			
		}
		
		return bmpDst;
	}
}
