/*
 * Fetches the printer's storage ids through a step machine: StartRequest enters GetAlbumId, and
 * each call handles the current step, picks the next one, then checks for connection or timeout
 * errors. Unless the connection is direct, an authentication exchange comes first. After that a
 * storage-id request is sent, its 7-byte reply checked, a 4-byte count read and finally count×4
 * bytes of ids split into m_AttrStorageIdList. GetStorageID exposes the first id, and putJob,
 * getJob and getTag only carry a job and tag for the caller.
 */
package com.evreza.printerprotocol.request;

import android.content.Context;

import com.evreza.printerprotocol.MSGHandler;
import com.evreza.printerprotocol.SettingStep;
import com.evreza.printerprotocol.printercommand.Job;
import com.evreza.utility.ByteConvertUtility;

import java.util.ArrayList;

public class HitiPPR_GetStorageId extends HitiPPR_PrinterCommandNew
{

  int m_storageIdNum = -1;

  /**
   * Sentinel -1 means the count has not been read yet; the success step uses it to tell the count
   * read apart from the id read.
   */
  int m_AttrStorageIdNum = -1;
  /**
   * Built once, holding one 4-byte array per id in the order the printer sent them.
   */
  ArrayList<byte[]> m_AttrStorageIdList = null;

  ArrayList<byte[]> m_AlbumStorageIdList = null;

  Job mJob;
  String mCheckTag = "";

  public HitiPPR_GetStorageId(Context context, String mip, int mPort, MSGHandler mHandler)
  {
    super(context, mip, mPort, mHandler);
    TAG = "HitiPPR_GetStorageId";
    LOG.i(TAG, "HitiPPR_GetStorageId");
    mJob = null;
  }

  /**
   * Decodes the first stored id's four bytes as an int, and returns -1 while the list is null or
   * empty.
   */
  public int GetStorageID()
  {
    if (m_AttrStorageIdList != null && m_AttrStorageIdList.size() > 0)
    {
      byte[] data = m_AttrStorageIdList.get(0);
      return ByteConvertUtility.ByteToInt(data, 0, 4);
    }
    else return -1;
  }

  /**
   * Stores a job and tag for the caller to fetch back later; the step logic here never reads them.
   */
  public void putJob(Job job, String checkTag)
  {
    this.mJob = job;
    this.mCheckTag = checkTag;
  }

  public Job getJob()
  {
    return mJob;
  }

  public String getTag()
  {
    return mCheckTag;
  }

  @Override
  public void StartRequest()
  {
    GetAlbumId();
  }

  // Advances the storage-id state machine by one step
  private void GetAlbumId()
  {
    if (!IsRunning()) return;

    LOG.i(TAG, String.valueOf(GetCurrentStep()));

    switch (GetCurrentStep())
    {
      case Step_Complete:
        LOG.d("Step_Complete", "m_AttrStorageIdNum: " + m_AttrStorageIdNum);
        SendMessage(402, null);
        StopForNextCommand();
        break;

      case Step_AuthenticationRequest:
        // A direct connection skips authentication and goes straight to the storage-id request.
        if (m_bDirectConnect)
        {
          DecideNextStep(SettingStep.Step_GetStorageIdRequest);
        }
        else
        {
          if (Authentication_Request())
          {
            DecideNextStepAndPrepareReadBuff(7, 0, SettingStep.Step_AuthenticationResponse);
          }
          else
          {
            DecideNextStep(SettingStep.Step_Error);
          }
        }
        break;

      case Step_AuthenticationResponse:
        // A false ReadResponse goes to DecideErrorStatus, while an incomplete read sets no new
        // step, so the next call keeps reading in this step.
        if (ReadResponse(5000))
        {
          if (IsReadComplete())
          {
            if (CheckCommandSuccess())
            {
              DecideNextStep(SettingStep.Step_GetStorageIdRequest);
            }
            else
            {
              DecideNextStep(SettingStep.Step_Error);
            }
          }
        }
        else
        {
          DecideErrorStatus();
        }
        break;

      case Step_GetStorageIdRequest:
        if (Get_Storage_Id_Request())
        {
          DecideNextStepAndPrepareReadBuff(7, 0, SettingStep.Step_GetStorageIdResponse);
        }
        else
        {
          DecideNextStep(SettingStep.Step_Error);
        }
        break;

      case Step_GetStorageIdResponse:
        if (ReadResponse(5000))
        {
          if (IsReadComplete())
          {
            if (CheckCommandSuccess())
            {
              DecideNextStepAndPrepareReadBuff(4, 0, SettingStep.Step_GetStorageIdResponseSuccess);
            }
            else
            {
              // A failed reply triggers the SD-card check before the request is marked as failed.
              sdCardPlugCheck();
              DecideNextStep(SettingStep.Step_Error);
            }
          }
        }
        else
        {
          DecideErrorStatus();
        }
        break;

      case Step_GetStorageIdResponseSuccess:
        if (ReadResponse(5 * 1000))
        {
          if (IsReadComplete())
          {
            // First read gives the id count, second read gives the ids (4 bytes each)
            if (m_AttrStorageIdNum == -1)
            {
              m_AttrStorageIdNum = ByteConvertUtility.ByteToInt(m_lpReadData, 0, 4);
              // Capping the count at Integer.MAX_VALUE / 4 (536870911) keeps count*4 from
              // overflowing int; for example, a count of 3 asks for a 12-byte read.
              if (m_AttrStorageIdNum < 0 || m_AttrStorageIdNum > Integer.MAX_VALUE / 4)
              {
                DecideNextStep(SettingStep.Step_Error);
              }
              else
              {
                // No new step is given here, so the following read is recognised as the id block
                // because m_AttrStorageIdNum is no longer -1.
                DecideNextStepAndPrepareReadBuff(m_AttrStorageIdNum * 4, 0, null);
              }
              LOG.i("m_AttrStorageIdNum", String.valueOf(m_AttrStorageIdNum));
            }
            else
            {
              // Guards the copy below against a buffer shorter than the number of ids announced.
              if (m_lpReadData == null || m_lpReadData.length < m_AttrStorageIdNum * 4)
              {
                DecideNextStep(SettingStep.Step_Error);
              }
              else if (m_AttrStorageIdList == null)
              {
                m_AttrStorageIdList = new ArrayList<>();

                for (int i = 0; i < m_AttrStorageIdNum; i++)
                {
                  byte[] data = new byte[4];
                  for (int n = 0; n < 4; n++)
                  {
                    // Id i occupies bytes i*4 to i*4+3, so with 3 ids they start at offsets 0, 4
                    // and 8.
                    data[n] = m_lpReadData[i * 4 + n];
                  }
                  m_AttrStorageIdList.add(data);
                  LOG.i("storageID", String.valueOf(ByteConvertUtility.ByteToInt(data, 0,
                                                                                 data.length)));
                }

                DecideNextStep(SettingStep.Step_Complete);
              }
            }
          }
          else
          {
            DecideNextStep(SettingStep.Step_Error);
          }
        }
        else
        {
          DecideErrorStatus();
        }
        break;
      default:
        break;
    }

    // Runs after every step, so a connection error from any case stops the timer and reports the
    // stored error string if present, otherwise the connect-fail text.
    if (IsConnectError())
    {
      StopTimerOut();

      String errorMsg = this.GetErrorMSGConnectFail();
      SendMessage(403,
                  m_ErrorString != null ? m_ErrorString : errorMsg);
      Stop();
    }
    else if (IsTimeoutError())
    {
      SendMessage(312, GetErrorMSGTimeOut());
      Stop();
    }
  }

  /**
   * Returns the bits of data that are also set in flag; for example, 0x05 with flag 0x04 gives
   * 0x04, and 0 means none of the flag's bits are set.
   */
  byte CheckBit(byte data, byte flag)
  {
    return (byte) (data & flag);
  }
}
