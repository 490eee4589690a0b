/*
 * Thin Java front for two native libraries. The static block loads both libraries when the class
 * is first initialized. Each public method then passes its arguments unchanged to the native
 * method of the same name and returns that method's int result. SetEnv and AIPII_Initialize are
 * static and need no instance, while the analysis and enhancement calls are instance methods. The
 * Java side adds no checks of its own, so null arguments and the meaning of the returned ints are
 * left to the native code.
 */
package com.example.jnisample.ii;

import android.content.Context;

import com.example.jnisample.J_AIP_Image;

public class JniSample {

	public JniSample() {
	}

	static {
		// ffaipii is loaded before ffaipiijni. If either load fails, System.loadLibrary throws
		// UnsatisfiedLinkError and class initialization fails, so no method of this class can be
		// called.
		System.loadLibrary("ffaipii");
		System.loadLibrary("ffaipiijni");
	}
	
	public static int SetEnv(String key, String value) {
		return NATIVE_SetEnv(key, value);
	}
	
	public static int AIPII_Initialize(String cortexPackage, Context context) { 
		return NATIVE_AIPII_Initialize(
				cortexPackage, 
				context);
	}
	
    public int AIPII_AnalyzeImage(J_AIP_Image  pImage,
                      int               chnId,
                      J_AIPII_AnalysisData  pMode,
                      String          pDbPath,
                      J_AIPII_TagData       pTagData,
                      J_AIPII_FaceInfo     pFaceInfo)
    {
    	return NATIVE_AIPII_AnalyzeImage(pImage, chnId, pMode, pDbPath,
    			pTagData, pFaceInfo);
    }
    
    public int AIPII_SetEnhanceParam(int ChnId, J_AIPII_EnhanceParam pCfg)
    {
    	return NATIVE_AIPII_SetEnhanceParam(ChnId, pCfg);
    }
    
    public int AIPII_SetEnhanceParamExtend(int chnId, J_AIPII_EnhanceParamExtend pCfg)
    {
    	return NATIVE_AIPII_SetEnhanceParamExtend(chnId, pCfg);
    }
    
    public int AIPII_EnhanceImage(J_AIP_Image pInImage,
            J_AIP_Image pOutImage, J_AIPII_AnalysisData pData, 
            J_AIPII_EnhanceParam param, String strDbPath)
    {
    	return NATIVE_AIPII_EnhanceImage(pInImage, pOutImage,
    			pData, param, strDbPath);
    }
    
    /**
     * Matches AIPII_EnhanceImage except that it takes the extended parameter type, just as
     * AIPII_SetEnhanceParamExtend differs from AIPII_SetEnhanceParam.
     */
    public int AIPII_EnhanceImageExtend(J_AIP_Image pInImage,
            J_AIP_Image pOutImage, J_AIPII_AnalysisData pData, 
            J_AIPII_EnhanceParamExtend param, String strDbPath)
    {
    	return NATIVE_AIPII_EnhanceImageExtend(pInImage, pOutImage,
    			pData, param, strDbPath);
    }
     
    /**
     * The static natives are bound to the class, and the instance natives below also receive this
     * object.
     */
    public static native int NATIVE_SetEnv(String key, String value);
    public static native int NATIVE_AIPII_Initialize(String cortexPackage, Context context);
     
    public native int NATIVE_AIPII_AnalyzeImage(J_AIP_Image  pImage,
                 int               chnId,
                 J_AIPII_AnalysisData  pMode,
                 String          pDbPath,
                 J_AIPII_TagData       pTagData,
                 J_AIPII_FaceInfo     pFaceInfo);
    
    public native int NATIVE_AIPII_SetEnhanceParam(int ChnId, J_AIPII_EnhanceParam pCfg);
    public native int NATIVE_AIPII_SetEnhanceParamExtend(int chnId, J_AIPII_EnhanceParamExtend pCfg);
    public native int NATIVE_AIPII_EnhanceImage(J_AIP_Image pInImage,
                       J_AIP_Image pOutImage, J_AIPII_AnalysisData pData, 
                       J_AIPII_EnhanceParam param, String strDbPath);
    public native int NATIVE_AIPII_EnhanceImageExtend(J_AIP_Image pInImage,
                       J_AIP_Image pOutImage, J_AIPII_AnalysisData pData, 
                       J_AIPII_EnhanceParamExtend param, String strDbPath);
}
