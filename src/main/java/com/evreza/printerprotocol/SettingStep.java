/*
 * Steps a printer request can be in; DecideNextStep with Step_Error also marks a connect error.
 */
package com.evreza.printerprotocol;

public enum SettingStep
{
	Step_AuthenticationRequest,
	Step_AuthenticationResponse,
	Step_GetStorageIdRequest,
	Step_GetStorageIdResponse,
	Step_GetStorageIdResponseSuccess,
	Step_Complete,
	Step_Error
}
