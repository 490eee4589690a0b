/*
 * Saves a bitmap at quality 100 through compress; try-with-resources closes the file stream even
 * when compress fails or returns false.
 */
package com.evreza.utility;

import android.graphics.Bitmap;

import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtility
{
	/** Writes the bitmap to path; false on a null bitmap or an IO error. */
	public static boolean SaveBitmap(String path, Bitmap bitmap, Bitmap.CompressFormat format)
	{
		if (bitmap == null) return false;
		try (FileOutputStream out = new FileOutputStream(path))
		{
			return bitmap.compress(format, 100, out);
		}
		catch (IOException e)
		{
			return false;
		}
	}
}
