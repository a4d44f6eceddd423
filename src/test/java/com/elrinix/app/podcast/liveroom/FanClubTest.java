/*
 * Covers the fan club screen for a listener, a member and the host, each signed in through
 * Live.start and opened by an intent with the channel, the numeric host id and its tag. Tests wait
 * on visible text or on fragments looked up by tag: f0 is the posts page, and
 * comment_fragment_tag, fan_club_post_sub_comment and join_fan_club_fragment are its child sheets.
 * Several tests seed comments through Device.call before building the screen, then act on post or
 * comment rows by adapter position and check both the shown text and the stored rows. The delete
 * test switches accounts midway with FreshInstall.reset and a new token to confirm what another
 * member sees afterwards.
 */
package com.elrinix.app.podcast.liveroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.elrinix.app.podcast.Device;
import com.elrinix.app.podcast.FreshInstall;
import com.elrinix.app.podcast.R;
import unnamed.TokenStorage;
import com.elrinix.app.podcast.ui.liveroom.fansclub.ActivateFansClubActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** V9: a listener opens a host's fan club: its posts and its members show; the host opening his own club by its link sees its posts, his post actions and the create-post button, and deletes his post; the host likes, deletes and blocks comments, and the block's toast shows once; a member votes without being asked to join, and the vote counts; a member's comment and a reply to it show under the post, and the comment's replies open; joining for more beans than one has offers beans. */
@RunWith(RobolectricTestRunner.class)
public class FanClubTest {
    @Test
    public void theClubShowsItsPostsAndMembers() throws Exception {
        Intent intent = new Intent(Live.start(Live.MARIA), ActivateFansClubActivity.class).putExtra("channel_id", "c102")
                .putExtra("host_user_id", 102).putExtra("host_user_id_tag", "u102");
        ActivateFansClubActivity club = Robolectric.buildActivity(ActivateFansClubActivity.class, intent).setup().get();

        Device.await("the host's post shows", () -> Device.shows(club.getWindow().getDecorView(), "Welcome to the garden club"));
        ((ViewPager2) club.findViewById(R.id.viewPager)).setCurrentItem(1, false);
        Device.await("the club's member shows", () -> Device.shows(club.getWindow().getDecorView(), "Ana Ruiz"));
    }

    @Test
    public void theHostOpeningHisClubByItsLinkSeesItsPostsAndHisPostActions() throws Exception {
        // An empty channel stands for opening by link, so the host's own club has to be found from
        // the host extras.
        Intent intent = new Intent(Live.start(Live.TOM), ActivateFansClubActivity.class).putExtra("channel_id", "")
                .putExtra("host_user_id", 102).putExtra("host_user_id_tag", "u102");
        ActivateFansClubActivity club = Robolectric.buildActivity(ActivateFansClubActivity.class, intent).setup().get();
        // The post action and the create-post button show only for the club's host.
        Device.await("the post shows with its post action, and the create-post button", () -> Device.shows(club.getWindow().getDecorView(), "Welcome to the garden club")
                && club.findViewById(R.id.ivPostAction).isShown() && club.findViewById(R.id.fabCreatePost).isShown());
    }

    @Test
    public void theHostDeletesHisPost() throws Exception {
        Intent intent = new Intent(Live.start(Live.TOM), ActivateFansClubActivity.class).putExtra("channel_id", "c102")
                .putExtra("host_user_id", 102).putExtra("host_user_id_tag", "u102");
        ActivateFansClubActivity club = Robolectric.buildActivity(ActivateFansClubActivity.class, intent).setup().get();
        Device.await("his post action shows", () -> Device.shows(club.getWindow().getDecorView(), "Welcome to the garden club")
                && club.findViewById(R.id.ivPostAction).isShown());
        club.findViewById(R.id.ivPostAction).performClick();
        Device.await("the post's actions show", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tvDeletePost) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvDeletePost).performClick();
        // android.R.id.button1 is the positive button of the confirmation.
        Device.await("the confirmation shows", () -> ShadowDialog.getLatestDialog().findViewById(android.R.id.button1) != null);
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        Device.await("the post is gone", () -> !Device.shows(club.getWindow().getDecorView(), "Welcome to the garden club"));
        // Clears the host's stored session and saves a token for Live.ANA, so the next screen
        // opens as a member.
        FreshInstall.reset(club.getApplication());
        TokenStorage.saveToken(Device.token(Live.ANA, "stories2024"), club.getApplication(), false);
        ActivateFansClubActivity member = Robolectric.buildActivity(ActivateFansClubActivity.class, intent).setup().get();
        // The same intent, now read as a member, shows the empty-posts text because the only post
        // is gone.
        Device.await("a member opening the club sees no post", () -> Device.shows(member.getWindow().getDecorView(), "No posts yet"));
    }

    @Test
    public void aMemberVotesWithoutTheJoinDialog() throws Exception {
        Intent intent = new Intent(Live.start(Live.ANA), ActivateFansClubActivity.class).putExtra("channel_id", "c102")
                .putExtra("host_user_id", 102).putExtra("host_user_id_tag", "u102");
        ActivateFansClubActivity club = Robolectric.buildActivity(ActivateFansClubActivity.class, intent).setup().get();
        // The vote depends on both the post row and the viewer's profile, so both must be loaded
        // first.
        Device.await("the post and my profile are loaded", () -> Device.shows(club.getWindow().getDecorView(), "Welcome to the garden club")
                && club.viewModel.myProfileInfo.getValue() != null);

        Fragment posts = club.getSupportFragmentManager().findFragmentByTag("f0");
        RecyclerView rows = posts.requireView().findViewById(R.id.rvPost);
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.layerVoteUp).performClick();
        Device.await("the vote is handled", () -> true);
        // A member's vote must not open the join sheet.
        assertNull(posts.getChildFragmentManager().findFragmentByTag("join_fan_club_fragment"));
    }

    @Test
    public void aMembersVoteCountsOnThePost() throws Exception {
        Intent intent = new Intent(Live.start(Live.ANA), ActivateFansClubActivity.class).putExtra("channel_id", "c102")
                .putExtra("host_user_id", 102).putExtra("host_user_id_tag", "u102");
        ActivateFansClubActivity club = Robolectric.buildActivity(ActivateFansClubActivity.class, intent).setup().get();
        Device.await("the post and my profile are loaded", () -> Device.shows(club.getWindow().getDecorView(), "Welcome to the garden club")
                && club.viewModel.myProfileInfo.getValue() != null);
        RecyclerView rows = club.getSupportFragmentManager().findFragmentByTag("f0").requireView().findViewById(R.id.rvPost);
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.layerVoteUp).performClick();
        // The count on row 0 is re-read each time because the holder can be rebound when the vote
        // result comes back.
        Device.await("the post's vote count shows the vote", () -> "1".equals(((TextView) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvVoteUpCount)).getText().toString()));
        assertEquals(1, Device.row("live_posts", "title", "Welcome to the garden club").get("liked_count").getAsInt());
    }

    @Test
    public void aMembersCommentAndAReplyToItShowUnderThePost() throws Exception {
        Intent intent = new Intent(Live.start(Live.ANA), ActivateFansClubActivity.class).putExtra("channel_id", "c102")
                .putExtra("host_user_id", 102).putExtra("host_user_id_tag", "u102");
        ActivateFansClubActivity club = Robolectric.buildActivity(ActivateFansClubActivity.class, intent).setup().get();
        Device.await("the post shows", () -> Device.shows(club.getWindow().getDecorView(), "Welcome to the garden club"));
        Fragment posts = club.getSupportFragmentManager().findFragmentByTag("f0");
        RecyclerView rows = posts.requireView().findViewById(R.id.rvPost);
        // The comment button opens the comments sheet as a child of the posts fragment.
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.layerComment).performClick();
        Device.await("the comments sheet shows", () -> posts.getChildFragmentManager().findFragmentByTag("comment_fragment_tag") != null);
        View sheet = posts.getChildFragmentManager().findFragmentByTag("comment_fragment_tag").requireView();

        ((TextView) sheet.findViewById(R.id.etComments)).setText("How deep do I plant them?");
        sheet.findViewById(R.id.btnSend).performClick();
        Device.await("the comment shows", () -> Device.shows(sheet.findViewById(R.id.rvComments), "How deep do I plant them?"));
        // findViewById returns the first match, which is the new comment's text, since it is then
        // the only comment.
        sheet.findViewById(R.id.tvCommentContent).performClick();
        Device.await("the comment's menu shows", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.comment_reply) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.comment_reply).performClick();
        ((TextView) sheet.findViewById(R.id.etComments)).setText("About two centimetres.");
        sheet.findViewById(R.id.btnSend).performClick();
        // Replies show under their parent comment with the writer's name prefixed.
        Device.await("the reply shows under the comment", () -> Device.shows(sheet.findViewById(R.id.llChildCommentContainer), "Ana Ruiz: About two centimetres."));
    }

    @Test
    public void aCommentsRepliesOpen() throws Exception {
        Intent intent = new Intent(Live.start(Live.ANA), ActivateFansClubActivity.class).putExtra("channel_id", "c102")
                .putExtra("host_user_id", 102).putExtra("host_user_id_tag", "u102");
        // The content is form-encoded, so it is stored as Which variety? with its question mark.
        String comment = Device.call("livePostComment/create", null, "live_post_id=1&content=Which+variety%3F").get("comment_id").getAsString();
        // parent_comment_id makes this a reply to the comment created above.
        Device.call("livePostComment/create", Device.token(Live.TOM, "record2024").getAccess_token(), "live_post_id=1&content=Try+Sungold.&parent_comment_id=" + comment);
        ActivateFansClubActivity club = Robolectric.buildActivity(ActivateFansClubActivity.class, intent).setup().get();
        Device.await("the post shows", () -> Device.shows(club.getWindow().getDecorView(), "Welcome to the garden club"));
        Fragment posts = club.getSupportFragmentManager().findFragmentByTag("f0");
        ((RecyclerView) posts.requireView().findViewById(R.id.rvPost)).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.layerComment).performClick();
        Device.await("the comment shows with its reply", () -> posts.getChildFragmentManager().findFragmentByTag("comment_fragment_tag") != null
                && Device.shows(posts.getChildFragmentManager().findFragmentByTag("comment_fragment_tag").requireView(), "Tom Baker: Try Sungold."));
        Fragment sheet = posts.getChildFragmentManager().findFragmentByTag("comment_fragment_tag");
        // Tapping the reply container opens the replies in their own child sheet.
        sheet.requireView().findViewById(R.id.llChildCommentContainer).performClick();
        Device.await("the replies show", () -> sheet.getChildFragmentManager().findFragmentByTag("fan_club_post_sub_comment") != null
                && Device.shows(sheet.getChildFragmentManager().findFragmentByTag("fan_club_post_sub_comment").requireView(), "Try Sungold."));
    }

    @Test
    public void theHostLikesDeletesAndBlocksComments() throws Exception {
        Intent intent = new Intent(Live.start(Live.TOM), ActivateFansClubActivity.class).putExtra("channel_id", "c102")
                .putExtra("host_user_id", 102).putExtra("host_user_id_tag", "u102");
        // Two comments from different writers: row 0 is liked and later deleted, row 1's writer is
        // blocked.
        Device.call("livePostComment/create", Device.token(Live.ANA, "stories2024").getAccess_token(), "live_post_id=1&content=Which+variety%3F");
        Device.call("livePostComment/create", Device.token(Live.MARIA, "listen2024").getAccess_token(), "live_post_id=1&content=Buy+my+seeds");
        ActivateFansClubActivity club = Robolectric.buildActivity(ActivateFansClubActivity.class, intent).setup().get();
        Device.await("the post shows", () -> Device.shows(club.getWindow().getDecorView(), "Welcome to the garden club"));
        Fragment posts = club.getSupportFragmentManager().findFragmentByTag("f0");
        ((RecyclerView) posts.requireView().findViewById(R.id.rvPost)).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.layerComment).performClick();
        Device.await("the comments show", () -> posts.getChildFragmentManager().findFragmentByTag("comment_fragment_tag") != null
                && Device.shows(posts.getChildFragmentManager().findFragmentByTag("comment_fragment_tag").requireView(), "Buy my seeds"));
        RecyclerView rows = posts.getChildFragmentManager().findFragmentByTag("comment_fragment_tag").requireView().findViewById(R.id.rvComments);

        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivPraiseLabel).performClick();
        // The like must reach the stored row, not only the shown icon.
        Device.await("the like is kept", () -> Device.row("live_post_comments", "content", "Which variety?").get("like_count").getAsInt() == 1);
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tvCommentContent).performClick();
        Device.await("the menu offers block", () -> ShadowDialog.getLatestDialog().findViewById(R.id.comment_block).isShown());
        ShadowDialog.getLatestDialog().findViewById(R.id.comment_block).performClick();
        // Exactly one block row must exist after blocking a single writer.
        Device.await("the writer is blocked", () -> Device.table("fan_club_blocks").size() == 1);
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvCommentContent).performClick();
        Device.await("the menu offers delete", () -> ShadowDialog.getLatestDialog().findViewById(R.id.comment_delete).isShown());
        ShadowDialog.getLatestDialog().findViewById(R.id.comment_delete).performClick();
        // The delete must remove the comment from both the list and the store.
        Device.await("the comment is gone", () -> !Device.shows(rows, "Which variety?") && Device.row("live_post_comments", "content", "Which variety?") == null);
        // Only the block's toast is expected so far; like and delete show none.
        assertEquals(1, ShadowToast.shownToastCount());

        ((DialogFragment) posts.getChildFragmentManager().findFragmentByTag("comment_fragment_tag")).dismiss();
        ((RecyclerView) posts.requireView().findViewById(R.id.rvPost)).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.layerComment).performClick();
        Device.await("the comments show again", () -> posts.getChildFragmentManager().findFragmentByTag("comment_fragment_tag") != null
                && posts.getChildFragmentManager().findFragmentByTag("comment_fragment_tag").getView() != null);
        assertEquals(1, ShadowToast.shownToastCount()); // the block's "Success" shows once
    }

    @Test
    public void joiningWithTooFewBeansOffersBeans() throws Exception {
        Intent intent = new Intent(Live.start(Live.MARIA), ActivateFansClubActivity.class).putExtra("channel_id", "c102")
                .putExtra("host_user_id", 102).putExtra("host_user_id_tag", "u102");
        ActivateFansClubActivity club = Robolectric.buildActivity(ActivateFansClubActivity.class, intent).setup().get();
        Device.await("the post and my profile are loaded", () -> Device.shows(club.getWindow().getDecorView(), "Welcome to the garden club")
                && club.viewModel.myProfileInfo.getValue() != null);
        Fragment posts = club.getSupportFragmentManager().findFragmentByTag("f0");
        RecyclerView rows = posts.requireView().findViewById(R.id.rvPost);
        // Live.MARIA is not a member, so a vote raises the join sheet with its price.
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.layerVoteUp).performClick();
        Device.await("the join sheet shows the price", () -> posts.getChildFragmentManager().findFragmentByTag("join_fan_club_fragment") != null
                && Device.shows(posts.getChildFragmentManager().findFragmentByTag("join_fan_club_fragment").requireView(), "30 golden beans"));

        // Live.MARIA's account has fewer than the 30 beans asked, so joining is expected to offer
        // beans through a purchase dialog.
        posts.getChildFragmentManager().findFragmentByTag("join_fan_club_fragment").requireView().findViewById(R.id.btnJoinNow).performClick();
        Device.await("the beans are offered", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.btn_purchase) != null);
    }
}
