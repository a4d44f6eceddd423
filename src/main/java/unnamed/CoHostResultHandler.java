/*
 * Handles the co-host results for the invite fragment as one callback object, whose kind picks a
 * branch. Kind 0 applies a co-host list result, kind 1 handles a request result, kind 2 handles a
 * single invite result, and any other kind handles one newly added co-host. Branches 0, 2 and the
 * default edit the invite view model's items list in place. When the fragment comes from a live
 * room, branches 2 and the default copy the change into the hosts list held by the live room view
 * model's latestCoHostResult. Adapter and binding must be set before a branch reaches them, or an
 * uninitialized-property exception is thrown.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.CoHostResult;
import com.elrinix.app.podcast.model.LatestCoHostResult;
import com.elrinix.app.podcast.model.LiveCoHostInfo;

import java.util.ArrayList;
import java.util.List;

public final class CoHostResultHandler implements Function1 {
    public final int kind;
    public final LiveInviteCoHostFragment fragment;

    public CoHostResultHandler(LiveInviteCoHostFragment liveInviteCoHostFragment, int i) {
        this.kind = i;
        this.fragment = liveInviteCoHostFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        LiveInviteCoHostFragment liveInviteCoHostFragment = this.fragment;
        // The argument's type depends on kind: LatestCoHostResult for 0 and 1, CoHostResult for 2,
        // and LiveCoHostInfo otherwise. A mismatched pairing fails the cast.
        switch (this.kind) {
            case 0:
                LatestCoHostResult it = (LatestCoHostResult) obj;
                // This hosts value is only used for the log line, and it is null when the result
                // is null.
                List<LiveCoHostInfo> hosts = it != null ? it.getHosts() : null;
                int i = 0;
                Logger4.d(Intrinsics.stringPlus("live room co host list size = ", hosts != null ? Integer.valueOf(hosts.size()) : null));
                MainViewModel inviteViewModel = liveInviteCoHostFragment.getInviteViewModel();
                ArrayList listData = inviteViewModel.items;
                Logger4.d("set live co host list size = " + obj);
                // A null result changes nothing, neither the items list nor liveShowResult.
                if (obj != null) {
                    LatestCoHostResult latestCoHostResult = (LatestCoHostResult) obj;
                    List hosts2 = latestCoHostResult.getHosts();
                    if (hosts2 != null) {
                        i = hosts2.size();
                    }
                    // Items are replaced only when the result has at least one host. A null or
                    // empty hosts list keeps the previous items, while the result is still
                    // published below: 3 old items and 0 new hosts leave the 3 items in place.
                    if (i > 0) {
                        listData.clear();
                        listData.addAll(latestCoHostResult.getHosts());
                    }
                    // LiveData.setValue must run on the main thread, so this branch has to be
                    // invoked there.
                    inviteViewModel.liveShowResult.setValue(latestCoHostResult);
                }
                return unit;
            case 1:
                LatestCoHostResult latestCoHostResult2 = (LatestCoHostResult) obj;
                // A null error means success. A null result also counts as success: the list is
                // redrawn, but the invite URL is left unchanged.
                if ((latestCoHostResult2 != null ? latestCoHostResult2.getError() : null) == null) {
                    // The flag is cleared only on success, so a failed first request leaves it
                    // set.
                    liveInviteCoHostFragment.isFirstLaunch = false;
                    List<LiveCoHostInfo> hosts4 = latestCoHostResult2 != null ? latestCoHostResult2.getHosts() : null;
                    ArrayList<LiveCoHostInfo> arrayList = liveInviteCoHostFragment.getInviteViewModel().items;
                    Logger4.d("request co host result list size = " + hosts4 + ", list size = " + arrayList);
                    // This branch does not change items; it only redraws what the list already
                    // holds.
                    liveInviteCoHostFragment.showContent();
                    RecyclerView.Adapter adapter = liveInviteCoHostFragment.adapter;
                    if (adapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    adapter.notifyDataSetChanged();
                    InviteBindingBase inviteBindingBase = liveInviteCoHostFragment.binding;
                    if (inviteBindingBase == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    if (latestCoHostResult2 != null) {
                        inviteBindingBase.inviteUrlView.setText(latestCoHostResult2.getInviteUrl());
                    }
                } else {
                    // The result is non-null here, because a null result has a null error and
                    // takes the branch above.
                    String error = latestCoHostResult2.getError();
                    AppUtils2.showToastIfNotNull(liveInviteCoHostFragment.getContext(), error);
                }
                return unit;
            case 2:
                CoHostResult coHostResult = (CoHostResult) obj;
                Logger4.d("invite one result = " + coHostResult);
                // A null result is treated as success. It skips the list update but still shows
                // content and redraws the adapter.
                if ((coHostResult != null ? coHostResult.getError() : null) == null) {
                    if (coHostResult != null) {
                        LiveCoHostInfo host = coHostResult.getHost();
                        if (host != null) {
                            // The host at the reported position is replaced in place. The position
                            // must be a valid index of items, or set throws.
                            liveInviteCoHostFragment.getInviteViewModel().items.set(coHostResult.getPosition(), host);
                            // From a live room, the same slot in the live room's cached hosts list
                            // is overwritten too, so both lists stay index-aligned. Each missing
                            // link (LiveData, value, hosts) silently skips this copy.
                            if (liveInviteCoHostFragment.isFromLive()) {
                                LiveRoomViewModel liveRoomViewModel = liveInviteCoHostFragment.getLiveRoomViewModel();
                                LiveData liveData = liveRoomViewModel.latestCoHostResult;
                                if (liveData != null) {
                                    LatestCoHostResult latestCoHostResult3 = (LatestCoHostResult) liveData.getValue();
                                    if (latestCoHostResult3 != null) {
                                        List hosts5 = latestCoHostResult3.getHosts();
                                        if (hosts5 != null) {
                                            LiveCoHostInfo liveCoHostInfo = (LiveCoHostInfo) hosts5.set(coHostResult.getPosition(), host);
                                        }
                                    }
                                }
                            }
                            // A host that is not already first is moved to index 0. For example,
                            // items [a,b,c,d] with position 2 become [a,b,c',d] after the set,
                            // then [c',a,b,d] after the move. Position 0 needs no move.
                            if (coHostResult.getPosition() > 0) {
                                ArrayList<LiveCoHostInfo> arrayList2 = liveInviteCoHostFragment.getInviteViewModel().items;
                                int position = coHostResult.getPosition();
                                LiveCoHostInfo remove = arrayList2.remove(position);
                                LiveCoHostInfo liveCoHostInfo2 = remove;
                                liveInviteCoHostFragment.getInviteViewModel().items.add(0, liveCoHostInfo2);
                                if (liveInviteCoHostFragment.isFromLive()) {
                                    LiveData liveData2 = liveInviteCoHostFragment.getLiveRoomViewModel().latestCoHostResult;
                                    LatestCoHostResult latestCoHostResult4;
                                    List<LiveCoHostInfo> list;
                                    LiveCoHostInfo liveCoHostInfo3;
                                    // The live list gets the same move: its entry at the same
                                    // position is removed and put back at 0. If the live list is
                                    // absent, or the removed entry is null, nothing is reinserted.
                                    if (liveData2 != null && (latestCoHostResult4 = (LatestCoHostResult) liveData2.getValue()) != null
                                            && (list = latestCoHostResult4.getHosts()) != null) {
                                        liveCoHostInfo3 = list.remove(coHostResult.getPosition());
                                    } else {
                                        liveCoHostInfo3 = null;
                                    }
                                    if (liveCoHostInfo3 != null) {
                                        LiveData liveData3 = liveInviteCoHostFragment.getLiveRoomViewModel().latestCoHostResult;
                                        if (liveData3 != null) {
                                            LatestCoHostResult latestCoHostResult5 = (LatestCoHostResult) liveData3.getValue();
                                            if (latestCoHostResult5 != null) {
                                                List<LiveCoHostInfo> list2 = latestCoHostResult5.getHosts();
                                                if (list2 != null) {
                                                    list2.add(0, liveCoHostInfo3);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            Logger4.d(StringFormatter2.concat(liveInviteCoHostFragment.getInviteViewModel().items.size(), "invite one result list size = "));
                            // The success toast only follows a non-null host.
                            AppUtils2.toastResId(R.string.success, liveInviteCoHostFragment.getContext());
                        }
                    }
                    liveInviteCoHostFragment.showContent();
                } else {
                    String error2 = coHostResult.getError();
                    AppUtils2.showToastIfNotNull(liveInviteCoHostFragment.getContext(), error2);
                }
                // This is reached on both success and failure, so the list is redrawn either way.
                RecyclerView.Adapter adapter2 = liveInviteCoHostFragment.adapter;
                if (adapter2 != null) {
                    adapter2.notifyDataSetChanged();
                    return unit;
                }
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            default:
                // A null co-host info is only logged.
                LiveCoHostInfo liveCoHostInfo6 = (LiveCoHostInfo) obj;
                // size and reqListSize feed only the log line.
                int size = liveInviteCoHostFragment.getInviteViewModel().items.size();
                LatestCoHostResult latestCoHostResult6 = (LatestCoHostResult) liveInviteCoHostFragment.getInviteViewModel().liveShowResult.getValue();
                List<LiveCoHostInfo> hosts6;
                Integer reqListSize;
                if (latestCoHostResult6 != null && (hosts6 = latestCoHostResult6.getHosts()) != null) {
                    reqListSize = Integer.valueOf(hosts6.size());
                } else {
                    reqListSize = null;
                }
                Logger4.d("add one email = " + liveCoHostInfo6 + ", old size = " + size + ", req list size = " + reqListSize);
                if (liveCoHostInfo6 != null) {
                    // The new co-host goes to the front of items. From a live room it also goes to
                    // the front of the live room's hosts list, so both orders keep matching.
                    liveInviteCoHostFragment.getInviteViewModel().items.add(0, liveCoHostInfo6);
                    if (liveInviteCoHostFragment.isFromLive()) {
                        LiveData liveData4 = liveInviteCoHostFragment.getLiveRoomViewModel().latestCoHostResult;
                        if (liveData4 != null) {
                            LatestCoHostResult latestCoHostResult7 = (LatestCoHostResult) liveData4.getValue();
                            if (latestCoHostResult7 != null) {
                                List<LiveCoHostInfo> list4 = latestCoHostResult7.getHosts();
                                if (list4 != null) {
                                    list4.add(0, liveCoHostInfo6);
                                }
                            }
                        }
                        LiveData liveData5 = liveInviteCoHostFragment.getLiveRoomViewModel().latestCoHostResult;
                        LatestCoHostResult latestCoHostResult8;
                        List<LiveCoHostInfo> list6;
                        Integer liveListSize;
                        if (liveData5 != null && (latestCoHostResult8 = (LatestCoHostResult) liveData5.getValue()) != null
                                && (list6 = latestCoHostResult8.getHosts()) != null) {
                            liveListSize = Integer.valueOf(list6.size());
                        } else {
                            liveListSize = null;
                        }
                        Logger4.d(Intrinsics.stringPlus("live co host list size = ", liveListSize));
                    }
                    InviteBindingBase inviteBindingBase2 = liveInviteCoHostFragment.binding;
                    if (inviteBindingBase2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // post queues the runnable on the view's UI thread, so it runs after the
                    // current work, including the adapter notification just below.
                    inviteBindingBase2.hostListView.post(new TaggedRunnable(liveInviteCoHostFragment, 8));
                    RecyclerView.Adapter adapter3 = liveInviteCoHostFragment.adapter;
                    if (adapter3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    adapter3.notifyDataSetChanged();
                    // Finally, page 0 is requested from the invite view model with the new
                    // co-host's id.
                    liveInviteCoHostFragment.getInviteViewModel().fetchPage(0, liveCoHostInfo6.getId());
                }
                return unit;
        }
    }
}
