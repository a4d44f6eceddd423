/*
 * Pairs an int kind with three untyped slots, and the kind decides what the slots hold and how the
 * shared methods treat them. Depending on how it is built, an instance serves as a view binding,
 * as an RTM callback that forwards failures and posts follow-up work on success, as three parallel
 * lists kept sorted, as forward and reverse string maps with an index map, as a dialog holder, or
 * as a parser of RTM user attributes. Each method casts the slots to the types its role expects,
 * so every call must go to an instance built for that role.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Parcel;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ToggleButton;

import androidx.collection.ArrayMap;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.RtmMessageWrapper;
import com.elrinix.app.podcast.model.UserProfile;

import io.agora.rtm.ErrorInfo;
import io.agora.rtm.RtmAttribute;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public final class VariantHolder implements RtmCallback, ViewBinding {
    public static VariantHolder sharedInstance;

    public final int kind;
    /**
     * The meaning of primary, secondary and tertiary changes with the role, and the slots are cast
     * at each use, so a method called on an instance built for another role throws
     * ClassCastException.
     */
    public Object primary;
    public Object secondary;
    public Object tertiary;

    private void ignoreError(ErrorInfo errorInfo) {
    }

    public VariantHolder(int i) {
        this.kind = i;
        // Kind 28 starts with all slots null, kind 22 gets the HashMaps that putMapping fills, and
        // any other kind gets the ArrayLists that insertSorted keeps in step.
        switch (i) {
            case 28:
                this.primary = null;
                this.secondary = null;
                this.tertiary = null;
                return;
            case 22:
                this.primary = new HashMap();
                this.secondary = new HashMap();
                this.tertiary = new HashMap();
                return;
            default:
                this.primary = new ArrayList();
                this.secondary = new ArrayList();
                this.tertiary = new ArrayList();
                return;
        }
    }

    public void dismissDialog() {
        try {
            android.app.Dialog effectDialog = (android.app.Dialog) this.secondary;
            // Only a dialog that is showing is dismissed, so a hidden or already cleared dialog is
            // left alone.
            if (effectDialog != null && effectDialog.isShowing()) {
                effectDialog.dismiss();
            }
        } catch (Exception e) {
            // Any failure, including a cast error when secondary is not a Dialog, is logged and
            // not thrown.
            Logger3.error("LiveEffectDialog dismiss error:%s", e);
        } finally {
            // Runs even if dismissal failed, so a second call finds null and skips dismissal.
            this.tertiary = null;
            this.secondary = null;
        }
    }

    /**
     * Builds a UserProfile from RTM attributes for the ApiCallback in primary and caches it in the
     * LiveRoomManager profile map in secondary; with no attributes it falls back to that cache,
     * keyed by the user id string in tertiary.
     */
    public void handleUserAttributes(List list) {
        ArrayMap arrayMap = ((LiveRoomManager) this.secondary).profileCache;
        ApiCallback apiCallback = (ApiCallback) this.primary;
        if (list != null && !list.isEmpty()) {
            UserProfile userProfile = new UserProfile();
            Iterator it = list.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Object next = it.next();
                String key = ((RtmAttribute) next).getKey();
                if (key != null) {
                    // Case bodies have no break, so after a match control falls into the next
                    // case, whose equals check fails and continues to the next attribute;
                    // unmatched keys leave the switch without effect.
                    switch (key.hashCode()) {
                        case -836030906:
                            if (key.equals("userId")) {
                                try {
                                    String value = ((RtmAttribute) next).getValue();
                                    // Empty values are skipped and a non-numeric value is caught
                                    // and logged, leaving the id set by any earlier attribute.
                                    if (value != null && value.length() > 0) {
                                        String value2 = ((RtmAttribute) next).getValue();
                                        value2.getClass();
                                        userProfile.setId(Integer.parseInt(value2));
                                    }
                                } catch (Exception e) {
                                    Logger3.error("get user profile user id error = " + e);
                                }
                            } else {
                                continue;
                            }
                        case 70690926:
                            if (key.equals("nickname")) {
                                userProfile.setNickname(((RtmAttribute) next).getValue());
                            } else {
                                continue;
                            }
                        case 100032639:
                            if (key.equals("idTag")) {
                                userProfile.setId_tag(((RtmAttribute) next).getValue());
                            } else {
                                continue;
                            }
                        case 106642994:
                            if (key.equals("photo")) {
                                userProfile.setPhoto(((RtmAttribute) next).getValue());
                            } else {
                                continue;
                            }
                        case 301801502:
                            if (key.equals("follower")) {
                                try {
                                    String value3 = ((RtmAttribute) next).getValue();
                                    if (value3 != null && value3.length() > 0) {
                                        String value4 = ((RtmAttribute) next).getValue();
                                        value4.getClass();
                                        userProfile.setFollowersCount(Integer.parseInt(value4));
                                    }
                                } catch (Exception e2) {
                                    Logger3.error("get user profile follower error = " + e2);
                                }
                            } else {
                                continue;
                            }
                        case 765915793:
                            if (key.equals("following")) {
                                String value5 = ((RtmAttribute) next).getValue();
                                // A missing following count is stored as "0" rather than null.
                                if (value5 == null) {
                                    value5 = "0";
                                }
                                userProfile.setFollowing_count(value5);
                            } else {
                                continue;
                            }
                    }
                }
            }
            // The callback gets the profile before it is cached, under whatever id it holds after
            // every attribute is read.
            apiCallback.onNext(userProfile);
            arrayMap.put(userProfile.getId(), userProfile);
            Logger3.debug("get user profile by user id user profile name = " + userProfile.getNickname() + ", id = " + userProfile.getId());
            return;
        }
        // A null tertiary looks up a null key; a non-numeric one makes Integer.parseInt throw
        // NumberFormatException, which is not caught here.
        UserProfile userProfile2 = (UserProfile) arrayMap.get(((String) this.tertiary) != null ? Integer.valueOf(Integer.parseInt((String) this.tertiary)) : null);
        if (userProfile2 != null) {
            Logger3.debug("get user profile by user id user profile from map cache");
            apiCallback.onNext(userProfile2);
            return;
        }
        Logger3.error("get user profile by user id user profile failed");
        // Neither attributes nor a cached profile exist, so failure is reported with no error
        // object.
        apiCallback.onError(null);
    }

    @Override
    public View getRoot() {
        // Returns primary cast to this kind's root type; kinds without a case, such as 14, treat
        // it as a ConstraintLayout.
        switch (this.kind) {
            case 5:
                return (FrameLayout) this.primary;
            case 8:
                return (ConstraintLayout) this.primary;
            case 9:
                return (View) this.primary;
            case 12:
                return (View) this.primary;
            case 13:
                return (LinearLayout) this.primary;
            default:
                return (ConstraintLayout) this.primary;
        }
    }

    public void setKey(String str) {
        this.primary = str;
    }

    /**
     * Keeps tertiary ascending by d, ties broken by ascending d2 in secondary, inserting into all
     * three lists at one index so they stay parallel. With tertiary [1.0, 2.0] and secondary [5.0,
     * 3.0], d = 2.0 and d2 = 1.0 stops at index 1 because 1.0 < 3.0, while d2 = 3.0 lands at index
     * 2.
     */
    public void insertSorted(String str, double d, double d2) {
        ArrayList arrayList = (ArrayList) this.secondary;
        ArrayList arrayList2 = (ArrayList) this.tertiary;
        ArrayList arrayList3 = (ArrayList) this.primary;
        int i = 0;
        // Steps past every entry not strictly greater than the new key, so exact ties keep
        // insertion order; the lists must be the same length or get throws
        // IndexOutOfBoundsException.
        while (i < arrayList3.size() && !(d < ((Double) arrayList2.get(i)).doubleValue() || (((Double) arrayList2.get(i)).doubleValue() == d && d2 < ((Double) arrayList.get(i)).doubleValue()))) {
            i++;
        }
        arrayList3.add(i, str);
        arrayList2.add(i, Double.valueOf(d));
        arrayList.add(i, Double.valueOf(d2));
    }

    /**
     * Maps str to str2, str2 back to str, and str to i, using kind 22's HashMaps; reusing str
     * overwrites its forward and index entries but leaves its old partner's reverse entry.
     */
    public void putMapping(int i, String str, String str2) {
        ((HashMap) this.primary).put(str, str2);
        ((HashMap) this.secondary).put(str2, str);
        ((HashMap) this.tertiary).put(str, Integer.valueOf(i));
    }

    @Override
    public void onFailure(ErrorInfo errorInfo) {
        // Kind 2 logs the failed mic finish and notifies both the send callback and the delegate;
        // kind 3 forwards to the callback in primary only if it is set; other kinds ignore
        // failure.
        switch (this.kind) {
            case 2:
                Logger3.error("finish mic failed: " + errorInfo);
                ((RtmSendCallback) this.secondary).onFailure2(errorInfo);
                ((TaggedDelegate) this.tertiary).onFailure2(errorInfo);
                return;
            case 3:
                RtmCallback rtmCallback = (RtmCallback) this.primary;
                if (rtmCallback != null) {
                    rtmCallback.onFailure(errorInfo);
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void onSuccess() {
        switch (this.kind) {
            case 2:
                LiveRoomManager liveRoomManager = (LiveRoomManager) this.primary;
                MultiTypeHolder multiTypeHolder = (MultiTypeHolder) this.secondary;
                TaggedDelegate taggedDelegate = (TaggedDelegate) this.tertiary;
                // Kinds 2 and the default branch hand follow-up work to CoroutineUtils.post as a
                // DispatchRunnable3 tagged 13 or 14.
                CoroutineUtils.post(new DispatchRunnable3(liveRoomManager, multiTypeHolder, 13, taggedDelegate));
                return;
            case 3:
                RtmCallback rtmCallback = (RtmCallback) this.primary;
                RtmMessageWrapper rtmMessageWrapper = (RtmMessageWrapper) this.secondary;
                LiveRoomManager liveRoomManager2 = (LiveRoomManager) this.tertiary;
                if (rtmCallback != null) {
                    rtmCallback.onSuccess();
                }
                // getClass is a null check on the format string, which receives the caller's
                // nickname; the message is marked read before insertMessage stores it.
                String string = liveRoomManager2.service.getString(R.string.caller_name_call_end);
                string.getClass();
                rtmMessageWrapper.setText(String.format(string, Arrays.copyOf(new Object[]{rtmMessageWrapper.getNickname()}, 1)));
                rtmMessageWrapper.setRead(true);
                liveRoomManager2.insertMessage(rtmMessageWrapper);
                return;
            // Covers every kind other than 2 and 3, reading the slots as a LiveRoomManager, a
            // UserProfile and an IconSpec.
            default:
                Logger3.debug("send set input volume msg success");
                LiveRoomManager liveRoomManager3 = (LiveRoomManager) this.primary;
                UserProfile userProfile = (UserProfile) this.secondary;
                IconSpec iconSpec = (IconSpec) this.tertiary;
                CoroutineUtils.post(new DispatchRunnable3(liveRoomManager3, userProfile, 14, iconSpec));
                return;
        }
    }

    /**
     * Replaces whatever secondary held with a boxed flag; setKey and markTrue likewise overwrite
     * primary and tertiary.
     */
    public void setFlag(boolean z) {
        this.secondary = Boolean.valueOf(z);
    }

    public void markTrue() {
        this.tertiary = Boolean.TRUE;
    }

    public VariantHolder(Object obj, Object obj2, int i, Object obj3) {
        this.kind = i;
        this.primary = obj;
        this.secondary = obj2;
        this.tertiary = obj3;
    }

    /**
     * Fills the slots in a different order from the four-argument constructor: obj goes to
     * tertiary, obj2 to primary, obj3 to secondary.
     */
    public VariantHolder(Object obj, Object obj2, Object obj3, int i, boolean z) {
        this.kind = i;
        this.tertiary = obj;
        this.primary = obj2;
        this.secondary = obj3;
    }

    /**
     * Leaves every slot null, unlike the int-only constructor.
     */
    public VariantHolder(int i, boolean z) {
        this.kind = i;
    }

    public VariantHolder(Context context) {
        this.kind = 0;
        this.primary = context;
    }

    /**
     * Of the views passed, only the root, the LinearLayout and the ToggleButton are kept; getRoot
     * returns the root through its default case.
     */
    public VariantHolder(ConstraintLayout constraintLayout, ImageView imageView, LinearLayout linearLayout, RadioButton radioButton, RadioButton radioButton2, RadioButton radioButton3, RadioButton radioButton4, RadioButton radioButton5, RadioButton radioButton6, RadioButton radioButton7, RadioButton radioButton8, RadioButton radioButton9, RadioButton radioButton10, RadioGroup radioGroup, ToggleButton toggleButton) {
        this.kind = 14;
        this.primary = constraintLayout;
        this.secondary = linearLayout;
        this.tertiary = toggleButton;
    }

}
