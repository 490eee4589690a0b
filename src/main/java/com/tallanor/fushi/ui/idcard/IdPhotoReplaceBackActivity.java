/*
 * initView decodes the chosen file once into both original and shown, and every tap shows shown in
 * the image view. Each colour button builds a new bitmap from original through replaceBack, so
 * colours never stack on top of each other. replaceBack is a breadth-first flood fill that starts
 * from every border pixel and stops at pixels too far in colour from the top-left pixel. top_next
 * writes shown to the print folder before returning the file path.
 */
package com.tallanor.fushi.ui.idcard;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.tallanor.fushi.R;
import com.tallanor.fushi.base.BaseActivity;
import com.tallanor.fushi.contans.AppFileManager;
import com.tallanor.fushi.databinding.ActivityIdPhotoReplaceBackBinding;
import com.tallanor.fushi.ui.album.LocalFile;
import com.tallanor.fushi.utils.DateUtil;
import com.tallanor.fushi.utils.FileUtils;

import net.bither.util.NativeUtil;

import java.util.ArrayDeque;
import java.util.List;

/**
 * Background replacement screen for the photo at "position" of "listUrl". The white, blue and red
 * buttons repaint the plain backdrop (what reaches the border in the top-left corner's colour),
 * original restores the photo, and top_next returns the shown photo as result 200 with "mUrl".
 */
public class IdPhotoReplaceBackActivity extends BaseActivity implements View.OnClickListener{
    ActivityIdPhotoReplaceBackBinding binding;
    /**
     * original is never changed; shown is what gets displayed and saved, and it starts as the same
     * object.
     */
    private Bitmap original, shown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding=DataBindingUtil.setContentView(this,R.layout.activity_id_photo_replace_back);
        initView();
    }

    private void initView() {
        binding.idPhotoReTopLayout.topNext.setVisibility(View.VISIBLE);
        binding.idPhotoReTopLayout.topTitle.setText(getString(R.string.replace_background));
        binding.idPhotoReTopLayout.topNext.setOnClickListener(this);
        binding.idPhotoReImage.setOnClickListener(this);
        binding.originalPhotoBut.setOnClickListener(this);
        binding.whitePhotoBut.setOnClickListener(this);
        binding.bluePhotoBut.setOnClickListener(this);
        binding.redPhotoBut.setOnClickListener(this);
        List<LocalFile> list = (List<LocalFile>) getIntent().getSerializableExtra("listUrl");
        // The "position" index defaults to 0 when the extra is missing.
        original = shown = NativeUtil.getBitmapFromFile(list.get(getIntent().getIntExtra("position", 0)).getOriginalData());
        binding.idPhotoReImage.setImageBitmap(shown);
    }

    /**
     * Returns a new ARGB_8888 bitmap and leaves src untouched. Alpha is ignored in the colour
     * distance, and pixels that fail the test are neither repainted nor expanded, so the fill
     * cannot cross the subject's outline.
     */
    private Bitmap replaceBack(Bitmap src, int color) {
        int w = src.getWidth(), h = src.getHeight(), ref = src.getPixel(0, 0);
        int[] px = new int[w * h];
        src.getPixels(px, 0, w, 0, 0, w, h);
        boolean[] seen = new boolean[w * h];
        ArrayDeque<Integer> queue = new ArrayDeque<>();
        for (int i = 0; i < w * h; i++) {
            // Seeds the first row, the last row, the first column and the last column. Example
            // with w=4 and h=3: indices 0-3, 8-11, 4 and 7 are seeded.
            if (i < w || i >= w * (h - 1) || i % w == 0 || i % w == w - 1) {
                seen[i] = true;
                queue.add(i);
            }
        }
        while (!queue.isEmpty()) {
            int i = queue.poll(), c = px[i];
            int dr = Color.red(c) - Color.red(ref), dg = Color.green(c) - Color.green(ref), db = Color.blue(c) - Color.blue(ref);
            // Worked example: dr=30, dg=20, db=10 gives 900+400+100=1400, which is within 1600, so
            // the pixel is repainted. dr=dg=db=25 gives 1875, so that pixel is skipped.
            if (dr * dr + dg * dg + db * db > 1600) {
                continue;
            }
            px[i] = color;
            // Left and right become -1 at the row edges so the fill never wraps onto the
            // neighbouring row. Up and down are dropped by the bounds check below.
            for (int n : new int[]{i % w > 0 ? i - 1 : -1, i % w < w - 1 ? i + 1 : -1, i - w, i + w}) {
                if (n >= 0 && n < w * h && !seen[n]) {
                    // Marking a pixel when it is queued keeps every pixel in the queue at most
                    // once.
                    seen[n] = true;
                    queue.add(n);
                }
            }
        }
        return Bitmap.createBitmap(px, w, h, Bitmap.Config.ARGB_8888);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_next:
                // The same folder path plus this name is returned in "mUrl", so the result points
                // at the file just written.
                String name = DateUtil.getCurrentDateTimeString() + "background.jpg";
                FileUtils.storeInSD(shown, AppFileManager.getInstance().getPrintFilePath(this), name);
                setResult(200, new Intent().putExtra("mUrl", AppFileManager.getInstance().getPrintFilePath(this) + name));
                finish();
                break;
            case R.id.original_photo_but:
                shown = original;
                break;
            case R.id.white_photo_but:
                // Built from original rather than shown, so switching from blue to white does not
                // paint over an earlier fill.
                shown = replaceBack(original, Color.WHITE);
                break;
            case R.id.blue_photo_but:
                shown = replaceBack(original, Color.rgb(67, 142, 219));
                break;
            case R.id.red_photo_but:
                shown = replaceBack(original, Color.RED);
                break;
        }
        // Runs after every click, including the image tap and top_next.
        binding.idPhotoReImage.setImageBitmap(shown);
    }
    public void mBackClick(View view){
        finish();
    }
}
