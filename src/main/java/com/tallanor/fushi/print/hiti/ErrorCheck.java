/*
 * Turns a printer error string into a localized message from the app's resources, choosing the
 * ErrorMSG constant by the text before the first colon. Size-mismatch errors carry two extra
 * colon-separated values that are spliced into a localized template. A null input returns null,
 * and any prefix that no case handles comes back as the raw string.
 */
package com.tallanor.fushi.print.hiti;

import android.content.Context;

import com.tallanor.fushi.R;
import com.evreza.printerprotocol.utility.ErrorMSG;

public class ErrorCheck
{
	public static String getMessage(Context context, String errString)
	{
		String errMSG;
		// A null input is returned as null before any parsing.
		if(errString==null)
		{
			return errString;
		}
		try
		{
			// valueOf throws IllegalArgumentException when the prefix names no constant, which the
			// catch below turns into the raw string.
			switch(ErrorMSG.valueOf(errString.split(":", 2)[0]))
			{
				case ERROR_SIZE_NOT_MATCH_1004:
					String []errParts = errString.split(":");
					// Only exactly three parts are formatted, so "ERROR_SIZE_NOT_MATCH_1004:x:y"
					// with template "P:Q:R" becomes "P(x)Q(y)R". The template needs at least one
					// colon, since msgParts[1] is read unconditionally.
					if(errParts.length == 3)
					{
						String[] msgParts = context.getString(R.string.SIZE_NOT_MATCH).split(":");
				            StringBuilder strBuilder = new StringBuilder(msgParts[0]);
						strBuilder.append("(");
						strBuilder.append(errParts[1]);
						strBuilder.append(")");
						strBuilder.append(msgParts[1]);
						strBuilder.append("(");
						strBuilder.append(errParts[2]);	
						strBuilder.append(")");
						if(msgParts.length == 3 )
							strBuilder.append(msgParts[2]);
						errMSG = strBuilder.toString();
					}					
					else
						errMSG = errString;
					break;
				case ERROR_BUSY_INITIAL_1001:
					errMSG = context.getString(R.string.ERROR_BUSY_INITIAL);
						break;
				case ERROR_PRINT_BUSY_1002:
					errMSG = context.getString(R.string.PRINT_BUSY);
					break;
				case ERROR_FIND_NO_STORAGEID_1005:
					errMSG = context.getString(R.string.ERROR_FIND_NO_STORAGEID);
					break;
				case ERROR_FIND_NO_STORAGEID_1006:
					errMSG = context.getString(R.string.STORAGE_ACCESS_DENIED);
					break;
				case ERROR_MODEL_1007:
					errMSG = context.getString(R.string.ERROR_MODEL);
					break;
				// Both cover-open conditions share one message.
				case NEED_COVER_OPEN_FOR_EJECT_JAM_1008:
				case NEED_COVER_OPEN_FOR_CLEAN_MODE_1009:
					errMSG = context.getString(R.string.CLEAN_ERROR_COVER_NOT_OPEN);
					break;	
				case PHOTO_OVER_MAX_SIZE_1010:
					errMSG = context.getString(R.string.SIZE_OVER_10);
					break;
				default:
					errMSG = errString;
					break;
			}
		}
		catch(IllegalArgumentException ex)
		{
			errMSG = errString;
		}
		
		return errMSG;
	}
}
