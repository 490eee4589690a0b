/*
 * Stand-in for libffaipii, the FFAIPII image-enhancement SDK (not to be had). It keeps the SDK's
 * licence gate: AIPII_Initialize accepts no licence (none exists and this stand-in holds no key to
 * verify one), so every image call answers "not initialized"
 * (an SDK that never initializes has no enhancement to run).
 */
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include "ffaipii.h"

int AIPII_SetEnv(const char *key, const char *value)
{
	if (key == NULL || value == NULL || *key == '\0')
		return AIPII_ERR_PARAM;
	return setenv(key, value, 1) == 0 ? AIPII_OK : AIPII_ERR_PARAM;
}

int AIPII_Initialize(const char *licenseeId)
{
	const char *dir = getenv("FFAIPII9_CONFIG_PATH");
	char path[4096];
	FILE *f;

	if (licenseeId == NULL || *licenseeId == '\0')
		return AIPII_ERR_PARAM;
	if (dir == NULL || *dir == '\0')
		return AIPII_ERR_CONFIG;
	snprintf(path, sizeof path, "%s/license.dat", dir);
	f = fopen(path, "rb");
	if (f == NULL)
		return AIPII_ERR_LICENSE_MISSING;
	fclose(f);
	/* A licence file is there, but nothing here can verify it: refuse. */
	return AIPII_ERR_LICENSE_INVALID;
}

int AIPII_AnalyzeImage(const char *file)
{
	return AIPII_ERR_NOT_INITIALIZED;
}

int AIPII_SetEnhanceParam(int chnId)
{
	return AIPII_ERR_NOT_INITIALIZED;
}

int AIPII_EnhanceImage(const char *in, const char *out)
{
	return AIPII_ERR_NOT_INITIALIZED;
}
