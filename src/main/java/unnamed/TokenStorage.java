/*
 * Stores the login token and assorted app settings behind static helpers that take a Context.
 * Settings live in one plain SharedPreferences file. The token is read from MMKV first, then from
 * the encrypted preferences, then from the plain file; a token found in either preferences file is
 * copied into MMKV and its keys are removed from that file. The last token read or saved is kept
 * in cachedToken, which getAccessToken returns before touching storage. Both preferences instances
 * are created lazily under a lock on the class and then reused, and the methods at the end forward
 * to the ones above.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKey;

import com.elrinix.app.podcast.model.TokenInfo;
import com.tencent.mmkv.MMKV;

import java.security.InvalidKeyException;

public abstract class TokenStorage {
    /**
     * Created once by getSharedPrefs. Only the first Context passed is used to open it; later ones
     * are ignored.
     */
    public static volatile SharedPreferences sharedPrefs;
    public static volatile SharedPreferences encryptedPrefs;
    /**
     * Set by readTokenFromMmkv and saveToken. It stays null until a token has been found or saved.
     */
    public static volatile TokenInfo cachedToken;

    /**
     * Removes the twelve token keys, the same ones readTokenFromPrefs reads, and applies the
     * change asynchronously. Other keys in the file are kept.
     */
    public static void clearTokenPrefs(SharedPreferences.Editor editor) {
        editor.remove("access_token");
        editor.remove("expires_in");
        editor.remove("token_type");
        editor.remove("scope");
        editor.remove("refresh_token");
        editor.remove("token_update_time");
        editor.remove("no_ads_as_vip");
        editor.remove("no_ads_as_vip_time");
        editor.remove("token_change_user_profile");
        editor.remove("token_change_user_profile_v2");
        editor.remove("token_email");
        editor.remove("token_nickname");
        editor.apply();
    }

    public static boolean hasKey(Context context, String key) {
        return TokenStorage.getSharedPrefs(context).contains(key);
    }

    /**
     * Lazy init with double-checked locking. The volatile field makes the finished instance
     * visible to every thread.
     */
    public static SharedPreferences getSharedPrefs(Context context) {
        if (sharedPrefs == null) {
            synchronized (TokenStorage.class) {
                if (sharedPrefs == null) {
                    sharedPrefs = context.getSharedPreferences("com_elrinix_app_podcast", Context.MODE_PRIVATE);
                }
            }
        }
        return sharedPrefs;
    }

    /**
     * Returns an empty string when no store holds both an access and a refresh token. A cached
     * token skips every storage read, so later storage changes are not seen until cachedToken is
     * replaced.
     */
    public static String getAccessToken(Context context) {
        if (cachedToken == null) {
            Logger3.d("read token from sp");
            readTokenFromMmkv(context);
        } else {
            Logger3.d("read token from global variable");
        }
        return cachedToken != null ? cachedToken.getAccess_token() : "";
    }

    public static boolean getBoolean2(Context context, String key, boolean defaultValue) {
        return TokenStorage.getSharedPrefs(context).getBoolean(key, defaultValue);
    }

    /**
     * Builds an AES256-GCM master key and opens the enc_sp file with it. Any failure is rethrown
     * as RuntimeException, leaving encryptedPrefs null so the next call tries again.
     */
    public static SharedPreferences getEncryptedPrefs(Context context) {
        if (encryptedPrefs == null) {
            synchronized (TokenStorage.class) {
                if (encryptedPrefs == null) {
                    try {
                        MasterKey key = new MasterKey.Builder(context).setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build();
                        encryptedPrefs = EncryptedSharedPreferences.create(
                                context.getApplicationContext(), "enc_sp", key,
                                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
                        );
                    } catch (Exception e) {
                        if (e instanceof InvalidKeyException) {
                            // For InvalidKeyException, the raw enc_sp file is cleared first,
                            // through plain access, before the exception is rethrown.
                            context.getSharedPreferences("enc_sp", Context.MODE_PRIVATE).edit().clear().apply();
                        }
                        throw new RuntimeException(e);
                    }
                }
            }
        }
        return encryptedPrefs;
    }

    /**
     * Unlike the other getters, the default value comes before the key.
     */
    public static int getInt2(Context context, int defaultValue, String key) {
        return TokenStorage.getSharedPrefs(context).getInt(key, defaultValue);
    }

    public static long getLong2(Context context, String key, long defaultValue) {
        return TokenStorage.getSharedPrefs(context).getLong(key, defaultValue);
    }

    /**
     * Returns 0 when the key has never been set.
     */
    public static int getStorageLocation(Context context) {
        return TokenStorage.getInt2(context, 0, "storage_location");
    }

    public static String getString2(Context context, String key, String defaultValue) {
        return TokenStorage.getSharedPrefs(context).getString(key, defaultValue);
    }

    /**
     * A token counts as present only when both access_token and refresh_token are non-empty. The
     * other ten values fall back to empty strings, 0 or false.
     */
    public static TokenInfo readTokenFromMmkv(Context context) {
        MMKV mmkv = AppUtils5.getMmkv(context);
        String accessToken = mmkv.getString("access_token", "");
        int expiresIn = mmkv.getInt("expires_in", 0);
        String tokenType = mmkv.getString("token_type", "");
        String scope = mmkv.getString("scope", "");
        String refreshToken = mmkv.getString("refresh_token", "");
        long updateTime = mmkv.getLong("token_update_time", 0L);
        boolean noAds = mmkv.getBoolean("no_ads_as_vip", false);
        long noAdsTime = mmkv.getLong("no_ads_as_vip_time", 0L);
        boolean changeUserProfile = mmkv.getBoolean("token_change_user_profile", false);
        boolean changeUserProfileV2 = mmkv.getBoolean("token_change_user_profile_v2", false);
        String email = mmkv.getString("token_email", "");
        String nickname = mmkv.getString("token_nickname", "");
        TokenInfo tokenFromPrefs;
        if (!TextUtils.isEmpty(accessToken) && !TextUtils.isEmpty(refreshToken)) {
            tokenFromPrefs = new TokenInfo();
            tokenFromPrefs.setAccess_token(accessToken);
            tokenFromPrefs.setExpires_in(expiresIn);
            tokenFromPrefs.setRefresh_token(refreshToken);
            tokenFromPrefs.setUpdateTime(updateTime);
            tokenFromPrefs.setNoAds(noAds);
            tokenFromPrefs.setNoAdsTime(noAdsTime);
            tokenFromPrefs.setScope(scope);
            tokenFromPrefs.setToken_type(tokenType);
            tokenFromPrefs.setChangeUserProfile(changeUserProfile);
            tokenFromPrefs.setChangeUserProfileV2(changeUserProfileV2);
            tokenFromPrefs.setEmail(email);
            tokenFromPrefs.setNickname(nickname);
        } else {
            tokenFromPrefs = null;
        }
        // The MMKV token takes priority: it is cached and returned without reading either
        // preferences file.
        if (tokenFromPrefs != null) {
            Logger3.d("get token from mmkv");
            cachedToken = tokenFromPrefs;
            return tokenFromPrefs;
        } else {
            // The encrypted file is tried before the plain one. A token found in either is first
            // written to MMKV with cacheMmkvOnly false, which also sets cachedToken and stamps a
            // new update time. Only then are the token keys cleared from its source file, so the
            // clear is skipped if the save throws.
            tokenFromPrefs = readTokenFromPrefs(TokenStorage.getEncryptedPrefs(context));
            Logger3.d("get token from enc sp: %s", tokenFromPrefs != null);
            if (tokenFromPrefs == null) {
                tokenFromPrefs = readTokenFromPrefs(TokenStorage.getSharedPrefs(context));
                Logger3.d("get token from common sp: %s", tokenFromPrefs != null);
                if (tokenFromPrefs != null) {
                    TokenStorage.saveToken(tokenFromPrefs, context, false);
                    Logger3.d("===========clearTokenInfoFromOldSp===========");
                    TokenStorage.clearTokenPrefs(getSharedPrefs(context).edit());
                }
            } else {
                TokenStorage.saveToken(tokenFromPrefs, context, false);
                Logger3.d("===========clearTokenInfoFromOldSp===========");
                TokenStorage.clearTokenPrefs(getEncryptedPrefs(context).edit());
            }
            // When nothing is found, cachedToken is left unchanged and null is returned.
            if (tokenFromPrefs != null) {
                cachedToken = tokenFromPrefs;
            }
            return tokenFromPrefs;
        }
    }

    /**
     * True only when user_name in the plain file equals exactly Guest, with case counted. A
     * missing key gives false.
     */
    public static boolean isGuestUser(Context context) {
        String userName = TokenStorage.getString2(context, "user_name", "");
        Logger3.d("getUserName()=%s", userName);
        return "Guest".equals(userName);
    }

    /**
     * putBoolean, putLong and putString use commit, which writes synchronously and blocks the
     * caller. putInt2, removeKey and setStorageLocation use apply instead.
     */
    public static void putBoolean(Context context, String key, boolean value) {
        SharedPreferences.Editor editor = TokenStorage.getSharedPrefs(context).edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public static void putInt2(Context context, int value, String key) {
        TokenStorage.getSharedPrefs(context).edit().putInt(key, value).apply();
    }

    public static void putLong(Context context, String key, long value) {
        SharedPreferences.Editor editor = TokenStorage.getSharedPrefs(context).edit();
        editor.putLong(key, value);
        editor.commit();
    }

    public static void putString(Context context, String key, String value) {
        SharedPreferences.Editor editor = TokenStorage.getSharedPrefs(context).edit();
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * Applies the same presence rule and defaults as readTokenFromMmkv, but works on any
     * SharedPreferences and changes no state.
     */
    public static TokenInfo readTokenFromPrefs(SharedPreferences sharedPrefs) {
        String accessToken = sharedPrefs.getString("access_token", "");
        int expiresIn = sharedPrefs.getInt("expires_in", 0);
        String tokenType = sharedPrefs.getString("token_type", "");
        String scope = sharedPrefs.getString("scope", "");
        String refreshToken = sharedPrefs.getString("refresh_token", "");
        long updateTime = sharedPrefs.getLong("token_update_time", 0L);
        boolean noAds = sharedPrefs.getBoolean("no_ads_as_vip", false);
        long noAdsTime = sharedPrefs.getLong("no_ads_as_vip_time", 0L);
        boolean changeUserProfile = sharedPrefs.getBoolean("token_change_user_profile", false);
        boolean changeUserProfileV2 = sharedPrefs.getBoolean("token_change_user_profile_v2", false);
        String email = sharedPrefs.getString("token_email", "");
        String nickname = sharedPrefs.getString("token_nickname", "");
        if (!TextUtils.isEmpty(accessToken) && !TextUtils.isEmpty(refreshToken)) {
            TokenInfo token = new TokenInfo();
            token.setAccess_token(accessToken);
            token.setExpires_in(expiresIn);
            token.setRefresh_token(refreshToken);
            token.setUpdateTime(updateTime);
            token.setNoAds(noAds);
            token.setNoAdsTime(noAdsTime);
            token.setScope(scope);
            token.setToken_type(tokenType);
            token.setChangeUserProfile(changeUserProfile);
            token.setChangeUserProfileV2(changeUserProfileV2);
            token.setEmail(email);
            token.setNickname(nickname);
            return token;
        }
        return null;
    }

    public static void removeKey(Context context, String key) {
        TokenStorage.getSharedPrefs(context).edit().remove(key).apply();
    }

    public static void setStorageLocation(int location, Context context) {
        SharedPreferences.Editor editor = TokenStorage.getSharedPrefs(context).edit();
        editor.putInt("storage_location", location);
        editor.apply();
    }

    /**
     * Does nothing when context is null. Otherwise the passed token is modified: its update time
     * is set to the current time before being written.
     */
    public static void saveToken(TokenInfo token, Context context, boolean cacheMmkvOnly) {
        if (context != null) {
            MMKV mmkv = AppUtils5.getMmkv(context);
            mmkv.putString("access_token", token.getAccess_token());
            mmkv.putInt("expires_in", token.getExpires_in());
            mmkv.putString("token_type", token.getToken_type());
            mmkv.putString("scope", token.getScope());
            // An empty refresh token does not overwrite the stored one, so a save that carries
            // only a new access token keeps the old refresh token.
            if (!TextUtils.isEmpty(token.getRefresh_token())) {
                mmkv.putString("refresh_token", token.getRefresh_token());
            }
            token.setUpdateTime(System.currentTimeMillis());
            mmkv.putLong("token_update_time", token.getUpdateTime());
            // With cacheMmkvOnly false, the profile flags, email, nickname and no-ads flag are
            // written too. no_ads_as_vip_time gets the current time, not the token's own
            // noAdsTime.
            if (!cacheMmkvOnly) {
                mmkv.putBoolean("no_ads_as_vip", token.getNoAds());
                mmkv.putLong("no_ads_as_vip_time", System.currentTimeMillis());
                mmkv.putBoolean("token_change_user_profile", token.isChangeUserProfile());
                mmkv.putBoolean("token_change_user_profile_v2", token.isChangeUserProfileV2());
                mmkv.putString("token_email", token.getEmail());
                mmkv.putString("token_nickname", token.getNickname());
            }
            // With cacheMmkvOnly true, the cache is rebuilt from MMKV, combining the new token
            // fields with the profile values already stored there. If MMKV still lacks a refresh
            // token, that read falls back to the preferences files as described above.
            if (cacheMmkvOnly) {
                cachedToken = TokenStorage.readTokenFromMmkv(context);
            } else {
                cachedToken = token;
            }
            Logger3.d("save token info to mmkv");
        }
    }

    // The same members under the other names callers use.
    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return getBoolean2(context, key, defaultValue);
    }

    /**
     * Keeps getInt2's parameter order, with the default before the key.
     */
    public static int getInt(Context context, int defaultValue, String key) {
        return getInt2(context, defaultValue, key);
    }

    public static String getString(Context context, String key, String defaultValue) {
        return getString2(context, key, defaultValue);
    }

    public static void putInt(Context context, int value, String key) {
        putInt2(context, value, key);
    }

    public static String getToken(Context context) {
        return getAccessToken(context);
    }

    public static boolean isGuest(Context context) {
        return isGuestUser(context);
    }

    public static SharedPreferences getPrefs(Context context) {
        return getSharedPrefs(context);
    }

    public static SharedPreferences getPreferences(Context context) {
        return getSharedPrefs(context);
    }

    public static int getStorageType(Context context) {
        return getStorageLocation(context);
    }
}
