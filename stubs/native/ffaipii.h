/* Stand-in for the FFAIPII SDK header: the calls libffaipiijni makes and their return codes. */
#define AIPII_OK 0
#define AIPII_ERR_PARAM (-1)
#define AIPII_ERR_CONFIG (-2)
#define AIPII_ERR_LICENSE_MISSING (-3)
#define AIPII_ERR_LICENSE_INVALID (-4)
#define AIPII_ERR_NOT_INITIALIZED (-5)

int AIPII_SetEnv(const char *key, const char *value);
int AIPII_Initialize(const char *licenseeId);
int AIPII_AnalyzeImage(const char *file);
int AIPII_SetEnhanceParam(int chnId);
int AIPII_EnhanceImage(const char *in, const char *out);
