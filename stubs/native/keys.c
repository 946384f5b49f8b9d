/* Stand-in for the app's missing native "keys" library (libkeys.so), which NdkApiSecretsProvider loads:
 * every key it is asked for is a placeholder naming that key, never a real secret.
 * Built with: gcc -shared -fPIC -I"$JAVA_HOME/include" -I"$JAVA_HOME/include/linux" keys.c -o libkeys.so */
#include <jni.h>

#define PLACEHOLDER(name) \
    JNIEXPORT jstring JNICALL Java_cz_garrimex_loterie_util_NdkApiSecretsProvider_##name(JNIEnv *env, jobject self) { \
        (void) self; \
        return (*env)->NewStringUTF(env, "placeholder-" #name); \
    }

PLACEHOLDER(providePAAppKey)
PLACEHOLDER(providePAMasterPublicKey)
PLACEHOLDER(providePAAppSecret)
PLACEHOLDER(provideGatewaySubscriptionKey)
PLACEHOLDER(provideBravoVelKey)
PLACEHOLDER(provideBravoVelValue)
PLACEHOLDER(provideAtiSiteId)
PLACEHOLDER(provideAppsFlyerDevKey)
PLACEHOLDER(provideExponeaPublicKey)
PLACEHOLDER(provideExponeaBannerAuthKey)
