/*
 * Reads the last signed-in account from a private shared-preferences file. getInstance builds one
 * process-wide instance under instanceLock on the first call, and later calls return it whatever
 * context they pass. getLastSignedInAccount reads the default account id, derives the per-account
 * key from it and hands the stored string to GoogleSignInAccount.o0. It returns null when any step
 * finds nothing.
 */
package app.signin;

import D5.q_2;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;

public class GoogleSignInCache {

  private static final String DEFAULT_GOOGLE_SIGN_IN_ACCOUNT = "defaultGoogleSignInAccount";
  private static GoogleSignInCache instance;
  private static final Lock instanceLock = new ReentrantLock();
  private final Lock lock = new ReentrantLock();
  private final SharedPreferences prefs;

  GoogleSignInCache(Context context) {
    prefs = context.getSharedPreferences("com.google.android.gms.signin", 0);
  }

  public static GoogleSignInCache getInstance(Context context) {
    q_2.l(context);
    Lock lock = instanceLock;
    lock.lock();
    try {
      if (instance == null) {
        // The application context is kept, so the shared instance does not hold on to an activity.
        instance = new GoogleSignInCache(context.getApplicationContext());
      }
      return instance;
    } finally {
      lock.unlock();
    }
  }

  private static final String buildKey(String str, String str2) {
    // Capacity is sized exactly. For example, buildKey("googleSignInAccount", "abc") yields
    // "googleSignInAccount:abc".
    StringBuilder sb2 = new StringBuilder(str.length() + 1 + str2.length());
    sb2.append(str);
    sb2.append(":");
    sb2.append(str2);
    return sb2.toString();
  }

  public GoogleSignInAccount getLastSignedInAccount() {
    String readString;
    String readString2 = readString(DEFAULT_GOOGLE_SIGN_IN_ACCOUNT);
    // An empty or absent default id, or no entry under the derived key, returns null without
    // calling o0.
    if (TextUtils.isEmpty(readString2) || (readString = readString(buildKey("googleSignInAccount", readString2))) == null) {
      return null;
    }
    try {
      return GoogleSignInAccount.o0(readString);
    } catch (JSONException unused) {
      return null;
    }
  }

  protected final String readString(String str) {
    // The per-instance lock serializes reads from prefs across threads.
    this.lock.lock();
    try {
      return this.prefs.getString(str, null);
    } finally {
      this.lock.unlock();
    }
  }
}
